/*
 * Binds a reward photo card to a RewardEditFragment used as its view model. Whether a photo exists
 * switches between the photo view and an empty-state layout with an edit background. The photo
 * view receives both the selected local URI and the reward's picture URL. Four objects read from
 * the fragment (hasPicture, selectedPhotoUri, award, and the Award inside it) are re-registered in
 * slots 0 to 3 on each pass, and the fragment sits in slot 4. Each slot's change sets its own
 * dirty bit, and executeBindings masks those bits so only the affected views are updated. A click
 * opens menu 1 when a photo exists and otherwise asks for storage read permission.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.reward.edit.PhotoPermissionListener
import app.reward.edit.RewardEditFragment
import app.ui.callback.ClickAdapter
import app.ui.helpers.ViewHelpers
import com.facebook.drawee.view.SimpleDraweeView
import pl.dormevia.R
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.feature.addreward.AddRewardActivity
import pl.dormevia.model.addreward.RewardPhotoAddBinding

class RewardPhotoAddBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : RewardPhotoAddItemBinding(bindingComponent, root, 5, bindings[1] as LinearLayout, bindings[3] as LinearLayout, bindings[2] as SimpleDraweeView), ClickAdapter.ClickCallback {
    /**
     * Bits: 1 hasPicture, 2 selectedPhotoUri, 4 the award field, 8 the Award object, 16 the
     * fragment, 64 full rebind.
     */
    var mDirtyFlags: Long = -1
    val rootCard: CardView
    val clickListener: View.OnClickListener
    init {
        this.rootLayout.setTag(null)
        this.rootCard = bindings[0] as CardView
        this.rootCard.setTag(null)
        this.photoView.setTag(null)
        this.setRootTag(root)
        this.clickListener = ClickAdapter(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills 4 slots; photo_add_ll is mapped to index 3, one of the two LinearLayouts
     * passed to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.photo_add_ll, 3)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        requestRebind()
    }

    override fun setViewModel(fragment: RewardEditFragment?) {
        // The fragment is observed in slot 4, matching localFieldId 4 in onFieldChange, and its
        // change sets bit 16.
        this.updateRegistration(4, fragment)
        this.viewModel = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        this.notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) true else false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            36 -> this.setItem(value as RewardPhotoAddBinding?)
            83 -> this.setViewModel(value as RewardEditFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: RewardPhotoAddBinding?) {
        this.item = item
    }

    /**
     * Local id n sets bit 1 shl n, so id 0 sets 1 and id 4 sets 16. Each handler acts only on
     * fieldId 0 and returns false for any other property id.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelHasPhoto(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelImageURI(`object` as ObservableField<Uri>?, fieldId)
            2 -> return onChangeViewModelRewardData(`object` as ObservableField<Award>?, fieldId)
            3 -> return onChangeViewModelRewardDataGet(`object` as Award?, fieldId)
            4 -> return onChangeViewModel(`object` as RewardEditFragment?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelHasPhoto(viewModelHasPhoto: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeViewModelImageURI(viewModelImageURI: ObservableField<Uri>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeViewModelRewardData(viewModelRewardData: ObservableField<Award>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeViewModelRewardDataGet(viewModelRewardDataGet: Award?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeViewModel(viewModel: RewardEditFragment?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                return true
            }
            else -> return false
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // The fragment is read once into a local so that every value in this pass comes from the
        // same instance.
        val viewModel = this.viewModel
        var reward: Award? = null
        var previewPhotoUri: Uri? = null
        var photoString: String? = null
        var rootCardBackground: Drawable? = null
        var viewModelAddMenuPhotoImageRootPhotoImages = 0
        var viewModelAddMenuPhotoImageRootNoPhotoViews = 0

        // 95 is bits 1, 2, 4, 8, 16 and 64, so any observed change or a full rebind means the
        // values must be read again.
        if (dirtyFlags and 95L != 0L) {
            // 81 is bits 1, 16 and 64, the changes that can alter hasPicture. For example, a new
            // fragment (16) rereads it, while a new URI alone (2) does not.
            if (dirtyFlags and 81L != 0L) {
                var viewModelHasPhotoObservable: ObservableBoolean? = null
                if (viewModel != null) {
                    viewModelHasPhotoObservable = viewModel.hasPicture
                }
                // Registering again on each pass moves the slot-0 listener to whatever
                // ObservableBoolean the fragment now holds, or drops it when that is null.
                updateRegistration(0, viewModelHasPhotoObservable)
                // A missing fragment or observable counts as no photo, which shows the empty-state
                // layout.
                var viewModelHasPhoto = false
                if (viewModelHasPhotoObservable != null) {
                    viewModelHasPhoto = viewModelHasPhotoObservable.get()
                }
                if (dirtyFlags and 81L != 0L) {
                    dirtyFlags = if (viewModelHasPhoto) dirtyFlags or 1024L else dirtyFlags or 512L
                }
                if (dirtyFlags and 81L != 0L) {
                    dirtyFlags = if (!viewModelHasPhoto) dirtyFlags or 256L or 4096L else dirtyFlags or 128L or 2048L
                }

                // With a photo, the photo view is visible and the empty layout is gone; without
                // one, it is the reverse.
                viewModelAddMenuPhotoImageRootPhotoImages = if (viewModelHasPhoto) View.VISIBLE else View.GONE
                viewModelAddMenuPhotoImageRootNoPhotoViews = if (viewModelHasPhoto) View.GONE else View.VISIBLE
                // the edit background is only shown while there is no photo yet
                rootCardBackground = if (!viewModelHasPhoto) AppCompatResources.getDrawable(this.rootCard.context, R.drawable.edit_button_background) else null
            }

            // 94 is bits 2, 4, 8, 16 and 64, which covers everything that can change the URI or
            // the award.
            if (dirtyFlags and 94L != 0L) {
                var viewModelImageURI: ObservableField<Uri>? = null
                var viewModelRewardData: ObservableField<Award>? = null
                if (viewModel != null) {
                    viewModelImageURI = viewModel.selectedPhotoUri
                    viewModelRewardData = viewModel.award

                }
                updateRegistration(1, viewModelImageURI)
                updateRegistration(2, viewModelRewardData)
                if (viewModelImageURI != null) {
                    previewPhotoUri = viewModelImageURI.get()
                }
                if (viewModelRewardData != null) {
                    reward = viewModelRewardData.get()
                }
                // The Award itself is observed in slot 3, so a change inside it (bit 8) reloads
                // the image even when the award field still holds the same object.
                updateRegistration(3, reward)
                if (reward != null) {
                    photoString = reward.pictureUrl
                }
            }
        }
        // batch finished
        if (dirtyFlags and 81L != 0L) {
            // Views are written only after all values are computed, and only for the groups whose
            // bits were set.
            this.rootLayout.visibility = viewModelAddMenuPhotoImageRootNoPhotoViews
            this.rootCard.background = rootCardBackground
            this.photoView.visibility = viewModelAddMenuPhotoImageRootPhotoImages
        }
        if (dirtyFlags and 64L != 0L) {
            this.rootCard.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 94L != 0L) {
            // The helper receives both the award's pictureUrl and the selected URI, and either may
            // be null.
            ViewHelpers.setImageUrlOrUri(this.photoView, photoString, previewPhotoUri)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val editFragment = viewModel
        if (editFragment != null) {
            // With no fragment, or no hasPicture observable, the click does nothing.
            val viewModelBoolean: ObservableBoolean? = editFragment.hasPicture
            if (viewModelBoolean != null) {
                // When a photo exists, the hosting activity must be an AddRewardActivity, and it
                // shows menu 1.
                if (viewModelBoolean.get()) {
                    (editFragment.activity as AddRewardActivity).showMenu(1)
                } else {
                    // Without a photo, READ_EXTERNAL_STORAGE is checked or requested, and the
                    // result goes to a PhotoPermissionListener built for this fragment.
                    val viewModelPermissionsManager = editFragment.permissionsManager
                    val readPermission = app.reward.edit.PhotoPermissionListener(editFragment)
                    val permission = android.Manifest.permission.READ_EXTERNAL_STORAGE
                    viewModelPermissionsManager.checkOrRequestPermissions(permission, readPermission)
                }
            }
        }
    }
}
