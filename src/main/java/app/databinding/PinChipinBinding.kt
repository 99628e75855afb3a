/*
 * Binds a PromoListViewModel to a screen that holds a recycler list, an empty-state text and an
 * included toolbar layout. Changes to the view model, its chipinData field and its mergedPromoList
 * each set one bit in mDirtyFlags through onFieldChange, and invalidateAll sets a separate bit.
 * executeBindings takes and clears those bits under the object lock, then refreshes only the views
 * whose bits are set: the adapter for list changes, the text for chipinData changes, and a
 * one-time recycler and toolbar setup on full invalidation. The included binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package app.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.DataBindingComponent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.promote.items.FooterPromoItemBinder
import app.promote.items.PromoAddressItemBinder
import app.promote.items.PromoListViewModel
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.model.promo.CommonPromoBinding
import pl.dormevia.model.promo.FooterPromoBinding
import pl.dormevia.model.promo.Promo

open class PinChipinBinding : ChipinBindingBase {
    /**
     * Bits: 0x1 toolbar include changed, 0x2 chipinData changed, 0x4 item list changed, 0x8 view
     * model replaced, 0x10 full rebind. The value starts at -1, so every bit is set before the
     * first executeBindings, and all reads and writes hold the object lock.
     */
    var mDirtyFlags = -1L
    val rootLayout: ConstraintLayout


    /**
     * Maps 4 views from the layout and uses sIncludes, so slot 3 is filled with the included
     * toolbar binding.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null))

    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 4,
            bindings[2] as DormeviaRecyclerView,
            bindings[3] as ToolbarOldBinding,
            bindings[1] as TextView) {
        // Clearing the tags keeps these views from being treated as unbound layout tags, and
        // setRootTag then marks root as owned by this binding.
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout!!.tag = null
        this.recyclerView.tag = null
        this.emptyStateText.tag = null
        setRootTag(root)
        // Resets the flags to the full-rebind bit and schedules the first executeBindings.
        invalidateAll()
    }

    private fun onChangeViewModelAllItems(allItems: MergeObservableList<CommonPromoBinding>?, fieldId: Int): Boolean {
        // Only a whole-object change (field id 0) marks the list dirty. Notifications for other
        // fields are ignored and reported as unhandled, and the two handlers below follow the same
        // rule.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelRelatedChipin(relatedChipin: ObservableField<ChipinData>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModel(viewModel: PromoListViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }


    /**
     * Registers the model under local id 3, so its later notifications reach onFieldChange. It
     * also sets bit 0x8, which makes the list, the subject text and the include's view model all
     * rebind.
     */
    override fun setViewModel(viewModel: PromoListViewModel?) {
        updateRegistration(3, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding keeps its own lifecycle owner, so the owner is passed on to it
        // here.
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Returns true if this binding or the include still has work. The lock covers only the
            // flag read.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any pending bits are replaced by the single bit that every
            // refresh block in executeBindings also tests.
            mDirtyFlags = 0x10L
        }
        this.emptyStateBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean {
        // Local ids match the updateRegistration slots: 1 for chipinData, 2 for mergedPromoList, 3
        // for the view model, and 0 for the toolbar include.
        when (localFieldId) {
            0 -> return onChangeToolbarLayout(localFieldObject as ToolbarOldBinding?, fieldId)
            1 -> return onChangeViewModelRelatedChipin(localFieldObject as ObservableField<ChipinData>?, fieldId)
            2 -> return onChangeViewModelAllItems(localFieldObject as MergeObservableList<CommonPromoBinding>?, fieldId)
            3 -> return onChangeViewModel(localFieldObject as PromoListViewModel?, fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as PromoListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        // Takes the snapshot and clears the flags in one locked step. A change that arrives during
        // binding therefore sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel: PromoListViewModel? = viewModel
        var composeString: String? = null
        var itemBinding: OnItemBindClass<CommonPromoBinding>? = null
        var viewModelAllItems: MergeObservableList<CommonPromoBinding>? = null

        // 0x1e covers every bit except the toolbar's 0x1, so a change only in the toolbar include
        // skips all reads here. Example: if only chipinData fires, the flags are 0x2, the list
        // block is skipped and only the subject is read again.
        if ((dirtyFlags and 0x1eL) != 0L) {
            if ((dirtyFlags and 0x1cL) != 0L) {
                // read viewModel.allItems
                if (viewModel != null) {
                    // Promo items use PromoAddressItemBinder and FooterPromoBinding items use
                    // FooterPromoItemBinder. With no viewModel, both itemBinding and the list stay
                    // null.
                    // The promo rows' clicks go to the view model, so it goes along as extra 83.
                    itemBinding = OnItemBindClass<CommonPromoBinding>().map(Promo::class.java, OnItemBind<Promo> { binding, position, item ->
                        PromoAddressItemBinder.onItemBind(binding, position, item)
                        binding.bindExtra(83, viewModel)
                    }).map(FooterPromoBinding::class.java, FooterPromoItemBinder as OnItemBind<FooterPromoBinding>)
                    viewModelAllItems = viewModel.mergedPromoList
                }
                // Re-registering slot 2 follows whichever list the current model returns, so only
                // that list can set bit 0x4.
                updateRegistration(2, viewModelAllItems)
            }

            if ((dirtyFlags and 0x1aL) != 0L) {
                // read viewModel.relatedChipin
                var relatedChipin: ObservableField<ChipinData>? = null
                if (viewModel != null) {
                    relatedChipin = viewModel.chipinData
                }
                // If there is no view model or no chipinData, composeString stays null and the
                // text view is cleared below.
                updateRegistration(1, relatedChipin)

                var relatedChipinGet: ChipinData? = null
                if (relatedChipin != null) {
                    relatedChipinGet = relatedChipin.get()
                }

                if (relatedChipinGet != null) {
                    // read viewModel.relatedChipin.get().subject
                    composeString = relatedChipinGet.subject
                }
            }
        }
        // Runs only after invalidateAll or at construction. It turns off nested scrolling,
        // installs a vertical LinearLayoutManager and fixes the include's title and its back and
        // close buttons.
        if ((dirtyFlags and 0x10L) != 0L) {
            app.ui.helpers.setNestedScrolling(this.recyclerView, false)
            this.recyclerView.layoutManager = LinearLayoutManager(this.recyclerView.context)
            this.emptyStateBinding.setTitleMiddle(this.getRoot().getResources().getString(R.string.promote_chipin))
            this.emptyStateBinding.setAllowBack(true)
            this.emptyStateBinding.setAllowClose(false)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // Runs on list, view model or full rebind (0x1c). With no view model, both the item
            // binding and the list passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), viewModelAllItems, null, null, null, null)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // Bits 0x18 are the view model replacement and the full rebind, the only cases where
            // the include needs the new model.
            this.emptyStateBinding.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.emptyStateText, composeString)
        }
        // Runs the include's own pending bindings on every pass, after the setters above have
        // updated it.
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding)
    }

    private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    companion object {

        /**
         * Declares one include for the root layout (index 0): the toolbar layout, placed into
         * binding slot 3.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(4)
            sIncludes!!.setIncludes(0,
                    arrayOf("item_toolbar_old"),
                    intArrayOf(3),
                    intArrayOf(R.layout.item_toolbar_old))
        }
    }
}
