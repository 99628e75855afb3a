/*
 * Loads an image URL into a Fresco view once the view has been measured, optionally asking the
 * pipeline to decode it down to the view's measured size. It runs as a Runnable, and the new
 * controller is built from the view's current one.
 */
package app.form

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

class ImageResizeTask(
	val imageView: SimpleDraweeView,
	val imageUrl: String,
	val resizeEnabled: Boolean?
) : Runnable {
	override fun run() {
		// Before layout both sizes are 0, so the run does nothing and nothing here posts it again.
		if (imageView.measuredWidth > 0 && imageView.measuredHeight > 0) {

			val builder = if (resizeEnabled == true) {
				ImageRequestBuilder
					.newBuilderWithSource(Uri.parse(imageUrl))
					.setResizeOptions(
						ResizeOptions(imageView.measuredWidth, imageView.measuredHeight)
					)
			} else {
				ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
			}

			imageView.controller = (Fresco.newDraweeControllerBuilder()
				.setOldController(imageView.controller) as PipelineDraweeControllerBuilder)
				.setImageRequest(
					builder.build()
				).build()
		}
	}
}
