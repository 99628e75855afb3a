package app.form.recycler

import app.databinding.YoutubePlayerBinding
import f.a.a.a.b.b
import pl.dormevia.model.chipinedit.ChipinMediaBinding

class VideoPlayerListener(val binding: YoutubePlayerBinding) :
        f.a.a.a.b.d.a() {

    override fun h(youTubePlayer: b) {
        // Requires the binding's item and its video id to be set before this runs.
        val item: ChipinMediaBinding = binding.item!!
        youTubePlayer.e(item.media.videoId!!, 0f)
        binding.youtubePlayer.tag = 666
    }
}
