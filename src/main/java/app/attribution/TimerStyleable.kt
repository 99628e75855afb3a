package app.attribution

import pl.dormevia.R

/**
 * The attributes DormeviaTimer reads from its layout tag; index 0 is the time to reach in seconds.
 */
object TimerStyleable {
    val timerAttributes: IntArray = R.styleable.DormeviaTimer
}
