/*
 * Reacts to changes of the welcome view model's current page so that only the player whose
 * position matches plays. Both branches seek to 400 ms first; the matching player then starts and
 * its view is revealed 150 ms later, while every other player pauses.
 */
package app.form

import android.view.View
import e.a.a.welcome.WelcomeViewModel
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import androidx.databinding.Observable

class PlayerVisibilityCallback(
	val playerView: PlayerView,
	val player: SimpleExoPlayer,
	index: Int,
	previousPlayerView: PlayerView?,
	val position: Int,
	val sessionState: WelcomeViewModel
) : Observable.OnPropertyChangedCallback() {
	override fun onPropertyChanged(sender: Observable, propertyId: Int) {
		if (position == sessionState.currentPage.get()) {
			player.seekTo(400L)
			player.setPlayWhenReady(true)

			// The view becomes visible after a delay, and this callback never hides it again.
			playerView.postDelayed(object : Runnable {
				override fun run() {
					playerView.setVisibility(View.VISIBLE)
				}
			}, 150)

		} else {
			player.seekTo(400L)
			player.setPlayWhenReady(false)
		}
	}
}
