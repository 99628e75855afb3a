// Stand-in for io.fotoapparat.view.CameraView (Fotoapparat 2, not served): the camera preview, which
// shows the device's current frame while the camera runs.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import io.fotoapparat.parameter.ScaleType

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val preview = ImageView(context)

    init {
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun showPreview(frame: Bitmap?, scaleType: ScaleType) {
        preview.scaleType = if (scaleType == ScaleType.CenterCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        preview.setImageBitmap(frame)
    }
}
