/*
 * Binds one welcome page item to an ExoPlayer video. When the model, position or raw resource id
 * changes, or the binding is invalidated, executeBindings builds a player for that raw resource
 * and attaches it to playerView. Starting playback is left to a PlayWhenReadyTask posted 50 ms
 * later. A PlayerVisibilityCallback is also registered on the model's currentPage; both get the
 * player, the resource, the position and the model. Only the model is observed, so position and
 * itemRes change only through their setters.
 */
package app.databinding

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.form.PlayWhenReadyTask
import app.form.PlayerVisibilityCallback
import e.a.a.welcome.WelcomeViewModel
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util

class VideoPlayerBinding : ItemWelcomeScreenBinding {

    /**
     * Ids 62, 83 and 47 go to the position, model and resource setters, and the Int casts expect
     * non-null values. Other ids return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            62 -> setPosition(value as Int)
            83 -> setViewModel(value as WelcomeViewModel?)
            47 -> setItemRes(value as Int)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Only local field 0, the model, is registered, so the model is the only source of change
     * notifications.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as WelcomeViewModel, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(viewModel: WelcomeViewModel, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bits: 0x1 model, 0x2 position, 0x4 itemRes, 0x8 full invalidation. Any of them (mask 0xF)
     * rebuilds the whole setup, so a change of position alone also creates a new player and adds
     * another callback on currentPage.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val position1 = position
        val viewModel = viewModel
        val videoRes = itemRes
        if (dirtyFlags and 0xFL != 0L) {
            playerView.setBackgroundColor(Color.WHITE)

            // Extension renderers are preferred over the built-in ones when available.
            val renderersFactory = DefaultRenderersFactory(playerView.context.applicationContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            // Data source factory tagged with a user agent built from the package name; it reads
            // the raw resource URI below.
            val manifestFactory = DefaultDataSourceFactory(playerView.context, Util.getUserAgent(playerView.context, playerView.context.packageName))

            val player: SimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(playerView.context,
                    renderersFactory, DefaultTrackSelector(), DefaultLoadControl())
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            // The resource id becomes a raw-resource URI, so the video is read from the app's own
            // resources.
            val mediaSource = ExtractorMediaSource.Factory(manifestFactory).createMediaSource(RawResourceDataSource.buildRawResourceUri(videoRes))
            player.prepare(mediaSource)
            playerView.player = player

            playerView.postDelayed(PlayWhenReadyTask(player, videoRes, playerView, position1, viewModel), 50)

            viewModel.currentPage.addOnPropertyChangedCallback(PlayerVisibilityCallback(playerView, player, videoRes, playerView, position1, viewModel))
        }
    }

    /**
     * position and itemRes are plain, unobserved values. Each setter marks its bit (0x2 or 0x4),
     * reports its variable id and requests a rebind.
     */
    override fun setPosition(position: Int) {
        this.position = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: WelcomeViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun setItemRes(itemRes: Int) {
        this.itemRes = itemRes
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    /**
     * Overwrites the bits with 0x8. Any nonzero state makes the next pass rebuild the player.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    var mDirtyFlags = -1L

    val rootLayout: RelativeLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    /**
     * One local observable field, the model. rootLayout is slot 0 and playerView slot 1, and
     * invalidateAll makes the first pass build the player.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1, bindings[1] as PlayerView?) {
        rootLayout = bindings[0] as RelativeLayout
        this.rootLayout.setTag(null)
        this.playerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
