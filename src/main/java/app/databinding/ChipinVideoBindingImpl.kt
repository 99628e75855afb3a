/*
 * Binds a dialog that takes a video link: one view confirms and one cancels, and both reach
 * _internalCallbackOnClick through ClickAdapter ids. On confirm, the entered text is checked for a
 * YouTube or Vimeo host. A passing link is inserted into the activity's description editor; any
 * other text is rejected with a toast. Either way the dialog is then dismissed through the view
 * model. The view model is stored and observed only so the click handler can reach it; no view
 * reads from it during binding.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chipin.edit.ChipinEditViewModel
import app.ui.callback.ClickAdapter
import pl.dormevia.R
import pl.dormevia.feature.chipinedit.ChipinEditActivity

class ChipinVideoBindingImpl(component: DataBindingComponent?, view: View, os: Array<Any?>)
	: DialogPutVideoBinding(component, view, 1, os[0] as ConstraintLayout?, os[5] as EditText?, os[4] as TextView?, os[1] as TextView?, os[3] as TextView?)
	, ClickAdapter.ClickCallback {
	private var mDirtyFlags: Long
	private val titleView: TextView
	private val mCallback6: View.OnClickListener
	private val mCallback7: View.OnClickListener

	constructor(component: DataBindingComponent?, view: View)
		: this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

	init {
		mDirtyFlags = -1L
		this.rootLayout.setTag(null)
		this.titleView = os[2] as TextView
		this.titleView.setTag(null)
		this.hintText.setTag(null)
		this.setRootTag(view)
		// Id 2 goes to titleView and only dismisses the dialog; id 1 goes to hintText and checks
		// and inserts the link.
		this.mCallback6 = ClickAdapter(this, 2)
		this.mCallback7 = ClickAdapter(this, 1)
		this.invalidateAll()
	}

	override fun invalidateAll(): Unit {
		synchronized(this) {
			// Bit 2 is the full-rebind bit and the only bit executeBindings acts on. Bit 1, set on
			// view model changes, updates no view.
			mDirtyFlags = 2L
		}
		this.requestRebind()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			} else {
				return false
			}
		}
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var handled = true
		// 83 is the id of the viewModel variable
		if (83 == variableId) {
			setViewModel(variable as ChipinEditViewModel?)
		} else {
			handled = false
		}
		return handled
	}

	override fun setViewModel(variable: ChipinEditViewModel?) {
		this.updateRegistration(0, variable)
		this.viewModel = variable
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 1L
		}
		this.notifyPropertyChanged(83)
		super.requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		return if (localFieldId != 0) {
			false
		} else {
			this.onChangeViewModel(obj as ChipinEditViewModel?, fieldId)
		}
	}

	// fieldId 0 means the whole observed object changed
	private fun onChangeViewModel(model: ChipinEditViewModel?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 1L
			}
			return true
		}
		return false
	}

	override fun executeBindings(): Unit {
		var dirtyFlags: Long = 0L
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0L
		}

		// Listeners are attached only on the full pass that follows invalidateAll.
		if ((dirtyFlags and 2L) != 0L) {
			this.titleView.setOnClickListener(this.mCallback6)
			this.hintText.setOnClickListener(this.mCallback7)
		}
	}

	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?): Unit {
		var model: ChipinEditViewModel?
		when (sourceId) {
		1 -> {
			model = this.viewModel
			val linkText: EditText? = this.linkEditText
			if (linkText != null) {
				linkText.text
				TextUtils.isEmpty(this.linkEditText.text)
				// An empty field or a missing view model ends the click with nothing inserted and
				// the dialog left open.
				if (!TextUtils.isEmpty(this.linkEditText.text) && model != null && this.linkEditText.text != null) {
					this.linkEditText.text.toString()
					val videoUrl: String = this.linkEditText.text.toString()
					val activity = model.activity as ChipinEditActivity
					// only YouTube and Vimeo links can be embedded
					if (videoUrl.contains("youtube.com") || videoUrl.contains("youtu.be") || videoUrl.contains("vimeo.com")) {
						// Example: text that holds youtu.be anywhere passes the substring test and
						// is inserted exactly as typed. Text without any of the three hosts shows
						// the invalid-address toast instead.
						activity.binding.descriptionEditor.insertVideo(videoUrl)
					} else {
						Toast.makeText(activity, activity.getString(R.string.invalid_video_address), Toast.LENGTH_SHORT).show()
					}

					// Dismissal runs after both the insert and the toast, so an invalid link still
					// closes the dialog.
					model.dismissLoadingDialog()
				}
			}
		}
		2 -> {
			model = this.viewModel
			// A null view model makes this click do nothing.
			model?.dismissLoadingDialog()
		}
		}
	}

	companion object {
		private val sViewsWithIds: SparseIntArray = SparseIntArray().also {
			// These ids fill slots 3, 4 and 5 of the 6 slots mapBindings is asked for. Slot 5 is
			// the only EditText, which the base class receives and the click handler reads as
			// linkEditText.
			it.put(R.id.tv_title, 3)
			it.put(R.id.link_hader, 4)
			it.put(R.id.link_et, 5)
		}
	}
}
