/*
 * Binds one reward row: it shows an award's texts, counts, delivery date and picture from the
 * bound item, and shows an edit icon only while a ChipinEditViewModel is set. The item and the
 * view model are set from outside. The item's award and the view model are observed under local
 * ids 0 and 1, and like the setters their changes OR a bit into mDirtyFlags and request a rebind.
 * executeBindings derives texts and visibilities from the award, treating null numbers as zero,
 * and writes them in one batch. Clicking the icon stores the award id on the view model and opens
 * a menu group.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chipin.edit.ChipinEditViewModel
import app.ui.callback.ClickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import org.joda.time.DateTime
import pl.dormevia.R
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.model.RewardItemBinding

/**
 * The super constructor gets 2 observed local ids (award and view model). The binding array holds
 * 16 views; indices 12 to 15 come from sViewIds.
 */
class RewardItemBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ItemRewardBinding(bindingComponent, root, 2,
        bindings[11] as TextView?, bindings[15] as TextView?, bindings[10] as LinearLayout?,
        bindings[13] as LinearLayout?, bindings[9] as TextView?, bindings[6] as LinearLayout?,
        bindings[3] as TextView?, bindings[0] as RelativeLayout?, bindings[5] as TextView?,
        bindings[12] as NestedScrollView?, bindings[2] as AppCompatImageView?, bindings[4] as TextView?,
        bindings[1] as SimpleDraweeView?, bindings[14] as TextView?, bindings[7] as TextView?,
        bindings[8] as TextView?),
    ClickAdapter.ClickCallback {
    /**
     * Bits: 0x1 award, 0x2 view model, 0x4 item, 0x8 full invalidate. Larger bits are only set on
     * the local copy in executeBindings. The all-ones start value is replaced by 0x8 when init
     * calls invalidateAll.
     */
    var mDirtyFlags = -1L
    /**
     * Click listener for iconImage, attached only on a full pass. ClickAdapter forwards clicks to
     * _internalCallbackOnClick with source id 1.
     */
    val mCallback: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIds))

    init {
        titleText.tag = null
        rewardsContainer.tag = null
        amountText.tag = null
        detailsContainer.tag = null
        quantityText.tag = null
        actionContainer.tag = null
        priceText.tag = null
        iconImage.tag = null
        labelText.tag = null
        photoView.tag = null
        descriptionText.tag = null
        countText.tag = null
        setRootTag(root)
        mCallback = ClickAdapter(this, 1)
        invalidateAll()
    }

    /**
     * Local id 0: only fieldId 0 sets bit 0x1, which is in mask 0xd, so every award-derived view
     * is rewritten. Other field ids are ignored.
     */
    private fun onChangeItemAward(modelAward: Award?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Local id 1: bit 0x2 is only in mask 0xa, so a view model change refreshes just the icon
     * visibility.
     */
    private fun onChangeViewModel(modelViewModel: ChipinEditViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Needs a view model, an item and an award; otherwise the click does nothing. The award id is
     * stored as editedAwardId before openMenuGroup(5) runs.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        // item
        val item = this.item
        // viewModel
        val viewModel = this.viewModel

        if (viewModel != null && item != null) {
            // item.award
            val itemAward = item.award

            if (itemAward != null) {
                // viewModel.editedAwardId = item.award.id
                viewModel.editedAwardId = itemAward.id
                (viewModel.activity as ChipinEditActivity).openMenuGroup(5)
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock. Mask 0xd (award, item, full pass) recomputes
     * every award-derived value, and mask 0xa (view model, full pass) recomputes only the icon
     * visibility. Derived bits record which branch of each null check was taken, so dependent
     * values are read only when needed.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // localize variables for thread safety
        // item
        val item = this.item
        // viewModel
        val viewModel = this.viewModel
        // item.award
        var itemAward: Award? = null
        // item.award.participants
        var itemAwardParticipants: Int? = null
        // item.award.content
        var itemAwardContent: String? = null
        // item.award.deliveryDateFormatted
        var itemAwardDeliveryDateFormatted: String? = null
        // item.award.amountFormatted
        var itemAwardAmountFormatted: String? = null
        // item.award.title
        var itemAwardTitle: String? = null
        // item.award.pictureUrl
        var itemAwardPictureUrl: String? = null
        // item.award.limited != null
        var itemAwardLimitedNotNull = false
        // safeUnbox(item.award.limited)
        var itemAwardLimitedUnboxed = 0
        // item.award.pictureUrl != null
        var itemAwardPictureUrlNotNull = false
        // item.award.delivery == null ? View.GONE : View.VISIBLE
        var deliveryVisibility = 0
        // item.award.title.trim().length() > 0 ? View.VISIBLE : View.GONE
        var titleVisibility = 0
        // @string/awards_left
        var awardsLeftText: String? = null
        // Integer.toString(safeUnbox(item.award.participants))
        var participantsText: String? = null
        // @string/one_time or @string/times
        var timesText: String? = null
        if ((dirtyFlags and 0xdL) != 0L) {
            if (item != null) {
                // item.award
                itemAward = item.award
            }
            // Re-reads item.award and registers it under id 0, so a newly set item's award is the
            // one observed.
            updateRegistration(0, itemAward)

            // item.award.delivery
            var itemAwardDelivery: DateTime? = null
            // item.award.limited
            var itemAwardLimited: Int? = null
            if (itemAward != null) {
                itemAwardContent = itemAward.content
                itemAwardDeliveryDateFormatted = itemAward.deliveryDateFormatted
                itemAwardDelivery = itemAward.delivery
                itemAwardLimited = itemAward.limited
                itemAwardParticipants = itemAward.participants
                itemAwardAmountFormatted = itemAward.amountFormatted
                itemAwardTitle = itemAward.title
                itemAwardPictureUrl = itemAward.pictureUrl
            }

            // A null award leaves every field null. The row then shows no delivery, "0"
            // participants, no title, an invisible photo and a hidden limited container.
            val itemAwardDeliveryNull = itemAwardDelivery == null
            itemAwardLimitedNotNull = itemAwardLimited != null
            // safeUnbox turns a null Integer into 0, so limited and participants default to zero
            // in the arithmetic below.
            itemAwardLimitedUnboxed = ViewDataBinding.safeUnbox(itemAwardLimited)
            val itemAwardParticipantsUnboxed = ViewDataBinding.safeUnbox(itemAwardParticipants)
            itemAwardPictureUrlNotNull = itemAwardPictureUrl != null
            if ((dirtyFlags and 0xdL) != 0L) {
                if (itemAwardDeliveryNull) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                if (itemAwardLimitedNotNull) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                if (itemAwardPictureUrlNotNull) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }

            // item.award.title.trim()
            var itemAwardTitleTrim: String? = null
            if (itemAwardTitle != null) {
                // Trimming with it <= ' ' drops leading and trailing spaces and control
                // characters; a title of "   " becomes empty and hides labelText.
                itemAwardTitleTrim = itemAwardTitle.trim { it <= ' ' }
            }
            deliveryVisibility = if (itemAwardDeliveryNull) View.GONE else View.VISIBLE
            participantsText = itemAwardParticipantsUnboxed.toString()
            // item.award.limited - item.award.participants
            val awardsLeft = itemAwardLimitedUnboxed - itemAwardParticipantsUnboxed
            // item.award.participants == 1
            val itemAwardParticipantsOne = itemAwardParticipantsUnboxed == 1
            // Exactly one participant picks one_time; 0 or any other count picks times.
            if ((dirtyFlags and 0xdL) != 0L) {
                if (itemAwardParticipantsOne) {
                    dirtyFlags = dirtyFlags or 128L
                } else {
                    dirtyFlags = dirtyFlags or 64L
                }
            }
            val itemAwardTitleTrimLength = itemAwardTitleTrim?.length ?: 0
            awardsLeftText = amountText.resources.getString(R.string.awards_left, awardsLeft, itemAwardLimited)
            timesText = countText.resources.getString(
                    if (itemAwardParticipantsOne) R.string.one_time else R.string.times)
            val itemAwardTitleNotEmpty = itemAwardTitleTrimLength > 0
            if ((dirtyFlags and 0xdL) != 0L) {
                if (itemAwardTitleNotEmpty) {
                    dirtyFlags = dirtyFlags or 131072L
                } else {
                    dirtyFlags = dirtyFlags or 65536L
                }
            }
            titleVisibility = if (itemAwardTitleNotEmpty) View.VISIBLE else View.GONE
        }

        // viewModel != null ? View.VISIBLE : View.GONE
        var viewModelVisibility = 0
        // The icon is visible only while a view model is bound.
        if ((dirtyFlags and 0xaL) != 0L) {
            // viewModel != null
            val viewModelNotNull = viewModel != null
            if ((dirtyFlags and 0xaL) != 0L) {
                if (viewModelNotNull) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            viewModelVisibility = if (viewModelNotNull) View.VISIBLE else View.GONE
        }

        // item.award.participants != null
        var itemAwardParticipantsNotNull = false
        // Participants are checked for null only when limited is non-null (bit 0x8000 set above).
        if ((dirtyFlags and 0x8000L) != 0L) {
            if (item != null) {
                itemAward = item.award
            }
            updateRegistration(0, itemAward)
            if (itemAward != null) {
                itemAwardParticipants = itemAward.participants
            }
            itemAwardParticipantsNotNull = itemAwardParticipants != null
        }

        // !item.award.pictureUrl.equals("")
        var itemAwardPictureUrlNotEmpty = false
        // A null url counts as not empty here, but the next block forces it to false, so null and
        // "" both end up INVISIBLE. INVISIBLE keeps the photo's space in the layout, unlike the
        // GONE used for the other views.
        if ((dirtyFlags and 0x20L) != 0L) {
            val itemAwardPictureUrlEmpty = if (itemAwardPictureUrl != null) itemAwardPictureUrl == "" else false
            itemAwardPictureUrlNotEmpty = !itemAwardPictureUrlEmpty
        }

        // photo shown only for a non-empty picture url, otherwise INVISIBLE
        var photoVisibility = 0
        if ((dirtyFlags and 0xdL) != 0L) {
            if (!itemAwardPictureUrlNotNull) {
                itemAwardPictureUrlNotEmpty = false
            }
            if (!itemAwardLimitedNotNull) {
                itemAwardParticipantsNotNull = false
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                if (itemAwardPictureUrlNotEmpty) {
                    dirtyFlags = dirtyFlags or 512L
                } else {
                    dirtyFlags = dirtyFlags or 256L
                }
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                if (itemAwardParticipantsNotNull) {
                    dirtyFlags = dirtyFlags or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
            photoVisibility = if (itemAwardPictureUrlNotEmpty) View.VISIBLE else View.INVISIBLE
        } else {
            itemAwardParticipantsNotNull = false
        }

        // safeUnbox(item.award.limited) != 0
        var itemAwardLimitedNonZero = false
        // Limited is tested for zero only when both limited and participants are non-null
        // (0x2000).
        if ((dirtyFlags and 0x2000L) != 0L) {
            itemAwardLimitedNonZero = itemAwardLimitedUnboxed != 0
            if ((dirtyFlags and 0x2000L) != 0L) {
                if (itemAwardLimitedNonZero) {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
        }

        // limited container is shown only for limited awards that already have participants
        var limitedVisibility = 0
        // safeUnbox(item.award.participants) != 0
        var itemAwardParticipantsNonZero = false
        // Participants are tested for zero only after a non-zero limited (0x800000).
        if ((dirtyFlags and 0x800000L) != 0L) {
            if (item != null) {
                itemAward = item.award
            }
            updateRegistration(0, itemAward)
            itemAwardParticipantsNonZero = ViewDataBinding.safeUnbox(
                    if (itemAward != null) itemAward.participants else itemAwardParticipants) != 0
        }
        if ((dirtyFlags and 0x2000L) != 0L) {
            if (!itemAwardLimitedNonZero) {
                itemAwardParticipantsNonZero = false
            }
        } else {
            itemAwardParticipantsNonZero = false
        }
        // Traces: limited 0 gives GONE; limited 5 with 0 participants gives GONE; limited 5 with 2
        // participants gives VISIBLE; a null limited or null participants gives GONE.
        if ((dirtyFlags and 0xdL) != 0L) {
            if (!itemAwardParticipantsNotNull) {
                itemAwardParticipantsNonZero = false
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                if (itemAwardParticipantsNonZero) {
                    dirtyFlags = dirtyFlags or 2097152L
                } else {
                    dirtyFlags = dirtyFlags or 1048576L
                }
            }
            limitedVisibility = if (itemAwardParticipantsNonZero) View.VISIBLE else View.GONE
        }
        // batch finished
        if ((dirtyFlags and 0xdL) != 0L) {
            // All award-derived views are written together whenever 0xd matches, so a
            // view-model-only change skips them. quantityText is set through
            // app.ui.helpers.setAmountText rather than a plain setText.
            TextViewBindingAdapter.setText(titleText, itemAwardDeliveryDateFormatted)
            rewardsContainer.visibility = deliveryVisibility
            TextViewBindingAdapter.setText(amountText, awardsLeftText)
            detailsContainer.visibility = limitedVisibility
            app.ui.helpers.setAmountText(quantityText, itemAwardAmountFormatted)
            TextViewBindingAdapter.setText(priceText, itemAwardContent)
            labelText.visibility = titleVisibility
            TextViewBindingAdapter.setText(labelText, itemAwardTitle)
            photoView.visibility = photoVisibility
            // The url is passed even when it is null or empty; photoVisibility already hides the
            // photo in those cases.
            photoView.setImageURI(itemAwardPictureUrl)
            TextViewBindingAdapter.setText(descriptionText, participantsText)
            TextViewBindingAdapter.setText(countText, timesText)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            iconImage.visibility = viewModelVisibility
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // Set only on a full pass (0x8).
            iconImage.setOnClickListener(mCallback)
        }
    }

    /**
     * Only this binding's own bits are checked; it has no included layout.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * 0x8 alone matches masks 0xd, 0xa and 0x8, so the next pass rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Casts the observed object by local id: 0 award, 1 view model. Other ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeItemAward(`object` as Award?, fieldId)
            1 ->
                return onChangeViewModel(`object` as ChipinEditViewModel?, fieldId)
        }
        return false
    }

    /**
     * The item itself is not registered as observable; only its award is, inside executeBindings.
     * Setting the item sets bit 0x4, which is in mask 0xd, notifies id 36 and requests a rebind.
     */
    override fun setItem(item: RewardItemBinding?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    /**
     * Accepts id 36 for the item and 83 for the view model, the same ids the setters notify. Other
     * ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (36 == variableId) {
            setItem(variable as RewardItemBinding?)
        } else if (83 == variableId) {
            setViewModel(variable as ChipinEditViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers the view model under local id 1 before storing it. Bit 0x2 refreshes only the icon
     * visibility on the next pass.
     */
    override fun setViewModel(viewModel: ChipinEditViewModel?) {
        updateRegistration(1, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    companion object {

        /**
         * Views found by id at indices 12 to 15 of the binding array. None of them is written in
         * executeBindings.
         */
        val sViewIds = SparseIntArray()

        init {
            sViewIds.put(R.id.reward_info_container, 12)
            sViewIds.put(R.id.label_container, 13)
            sViewIds.put(R.id.selected_label, 14)
            sViewIds.put(R.id.delivery_label, 15)
        }
    }

}
