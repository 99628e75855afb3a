/*
 * Shows the welcome screen bound to WelcomeViewModel. When the activity finishes, it stops and
 * releases every video player attached to a direct child of the pager.
 */
package pl.dormevia.feature.welcome

import android.os.Bundle
import com.google.android.exoplayer2.ui.PlayerView
import app.base.BaseValidatedActivity
import app.databinding.ActivityWelcomeBinding
import e.a.a.welcome.WelcomeViewModel
import pl.dormevia.R

class WelcomeActivity : BaseValidatedActivity<ActivityWelcomeBinding, WelcomeViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_welcome, WelcomeViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()

        // Stop and release the video players held by the pager pages
        for (i in 0 until binding.viewPager.childCount) {
            // Only direct children of the pager are checked, so a PlayerView nested deeper inside
            // a page is not reached by this loop.
            val child = binding.viewPager.getChildAt(i)
            if (child is PlayerView) {
                val playerView: PlayerView = child
                // Pages whose PlayerView has no player attached are skipped.
                if (playerView.player != null) {
                    playerView.player?.stop()
                    playerView.player?.release()
                }
            }
        }
    }
}
