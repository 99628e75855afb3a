package app.databinding

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.photo.capture.TakePictureController
import app.ui.callback.ClickAdapter
import com.theartofdev.edmodo.cropper.CropImageView
import cz.garberix.jakub.viewmodelbinding.ViewModel
import com.orhanobut.hawk.Hawk
import com.theartofdev.edmodo.cropper.CropImage
import io.fotoapparat.Fotoapparat
import io.fotoapparat.view.CameraView
import java.io.File
import pl.dormevia.R
import pl.dormevia.feature.takepicture.CropSetupAction
import pl.dormevia.feature.takepicture.TakePictureActivity

/**
 * Binding for the take-picture screen. The 5 passed to the base class is the number of observed
 * slots. updateRegistration uses ids 0 to 4 (0 loading, 1 toolbar, 2 ready, 3 busy, 4 view model),
 * and onFieldChange dispatches on the same ids.
 */
class TakePictureBindingImpl(component: DataBindingComponent?, view: View, os: Array<Any?>)
	: ActivityTakePictureBinding(component, view, 5, os[2] as CropImageView?, os[10] as FrameLayout?, os[1] as CameraView?, os[6] as AppCompatImageView?, os[4] as AppCompatImageView?, os[5] as AppCompatImageView?, os[3] as ImageView?, os[11] as ConstraintLayout?, os[8] as ProgressBar?, os[9] as ToolbarOldBinding?)
	, ClickAdapter.ClickCallback {
	/**
	 * Bits: 1 loading, 2 toolbar, 4 ready, 8 busy, 16 view model, 32 full rebind. executeBindings
	 * adds higher bits to its local copy for the branch taken, and that copy is never stored back.
	 */
	private var mDirtyFlags: Long
	private val rootLayout: ConstraintLayout
	private val takePictureButton: AppCompatImageView
	private val mCallback1: View.OnClickListener
	private val mCallback2: View.OnClickListener
	private val mCallback3: View.OnClickListener
	private val mCallback4: View.OnClickListener

	constructor(component: DataBindingComponent?, view: View)
		: this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds))

	init {
		mDirtyFlags = -1L
		this.cropImageView.setTag(null)
		this.cameraView.setTag(null)
		this.galleryButton.setTag(null)
		this.flashButton.setTag(null)
		this.switchButton.setTag(null)
		this.previewImage.setTag(null)
		this.rootLayout = os[0] as ConstraintLayout
		this.rootLayout.setTag(null)
		this.takePictureButton = os[7] as AppCompatImageView
		this.takePictureButton.setTag(null)
		this.progressBar.setTag(null)
		this.setRootTag(view)
		// Click ids are 1 crop (flash button), 2 discard (switch button), 3 capture (take button)
		// and 4 gallery (gallery button). Changing an id here changes which branch of
		// _internalCallbackOnClick runs.
		this.mCallback1 = ClickAdapter(this, 3)
		this.mCallback2 = ClickAdapter(this, 1)
		this.mCallback3 = ClickAdapter(this, 4)
		this.mCallback4 = ClickAdapter(this, 2)
		this.invalidateAll()
	}

	override fun invalidateAll(): Unit {
		synchronized(this) {
			// Only bit 32 is set. Every mask in executeBindings includes 32, so one full pass
			// rebinds all views and listeners.
			mDirtyFlags = 32L
		}
		// The included toolbar binding keeps its own flags, so it has to be invalidated
		// separately.
		this.toolbarBinding.invalidateAll()
		this.requestRebind()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		// Pending work in the included toolbar also counts, because executeBindings runs it at the
		// end.
		return if (this.toolbarBinding.hasPendingBindings()) {
			true
		} else {
			false
		}
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var handled = true
		// 83 is the id of the viewModel variable
		if (83 == variableId) {
			setViewModel(variable as TakePictureController?)
		} else {
			handled = false
		}
		return handled
	}

	override fun setViewModel(variable: TakePictureController?) {
		// Slot 4 makes a change on the controller itself arrive as localFieldId 4, which sets bit
		// 16.
		this.updateRegistration(4, variable)
		this.viewModel = variable
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 16L
		}
		this.notifyPropertyChanged(83)
		super.requestRebind()
	}

	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
		super.setLifecycleOwner(lifecycleOwner)
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner)
	}

	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		val unchanged = false
		when (localFieldId) {
		0 -> {
			var changed: Boolean = unchanged
			if (this.onChangeViewModelLoading(obj as ObservableBoolean?, fieldId)) {
				changed = true
			}

			return changed
		}
		1 -> {
			var changed: Boolean = unchanged
			if (this.onChangeToolbarLayout(obj as ToolbarOldBinding?, fieldId)) {
				changed = true
			}

			return changed
		}
		2 -> {
			var changed: Boolean = unchanged
			if (this.onChangeViewModelShowGallery(obj as ObservableBoolean?, fieldId)) {
				changed = true
			}

			return changed
		}
		3 -> {
			var changed: Boolean = unchanged
			if (this.onChangeViewModelPhotoChosen(obj as ObservableBoolean?, fieldId)) {
				changed = true
			}

			return changed
		}
		4 -> {
			var changed: Boolean = unchanged
			if (this.onChangeViewModel(obj as TakePictureController?, fieldId)) {
				changed = true
			}

			return changed
		}
		else -> {
			return false
		}
		}
	}

	// fieldId 0 means the whole observed object changed
	private fun onChangeViewModelLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 1L
			}
			return true
		}
		return false
	}

	private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 2L
			}
			return true
		}
		return false
	}

	private fun onChangeViewModelShowGallery(showGallery: ObservableBoolean?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 4L
			}
			return true
		}
		return false
	}

	private fun onChangeViewModelPhotoChosen(photoChosen: ObservableBoolean?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 8L
			}
			return true
		}
		return false
	}

	private fun onChangeViewModel(model: TakePictureController?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 16L
			}
			return true
		}
		return false
	}

	override fun executeBindings(): Unit {
		var dirtyFlags: Long = 0L
		synchronized(this) {
			// Flags are copied and cleared under the lock. A change that arrives while binding
			// runs sets bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0L
		}

		val model: TakePictureController? = this.viewModel
		var chosenVisibility = 0
		var progressVisibility: Int
		var photoChosen: Boolean
		var scaleType: CropImageView.ScaleType?
		var title: String?
		var cameraVisibility: Int
		// 61 = 32|16|8|4|1, meaning a full rebind, a new view model, or a change to busy, ready or
		// loading.
		if ((61L and dirtyFlags) != 0L) {
			// 49 = 32|16|1. For example, when only busy changed (8), this is 0 and the progress
			// bar is left alone.
			val loadingFlags: Long = dirtyFlags and 49L
			if (loadingFlags != 0L) {
				val loading: ObservableBoolean? = model?.loading
				this.updateRegistration(0, loading)
				val isLoading: Boolean = loading?.get() ?: false
				if (loadingFlags != 0L) {
					if (isLoading) {
						dirtyFlags = dirtyFlags or 32768L
					} else {
						dirtyFlags = dirtyFlags or 16384L
					}
				}

				if (!isLoading) {
					progressVisibility = 8
				} else {
					progressVisibility = 0
				}
			} else {
				progressVisibility = 0
			}

			if ((dirtyFlags and 60L) != 0L) {
				val busy: ObservableBoolean? = model?.busy
				this.updateRegistration(3, busy)
				// photoChosen is read from busy. A null model or a null field counts as false.
				photoChosen = busy?.get() ?: false

				if ((dirtyFlags and 56L) != 0L) {
					if (photoChosen) {
						dirtyFlags = dirtyFlags or 128L or 512L or 2048L or 524288L
					} else {
						dirtyFlags = dirtyFlags or 64L or 256L or 1024L or 262144L
					}
				}

				if ((dirtyFlags and 60L) != 0L) {
					if (photoChosen) {
						dirtyFlags = dirtyFlags or 8192L
					} else {
						dirtyFlags = dirtyFlags or 4096L
					}
				}

				// 56 = 32|16|8, so these views depend only on busy. When busy is true: FIT_CENTER
				// and the crop title, camera, gallery and preview GONE (8), flash and switch
				// buttons VISIBLE. Otherwise the reverse, with CENTER_CROP and the camera title.
				if ((dirtyFlags and 56L) != 0L) {
					if (photoChosen) {
						scaleType = CropImageView.ScaleType.FIT_CENTER
					} else {
						scaleType = CropImageView.ScaleType.CENTER_CROP
					}

					val resources: Resources = this.getRoot().getResources()
					val titleId: Int
					if (photoChosen) {
						titleId = R.string.crop
					} else {
						titleId = R.string.source_camera
					}

					title = resources.getString(titleId)
					if (photoChosen) {
						cameraVisibility = 8
					} else {
						cameraVisibility = 0
					}

					if (photoChosen) {
						chosenVisibility = 0
					} else {
						chosenVisibility = 8
					}
				} else {
					title = null
					scaleType = null
					cameraVisibility = 0
				}
			} else {
				title = null
				scaleType = null
				photoChosen = false
				cameraVisibility = 0
			}
		} else {
			title = null
			scaleType = null
			progressVisibility = 0
			photoChosen = false
			cameraVisibility = 0
		}

		var hideTakeButton: Boolean
		// Bit 4096 is set only when busy is false, so ready is observed and read only then. With a
		// photo chosen, hideTakeButton starts false and is forced true below.
		if ((dirtyFlags and 4096L) != 0L) {
			val ready: ObservableBoolean? = model?.ready
			this.updateRegistration(2, ready)
			hideTakeButton = !(ready?.get() ?: false)
		} else {
			hideTakeButton = false
		}

		val takeButtonFlags: Long = dirtyFlags and 60L
		val takeButtonVisibility: Int
		if (takeButtonFlags != 0L) {
			if (photoChosen) {
				hideTakeButton = true
			}

			if (takeButtonFlags != 0L) {
				if (hideTakeButton) {
					dirtyFlags = dirtyFlags or 131072L
				} else {
					dirtyFlags = dirtyFlags or 65536L
				}
			}

			// The take button uses INVISIBLE (4) rather than GONE, so it keeps its space. For
			// example, busy false with ready true gives 0; busy true, or ready false, gives 4.
			if (hideTakeButton) {
				takeButtonVisibility = 4
			} else {
				takeButtonVisibility = 0
			}
		} else {
			takeButtonVisibility = 0
		}

		if ((dirtyFlags and 56L) != 0L) {
			this.cropImageView.setScaleType(scaleType)
			this.cameraView.setVisibility(cameraVisibility)
			this.galleryButton.setVisibility(cameraVisibility)
			this.flashButton.setVisibility(chosenVisibility)
			this.switchButton.setVisibility(chosenVisibility)
			this.previewImage.setVisibility(cameraVisibility)
			this.toolbarBinding.setTitleMiddle(title)
		}

		// Listeners and the toolbar back and close settings are set only on a full rebind, since
		// they depend on no observed value.
		if ((dirtyFlags and 32L) != 0L) {
			this.galleryButton.setOnClickListener(this.mCallback1)
			this.flashButton.setOnClickListener(this.mCallback2)
			this.switchButton.setOnClickListener(this.mCallback4)
			this.takePictureButton.setOnClickListener(this.mCallback3)
			this.toolbarBinding.setAllowBack(true)
			this.toolbarBinding.setAllowClose(false)
		}

		if ((60L and dirtyFlags) != 0L) {
			this.takePictureButton.setVisibility(takeButtonVisibility)
		}

		if ((49L and dirtyFlags) != 0L) {
			this.progressBar.setVisibility(progressVisibility)
		}

		if ((dirtyFlags and 48L) != 0L) {
			this.toolbarBinding.setViewModel(model)
		}

		// The included toolbar's pending bindings run at the end of every pass.
		ViewDataBinding.executeBindingsOn(this.toolbarBinding)
	}

	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?): Unit {
		when (sourceId) {
		1 -> {
			// crop the photo and save it to the file uri
			val model: TakePictureController? = this.viewModel
			if (model != null) {
				val activity = model.activity as TakePictureActivity
				val cropView: CropImageView = activity.binding.cropImageView
				val savedFileUri: Uri = model.savedFileUri
				cropView.saveCroppedImageAsync(savedFileUri, Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.NONE)
			}
		}
		2 -> {
			// drop the chosen photo and go back to the camera
			val model: TakePictureController? = this.viewModel
			if (model != null) {
				// Clearing busy and loading and then running the activity binding at once switches
				// the views back to camera mode right away, not on the next frame.
				model.busy.set(false)
				model.loading.set(false)
				(model.activity as TakePictureActivity).binding.executePendingBindings()
				val savedFile: File = model.savedFile
				savedFile.delete()
				val binding = (model.activity as TakePictureActivity).binding
				// ALPHA_8 takes one byte per pixel, so this blank bitmap holds 2000 × 2000 =
				// 4,000,000 bytes.
				binding.cropImageView.setImageBitmap(Bitmap.createBitmap(2000, 2000, Bitmap.Config.ALPHA_8))
			}
		}
		3 -> {
			// take a photo, save it to the file and hand the result to the view model
			val model: TakePictureController? = this.viewModel
			if (model != null) {
				// Set before capture starts, so the progress bar appears through the loading
				// binding (mask 49).
				model.loading.set(true)
				val fotoapparat: Fotoapparat = model.fotoapparat!!
				val photoResult = fotoapparat.takePicture()
				val savedFile: File = model.savedFile
				val savedResult = photoResult.saveToFile(savedFile)
				savedResult.whenAvailable { CropSetupAction(model).invoke(Unit) }
			}
		}
		4 -> {
			// open the gallery; the app is left only for a while
			val model: ViewModel? = this.viewModel
			if (model != null) {
				Hawk.put("TEMPORARILY_LEAVING_APP", true)
				CropImage.startPickImageActivity(model.activity)
			}
		}
		}
	}

	companion object {
		/**
		 * There are 12 view slots. Index 9 holds the item_toolbar_old include under the root
		 * (index 0), and it is the slot the constructor casts to ToolbarOldBinding.
		 */
		private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12).also {
			it.setIncludes(0, arrayOf("item_toolbar_old"), intArrayOf(9), intArrayOf(R.layout.item_toolbar_old))
		}
		private val sViewsWithIds: SparseIntArray = SparseIntArray().also {
			// Views without a binding expression are found by id and placed at indices 10 and 11.
			it.put(R.id.content_container, 10)
			it.put(R.id.ll_bottom_bar, 11)
		}
	}
}
