/*
 * Binds a promo details dialog layout to a Promo and a PromoListViewModel: the promo supplies an
 * icon and three texts, and the view model handles clicks. setViewModel sets dirty bit 1,
 * setItemPromo sets bit 2 and invalidateAll sets bit 4. executeBindings takes and clears these
 * bits under the lock, rebuilds the promo texts and icon when bit 2 or 4 is set, and attaches the
 * three click listeners only on bit 4. Clicks reach _internalCallbackOnClick by ClickAdapter
 * index: index 1 hides the dialog, and indexes 2 and 3 ask the view model to show the promo
 * dialog.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.DataBindingComponent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.promote.items.PromoListViewModel
import app.ui.callback.ClickAdapter
import pl.dormevia.feature.promote.PromoteActivity
import pl.dormevia.model.promo.Promo
import pl.dormevia.util.DormeviaDialogDepository

class PromoItemBinding2 : PromoDetailsDialogBinding, ClickAdapter.ClickCallback {

    // Bits of pending binding changes; -1 marks everything as changed
    var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null))

    /**
     * The bindings array is in this order: 0 root, 1 and 2 the two images, 3 priceText, 4
     * titleText, 5 subtitleText; the superclass receives them in a different order from the array
     * indexes.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(bindingComponent, view, 1, bindings[0] as ConstraintLayout, bindings[1] as AppCompatImageView, bindings[2] as AppCompatImageView, bindings[4] as TextView, bindings[5] as TextView, bindings[3] as TextView) {
        rootLayout.setTag(null)
        firstImage.setTag(null)
        secondImage.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        priceText.setTag(null)
        setRootTag(view)
        titleClickListener = ClickAdapter(this, 2)
        subtitleClickListener = ClickAdapter(this, 3)
        closeClickListener = ClickAdapter(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if(dirtyFlags != 0L) true else false
        }
    }

    private fun onChangeViewModel(promoListViewModel: PromoListViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    override fun onFieldChange(
        localFieldId: Int,
        any: Any?,
        fieldId: Int
    ): Boolean {
        return if(localFieldId != 0) false else onChangeViewModel(any as PromoListViewModel?, fieldId)
    }

    /**
     * Id 45 sets the promo and id 83 the view model; any other id returns false.
     */
    override fun setVariable(variableId: Int, any: Any?): Boolean {
        if(variableId != 45) {
            return if (variableId != 83) false else {
                setViewModel(any as PromoListViewModel?)
                true
            }
        }
        setItemPromo(any as Promo?)
        return true
    }

    override fun setViewModel(promoListViewModel: PromoListViewModel?) {
        updateRegistration(0, promoListViewModel)
        this.viewModel = promoListViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun setItemPromo(promo: Promo?) {
        this.itemPromo = promo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val promo = this.itemPromo
        var promoDetailedDescription: String? = null
        var promoTitle: String? = null
        var iconRes = 0
        var notesVisibility = 0
        var promoDetailedDescriptionNotes: String? = null

        // The mask 6 leaves out bit 1, so replacing the view model alone leaves the texts and icon
        // as they are.
        val changedFlags = flags and 6L
        if (changedFlags != 0L) {
            var promoIcon: Int? = null
            if (promo != null) {
                // All three texts are resolved with the root layout's context.
                promoDetailedDescription = promo.getPromoDetailedDescription(rootLayout.context)
                promoTitle = promo.getPromoTitle(rootLayout.context)
                promoDetailedDescriptionNotes = promo.getPromoDetailedDescriptionNotes(rootLayout.context)
                promoIcon = promo.getPromoIcon()
            }
            // Example: a promo whose notes are null gives hasNotes false, notesVisibility 8 and a
            // hidden subtitle; with notes, notesVisibility stays 0, which is View.VISIBLE.
            val hasNotes = promoDetailedDescriptionNotes != null
            // safeUnbox turns a null icon into 0, so with no promo setImageResource(0) clears the
            // image, every text is set to null and the subtitle is hidden.
            iconRes = ViewDataBinding.safeUnbox(promoIcon)
            if (changedFlags != 0L) {
                flags = flags or (if (hasNotes) 16L else 8L)
            }
            // Hide the notes view (GONE) when there are no notes
            if (!hasNotes) {
                notesVisibility = 8
            }
        }
        if ((flags and 4L) != 0L) {
            this.firstImage.setOnClickListener(this.closeClickListener)
            this.titleText.setOnClickListener(this.titleClickListener)
            this.subtitleText.setOnClickListener(this.subtitleClickListener)
        }
        if ((flags and 6L) != 0L) {
            this.secondImage.setImageResource(iconRes)
            // titleText shows the detailed description, priceText the promo title and subtitleText
            // the notes.
            TextViewBindingAdapter.setText(this.titleText, promoDetailedDescription)
            this.subtitleText.setVisibility(notesVisibility)
            TextViewBindingAdapter.setText(this.subtitleText, promoDetailedDescriptionNotes)
            TextViewBindingAdapter.setText(this.priceText, promoTitle)
        }
    }

    val titleClickListener: View.OnClickListener
    val subtitleClickListener: View.OnClickListener
    val closeClickListener: View.OnClickListener

    /**
     * Indexes 2 and 3 both pass the current itemPromo, which may be null, to showPromoDialog, and
     * with no view model nothing happens. Index 1 comes from firstImage and hides the dialog held
     * by the activity.
     */
    override fun _internalCallbackOnClick(index: Int, view: View?): Unit {
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    return
                }
                val promoListViewModel = this.viewModel
                val promo = this.itemPromo
                promoListViewModel?.showPromoDialog(promo)
            } else {
                val promoListViewModel = this.viewModel
                val promo = this.itemPromo
                promoListViewModel?.showPromoDialog(promo)
            }
        } else {
            val promoListViewModel = this.viewModel
            promoListViewModel?.let {
                // The view model's activity must be a PromoteActivity, or the cast throws.
                val promoteActivity = (it.activity as PromoteActivity).promoDialogDepository
                promoteActivity.hideDialog()
            }
        }
    }
}
