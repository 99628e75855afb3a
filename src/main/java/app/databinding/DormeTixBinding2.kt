/*
 * Binds a DormeTixViewModel to a screen where the user picks a document type and sub type, accepts
 * two checkboxes, attaches files and sends them for verification. Each observable the screen reads
 * is registered under a local id from 0 to 9. A change to one sets the dirty bit 1 shl id through
 * onFieldChange, and bit 0x400 means everything must be rebound. executeBindings takes and clears
 * those bits under the lock, recomputes only the values whose masks are hit, writes them to the
 * views, then runs the included toolbar and loading bindings. Clicks and checkbox changes come
 * back through numbered adapter callbacks and go to the view model, while the send button's
 * UploadFilesClickListener starts one upload per file.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers.ViewHelpers
import app.ui.callback.CheckedChangeAdapter
import app.ui.callback.ClickAdapter
import app.util2.FileUploadUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.flipboard.bottomsheet.BottomSheetLayout
import io.reactivex.Single
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding
import androidx.recyclerview.widget.LinearLayoutManager
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.model.message.MessageData
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.KeyboardUtils
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.feature.dormetix.DormeTixActivity
import pl.dormevia.feature.dormetix.UploadFilesCompleteListener
import pl.dormevia.util.TokenManager
import dormetix.DormeTixViewModel
import dormetix.ResponseListener
import java.io.File
import java.util.ArrayList

/**
 * Implements both callback interfaces so every ClickAdapter and CheckedChangeAdapter built in the
 * constructor routes its numbered event to _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged on this object.
 */
open class DormeTixBinding2: DormeTixBinding, ClickAdapter.ClickCallback, CheckedChangeAdapter.CheckedChangeCallback {
    /**
     * Created on the first bind that has a view model and then kept, so a later rebind only points
     * it at the current view model instead of making a new listener.
     */
    var mUploadFilesClickListener: UploadFilesClickListener? = null
    /**
     * Pending-change bits, read and written only inside synchronized(this). Bits 0x1 to 0x200
     * match local field ids 0 to 9, so id 6 sets 0x40. Bit 0x400 requests a full bind, including
     * listeners and toolbar setup.
     */
    var mDirtyFlags: Long
    /**
     * Views with no field in the parent binding, taken from fixed slots of the mapped bindings
     * array in the constructor; for example the root is slot 0 and the preview image slot 26.
     */
    val rootRelativeLayout: RelativeLayout
    val headerRelativeLayout: RelativeLayout
    val documentsTopLabel: TextView
    val documentsLeftLabel: TextView
    val documentsRightLabel: TextView
    val bottomSheetContainer: RelativeLayout
    val scrollView: ScrollView
    val filesContainer: LinearLayout
    val previewContainer: LinearLayout
    val closeButtonImage: AppCompatImageView
    val previewPictureView: SimpleDraweeView
    val documentUploadLabel: TextView
    val documentsBottomLabel: TextView
    val documentsCommonLabel: TextView
    /**
     * Created once in the constructor, each carrying the index that the callback methods switch
     * on; for example mCallback15 carries 1, is set on documentUploadContainer, and so selects
     * type 1.
     */
    val mCallback11: View.OnClickListener
    val mCallback1: View.OnClickListener
    val mCallback17: View.OnClickListener
    val mCallback19: CompoundButton.OnCheckedChangeListener
    val mCallback9: View.OnClickListener
    val mCallback20: CompoundButton.OnCheckedChangeListener
    val mCallback13: View.OnClickListener
    val mCallback3: View.OnClickListener
    val mCallback7: View.OnClickListener
    val mCallback5: View.OnClickListener
    val mCallback15: View.OnClickListener
    /**
     * Handles a change of the registered loading flag (local id 0). Only fieldId 0 counts as a
     * change; it marks bit 0x1, and returning true tells the caller that a rebind is needed.
     */
    private fun onChangeViewModelLoading(     ViewModelLoading: ObservableBoolean, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 1 sets bit 0x2, which the preview section tests through mask 0x602.
     */
    private fun onChangeViewModelPreviewPictureUrl(     ViewModelPreviewPictureUrl: ObservableField<String>, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 2 sets bit 0x4, which drives the sub type tiles and the extra checkbox through mask
     * 0x604.
     */
    private fun onChangeViewModelTerm2(     ViewModelTerm2: ObservableField<Int>, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 4 sets bit 0x10, which drives the type tiles and the type-one views through mask
     * 0x610.
     */
    private fun onChangeViewModelTerm1(     ViewModelTerm1: ObservableField<Int>, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 6 sets bit 0x40, which feeds the send button's enabled state through mask 0x740.
     */
    private fun onChangeViewModelAllAccepted(     ViewModelAllAccepted: ObservableField<Boolean>, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 7 sets bit 0x80, which controls the line limit and the read-more container through
     * mask 0x680.
     */
    private fun onChangeViewModelShouldShowReadMore(     ViewModelShouldShowReadMore: ObservableBoolean, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 8 sets bit 0x100, which recomputes the file list, its container and the send
     * button.
     */
    private fun onChangeViewModelFiles(     ViewModelFiles: ObservableArrayList<File>, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 9 sets bit 0x200. Every section mask in executeBindings includes this bit, so a
     * notification from the view model object recomputes everything that reads it.
     */
    private fun onChangeViewModel(     ViewModel: DormeTixViewModel, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 3 sets bit 0x8. No section of executeBindings tests this bit; it only makes
     * hasPendingBindings report work, and the included binding runs its own bindings at the end of
     * each pass.
     */
    private fun onChangeLoading(     Loading: LoadingItemBinding, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true;
            }
            else -> false
        }
    }
    /**
     * Local id 5 sets bit 0x20, which, like 0x8, is tested by no section.
     */
    private fun onChangeToolbarLayout(     ToolbarLayout: ToolbarOldBinding, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true;
            }
            else -> false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelLoading(obj as ObservableBoolean, fieldId)
            1 -> onChangeViewModelPreviewPictureUrl(obj as ObservableField<String>, fieldId)
            2 -> onChangeViewModelTerm2(obj as ObservableField<Int>, fieldId)
            3 -> onChangeLoading(obj as LoadingItemBinding, fieldId)
            4 -> onChangeViewModelTerm1(obj as ObservableField<Int>, fieldId)
            5 -> onChangeToolbarLayout(obj as ToolbarOldBinding, fieldId)
            6 -> onChangeViewModelAllAccepted(obj as ObservableField<Boolean>, fieldId)
            7 -> onChangeViewModelShouldShowReadMore(obj as ObservableBoolean, fieldId)
            8 -> onChangeViewModelFiles(obj as ObservableArrayList<File>, fieldId)
            9 -> onChangeViewModel(obj as DormeTixViewModel, fieldId)
            else -> false
        }
    }

    /**
     * Overwrites the bits with 0x400 alone, which is enough because every mask in executeBindings
     * contains it. It also invalidates both included bindings and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        toolbarLayout.invalidateAll()
        loading.invalidateAll()
        requestRebind()
    }
    /**
     * Checks its own bits first under the lock, then the two included bindings, and reports work
     * if any of the three has some.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true
        }
        if (loading.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 83 is the only variable id this binding accepts, the same id setViewModel notifies;
            // any other id leaves the binding unchanged and returns false.
            83 -> 
                setViewModel(variable  as DormeTixViewModel?)
            else -> 
                variableSet = false
        }
        return variableSet
    }

    /**
     * Moves the id 9 registration to the new view model, dropping the old one's. It then marks
     * 0x200 so every section that reads the view model runs, notifies property 83 and schedules a
     * rebind.
     */
    override fun setViewModel(viewModel: DormeTixViewModel?) {
        updateRegistration(9, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Forwards the owner to the toolbar and loading includes so they observe under the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarLayout.setLifecycleOwner(lifecycleOwner)
        loading.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Maps the 39 view slots of the inflated root. sIncludes places the two included layouts, and
     * sViewsWithIds places views that have an id but no bound value.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes,
                                                                                                                 sViewsWithIds) as Array<Any?>) {
    }

    /**
     * The 10 passed to the parent is the number of local field ids, 0 to 9. The casts hand the
     * parent its view fields, with slots 27 and 28 holding the included toolbar and loading
     * bindings.
     */
    constructor(bindingComponent: DataBindingComponent?,
                root: View?,
                bindings: Array<Any?>):
            super(bindingComponent, root, 10,
                bindings[22] as LinearLayout?, bindings[29] as BottomSheetLayout?, bindings[37] as LinearLayout?,
                bindings[17] as CheckBox?, bindings[18] as CheckBox?, bindings[3] as FrameLayout?,
                bindings[5] as FrameLayout?, bindings[7] as LinearLayout?, bindings[8] as FrameLayout?,
                bindings[12] as FrameLayout?, bindings[14] as FrameLayout?, bindings[10] as FrameLayout?,
                bindings[16] as LinearLayout?, bindings[34] as TextView?, bindings[38] as TextView?,
                bindings[30] as LinearLayout?, bindings[28] as LoadingItemBinding?, bindings[35] as TextView?,
                bindings[21] as DormeviaRecyclerView?, bindings[23] as Button?, bindings[36] as View?,
                bindings[27] as ToolbarOldBinding?, bindings[33] as TextView?, bindings[32] as TextView?,
                bindings[31] as TextView?) {
        // Starts with every bit set; the invalidateAll call at the end replaces this with 0x400.
        this.mDirtyFlags = -0x1L
        // Clears the tag of each mapped view once it is held in a field.
        this.addFileContainer.setTag(null)
        this.checkBoxAllAccepted.setTag(null)
        this.checkBoxTerm2.setTag(null)
        this.documentUploadContainer.setTag(null)
        this.documentsBottomContainer.setTag(null)
        this.documentsBottomSubItems.setTag(null)
        this.documentsCommonContainer.setTag(null)
        this.documentsLeftContainer.setTag(null)
        this.documentsRightContainer.setTag(null)
        this.documentsTopContainer.setTag(null)
        this.fieldLayout.setTag(null)
        this.rootRelativeLayout = bindings[0] as RelativeLayout
        this.rootRelativeLayout.setTag(null)
        this.headerRelativeLayout = bindings[1] as RelativeLayout
        this.headerRelativeLayout.setTag(null)
        this.documentsTopLabel = bindings[11] as TextView
        this.documentsTopLabel.setTag(null)
        this.documentsLeftLabel = bindings[13] as TextView
        this.documentsLeftLabel.setTag(null)
        this.documentsRightLabel = bindings[15] as TextView
        this.documentsRightLabel.setTag(null)
        this.bottomSheetContainer = bindings[19] as RelativeLayout
        this.bottomSheetContainer.setTag(null)
        this.scrollView = bindings[2] as ScrollView
        this.scrollView.setTag(null)
        this.filesContainer = bindings[20] as LinearLayout
        this.filesContainer.setTag(null)
        this.previewContainer = bindings[24] as LinearLayout
        this.previewContainer.setTag(null)
        this.closeButtonImage = bindings[25] as AppCompatImageView
        this.closeButtonImage.setTag(null)
        this.previewPictureView = bindings[26] as SimpleDraweeView
        this.previewPictureView.setTag(null)
        this.documentUploadLabel = bindings[4] as TextView
        this.documentUploadLabel.setTag(null)
        this.documentsBottomLabel = bindings[6] as TextView
        this.documentsBottomLabel.setTag(null)
        this.documentsCommonLabel = bindings[9] as TextView
        this.documentsCommonLabel.setTag(null)
        this.recycler.setTag(null)
        this.sendButton.setTag(null)
        // Ties the root view to this binding.
        setRootTag(root)
        // listeners
        mCallback1 = ClickAdapter(this, 6)
        mCallback9 = ClickAdapter(this, 4)
        mCallback15 = ClickAdapter(this, 1)
        mCallback20 = CheckedChangeAdapter(this, 8)
        mCallback17 = ClickAdapter(this, 11)
        mCallback3 = ClickAdapter(this, 9)
        mCallback13 = ClickAdapter(this, 5)
        mCallback7 = ClickAdapter(this, 2)
        mCallback19 = CheckedChangeAdapter(this, 7)
        mCallback5 = ClickAdapter(this, 3)
        mCallback11 = ClickAdapter(this, 10)
        // Runs last, after every callback field is assigned, because the full bind it requests
        // attaches those listeners.
        invalidateAll()
    }

    /**
     * Routes clicks by adapter index. 1 and 2 select type 1 or 2, 3 to 6 select sub types 1 to 4,
     * and 9, 10 and 11 collapse the read-more text, open the file menu and close the preview. With
     * no view model, every click does nothing.
     */
    override fun _internalCallbackOnClick(_internalCallbackIndex: Int, _internalCallbackView: android.view.View?) {
        when(_internalCallbackIndex) {
            1 -> {
                val callbackArg_0 = 1
                // viewModel != null
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.selectType(callbackArg_0)
                }
            }
            2 -> {
                val callbackArg_0 = 2
                // viewModel != null
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.selectType(callbackArg_0)
                }
            }
            // Index 3 comes from documentsCommonContainer, 4 from documentsTopContainer, 5 from
            // documentsLeftContainer and 6 from documentsRightContainer, so a tap on the right
            // tile gives selectSubType(4).
            3 -> {
                val callbackArg_0 = 1
                // viewModel != null
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.selectSubType(callbackArg_0)
                }
            }
            4 -> {
                val callbackArg_0 = 2
                // viewModel != null
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.selectSubType(callbackArg_0)
                }
            }
            5 -> {
                val callbackArg_0 = 3
                // viewModel != null
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.selectSubType(callbackArg_0)
                }
            }
            6 -> {
                val callbackArg_0 = 4
                // viewModel != null
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.selectSubType(callbackArg_0)
                }
            }
            // Index 9 comes from bottomSheetContainer. Setting the flag to false makes the next
            // bind hide that container and lift the line limit on checkBoxTerm2.
            9 -> {
                // viewModel.shouldShowReadMore.set(false)
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.shouldShowReadMore.set(false)
                }
            }
            10 -> {
                // opens the file source menu in the bottom sheet
                val viewModel = mViewModel
                if (viewModel != null) {
                    (viewModel.activity as DormeTixActivity).apply {
                        KeyboardUtils.hideKeyboard(this)
                        (binding as DormeTixBinding).bottomSheetLayout.showWithSheetView(menuSheetView, null)
                    }
                }
            }
            // Index 11 comes from closeButtonImage. An empty URL makes hasPreviewPicture false on
            // the next bind, which hides previewContainer.
            11 -> {
                // viewModel.previewPictureUrl.set("")
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.previewPictureUrl.set("")
                }
            }
        }
    }
    /**
     * Index 7 comes from checkBoxAllAccepted and sets cbOneChecked; index 8 comes from
     * checkBoxTerm2 and sets cbTwoChecked. Each then asks the view model to recompute
     * verifyEnabled, which this binding reads back under id 6 to enable the send button.
     */
    override fun _internalCallbackOnCheckedChanged(_internalCallbackIndex: Int, _internalCallbackButtonView: android.widget.CompoundButton?, _internalCallbackViewChecked: Boolean) {
        when(_internalCallbackIndex) {
            7 -> {
                val callbackArg_0 = _internalCallbackViewChecked
                // viewModel != null
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.cbOneChecked = callbackArg_0
                    viewModel?.updateVerifyEnabled()
                }
            }
            8 -> {
                val callbackArg_0 = _internalCallbackViewChecked
                // viewModel != null
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.cbTwoChecked = callbackArg_0
                    viewModel?.updateVerifyEnabled()
                }
            }
        }
    }

    /**
     * Copies and clears the bits in one locked step, so a change arriving during this pass sets
     * fresh bits and triggers another pass rather than being lost. The pass first computes all
     * values, then writes only the groups whose masks were hit.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Reads the view model once so the whole pass works on the same object even if
        // setViewModel runs meanwhile.
        val viewModel = mViewModel
        var documentsRightTextColor = 0
        var documentsCommonTextColor = 0
        var documentsLeftTextColor = 0
        var documentsTopTextColor = 0
        var viewModelItemBinding: ItemBinding<File>? = null
        var viewModelAllAcceptedValue = false
        var previewContainerVisibility = 0
        var viewModelPreviewPictureUrlValue: String? = null
        var documentsBottomTextColor = 0
        var uploadFilesClickListener: UploadFilesClickListener? = null
        var documentsTopBackground: Drawable? = null
        var checkBoxTerm2MaxLines = 0
        var filesContainerVisibility = 0
        var viewModelFiles: ObservableArrayList<File>? = null
        var subTypeIsThree = false
        var documentsRightBackground: Drawable? = null
        var documentsCommonBackground: Drawable? = null
        var documentsLeftBackground: Drawable? = null
        var subTypeIsFour = false
        var viewModelFilesEmpty = false
        var scrollViewVisibility = 0
        var documentUploadTextColor = 0
        var documentsBottomBackground: Drawable? = null
        var documentUploadBackground: Drawable? = null
        var bottomSheetContainerVisibility = 0
        var typeOneVisibility = 0

        // 0x7d7 is every registered observable bit plus 0x200 and 0x400, leaving out the included
        // bindings' 0x8 and 0x20, so none of these reads run for an include-only change.
        if ((dirtyFlags and 0x7d7L) != 0L) {

            if ((dirtyFlags and 0x601L) != 0L) {
                // read viewModel.loading
                val viewModelLoading = viewModel?.loading
                // Re-registering each pass attaches the observer to the current loading field.
                // When the view model is null, the null passed here removes the old registration.
                updateRegistration(0, viewModelLoading)
                // read viewModel.loading.get()
                val viewModelLoadingGet = viewModelLoading?.get() ?: false
                if ((dirtyFlags and 0x601L) != 0L) {
                    if (viewModelLoadingGet) {
                        dirtyFlags = dirtyFlags or 0x40000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    }
                }
                // While loading, the scroll content gets 8 (GONE); otherwise it gets 0 (VISIBLE).
                scrollViewVisibility = if (viewModelLoadingGet) 8 else 0
            }

            if ((dirtyFlags and 0x602L) != 0L) {
                // read viewModel.previewPictureUrl
                val viewModelPreviewPictureUrl = viewModel?.previewPictureUrl
                updateRegistration(1, viewModelPreviewPictureUrl)
                viewModelPreviewPictureUrlValue = viewModelPreviewPictureUrl?.get()
                // read !TextUtils.isEmpty(viewModel.previewPictureUrl.get())
                val hasPreviewPicture = !TextUtils.isEmpty(viewModelPreviewPictureUrlValue)
                if ((dirtyFlags and 0x602L) != 0L) {
                    if (hasPreviewPicture) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
                previewContainerVisibility = if (hasPreviewPicture) 0 else 8
            }

            if ((dirtyFlags and 0x604L) != 0L) {
                // read viewModel.term2
                val viewModelTerm2 = viewModel?.subType
                updateRegistration(2, viewModelTerm2)
                val term2Value = ViewDataBinding.safeUnbox(viewModelTerm2?.get())
                // Example: subType 3 gives subTypeIsThree true, so the left label turns pink on
                // edit_button_background, the other three stay black on the grey drawable, and
                // checkBoxAllAccepted becomes visible further down.
                subTypeIsFour = (term2Value == 4)
                val subTypeIsOne = (term2Value == 1)
                subTypeIsThree = (term2Value == 3)
                val subTypeIsTwo = (term2Value == 2)
                if ((dirtyFlags and 0x604L) != 0L) {
                    if (subTypeIsFour) {
                        dirtyFlags = dirtyFlags or 0x1000000000L or 0x4000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800000000L or 0x2000000000L
                    }
                }
                if ((dirtyFlags and 0x604L) != 0L) {
                    if (subTypeIsOne) {
                        dirtyFlags = dirtyFlags or 0x40000L or 0x40000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000L or 0x20000000000L
                    }
                }
                if ((dirtyFlags and 0x604L) != 0L) {
                    if (subTypeIsThree) {
                        dirtyFlags = dirtyFlags or 0x10000000000L or 0x400000000000L or 0x4000000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000000000L or 0x200000000000L or 0x2000000000000L
                    }
                }
                if ((dirtyFlags and 0x604L) != 0L) {
                    if (subTypeIsTwo) {
                        dirtyFlags = dirtyFlags or 0x10000L or 0x400000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L or 0x200000L
                    }
                }
                // the selected sub type is pink with the active background, the others black with the grey one
                documentsRightTextColor = if (subTypeIsFour) ViewDataBinding.getColorFromResource(documentsRightLabel, R.color.dormevia_pink) else ViewDataBinding.getColorFromResource(documentsRightLabel, R.color.dormevia_black)
                documentsRightBackground = if (subTypeIsFour) AppCompatResources.getDrawable(documentsRightContainer.context, R.drawable.edit_button_background) else AppCompatResources.getDrawable(documentsRightContainer.context, R.drawable.edit_button_background_grey)
                documentsCommonBackground = if (subTypeIsOne) AppCompatResources.getDrawable(documentsCommonContainer.context, R.drawable.edit_button_background) else AppCompatResources.getDrawable(documentsCommonContainer.context, R.drawable.edit_button_background_grey)
                documentsCommonTextColor = if (subTypeIsOne) ViewDataBinding.getColorFromResource(documentsCommonLabel, R.color.dormevia_pink) else ViewDataBinding.getColorFromResource(documentsCommonLabel, R.color.dormevia_black)
                documentsLeftTextColor = if (subTypeIsThree) ViewDataBinding.getColorFromResource(documentsLeftLabel, R.color.dormevia_pink) else ViewDataBinding.getColorFromResource(documentsLeftLabel, R.color.dormevia_black)
                documentsLeftBackground = if (subTypeIsThree) AppCompatResources.getDrawable(documentsLeftContainer.context, R.drawable.edit_button_background) else AppCompatResources.getDrawable(documentsLeftContainer.context, R.drawable.edit_button_background_grey)
                documentsTopTextColor = if (subTypeIsTwo) ViewDataBinding.getColorFromResource(documentsTopLabel, R.color.dormevia_pink) else ViewDataBinding.getColorFromResource(documentsTopLabel, R.color.dormevia_black)
                documentsTopBackground = AppCompatResources.getDrawable(documentsTopContainer.context, if (subTypeIsTwo) R.drawable.edit_button_background else R.drawable.edit_button_background_grey)
            }

            // itemBinding is a plain property with no registration, so it is re-read only when the
            // files, the view model or everything is dirty.
            if ((dirtyFlags and 0x700L) != 0L && viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding
            }

            if ((dirtyFlags and 0x610L) != 0L) {
                // read viewModel.term1
                val viewModelTerm1 = viewModel?.type
                // Although named term1, this reads viewModel.type. Example: type 1 highlights the
                // upload tile and shows documentsBottomSubItems and fieldLayout, while type 2
                // highlights the bottom tile and hides both.
                updateRegistration(4, viewModelTerm1)
                val term1Value = ViewDataBinding.safeUnbox(viewModelTerm1?.get())
                val typeIsTwo = (term1Value == 2)
                val typeIsOne = (term1Value == 1)
                if ((dirtyFlags and 0x610L) != 0L) {
                    if (typeIsTwo) {
                        dirtyFlags = dirtyFlags or 0x4000000L or 0x10000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000L or 0x8000000L
                    }
                }
                if ((dirtyFlags and 0x610L) != 0L) {
                    if (typeIsOne) {
                        dirtyFlags = dirtyFlags or 0x100000L or 0x1000000L or 0x1000000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80000L or 0x800000L or 0x800000000000L
                    }
                }
                documentsBottomBackground = if (typeIsTwo) AppCompatResources.getDrawable(documentsBottomContainer.context, R.drawable.edit_button_background) else AppCompatResources.getDrawable(documentsBottomContainer.context, R.drawable.edit_button_background_grey)
                documentsBottomTextColor = if (typeIsTwo) ViewDataBinding.getColorFromResource(documentsBottomLabel, R.color.dormevia_pink) else ViewDataBinding.getColorFromResource(documentsBottomLabel, R.color.dormevia_black)
                documentUploadTextColor = if (typeIsOne) ViewDataBinding.getColorFromResource(documentUploadLabel, R.color.dormevia_pink) else ViewDataBinding.getColorFromResource(documentUploadLabel, R.color.dormevia_black)
                documentUploadBackground = if (typeIsOne) AppCompatResources.getDrawable(documentUploadContainer.context, R.drawable.edit_button_background) else AppCompatResources.getDrawable(documentUploadContainer.context, R.drawable.edit_button_background_grey)
                typeOneVisibility = if (typeIsOne) 0 else 8
            }

            // The listener is prepared only when there is a view model. Otherwise
            // uploadFilesClickListener stays null, and the write phase sets a null click listener
            // on sendButton.
            if ((dirtyFlags and 0x600L) != 0L && viewModel != null) {
                var listener = mUploadFilesClickListener
                if (listener == null) {
                    listener = UploadFilesClickListener()
                    mUploadFilesClickListener = listener
                }
                // Points the kept listener at the current view model before the write phase
                // attaches it.
                listener.viewModel = viewModel
                uploadFilesClickListener = listener
            }

            if ((dirtyFlags and 0x740L) != 0L) {
                // read viewModel.allAccepted and viewModel.files
                val viewModelAllAccepted = viewModel?.verifyEnabled
                viewModelFiles = viewModel?.files
                updateRegistration(6, viewModelAllAccepted)
                updateRegistration(8, viewModelFiles)
                val allAcceptedValue = viewModelAllAccepted?.get()
                // A null files list counts as not empty. In that case, though, the view model is
                // null, so verifyEnabled is missing too and unboxes to false, which keeps the
                // button disabled.
                viewModelFilesEmpty = viewModelFiles?.isEmpty() ?: false
                viewModelAllAcceptedValue = ViewDataBinding.safeUnbox(allAcceptedValue)
                if ((dirtyFlags and 0x700L) != 0L) {
                    // Example: two files give hasFiles true and a visible filesContainer; zero
                    // files give 8 (GONE).
                    val hasFiles = (viewModelFiles?.size ?: 0) > 0
                    if ((dirtyFlags and 0x700L) != 0L) {
                        if (hasFiles) {
                            dirtyFlags = dirtyFlags or 0x100000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x80000000000L
                        }
                    }
                    filesContainerVisibility = if (hasFiles) 0 else 8
                }
            }

            if ((dirtyFlags and 0x680L) != 0L) {
                // read viewModel.shouldShowReadMore
                val viewModelShouldShowReadMore = viewModel?.shouldShowReadMore
                updateRegistration(7, viewModelShouldShowReadMore)
                val shouldShowReadMore = viewModelShouldShowReadMore?.get() ?: false
                if ((dirtyFlags and 0x680L) != 0L) {
                    if (shouldShowReadMore) {
                        dirtyFlags = dirtyFlags or 0x1000L or 0x400000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L or 0x200000000L
                    }
                }
                // collapsed text is limited to 4 lines until "read more" is used
                checkBoxTerm2MaxLines = if (shouldShowReadMore) 4 else Int.MAX_VALUE
                // The container is visible only while the text is collapsed; tapping it fires
                // callback 9, which expands the text.
                bottomSheetContainerVisibility = if (shouldShowReadMore) 0 else 8
            }
        }

        var checkBoxAllAcceptedVisibility = 0
        // Both flags are set only in the 0x604 section above, and this block runs under the same
        // mask, so they are never stale here.
        if ((dirtyFlags and 0x604L) != 0L) {
            // the extra checkbox is shown only for sub types 3 and 4
            val showCheckBoxAllAccepted = subTypeIsFour || subTypeIsThree
            if ((dirtyFlags and 0x604L) != 0L) {
                if (showCheckBoxAllAccepted) {
                    dirtyFlags = dirtyFlags or 0x100000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x80000000L
                }
            }
            checkBoxAllAcceptedVisibility = if (showCheckBoxAllAccepted) 0 else 8
        }

        // Runs only on a full bind. It attaches every listener once, gives the recycler a vertical
        // LinearLayoutManager with nested scrolling off, and sets up the toolbar's back and close
        // options and its title.
        if ((dirtyFlags and 0x400L) != 0L) {
            this.addFileContainer.setOnClickListener(mCallback11)
            this.checkBoxAllAccepted.setOnCheckedChangeListener(mCallback19)
            this.checkBoxTerm2.setOnCheckedChangeListener(mCallback20)
            this.documentUploadContainer.setOnClickListener(mCallback15)
            this.documentsBottomContainer.setOnClickListener(mCallback7)
            this.documentsCommonContainer.setOnClickListener(mCallback5)
            this.documentsLeftContainer.setOnClickListener(mCallback13)
            this.documentsRightContainer.setOnClickListener(mCallback1)
            this.documentsTopContainer.setOnClickListener(mCallback9)
            this.bottomSheetContainer.setOnClickListener(mCallback3)
            this.closeButtonImage.setOnClickListener(mCallback17)
            ViewHelpers.setNestedScrollingEnabled(this.recycler, false)
            this.recycler.setLayoutManager(LinearLayoutManager(this.recycler.context))
            this.toolbarLayout.setAllowBack(true)
            this.toolbarLayout.setAllowClose(false)
            this.toolbarLayout.setTitleMiddle(root.resources.getString(R.string.chipin_verify))
        }
        // Each write group below repeats the mask of the read section that computed its values, so
        // a view is touched only when its inputs may have changed.
        if ((dirtyFlags and 0x604L) != 0L) {
            this.checkBoxAllAccepted.setVisibility(checkBoxAllAcceptedVisibility)
            this.documentsCommonContainer.setBackground(documentsCommonBackground)
            this.documentsLeftContainer.setBackground(documentsLeftBackground)
            this.documentsRightContainer.setBackground(documentsRightBackground)
            this.documentsTopContainer.setBackground(documentsTopBackground)
            this.documentsTopLabel.setTextColor(documentsTopTextColor)
            this.documentsLeftLabel.setTextColor(documentsLeftTextColor)
            this.documentsRightLabel.setTextColor(documentsRightTextColor)
            this.documentsCommonLabel.setTextColor(documentsCommonTextColor)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            this.checkBoxTerm2.setMaxLines(checkBoxTerm2MaxLines)
            this.bottomSheetContainer.setVisibility(bottomSheetContainerVisibility)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            this.documentUploadContainer.setBackground(documentUploadBackground)
            this.documentsBottomContainer.setBackground(documentsBottomBackground)
            this.documentsBottomSubItems.setVisibility(typeOneVisibility)
            this.fieldLayout.setVisibility(typeOneVisibility)
            this.documentUploadLabel.setTextColor(documentUploadTextColor)
            this.documentsBottomLabel.setTextColor(documentsBottomTextColor)
        }
        if ((dirtyFlags and 0x600L) != 0L) {
            // Passes the same view model to the included loading and toolbar bindings and swaps
            // the send button's listener.
            this.loading.setViewModel(viewModel)
            this.sendButton.setOnClickListener(uploadFilesClickListener)
            this.toolbarLayout.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            this.scrollView.setVisibility(scrollViewVisibility)
        }
        if ((dirtyFlags and 0x700L) != 0L) {
            this.filesContainer.setVisibility(filesContainerVisibility)
            // Hands the recycler the item binding and file list read in the same pass, so the list
            // and the visibility of its container always come from the same state.
            BindingRecyclerViewAdapters.setAdapter(this.recycler, viewModelItemBinding, viewModelFiles, null, null, null, null)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            this.previewContainer.setVisibility(previewContainerVisibility)
            this.previewPictureView.setImageURI(viewModelPreviewPictureUrlValue)
        }
        // Recomputed whenever the files, verifyEnabled, the view model or everything change.
        // Example: one file with verifyEnabled true enables the button, while no files or false
        // disables it.
        if ((dirtyFlags and 0x740L) != 0L) {
            // sending needs at least one file and accepted terms
            if (!viewModelFilesEmpty && viewModelAllAcceptedValue) {
                this.sendButton.setEnabled(true)
            } else {
                this.sendButton.setEnabled(false)
            }
        }
        // Runs the includes' pending bindings after they received the view model above, within the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout)
        ViewDataBinding.executeBindingsOn(this.loading)
    }
    // Listener Stub Implementations
    class UploadFilesClickListener : View.OnClickListener {

        /**
         * Assigned in executeBindings before the listener is attached to sendButton, so the
         * non-null assertion in onClick holds for clicks that come through the button.
         */
        var viewModel: DormeTixViewModel? = null
            set(value) {
                field = value
            }

        /**
         * Sends every selected file as a separate upload, then passes the merged responses to the
         * view model, which reports through the response and completion listeners.
         */
        override fun onClick(v: android.view.View) {
            val vm = viewModel!!

            // Ignores taps on a disabled button and taps while loading is true, so a tap during an
            // upload starts nothing.
            if (v.isEnabled && vm.loading.get().not()) {
                // Example: type 2 sends 0; type 1 with subType 3 sends 3. When type is not 2,
                // subType must hold a value, or the assertion throws.
                val type = if (vm.type.get() == 2) 0 else vm.subType.get()!!

                (vm.activity as DormeTixActivity).showLoadingDialog()

                // Holds one Single per file; each is built here and started later by the
                // subscription made through getData.
                val files = ArrayList<Single<Response<MessageData>>>()
                vm.files.forEach {
                    val mimeType = FileUploadUtils.getMimeType(vm.activity, Uri.fromFile(it)) ?: "*/*"
                    val uploadedFilePart = FileUploadUtils.createFormPart(it, mimeType, "uploadedFile")

                    // Every request carries the auth header, vm.text, the file's form part and the
                    // same type value.
                    files.add(Api.endpoints().uploadChipinVerification(
                        TokenManager.INSTANCE.getAuthHeader(), vm.text, uploadedFilePart, type))
                }

                // Single.merge subscribes to all uploads at once and emits each response as it
                // arrives, so they are not sent one after another.
                vm.getData(
                    Single.merge<Response<MessageData>>(files),
                    ResponseListener,
                    UploadFilesCompleteListener(vm))
            }
        }
    }
    /**
     * Layout tables shared by every instance and read only by the mapBindings constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts;
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
                // 39 is the number of view slots, matching the count passed to mapBindings.
                sIncludes = ViewDataBinding.IncludedLayouts(39)
        // Both includes sit inside the view at slot 1 and are stored at slots 27 and 28, which the
        // constructor casts to ToolbarOldBinding and LoadingItemBinding.
        sIncludes.setIncludes(1 ,arrayOf("item_toolbar_old","item_loading_dormevia"),intArrayOf(27,28), intArrayOf(R.layout.item_toolbar_old,R.layout.item_loading_dormevia))
        // Maps views that have an id but no bound value to slots 29 to 38, which the parent
        // constructor receives as typed fields; for example slot 29 is cast to BottomSheetLayout
        // and slot 37 to LinearLayout.
        sViewsWithIds = android.util.SparseIntArray()
        sViewsWithIds.put(R.id.bottom_sheet_layout, 29)
        sViewsWithIds.put(R.id.label_container, 30)
        sViewsWithIds.put(R.id.verify_label_top, 31)
        sViewsWithIds.put(R.id.verify_label_middle, 32)
        sViewsWithIds.put(R.id.verify_label_bottom, 33)
        sViewsWithIds.put(R.id.documents_about_label, 34)
        sViewsWithIds.put(R.id.more_tv, 35)
        sViewsWithIds.put(R.id.separator, 36)
        sViewsWithIds.put(R.id.button_container, 37)
        sViewsWithIds.put(R.id.file_format_info, 38)
        }

    }
}
