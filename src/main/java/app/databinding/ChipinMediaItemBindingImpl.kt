/*
 * Binds one media tile for ChipinEditViewModel. The tile shows the media thumbnail, shows a type
 * indicator only for video media, and on a tap opens a menu group in ChipinEditActivity and
 * records the tapped media as selected. Setters store the item or the view model, set a dirty bit
 * (1 view model, 2 item, 4 everything) and request a rebind. executeBindings later reads and
 * clears those bits under the lock and writes only the views the set bits affect. The click
 * listener is attached once, on the first full pass.
 */
package app.databinding

import android.app.Activity
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chipin.edit.ChipinEditViewModel
import app.ui.callback.ClickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import pl.dormevia.R
import pl.dormevia.api.model.chipin.Media
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.model.chipinedit.ChipinMediaBinding

/**
 * os holds the views found by mapBindings, in slot order: slots 3 and 1 go to the base class, and
 * slots 0 and 2 are kept here. The 1 is the count of observed local fields; only the view model,
 * at id 0, is observed.
 */
class ChipinMediaItemBindingImpl(component: DataBindingComponent?, view: View, os: Array<Any?>)
	: ItemChipinEditMediaBinding(component, view, 1, os[3] as RelativeLayout?, os[1] as SimpleDraweeView?)
	, ClickAdapter.ClickCallback {
	private var mDirtyFlags: Long
	private val cardView: CardView
	private val typeIndicator: AppCompatImageView
	private val mCallback8: View.OnClickListener

	constructor(component: DataBindingComponent?, view: View)
		: this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

	init {
		// This starts with every bit set, but invalidateAll below replaces it with the single
		// full-rebind bit 4 before any binding pass.
		mDirtyFlags = -1L
		this.cardView = os[0] as CardView
		// Clears the layout tag that mapBindings used to locate this view.
		this.cardView.setTag(null)
		this.typeIndicator = os[2] as AppCompatImageView
		this.typeIndicator.setTag(null)
		this.mediaImage.setTag(null)
		this.setRootTag(view)
		this.mCallback8 = ClickAdapter(this, 1)
		this.invalidateAll()
	}

	override fun invalidateAll(): Unit {
		synchronized(this) {
			// Bit 4 is the full-rebind bit: when it is set, executeBindings attaches the click
			// listener and refreshes the indicator and thumbnail.
			mDirtyFlags = 4L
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
		// 36 is the id of the item variable, 83 the id of the viewModel variable
		if (36 == variableId) {
			setItem(variable as ChipinMediaBinding?)
		} else if (83 == variableId) {
			setViewModel(variable as ChipinEditViewModel?)
		} else {
			handled = false
		}
		return handled
	}

	override fun setItem(variable: ChipinMediaBinding?) {
		this.item = variable
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 2L
		}
		this.notifyPropertyChanged(36)
		super.requestRebind()
	}

	override fun setViewModel(variable: ChipinEditViewModel?) {
		// Registers the view model as observed field 0, so its change notifications reach
		// onFieldChange with localFieldId 0 and set bit 1 again.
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
		// Reading and clearing the bits in one locked step means a change flagged while views are
		// being written sets a fresh bit and gets its own pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0L
		}

		val binding: ChipinMediaBinding? = this.item
		var typeVisibility: Int = 0
		var thumbnailUrl: String? = null
		var mediaType: Media.MediaType? = null
		// Mask 6 is item (2) or full rebind (4). A view model change alone (bit 1) writes no
		// views, because the view model is read only on click.
		val itemFlags: Long = dirtyFlags and 6L
		if (itemFlags != 0L) {
			val media: Media?
			if (binding != null) {
				media = binding.media
			} else {
				media = null
			}

			if (media != null) {
				thumbnailUrl = media.thumbnailUrl
				mediaType = media.type
			} else {
				thumbnailUrl = null
			}

			// the type indicator is shown only for videos
			val isVideo: Boolean = mediaType == Media.MediaType.Video
			if (itemFlags != 0L) {
				if (isVideo) {
					dirtyFlags = dirtyFlags or 16L
				} else {
					dirtyFlags = dirtyFlags or 8L
				}
			}

			// Example: a null item gives null media, so mediaType stays null, isVideo is false,
			// the indicator gets 8 (View.GONE) and the image gets a null URI. A video item keeps 0
			// (View.VISIBLE).
			if (!isVideo) {
				typeVisibility = 8
			}
		}

		if ((dirtyFlags and 4L) != 0L) {
			this.cardView.setOnClickListener(this.mCallback8)
		}

		if ((dirtyFlags and 6L) != 0L) {
			this.typeIndicator.setVisibility(typeVisibility)
			this.mediaImage.setImageURI(thumbnailUrl)
		}
	}

	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?): Unit {
		val activity: Activity
		val binding: ChipinMediaBinding? = this.item
		val model: ChipinEditViewModel? = this.viewModel
		val media: Media
		// Nothing happens unless both the item and the view model are bound. The activity cast
		// throws if the view model's activity is not a ChipinEditActivity.
		if (model != null && binding != null) {
			media = binding.media
			// Type ordinal 0 opens menu group 3 and ordinal 1 opens group 2; any other ordinal
			// opens none.
			when (media.type.ordinal) {
			0 -> {
				activity = model.activity as Activity
				(activity as ChipinEditActivity).openMenuGroup(3)
			}
			1 -> {
				activity = model.activity as Activity
				(activity as ChipinEditActivity).openMenuGroup(2)
			}
			}

			// The media is stored as selected for every type, including types that open no menu
			// group.
			model.selectedMedia = media
		}
	}

	companion object {
		private val sViewsWithIds: SparseIntArray = SparseIntArray().also {
			// Maps photo_add_ll to slot 3, the RelativeLayout the constructor hands to the base
			// class.
			it.put(R.id.photo_add_ll, 3)
		}
	}
}
