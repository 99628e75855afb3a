package app.home.chipin

import u.b.a.a.d

/** Listener that ignores the callback. */
object NoOpListener: d {
    /**
     * Does nothing for either value of isGranted.
     */
    override fun a(isGranted: Boolean) {

    }
}
