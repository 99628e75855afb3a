/*
 * Adds nothing of its own to InjectingApplication.
 */
package injection.activity;

import injection.InjectingApplication;

public abstract class BaseInjectingApplication extends InjectingApplication {
}
