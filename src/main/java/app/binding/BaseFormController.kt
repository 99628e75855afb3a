/*
 * Declares an abstract application base extending DaggerApplication with no members of its own.
 */
package app.binding

abstract class BaseFormController : dagger.android.support.DaggerApplication()
