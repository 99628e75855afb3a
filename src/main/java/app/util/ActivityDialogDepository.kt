/*
 * Binds the shared dialog depository base to an Activity, adding nothing.
 */
package app.util

import android.app.Activity
import pl.dormevia.core.util.DialogDepository

internal class ActivityDialogDepository(activity: Activity) : DialogDepository(activity)
