/*
 * Records a video with the camera view, then plays it back with ExoPlayer, driven by observable
 * flags on the permissions view model. When busy turns true, a timestamped file is chosen and
 * capture starts with the timer; when it turns false, both stop. A finished recording sets
 * cameraVisible, which shows the player and prepares the saved Uri. Clearing that flag, which back
 * also does, returns to the camera. The orientation detector turns the record button and timer
 * only while idle, and lifecycle callbacks open, close and release the camera and the player.
 */
package pl.dormevia.feature.record

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.BaseValidatedActivity
import app.databinding.ActivityRecordBinding
import app.permissions.PermissionsViewModel
import app.util2.OrientationCallback
import app.util2.OrientationChangeDetector
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import androidx.databinding.Observable
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import java.io.File
import pl.dormevia.R

class RecordActivity : BaseValidatedActivity<ActivityRecordBinding, PermissionsViewModel>() {

    val renderersFactory: DefaultRenderersFactory by lazy {
        DefaultRenderersFactory(
            applicationContext,
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
        )
    }

    private val dataSourceFactory: DefaultDataSourceFactory by lazy {
        DefaultDataSourceFactory(this, Util.getUserAgent(this, packageName))
    }

    /**
     * Built on first access through exoPlayer; the run block sets scale-to-fit, binds the player
     * to playerView and returns the same instance.
     */
    private val player by lazy {
        ExoPlayerFactory.newSimpleInstance(
            this,
            renderersFactory,
            DefaultTrackSelector(),
            DefaultLoadControl()
        ).run {
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            binding.playerView.player = this
            this
        }
    }

    /**
     * Releases the player after finishing and unbinds the view; onDestroy checks isFinishing so
     * this release is not repeated.
     */
    override fun finish() {
        super.finish()
        exoPlayer.stop()
        exoPlayer.release()
        binding.playerView.player = null
    }

    val exoPlayer: SimpleExoPlayer
        get() = player

    override fun onViewModelInitialized(viewModel: PermissionsViewModel?) {
        super.onViewModelInitialized(viewModel)

        this.viewModel.busy.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel!!.busy.get()) {
                    val recordViewModel = this@RecordActivity.viewModel
                    // The name carries the current milliseconds so each recording gets its own
                    // file, for example examplerecording-1000.mp4 under the app's external files
                    // directory; if that directory is null the path text starts with "null".
                    val newFile = File("${recordViewModel.context.getExternalFilesDir(null)?.toString()}${File.separator}examplerecording-${System.currentTimeMillis()}.mp4")
                    // photoUri is kept so that the cameraVisible callback can prepare playback
                    // from it after the video is taken.
                    recordViewModel.photoFile = newFile
                    recordViewModel.photoUri = Uri.fromFile(newFile)
                    val cameraView = binding.cameraView
                    val savedFile: File? = recordViewModel.photoFile
                    // start capturing into the saved file, or into a default file when there is none
                    cameraView.takeVideo(savedFile ?: File(cameraView.context.filesDir, "video.mp4"))
                    binding.timer.start()
                } else {
                    binding?.cameraView?.let { cameraView ->
                        cameraView.stopVideo()
                    }
                    binding?.timer?.stop()
                }
            }
        })

        this.viewModel.cameraVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel!!.cameraVisible.get()) {
                    binding.controlsLayout.visibility = View.VISIBLE
                    binding.playerView.visibility = View.VISIBLE

                    // With playWhenReady false, the prepared recording stays paused until the user
                    // starts it.
                    exoPlayer.playWhenReady = false

                    val mediaSource =
                        ExtractorMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(this@RecordActivity.viewModel.photoUri)
                    exoPlayer.prepare(mediaSource)
                } else {
                    // Pauses through the view's player, hides playback and brings back the camera,
                    // with the timer and button turned back.
                    binding.playerView.player.playWhenReady = false
                    binding.playerView.visibility = View.GONE
                    binding.cameraContainer.visibility = View.VISIBLE
                    binding.controlsLayout.visibility = View.GONE
                    resetTimerAnimation()
                }

            }
        })

        this.viewModel.enabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any change of enabled, whatever its new value, flips the camera between back and
                // front; other facings are left as they are.
                val cameraView = binding.cameraView
                // switch between the back and the front camera
                when (cameraView.facing) {
                    Facing.BACK -> cameraView.facing = Facing.FRONT
                    Facing.FRONT -> cameraView.facing = Facing.BACK
                    else -> {}
                }
            }
        })
    }

    /**
     * Animates the record button and timer back to no rotation or offset, undoing what
     * onReverseLandscape applies.
     */
    fun resetTimerAnimation() {
        binding.recordButton.animate().rotation(0f)
        binding.timer.run {
            animate().translationX(0f).translationY(0f).rotation(0f)
        }
    }

    /**
     * Back first leaves playback for the camera; only from the camera does it close the screen.
     */
    override fun onBackPressed() {
        if (viewModel.cameraVisible.get()) {
            viewModel.cameraVisible.set(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // As in PromoteActivity, the layout and view model class are given before the base
        // onCreate.
        setupViewModel(R.layout.activity_record, PermissionsViewModel::class.java)
        super.onCreate(savedInstanceState)

        // Must be assigned here because onStart enables it, and the lateinit field would throw if
        // read before this.
        orientationListener = OrientationChangeDetector(this, object : OrientationCallback {
            override fun onPortrait() {
                if (!viewModel.cameraVisible.get() && !viewModel.busy.get()) {
                    resetTimerAnimation()
                }
            }

            override fun onReversePortrait() {}

            override fun onLandscape() {}

            override fun onReverseLandscape() {
                if (!viewModel.cameraVisible.get() && !viewModel.busy.get()) {
                    binding.recordButton.animate().rotation(90f)
                    // Turns the timer 90 degrees and shifts it by half its measured size with a 30
                    // pixel nudge: width 200 and height 80 give translationX -100 + 30 = -70 and
                    // translationY -40 - 30 = -70; the halves use integer division.
                    binding.timer.animate().rotation(90f).translationX(-(binding.timer.measuredWidth / 2).toFloat() + 30).translationY(-(binding.timer.measuredHeight / 2) - 30f)
                }
            }

        })
        val cameraView = binding.cameraView
        // This listener moves the screen from recording to playback once a video is written.
        cameraView.addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                viewModel.cameraVisible.set(true)
            }

        })

    }

    override fun onDestroy() {
        // When finishing, finish() has already released the player, so only other destructions,
        // such as a configuration change, release it here.
        if (!isFinishing) {
            exoPlayer.stop()
            exoPlayer.release()
            binding?.playerView?.player = null
        }
        // The camera view is torn down in both cases, after its listeners and frame processors are
        // cleared.
        binding?.cameraView?.let { cameraView ->
            cameraView.clearCameraListeners()
            cameraView.clearFrameProcessors()
            cameraView.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The camera is closed on every pause and reopened on resume only when the view is
        // enabled.
        binding.cameraView.close()
    }

    override fun onResume() {
        super.onResume()
        val cameraView = binding.cameraView
        if (cameraView.isEnabled) {
            cameraView.open()
        }

    }

    lateinit var orientationListener: OrientationChangeDetector

    /**
     * Orientation events are received only between onStart and onStop.
     */
    override fun onStart() {
        orientationListener.enable()
        super.onStart()
    }

    override fun onStop() {
        orientationListener.disable()
        super.onStop()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
