package launcher.activity.result.helpers

import android.content.Intent
import cz.garberix.jakub.viewmodelbinding.ViewInterface

/**
 * Starts a screen for a result from a view-model's view, with the given enter and exit animations.
 */
object ActivityStarter {
    fun startForResult(view: ViewInterface<*, *>, intent: Intent, requestCode: Int, enterAnim: Int, exitAnim: Int) {
        view.startActivityForResult(intent, requestCode)
        view.activity.overridePendingTransition(enterAnim, exitAnim)
    }
}
