package unnamed

import android.view.View
import app.databinding.YoutubePlayerBinding
import app.form.recycler.MediaBindingAdapter

/**
 * Click on a media row (index 0) or on its picture (index 1): both start the row's video.
 */
class MediaClickListener(val index: Int, val adapter: MediaBindingAdapter, val binding: YoutubePlayerBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.configureVideo(binding)
    }
}
