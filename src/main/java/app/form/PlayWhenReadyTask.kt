/*
 * Posted task that lets playback start only for position 0, and only while the welcome view
 * model's current page is still -1; in every other case play-when-ready is false.
 */
package app.form

import e.a.a.welcome.WelcomeViewModel
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class PlayWhenReadyTask(
	val player: SimpleExoPlayer,
	previous: Int,
	playerView: PlayerView,
	val position: Int,
	val sessionState: WelcomeViewModel
): Runnable {

	override fun run() {
		player.setPlayWhenReady(sessionState.currentPage.get() == -1 && position == 0)
	}
}
