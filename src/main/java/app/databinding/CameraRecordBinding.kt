/*
 * Binds a camera recording screen's views to a PermissionsViewModel. The model's observable flags
 * (loading, busy, cameraVisible) drive button, layout and progress-bar visibility, and five click
 * adapters route button presses back into the model. Change notifications and setters only OR bits
 * into mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. The included toolbar binding
 * receives the same model and lifecycle owner, and its pending state counts toward this binding's.
 * A TimerFinishedHandler is created once and reused, so the timer running out clears the busy
 * flag.
 */
package app.databinding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.permissions.PermissionsViewModel
import app.ui.callback.ClickAdapter
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.otaliastudios.cameraview.CameraView
import java.io.File
import pl.dormevia.R
import pl.dormevia.widget.DormeviaTimer

class CameraRecordBinding : ActivityRecordBinding, ClickAdapter.ClickCallback {

    /**
     * Only variable id 83 is accepted, and it goes through setViewModel so the model is registered
     * and a rebind requested. Any other id returns false, so the caller knows this layout has no
     * such variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            83 -> setViewModel(value as PermissionsViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    var timerHandler: TimerFinishedHandler? = null

    /**
     * Dispatches by the local field id that updateRegistration gave each observable: 0 loading, 2
     * busy, 3 cameraVisible, 4 the model itself, and 1 the toolbar binding. An unknown id returns
     * false, meaning no rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelLoading(`object` as ObservableBoolean, fieldId)
            1 -> return onChangeToolbarLayout(`object` as ToolbarOldBinding, fieldId)
            2 -> return onChangeViewModelIsRecording(`object` as ObservableBoolean, fieldId)
            3 -> return onChangeViewModelVideoRecorded(`object` as ObservableBoolean, fieldId)
            4 -> return onChangeViewModel(`object` as PermissionsViewModel, fieldId)
        }
        return false
    }

    // The source ids are the ones given to the ClickAdapter instances in the constructor
    override fun _internalCallbackOnClick(sourceView: Int, view: View) {
        // Snapshot of the bound model; every branch does nothing when no model is bound. Going by
        // the constructor and executeBindings, source 1 comes from switchButton, 2 from
        // closeButton, 3 from recordButton, 4 from flashButton and 5 from photoButton.
        val viewModel = viewModel
        when (sourceView) {
            1 -> {
                if (viewModel != null) {
                    viewModel.busy.set(true)
                }
            }
            2 -> {
                if (viewModel != null) {
                    viewModel.busy.set(false)
                }
            }
            3 -> {
                if (viewModel != null) {
                    // Source 3 toggles the model's enabled flag in place; executeBindings does not
                    // read this flag.
                    val flashEnabled: ObservableBoolean = viewModel.enabled
                    flashEnabled.set(!flashEnabled.get())
                }
            }
            4 -> {
                if (viewModel != null) {
                    val activity: Activity = viewModel.activity
                    // photoUri must be set by this point, or the !! throws. The URI goes back to
                    // the calling activity under the extra key, and then the activity finishes.
                    val savedFileUri: Uri = viewModel.photoUri!!
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("RecordActivity:VIDEO_URI_EXTRA", savedFileUri))
                    viewModel.activity.finish()
                }
            }
            5 -> {
                if (viewModel != null) {
                    // photoFile must be set, or the !! throws. Clearing cameraVisible after the
                    // delete means the next pass shows cameraContainer and topLayout again and
                    // hides bottomLayout.
                    val savedFile: File = viewModel.photoFile!!
                    savedFile.delete()
                    viewModel.cameraVisible.set(false)
                }
            }
        }
    }

    /**
     * Passes the owner on to the included toolbar binding so both bindings observe under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only fieldId 0 marks anything dirty. Here it sets the model bit 0x10, which every
     * model-driven branch in executeBindings tests; other field ids are ignored.
     */
    private fun onChangeViewModel(viewModel: PermissionsViewModel, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern for cameraVisible with bit 0x8. The handlers below set 0x2 for the toolbar, 0x4
     * for busy and 0x1 for loading.
     */
    private fun onChangeViewModelVideoRecorded(viewModelVideoRecorded: ObservableBoolean, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsRecording(viewModelIsRecording: ObservableBoolean, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean, fieldId: Int): Boolean {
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
     * Takes and clears the pending bits under the lock, so changes that arrive during the pass
     * stay queued for the next one instead of being lost. Values are computed first and then
     * written only to views whose bits are set.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var progressBarVisibility = 0
        var recordButtonVisibility = 0
        var closeButtonVisibility = 0
        var switchButtonVisibility = 0
        var timerListener: TimerFinishedHandler? = null
        var recordedVisibility = 0
        var notRecordedVisibility = 0
        // 0x3D is every bit except the toolbar's 0x2. A change only in the toolbar computes
        // nothing here and is handled by executeBindingsOn at the end.
        if (dirtyFlags and 0x3DL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val viewModelLoading: ObservableBoolean? = if (viewModel != null) viewModel.loading else null
                // Re-registering local field 0 on each pass makes it follow the current model's
                // loading observable, or stop listening when there is no model.
                updateRegistration(0, viewModelLoading)
                val viewModelLoadingGet = if (viewModelLoading != null) viewModelLoading.get() else false
                if (dirtyFlags and 0x31L != 0L) {
                    dirtyFlags = if (viewModelLoadingGet) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
                }
                // Example: loading true gives VISIBLE. A missing model or observable counts as
                // false, so the bar is GONE.
                progressBarVisibility = if (viewModelLoadingGet) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x34L != 0L) {
                val viewModelIsRecording: ObservableBoolean? = if (viewModel != null) viewModel.busy else null
                updateRegistration(2, viewModelIsRecording)
                val viewModelIsRecordingGet = if (viewModelIsRecording != null) viewModelIsRecording.get() else false
                if (dirtyFlags and 0x34L != 0L) {
                    dirtyFlags = if (viewModelIsRecordingGet)
                        dirtyFlags or 0x2000L or 0x20000L
                    else
                        dirtyFlags or 0x1000L or 0x10000L
                }
                // busy true hides recordButton and switchButton and shows closeButton. busy false,
                // or no model, does the reverse.
                val notRecording = !viewModelIsRecordingGet
                recordButtonVisibility = if (viewModelIsRecordingGet) View.GONE else View.VISIBLE
                closeButtonVisibility = if (viewModelIsRecordingGet) View.VISIBLE else View.GONE
                if (dirtyFlags and 0x34L != 0L) {
                    dirtyFlags = if (notRecording) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
                switchButtonVisibility = if (notRecording) View.VISIBLE else View.GONE
            }
            // Runs only with a model bound. The one cached handler is pointed at the current model
            // rather than replaced. Without a model, timerListener stays null and the timer's
            // listener is cleared below.
            if (dirtyFlags and 0x30L != 0L && viewModel != null) {
                var handler = timerHandler
                if (handler == null) {
                    handler = TimerFinishedHandler()
                    timerHandler = handler
                }
                handler.viewModel = viewModel
                timerListener = handler
            }
            if (dirtyFlags and 0x38L != 0L) {
                val viewModelVideoRecorded: ObservableBoolean? = if (viewModel != null) viewModel.cameraVisible else null
                updateRegistration(3, viewModelVideoRecorded)
                val viewModelVideoRecordedGet = if (viewModelVideoRecorded != null) viewModelVideoRecorded.get() else false
                if (dirtyFlags and 0x38L != 0L) {
                    dirtyFlags = if (viewModelVideoRecordedGet)
                        dirtyFlags or 0x80L or 0x800L
                    else
                        dirtyFlags or 0x40L or 0x400L
                }
                // cameraVisible true shows bottomLayout and hides cameraContainer and topLayout.
                // False, or no model, does the opposite.
                recordedVisibility = if (viewModelVideoRecordedGet) View.VISIBLE else View.GONE
                notRecordedVisibility = if (viewModelVideoRecordedGet) View.GONE else View.VISIBLE
            }
        }
        if (dirtyFlags and 0x38L != 0L) {
            cameraContainer.visibility = notRecordedVisibility
            topLayout.visibility = notRecordedVisibility
            bottomLayout.visibility = recordedVisibility
        }
        // 0x20 is set only by invalidateAll. So the click listeners and the toolbar's fixed title
        // and back/close settings are applied on a full invalidation, not on every model change.
        if (dirtyFlags and 0x20L != 0L) {
            photoButton.setOnClickListener(mCallback32)
            flashButton.setOnClickListener(mCallback30)
            switchButton.setOnClickListener(mCallback28)
            closeButton.setOnClickListener(mCallback36)
            recordButton.setOnClickListener(mCallback34)
            toolbarLayout.setTitleMiddle(root.resources.getString(R.string.source_camera))
            toolbarLayout.setAllowBack(true)
            toolbarLayout.setAllowClose(false)
        }
        if (dirtyFlags and 0x34L != 0L) {
            switchButton.visibility = switchButtonVisibility
            closeButton.visibility = closeButtonVisibility
            recordButton.visibility = recordButtonVisibility
        }
        if (dirtyFlags and 0x31L != 0L) {
            progressBar.visibility = progressBarVisibility
        }
        if (dirtyFlags and 0x30L != 0L) {
            // The toolbar shares this screen's model. The toolbar's model and the timer listener
            // are updated only when the model changes or on a full invalidation.
            toolbarLayout.setViewModel(viewModel)
            timer.onTimerFinishedListener = timerListener
        }
        // Always runs, so pending toolbar changes, including a change that set only bit 0x2, are
        // flushed with each pass of this binding.
        ViewDataBinding.executeBindingsOn(toolbarLayout)
    }

    /**
     * Overwrites the bits rather than ORing them. 0x20 is part of every mask, so the next pass
     * refreshes all views; the included toolbar is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20
        }
        toolbarLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work when either this binding or the included toolbar has dirty state.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (toolbarLayout.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Registers the new model as local field 4 so its notifications reach onChangeViewModel. It
     * then marks bit 0x10 and requests a rebind; the views change on the next executeBindings, not
     * here.
     */
    override fun setViewModel(viewModel: PermissionsViewModel?) {
        updateRegistration(4, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Maps 15 slots. The included toolbar fills slot 11 and the three views found by id fill slots
     * 12 to 14, as declared in the companion.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))

    /**
     * 5 is the number of local observable fields, matching ids 0 to 4 in onFieldChange. Each view
     * is cast from its fixed slot in bindings.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 5,
            bindings[12] as CameraView?, bindings[1] as RelativeLayout?, bindings[13] as LinearLayout?,
            bindings[9] as AppCompatImageView?, bindings[8] as AppCompatImageView?, bindings[4] as AppCompatImageView?,
            bindings[5] as AppCompatImageView?, bindings[6] as AppCompatImageView?, bindings[3] as ConstraintLayout?,
            bindings[7] as ConstraintLayout?, bindings[10] as ProgressBar?, bindings[0] as ConstraintLayout?, bindings[11] as ToolbarOldBinding?,
            bindings[14] as SimpleExoPlayerView?, bindings[2] as DormeviaTimer?) {
        // Clears the tags mapBindings used to locate the views; setRootTag then ties the root view
        // to this binding.
        this.cameraContainer.setTag(null)
        this.photoButton.setTag(null)
        this.flashButton.setTag(null)
        this.switchButton.setTag(null)
        this.closeButton.setTag(null)
        this.recordButton.setTag(null)
        this.topLayout.setTag(null)
        this.bottomLayout.setTag(null)
        this.progressBar.setTag(null)
        this.overlayLayout.setTag(null)
        this.timer.setTag(null)
        setRootTag(root)
        mCallback30 = ClickAdapter(this, 4)
        mCallback34 = ClickAdapter(this, 3)
        mCallback28 = ClickAdapter(this, 1)
        mCallback32 = ClickAdapter(this, 5)
        mCallback36 = ClickAdapter(this, 2)
        // Construction ends with a full invalidation, after the callbacks exist, so the first pass
        // attaches the listeners and sets every view.
        invalidateAll()
    }

    /**
     * Bits: 0x1 loading, 0x2 toolbar, 0x4 busy, 0x8 cameraVisible, 0x10 model, 0x20 full
     * invalidation. The field starts at -1, but the constructor's invalidateAll resets it to 0x20.
     */
    var mDirtyFlags: Long = -0x1

    val mCallback32: View.OnClickListener
    val mCallback30: View.OnClickListener
    val mCallback36: View.OnClickListener
    val mCallback34: View.OnClickListener
    val mCallback28: View.OnClickListener

    /**
     * Timer listener that clears busy, which on the next pass shows recordButton and switchButton
     * again and hides closeButton. It needs viewModel set first, which executeBindings does before
     * handing the handler to the timer.
     */
    class TimerFinishedHandler : DormeviaTimer.OnTimerFinishedListener {
        var viewModel: PermissionsViewModel? = null

        override fun onTimerFinished() {
            viewModel!!.busy.set(false)

        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(15)
            // The root, at index 0, includes item_toolbar_old, whose binding fills slot 11.
            sIncludes.setIncludes(0,
                    arrayOf("item_toolbar_old"),
                    intArrayOf(11),
                    intArrayOf(R.layout.item_toolbar_old))
            sViewsWithIds = SparseIntArray()
            // These three views are found by id rather than by tag.
            sViewsWithIds.put(R.id.camera, 12)
            sViewsWithIds.put(R.id.camera_overlay, 13)
            sViewsWithIds.put(R.id.video_preview, 14)
        }
    }
}
