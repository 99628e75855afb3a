/*
 * Once the player is ready, cues the bound item's video at zero seconds without starting playback,
 * then tags the player view.
 */
package app.form.recycler

import app.databinding.YoutubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import pl.dormevia.model.chipinedit.ChipinMediaBinding

class VideoPlayerListener(val binding: YoutubePlayerBinding) :
        AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // The binding's item and the media videoId must be set, or !! throws inside the callback.
        val item: ChipinMediaBinding = binding.item!!
        youTubePlayer.cueVideo(item.media.videoId!!, 0f)
        binding.youTubePlayerView.tag = 666
    }
}
