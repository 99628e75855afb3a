/*
 * Binds one file row: the file's name goes into a text view, and its file Uri, as a string, is
 * posted to an ImageResizeTask that loads the preview. Two click adapters route taps back into
 * _internalCallbackOnClick. Each setter stores its value, ORs one bit into mDirtyFlags, notifies
 * its property id and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose bits were set. Bit 0x8 comes only from invalidateAll
 * and makes sure the click listeners are attached at least once.
 */
package app.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.file.FileRemover
import app.form.ImageResizeTask
import app.verification.VerificationFragment.FileRemoveListener
import app.ui.callback.ClickAdapter
import com.daimajia.swipe.SwipeLayout
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File
import pl.dormevia.R

open class FileItemBindingImpl : FileItemBindingBase, ClickAdapter.ClickCallback {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8, the
     * full-rebind bit. The other bits are 0x1 for file, 0x2 for item and 0x4 for removeListener.
     * It is read and written only inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val swipeLayout: SwipeLayout
    @JvmField
    val mCallback1: View.OnClickListener
    @JvmField
    val mCallback2: View.OnClickListener

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // These views are found by resource id rather than by binding tag. The values 4 and 5
            // are their slots in the bindings array, and the second constructor passes those slots
            // to the base class.
            val idSparseIntArray = SparseIntArray()
            sViewsWithIds = idSparseIntArray
            idSparseIntArray.put(R.id.iv_delete, 4)
            idSparseIntArray.put(R.id.tv_delete, 5)
        }
    }

    /**
     * mapBindings collects 6 views from root into an array, and the next constructor reads that
     * array by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 0, bindings[1] as LinearLayout?, bindings[3] as TextView?, bindings[4] as AppCompatImageView?, bindings[2] as SimpleDraweeView?, bindings[5] as TextView?) {
        llFile.setTag(null)

        nameText.setTag(null)

        swipeLayout = bindings[0] as SwipeLayout
        swipeLayout.setTag(null)

        previewImage.setTag(null)

        setRootTag(root)

        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        // executeBindings attaches 1 to the row and 2 to the preview.
        mCallback1 = ClickAdapter(this, 1)
        mCallback2 = ClickAdapter(this, 2)

        // Leaves only bit 0x8 set and requests a rebind, so the first executeBindings attaches
        // both listeners and draws the file.
        invalidateAll()
    }

    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Row tap: the current file is passed to removeListener.removeFile. If no remover is
            // set, nothing happens.
            1 -> {
                val file = this.file
                val fileRemover = this.removeListener
                if (fileRemover != null) {
                    fileRemover.removeFile(file)
                }
            }
            2 -> {
                val file = this.file
                val pictureListener = this.item
                if (pictureListener != null) {
                    // Preview tap: the file becomes a file Uri, and its string goes to
                    // item.onPictureClick, but only when an item is set.
                    val atUri = Uri.fromFile(file)
                    if (atUri != null) {
                        pictureListener.onPictureClick(atUri.toString())
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        var localMFieldsDirtyFlags = 0L
        // The flags are copied and zeroed under the lock. A setter that runs during the rest of
        // this method therefore marks a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            localMFieldsDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val file = this.file
        // 0x9 means the file changed (0x1) or a full rebind was requested (0x8). Item and
        // removeListener changes (0x2, 0x4) update no view here, because those values are read
        // only when a tap happens.
        val fileDirtyFlags = 0x9L and localMFieldsDirtyFlags
        val bindingFileName: String?
        val bindingFileNameString: String?

        if (fileDirtyFlags != 0L) {
            bindingFileName = file?.name
            val bindingFileNameFileString = Uri.fromFile(file)
            bindingFileNameString = bindingFileNameFileString?.toString()
        } else {
            bindingFileNameString = null
            bindingFileName = null
        }

        // The listeners read the variables when tapped, so they are attached once, on a full
        // rebind, and not on every change.
        if ((localMFieldsDirtyFlags and 0x8L) != 0L) {
            llFile.setOnClickListener(this.mCallback1)
            previewImage.setOnClickListener(this.mCallback2)
        }

        if (fileDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameText, bindingFileName)

            val draweeView = this.previewImage
            val resizeImage = true
            // The old image is cleared first so the view does not keep showing the previous file
            // while the posted task waits. With a null file, nothing new is loaded.
            draweeView.setImageURI(null as String?)

            if (bindingFileNameString != null) {
                draweeView.post(ImageResizeTask(draweeView, bindingFileNameString, resizeImage))
            }
        }
    }

    /**
     * Returns true while any bit is still set, which means a rebind has been requested but has not
     * yet run.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {

        synchronized(this) {
            mDirtyFlags = 0x8L
        }

        requestRebind()
    }

    /**
     * setVariable routes id 31 here. Bit 0x1 makes the next executeBindings reload both the name
     * and the preview.
     */
    override fun setFile(File: File?) {
        this.file = File

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }

        notifyPropertyChanged(31)
        super.requestRebind()
    }

    /**
     * This value is only stored and flagged (bit 0x2, id 36). No view is drawn from it; it is read
     * when the preview is tapped.
     */
    override fun setItem(Item: FileRemoveListener?) {
        this.item = Item

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }

        notifyPropertyChanged(36)
        super.requestRebind()
    }

    /**
     * This value is only stored and flagged (bit 0x4, id 66). It is read when the row is tapped.
     */
    override fun setRemoveListener(RemoveListener: FileRemover?) {
        this.removeListener = RemoveListener

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }

        notifyPropertyChanged(66)
        super.requestRebind()
    }

    /**
     * Returns false for any id other than 31, 36 or 66, which tells the caller that no setter here
     * owns the variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true

        when (variableId) {
            31 -> {
                this.setFile(variable as File?)
            }
            36 -> {
                this.setItem(variable as FileRemoveListener?)
            }
            66 -> {
                this.setRemoveListener(variable as FileRemover?)
            }
            else -> {
                variableSet = false
            }
        }

        return variableSet
    }

    /**
     * This binding registers no observables, so there is never a field change to act on.
     */
    public override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        return false
    }
}
