package app.home.chipin

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/** Listener that ignores the callback. */
object NoOpListener: KeyboardVisibilityEventListener {
    /**
     * Does nothing for either value of isGranted.
     */
    override fun onVisibilityChanged(isGranted: Boolean) {

    }
}
