/*
 * Binds the chipin widget creation screen to a ChipinViewModel2 and sends the user's choices back
 * to it. The view model's observable fields are registered under local ids 0 to 10, and each
 * change sets one dirty bit. executeBindings then reads only the fields whose bits are set and
 * pushes text, visibility, drawables and segment selection into the views. Bit 0x400 (the view
 * model itself) and bit 0x800 (full invalidation) are part of every branch mask, so replacing the
 * view model or calling invalidateAll refreshes everything. Clicks reach _internalCallbackOnClick
 * through ClickAdapter ids 1 to 8. That handler writes layout style, width or button style back to
 * the view model, or copies the embed code.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.callback.ClickAdapter
import e.a.a.chipin.ChipinViewModel2
import com.facebook.drawee.view.SimpleDraweeView
import pl.dormevia.R
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.api.model.chipin.Organizer
import pl.dormevia.core.util.TextUtils
import pl.dormevia.feature.createwidget.CreateWidgetActivity
import app.ui.helpers.updateSeg

/**
 * The 11 passed to the superclass is the number of local observable ids, 0 to 10, that
 * onFieldChange handles. Each bindings[n] slot is cast to the view or include type that the
 * superclass holds, so a slot index here must match the layout; slots 24 and 25 are included
 * layouts rather than plain views.
 */
class ChipinWidgetBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CreateWidgetBinding(
    bindingComponent, root, 11,
    bindings[10] as Button?, bindings[15] as TextView?, bindings[14] as TextView?, bindings[16] as TextView?,
    bindings[25] as LoadingItemBinding?, bindings[37] as AppCompatImageView?, bindings[18] as View?,
    bindings[26] as RelativeLayout?, bindings[13] as SimpleDraweeView?, bindings[22] as Button?,
    bindings[23] as Button?, bindings[11] as CardView?, bindings[34] as RelativeLayout?,
    bindings[12] as SimpleDraweeView?, bindings[35] as Guideline?, bindings[36] as View?, bindings[19] as View?,
    bindings[17] as ConstraintLayout?, bindings[20] as TextView?, bindings[24] as ToolbarOldBinding?,
    bindings[7] as Button?, bindings[8] as Button?, bindings[31] as TextView?, bindings[32] as LinearLayout?,
    bindings[9] as TextView?, bindings[33] as TextView?, bindings[3] as Button?, bindings[2] as Button?,
    bindings[27] as TextView?, bindings[28] as LinearLayout?, bindings[6] as Button?, bindings[4] as Button?,
    bindings[5] as Button?, bindings[29] as TextView?, bindings[30] as LinearLayout?
), ClickAdapter.ClickCallback {

    // Each bit marks an observable whose bound views must be refreshed on the next executeBindings().
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Root RelativeLayout taken from slot 0; its binding tag is cleared in init.
     */
    @JvmField
    val mboundView0: RelativeLayout

    @JvmField
    val scrollView: ScrollView

    /**
     * Taken from slot 21, it shows the same progress text as headerText, and executeBindings makes
     * exactly one of the two visible.
     */
    @JvmField
    val secondaryPercentTextView: TextView

    /**
     * doneButton listener; its id 4 makes _internalCallbackOnClick call setWidth(0).
     */
    @JvmField
    val mCallback4: View.OnClickListener

    /**
     * upButton listener; id 5 calls setWidth(2).
     */
    @JvmField
    val mCallback5: View.OnClickListener

    /**
     * removeButton listener; id 1 sets layoutStyle to 1 and regenerates the embed code.
     */
    @JvmField
    val mCallback1: View.OnClickListener

    /**
     * downButton listener; id 3 calls setWidth(1).
     */
    @JvmField
    val mCallback3: View.OnClickListener

    /**
     * addButton listener; id 2 sets layoutStyle to 2 and regenerates the embed code.
     */
    @JvmField
    val mCallback2: View.OnClickListener

    /**
     * cancelButton listener; id 8 copies the embed code to the clipboard and shows a toast.
     */
    @JvmField
    val mCallback8: View.OnClickListener

    /**
     * closeButton listener; id 6 sets buttonStyle to 1.
     */
    @JvmField
    val mCallback6: View.OnClickListener

    /**
     * publishButton listener; id 7 sets buttonStyle to 2.
     */
    @JvmField
    val mCallback7: View.OnClickListener

    /**
     * Inflation path: mapBindings fills a 38-slot array using the include and id tables from the
     * companion object, then passes it to the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the binding tags on every view this class writes to, and links the root view to this
     * binding.
     */
    init {
        cancelButton.tag = null
        titleText.tag = null
        descriptionText.tag = null
        amountText.tag = null
        divider.tag = null
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.tag = null
        scrollView = bindings[1] as ScrollView
        scrollView.tag = null
        secondaryPercentTextView = bindings[21] as TextView
        secondaryPercentTextView.tag = null
        coverImage.tag = null
        backButton.tag = null
        nextButton.tag = null
        cardView.tag = null
        logoImage.tag = null
        spacer.tag = null
        rootLayout.tag = null
        headerText.tag = null
        closeButton.tag = null
        publishButton.tag = null
        hintText.tag = null
        addButton.tag = null
        removeButton.tag = null
        upButton.tag = null
        downButton.tag = null
        doneButton.tag = null
        setRootTag(root)
        // Each ClickAdapter carries this binding and a number; that number is the sourceId matched
        // in _internalCallbackOnClick, so the ids here and the branches there must stay in step.
        mCallback4 = ClickAdapter(this, 4)
        mCallback5 = ClickAdapter(this, 5)
        mCallback1 = ClickAdapter(this, 1)
        mCallback3 = ClickAdapter(this, 3)
        mCallback2 = ClickAdapter(this, 2)
        mCallback8 = ClickAdapter(this, 8)
        mCallback6 = ClickAdapter(this, 6)
        mCallback7 = ClickAdapter(this, 7)
        // Runs last, after every field is assigned, so the first executeBindings pass writes every
        // view and attaches every listener.
        invalidateAll()
    }

    /**
     * Replaces any pending bits with 0x800 alone. Every branch mask in executeBindings includes
     * 0x800, so the next pass recomputes everything, and the 0x800-only block reattaches
     * listeners. Both included bindings are invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048L
        }
        toolbarInclude.invalidateAll()
        loadingInclude.invalidateAll()
        requestRebind()
    }

    /**
     * Pending work counts if this binding has any dirty bit or if either included binding has
     * pending bindings of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true
        }
        return if (loadingInclude.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Only variable id 83 is accepted, and it is routed to setViewModel; any other id is ignored
     * and reported as not set with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as ChipinViewModel2?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registering the view model as local id 10 makes its own change notifications reach
     * onChangeViewModel. Marking 0x400 makes every view-model-derived branch run, because each
     * branch mask contains 0x400, and it also rebinds both includes.
     */
    override fun setViewModel(viewModel: ChipinViewModel2?) {
        updateRegistration(10, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * The included toolbar and loading bindings get the same lifecycle owner, so any
     * lifecycle-aware sources they hold follow this screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarInclude.setLifecycleOwner(lifecycleOwner)
        loadingInclude.setLifecycleOwner(lifecycleOwner)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTypeSelected(`object` as ObservableField<Int>?, fieldId)
            1 -> return onChangeViewModelCode(`object` as ObservableField<String>?, fieldId)
            2 -> return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            3 -> return onChangeViewModelChipinData(`object` as ObservableField<ChipinData>?, fieldId)
            4 -> return onChangeViewModelProgressPercentage(`object` as ObservableField<String>?, fieldId)
            5 -> return onChangeLoading(`object` as LoadingItemBinding?, fieldId)
            6 -> return onChangeViewModelBtnNavigateSelected(`object` as ObservableField<Int>?, fieldId)
            7 -> return onChangeViewModelWidthSelected(`object` as ObservableField<Int>?, fieldId)
            8 -> return onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
            9 -> return onChangeViewModelBalanceRatio(`object` as ObservableDouble?, fieldId)
            10 -> return onChangeViewModel(`object` as ChipinViewModel2?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
     * untouched, so no rebind is requested.
     */
    private fun onChangeViewModelTypeSelected(viewModelTypeSelected: ObservableField<Int>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        }
    }

    private fun onChangeViewModelCode(viewModelCode: ObservableField<String>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            true
        }
    }

    private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            true
        }
    }

    private fun onChangeViewModelChipinData(viewModelChipinData: ObservableField<ChipinData>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            true
        }
    }

    private fun onChangeViewModelProgressPercentage(viewModelProgressPercentage: ObservableField<String>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            true
        }
    }

    /**
     * Sets 0x20 for the loading include. No branch mask in executeBindings contains 0x20; the
     * include is rebound through executeBindingsOn at the end of every pass.
     */
    private fun onChangeLoading(loadingIncludeBinding: LoadingItemBinding?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            true
        }
    }

    private fun onChangeViewModelBtnNavigateSelected(viewModelBtnNavigateSelected: ObservableField<Int>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            true
        }
    }

    private fun onChangeViewModelWidthSelected(viewModelWidthSelected: ObservableField<Int>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            true
        }
    }

    /**
     * Sets 0x100 for the toolbar include. Like 0x20, it is absent from 0xedf and from every branch
     * mask.
     */
    private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            true
        } else false

    }

    private fun onChangeViewModelBalanceRatio(viewModelBalanceRatio: ObservableDouble?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            true
        } else false

    }

    /**
     * Fires when the view model object reports a change itself; setting 0x400 recomputes every
     * derived value, just as setViewModel does.
     */
    private fun onChangeViewModel(viewModelParam: ChipinViewModel2?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            true
        } else false

    }

    /**
     * Runs in three phases: compute values for the dirty fields, write them to views in blocks
     * guarded by the same masks, then run the included bindings. The local dirtyFlags copy also
     * gains higher bits that record which branch was taken.
     */
    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val vm = viewModel
        var pictureUrl: String? = null
        var typeTwoVisibility = 0
        var progressBackground: Drawable? = null
        var typeOneVisibility = 0
        var chipinData: ChipinData? = null
        var showAmounts = false
        var targetLabel: String? = null
        var balanceVisibility = 0
        var avatarUrl: String? = null
        var balanceFormatted: String? = null
        var subject: String? = null
        var code: String? = null
        var hideAmounts = false
        var standaloneButtonText: String? = null
        var cardButtonText: String? = null
        var contentVisibility = 0
        var progressPercentVisibility = 0
        var progressDrawable: Drawable? = null
        var secondaryPercentVisibility = 0
        var progressPercentage: String? = null
        var btnNavigateSelected = 0
        var typeSelected = 0
        var widthSelected = 0

        // 0xedf is the union of the field bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x40, 0x80 and 0x200 plus
        // 0x400 and 0x800. It leaves out only 0x20 and 0x100, the two include bits.
        if (dirtyFlags and 0xedfL != 0L) {
            if (dirtyFlags and 0xc01L != 0L) {
                // updateRegistration(0, ...) moves id 0 to the current view model's layoutStyle,
                // so after the view model is swapped, the old field's changes no longer mark this
                // binding.
                val typeSelectedField = vm?.layoutStyle
                updateRegistration(0, typeSelectedField)
                // safeUnbox turns a null field or value into 0.
                typeSelected = ViewDataBinding.safeUnbox(typeSelectedField?.get())
                // Only 1 shows cardView and only 2 shows nextButton. Any other
                // value, including 0 from a null view model, hides both.
                val isTypeOne = typeSelected == 1
                val isTypeTwo = typeSelected == 2

                if (dirtyFlags and 0xc01L != 0L) {
                    dirtyFlags = if (isTypeOne) {
                        dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags or 0x4000L
                    }
                }

                if (dirtyFlags and 0xc01L != 0L) {
                    dirtyFlags = if (isTypeTwo) {
                        dirtyFlags or 0x200000000L
                    } else {
                        dirtyFlags or 0x100000000L
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE; for example, typeSelected 2 gives
                // cardView GONE and nextButton VISIBLE.
                typeOneVisibility = if (isTypeOne) 0 else 8
                typeTwoVisibility = if (isTypeTwo) 0 else 8
            }

            if (dirtyFlags and 0xc02L != 0L) {
                val codeField = vm?.embedCode
                updateRegistration(1, codeField)
                code = codeField?.get()
            }

            if (dirtyFlags and 0xc04L != 0L) {
                val loadingField = vm?.loading
                updateRegistration(2, loadingField)
                // A null view model or field counts as not loading, so the content stays visible.
                val isLoading = loadingField?.get() ?: false
                if (dirtyFlags and 0xc04L != 0L) {
                    dirtyFlags = if (isLoading) {
                        dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags or 0x100000L
                    }
                }
                // The scroll view is hidden while loading; the loading include is bound
                // separately.
                contentVisibility = if (isLoading) 8 else 0
            }

            if (dirtyFlags and 0xc08L != 0L) {
                val chipinDataField = vm?.chipinData
                updateRegistration(3, chipinDataField)
                // With no chipin data, every derived value stays null and showAmounts stays false,
                // which hides the balance, target and progress.
                chipinData = chipinDataField?.get()
                var targetFormatted: String? = null
                var showAmountsValue: Boolean? = null
                var organizer: Organizer? = null
                if (chipinData != null) {
                    targetFormatted = chipinData.getTargetFormatted()
                    balanceFormatted = chipinData.getBalanceFormatted()
                    showAmountsValue = chipinData.showAmounts
                    subject = chipinData.subject
                    organizer = chipinData.organizer
                    pictureUrl = chipinData.pictureUrl
                }
                // The target label is a space, the joiner string, a space and the formatted
                // target; for example, joiner J and target T give " J T".
                targetLabel = " " + amountText.resources.getString(R.string.amounts_chipin_joiner) +
                        " " + targetFormatted
                // safeUnbox maps a null showAmounts to false.
                showAmounts = ViewDataBinding.safeUnbox(showAmountsValue)
                if (dirtyFlags and 0xc08L != 0L) {
                    dirtyFlags = if (showAmounts) {
                        dirtyFlags or 0x2000000L or 0x20000000L
                    } else {
                        dirtyFlags or 0x1000000L or 0x10000000L
                    }
                }
                avatarUrl = organizer?.avatarUrl
                balanceVisibility = if (showAmounts) 0 else 8
                // Kept separately because the target-visibility step below reads it after this
                // block.
                hideAmounts = !showAmounts
                if (dirtyFlags and 0xc08L != 0L) {
                    dirtyFlags = if (hideAmounts) {
                        // Bits 0x80000 and 0x40000 record hideAmounts; 0x40000 is read again at
                        // the targetSum step.
                        dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags or 0x40000L
                    }
                }
            }

            if (dirtyFlags and 0xc10L != 0L) {
                val progressPercentageField = vm?.progressText
                updateRegistration(4, progressPercentageField)
                progressPercentage = progressPercentageField?.get()
            }

            if (dirtyFlags and 0xc40L != 0L) {
                val btnNavigateSelectedField = vm?.buttonStyle
                updateRegistration(6, btnNavigateSelectedField)
                btnNavigateSelected = ViewDataBinding.safeUnbox(btnNavigateSelectedField?.get())
                // Only buttonStyle 1 selects the show_chipin label; any other value, including 0
                // from a null view model, selects pay_now for both backButton and nextButton.
                val isShowChipin = btnNavigateSelected == 1
                if (dirtyFlags and 0xc40L != 0L) {
                    dirtyFlags = if (isShowChipin) {
                        dirtyFlags or 0x20000L or 0x8000000000L
                    } else {
                        dirtyFlags or 0x10000L or 0x4000000000L
                    }
                }
                cardButtonText = if (isShowChipin) {
                    backButton.resources.getString(R.string.show_chipin)
                } else {
                    backButton.resources.getString(R.string.pay_now)
                }
                standaloneButtonText = if (isShowChipin) {
                    nextButton.resources.getString(R.string.show_chipin)
                } else {
                    nextButton.resources.getString(R.string.pay_now)
                }
            }

            if (dirtyFlags and 0xc80L != 0L) {
                val widthSelectedField = vm?.widgetWidth
                updateRegistration(7, widthSelectedField)
                widthSelected = ViewDataBinding.safeUnbox(widthSelectedField?.get())
            }

            if (dirtyFlags and 0xe00L != 0L) {
                val balanceRatioField = vm?.balanceRatio
                updateRegistration(9, balanceRatioField)
                // A missing field reads as 0.0, which counts as below target.
                val balanceRatio = balanceRatioField?.get() ?: 0.0
                // For a ratio below 1.0, the primary drawables are used; at 1.0 or above, the
                // surpassed variants. For example, 0.75 picks progressbar_primary and 1.2 picks
                // progressbar_primary_surpassed.
                val belowTarget = balanceRatio < 1.0
                val wholeRatio = balanceRatio.toInt()
                if (dirtyFlags and 0xe00L != 0L) {
                    dirtyFlags = if (belowTarget) {
                        dirtyFlags or 0x2000L or 0x8000000L
                    } else {
                        dirtyFlags or 0x1000L or 0x4000000L
                    }
                }
                progressDrawable = AppCompatResources.getDrawable(
                    spacer.context,
                    if (belowTarget) R.drawable.progressbar_primary else R.drawable.progressbar_primary_surpassed
                )
                progressBackground = AppCompatResources.getDrawable(
                    divider.context,
                    if (belowTarget) R.drawable.progressbar_background else R.drawable.progressbar_background_surpassed
                )
                // True when the ratio is within 0.1 above a whole number.
                val nearWholeRatio = 0.10000000149011612 > balanceRatio - wholeRatio
                if (dirtyFlags and 0xe00L != 0L) {
                    dirtyFlags = if (nearWholeRatio) {
                        dirtyFlags or 0x80000000L or 0x800000000L
                    } else {
                        dirtyFlags or 0x40000000L or 0x400000000L
                    }
                }
                // headerText and secondaryPercentTextView swap visibility on this test, so exactly
                // one of them shows the progress text.
                progressPercentVisibility = if (nearWholeRatio) 8 else 0
                secondaryPercentVisibility = if (nearWholeRatio) 0 else 8
            }
        }

        // Both flags start false and are set only in the next step, which tests the branch bits
        // recorded while chipinData was read.
        var hideTarget = false
        var showProgress = false
        // 0x2000000 is set only when showAmounts is true, and 0x40000 only when hideAmounts is
        // false, so targetSum is read only while amounts are shown. For example, targetSum 0 hides
        // the target and progress, while 500 shows both. safeUnbox turns a null targetSum into 0.
        if (dirtyFlags and 0x2040000L != 0L) {
            val targetSum = ViewDataBinding.safeUnbox(chipinData?.targetSum)
            hideTarget = dirtyFlags and 0x40000L != 0L && targetSum == 0
            showProgress = dirtyFlags and 0x2000000L != 0L && targetSum > 0
        }

        var progressVisibility = 0
        var targetVisibility = 0
        // Hidden amounts override the targetSum results: the target is always hidden and progress
        // never shown when showAmounts is false.
        if (dirtyFlags and 0xc08L != 0L) {
            if (hideAmounts) {
                hideTarget = true
            }
            if (!showAmounts) {
                showProgress = false
            }
            if (dirtyFlags and 0xc08L != 0L) {
                dirtyFlags = if (hideTarget) {
                    dirtyFlags or 0x800000L
                } else {
                    dirtyFlags or 0x400000L
                }
            }
            if (dirtyFlags and 0xc08L != 0L) {
                dirtyFlags = if (showProgress) {
                    dirtyFlags or 0x2000000000L
                } else {
                    dirtyFlags or 0x1000000000L
                }
            }
            // progressVisibility drives rootLayout and targetVisibility drives amountText in the
            // view-writing block below.
            progressVisibility = if (showProgress) 0 else 8
            targetVisibility = if (hideTarget) 8 else 0
        }

        // 0x800 comes only from invalidateAll, so listeners and fixed toolbar settings are applied
        // on full invalidation and not on ordinary field changes.
        if (dirtyFlags and 0x800L != 0L) {
            cancelButton.setOnClickListener(mCallback8)
            toolbarInclude.setTitleMiddle(root.resources.getString(R.string.create_chipin_widget))
            toolbarInclude.setAllowBack(true)
            toolbarInclude.setAllowClose(false)
            closeButton.setOnClickListener(mCallback6)
            publishButton.setOnClickListener(mCallback7)
            addButton.setOnClickListener(mCallback2)
            removeButton.setOnClickListener(mCallback1)
            upButton.setOnClickListener(mCallback5)
            downButton.setOnClickListener(mCallback3)
            doneButton.setOnClickListener(mCallback4)
        }

        // Writes everything derived from chipinData. The organizer avatar goes to coverImage and
        // the chipin picture goes to logoImage.
        if (dirtyFlags and 0xc08L != 0L) {
            TextViewBindingAdapter.setText(titleText, balanceFormatted)
            titleText.visibility = balanceVisibility
            TextViewBindingAdapter.setText(descriptionText, subject)
            amountText.visibility = targetVisibility
            TextViewBindingAdapter.setText(amountText, targetLabel)
            coverImage.setImageURI(avatarUrl)
            logoImage.setImageURI(pictureUrl)
            rootLayout.visibility = progressVisibility
        }

        // Hands the current view model to both includes whenever it is replaced (0x400) or
        // everything is invalidated.
        if (dirtyFlags and 0xc00L != 0L) {
            loadingInclude.setViewModel(vm)
            toolbarInclude.setViewModel(vm)
        }

        if (dirtyFlags and 0xe00L != 0L) {
            divider.background = progressBackground
            secondaryPercentTextView.visibility = secondaryPercentVisibility
            spacer.background = progressDrawable
            headerText.visibility = progressPercentVisibility
        }

        if (dirtyFlags and 0xc04L != 0L) {
            scrollView.visibility = contentVisibility
        }

        if (dirtyFlags and 0xc10L != 0L) {
            TextViewBindingAdapter.setText(secondaryPercentTextView, progressPercentage)
            TextViewBindingAdapter.setText(headerText, progressPercentage)
        }

        // Button style pairs the same way as layout and width: closeButton is 1 (callback 6) and
        // publishButton is 2 (callback 7).
        if (dirtyFlags and 0xc40L != 0L) {
            TextViewBindingAdapter.setText(backButton, cardButtonText)
            TextViewBindingAdapter.setText(nextButton, standaloneButtonText)
            updateSeg(closeButton, 1, btnNavigateSelected)
            updateSeg(publishButton, 2, btnNavigateSelected)
        }

        // Only one of nextButton and cardView is visible, for layout style 2 and 1 respectively;
        // any other style hides both.
        if (dirtyFlags and 0xc01L != 0L) {
            nextButton.visibility = typeTwoVisibility
            cardView.visibility = typeOneVisibility
            // The second argument of each setSpinnerSelection call is the value that button's
            // click handler writes. removeButton writes 1 through callback 1, and
            // addButton writes 2 through callback 2. Keep both sides in step when
            // changing values.
            updateSeg(addButton, 2, typeSelected)
            updateSeg(removeButton, 1, typeSelected)
        }

        if (dirtyFlags and 0xc02L != 0L) {
            TextViewBindingAdapter.setText(hintText, code)
        }

        if (dirtyFlags and 0xc80L != 0L) {
            // The width values pair up the same way: doneButton is 0 (callback 4),
            // downButton is 1 (callback 3) and upButton is 2 (callback 5).
            updateSeg(upButton, 2, widthSelected)
            updateSeg(downButton, 1, widthSelected)
            updateSeg(doneButton, 0, widthSelected)
        }

        // The includes run after their view models were set above, so they bind against the new
        // view model in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude)
        ViewDataBinding.executeBindingsOn(loadingInclude)
    }

    /**
     * sourceId is the number given to each ClickAdapter in init. Every branch does nothing when no
     * view model is set. Writing to an observable field notifies when the value changes, which
     * reaches onFieldChange and schedules a rebind.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val vm = viewModel
                if (vm != null) {
                    // The layout style is stored before updateEmbedCode runs, so the regenerated
                    // code can reflect the new choice.
                    vm.layoutStyle.set(1)
                    vm.updateEmbedCode()
                }
            }
            2 -> {
                val vm = viewModel
                if (vm != null) {
                    vm.layoutStyle.set(2)
                    vm.updateEmbedCode()
                }
            }
            3 -> {
                val vm = viewModel
                if (vm != null) {
                    // Width goes through setWidth rather than writing widgetWidth directly.
                    vm.setWidth(1)
                }
            }
            4 -> {
                val vm = viewModel
                if (vm != null) {
                    vm.setWidth(0)
                }
            }
            5 -> {
                val vm = viewModel
                if (vm != null) {
                    vm.setWidth(2)
                }
            }
            6 -> {
                val vm = viewModel
                if (vm != null) {
                    // As with layout style, the button style is stored before the embed code is
                    // regenerated.
                    vm.buttonStyle.set(1)
                    vm.updateEmbedCode()
                }
            }
            7 -> {
                val vm = viewModel
                if (vm != null) {
                    vm.buttonStyle.set(2)
                    vm.updateEmbedCode()
                }
            }
            8 -> {
                val vm = viewModel
                if (vm != null) {
                    // The view model's activity must be a CreateWidgetActivity; otherwise the cast
                    // throws.
                    val viewModelActivity = vm.activity as CreateWidgetActivity
                    // The current embed code is copied as it stands, null included, with the
                    // widget_code string passed alongside it.
                    val viewModelCode = vm.embedCode.get()
                    val string = viewModelActivity.getString(R.string.widget_code)
                    TextUtils.copyToClipboard(viewModelActivity, string, viewModelCode)
                    Toast.makeText(viewModelActivity, viewModelActivity
                            .getString(R.string.code_copied), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Layout metadata shared by every instance and used by mapBindings in the secondary
     * constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // 38 matches the slot count passed to mapBindings and the highest index, 37, used in
            // the constructor.
            sIncludes = ViewDataBinding.IncludedLayouts(38)
            // Slots 24 and 25 match the ToolbarOldBinding and LoadingItemBinding casts in the
            // constructor call.
            sIncludes.setIncludes(0,
                    arrayOf("item_toolbar_old", "item_loading_dormevia"), intArrayOf(24, 25),
                    intArrayOf(R.layout.item_toolbar_old, R.layout.item_loading_dormevia)
            )

            // Views that have ids but no bound expressions, mapped to slots 26 to 37; each slot
            // matches a cast in the constructor, for example main_form to the RelativeLayout in
            // slot 26 and logoImg to the AppCompatImageView in slot 37.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.main_form, 26)
            sViewsWithIds.put(R.id.widget_t_label, 27)
            sViewsWithIds.put(R.id.widget_t_ll, 28)
            sViewsWithIds.put(R.id.widget_w_label, 29)
            sViewsWithIds.put(R.id.widget_w_ll, 30)
            sViewsWithIds.put(R.id.widget_b_label, 31)
            sViewsWithIds.put(R.id.widget_b_ll, 32)
            sViewsWithIds.put(R.id.widget_copy_label, 33)
            sViewsWithIds.put(R.id.preview_content, 34)
            sViewsWithIds.put(R.id.preview_primary_guideline, 35)
            sViewsWithIds.put(R.id.primary_marker, 36)
            sViewsWithIds.put(R.id.logoImg, 37)
        }
    }

}
