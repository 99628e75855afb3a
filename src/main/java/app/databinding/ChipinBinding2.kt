/*
 * Connects a ChipinViewModel to the views of the chip-in screen and keeps them in step with the
 * model's observable fields. Each observable is registered under a local id, and when one fires,
 * onFieldChange sets the matching bit in dirtyFlags and a rebind follows. executeBindings then
 * takes and clears those bits under a lock. It computes only the values whose inputs changed and
 * writes them to the views and to the included toolbar binding. Clicks go to two small listener
 * classes that hold the current view model, and a bottom-reached scroll callback asks the model
 * for the next page of comments.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.forms.listeners.BottomReachedScrollListener
import app.forms.listeners.ValueCallback
import app.ui.callback.BottomReachedAdapter
import app.ui.callback.BottomReachedAdapter.BottomReachedCallback
import com.flipboard.bottomsheet.BottomSheetLayout
import com.orhanobut.hawk.Hawk
import java.util.Objects
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.feature.chipin.ChipinViewModel
import pl.dormevia.feature.donation.DonationActivity
import pl.dormevia.feature.paymentlist.PaymentListActivity
import pl.dormevia.model.ChipinRelatedBinding

class ChipinBinding2 : ChipinActivityBinding, BottomReachedCallback {

    /**
     * Created on the first bind that has a view model and then reused; executeBindings only swaps
     * its value to the current model. The payments listener below works the same way.
     */
    var donationClickListener: DonationClickListener? = null
    var paymentsClickListener: PaymentsClickListener? = null

    // Bits: 0x1 related list, 0x2 loading, 0x4 toolbar, 0x8 balance ratio,
    // 0x10 chipin data, 0x20 can donate, 0x40 view model, 0x80 everything
    var dirtyFlags: Long = -1L
    /**
     * Not passed to the base constructor, so it is read here from slot 10 of the mapped bindings;
     * progressView likewise comes from slot 6.
     */
    val donateButton: Button
    val progressView: View
    /**
     * Built with this binding as its BottomReachedCallback and source id 1, and handed to the
     * RecyclerView's scroll listener during a full bind.
     */
    val valueCallback: ValueCallback

    /**
     * Lets the base class walk the inflated view tree into 15 slots, then delegates to the
     * constructor below. sIncludes supplies the included toolbar and sViewsWithIds supplies views
     * reached only by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            15,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Slot indices must match those laid out in the companion object. The 7 passed on is the
     * number of local observable ids handled by onFieldChange, 0 to 6.
     */
    constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        7,
        bindings[3] as RelativeLayout?,
        bindings[5] as View?,
        bindings[13] as Guideline?,
        bindings[14] as View?,
        bindings[4] as ConstraintLayout?,
        bindings[0] as BottomSheetLayout?,
        bindings[1] as RelativeLayout?,
        bindings[9] as AppCompatImageView?,
        bindings[2] as DormeviaRecyclerView?,
        bindings[12] as SwipeRefreshLayout?,
        bindings[11] as ToolbarOldBinding?,
        bindings[7] as TextView?,
        bindings[8] as TextView?
    ) {
        // Tags left on the views while they were located during mapping are cleared so they do not
        // linger on the live views.
        container.setTag(null)
        progressOverlay.setTag(null)
        contentLayout.setTag(null)
        header.setTag(null)
        bottomSheet.setTag(null)
        backButton.setTag(null)
        donateButton = bindings[10] as Button
        donateButton.setTag(null)
        progressView = bindings[6] as View
        progressView.setTag(null)
        recyclerView.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        // Marks the root view as belonging to this binding.
        setRootTag(view)
        valueCallback = BottomReachedAdapter(this, 1)
        // Replaces the initial -1 with the full-bind bit 0x80, so the first executeBindings runs
        // every block, including the one-time RecyclerView and toolbar setup.
        invalidateAll()
    }

    /**
     * The source id is not checked. Without a view model nothing is loaded and false is returned;
     * otherwise the result of loading the model's current comment page is passed back.
     */
    override fun _internalCallbackBottomReached(sourceId: Int): Boolean {
        val model = viewModel
        return if (model != null) model.loadComments(model.commentPage) else false
    }

    /**
     * Assignment, not OR: 0x80 alone already selects every block in executeBindings, since each
     * mask there includes it. The toolbar binding is invalidated too, because it is bound at the
     * end of executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * The lock covers only the read of this binding's own flags; the toolbar binding is asked
     * afterwards, so pending work in either one counts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return toolbarBinding.hasPendingBindings()
    }

    /**
     * Passed on so the included toolbar binding observes with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local ids match the indices given to updateRegistration: 0 related list, 1 loading, 2
     * toolbar, 3 balance ratio, 4 chip-in data, 5 can-donate, 6 view model. An unknown id returns
     * false, so no rebind is scheduled.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelChipinRelatedItemsList(
                `object` as MergeObservableList<ChipinRelatedBinding>?,
                fieldId
            )
            1 -> return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
            3 -> return onChangeViewModelBalanceRatio(`object` as ObservableDouble?, fieldId)
            4 -> return onChangeViewModelChipinData(`object` as ObservableField<ChipinData?>?, fieldId)
            5 -> return onChangeViewModelCanDonateToChipin(`object` as ObservableBoolean?, fieldId)
            6 -> return onChangeViewModel(`object` as ChipinViewModel?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a change to the whole object, is acted on; any other property id returns
     * false and leaves the flags alone. The handlers below follow the same rule, each setting its
     * own bit.
     */
    private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
        if (fieldId != 0)
            return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        return true
    }

    private fun onChangeViewModelLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0)
            return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        return true
    }

    private fun onChangeViewModelChipinRelatedItemsList(
        relatedList: MergeObservableList<ChipinRelatedBinding>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0)
            return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    private fun onChangeViewModelBalanceRatio(balanceRatio: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId != 0)
            return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        return true
    }

    private fun onChangeViewModelChipinData(chipinData: ObservableField<ChipinData?>?, fieldId: Int): Boolean {
        if (fieldId != 0)
            return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelCanDonateToChipin(
        canDonateToChipin: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0)
            return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewModel(viewModel: ChipinViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0)
            return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Any other id is reported as not set, telling the caller this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 83 is the id of the viewModel variable
        if (83 == variableId) {
            setViewModel(variable as ChipinViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registering under id 6 makes the binding listen to the view model itself, so a later
     * whole-object change sets 0x40 through onChangeViewModel. Observers of id 83 are notified
     * before the rebind is queued.
     */
    override fun setViewModel(viewModel: ChipinViewModel?) {
        updateRegistration(6, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Copying and clearing the flags under the lock means changes arriving mid-bind set fresh bits
     * for the next pass instead of being dropped. Bits above 0x80 are added only to the local
     * copy, to record which branch a condition took: 0x100 not loading, 0x200 loading, 0x400
     * amounts shown, 0x800 amounts hidden. Later blocks test these bits. Each block also runs when
     * 0x40 or 0x80 is set, and every local starts at the value used when the model or its field is
     * null.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.viewModel
        var recycledViewPool: RecyclerView.RecycledViewPool? = null
        var chipinRelatedItemsList: MergeObservableList<ChipinRelatedBinding>? = null
        var hasPayments = false
        var hideAmounts = false
        var progressPrimaryDrawable: Drawable? = null
        var paymentsListener: PaymentsClickListener? = null
        var donationListener: DonationClickListener? = null
        var progressBackgroundDrawable: Drawable? = null
        var loading = false
        var countPaidText: String? = null
        var paymentsVisibility = View.VISIBLE
        var paymentsCountVisibility = View.VISIBLE
        var relatedItemBinding: OnItemBindClass<ChipinRelatedBinding>? = null
        var chipinDataField: ObservableField<*>? = null
        var canDonate = false
        var chipinData: ChipinData? = null

        // 0xfb is every source bit except 0x4, so a toolbar-only change skips all value
        // computation here.
        if ((dirtyFlags and 0xfbL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                if (model != null) {
                    chipinRelatedItemsList = model.relatedList
                    relatedItemBinding = model.relatedItemBinding
                }
                // Registration runs even with a null list, which drops any earlier list from
                // observation.
                updateRegistration(0, chipinRelatedItemsList)
            }

            // With no model both listeners stay null, so the click listeners set further down are
            // cleared.
            if ((dirtyFlags and 0xc0L) != 0L && model != null) {
                donationListener = this.donationClickListener
                if (donationListener == null) {
                    donationListener = DonationClickListener()
                    this.donationClickListener = donationListener
                }
                donationListener.value = model
                paymentsListener = this.paymentsClickListener
                if (paymentsListener == null) {
                    paymentsListener = PaymentsClickListener()
                    this.paymentsClickListener = paymentsListener
                }
                paymentsListener.value = model
                recycledViewPool = model.recycledViewPool
            }

            // The mask 0xd2 includes chip-in data as well as loading because the bottom
            // container's visibility below depends on both. A null model or field counts as not
            // loading.
            if ((dirtyFlags and 0xd2L) != 0L) {
                val loadingField = if (model != null) model.loading else null
                updateRegistration(1, loadingField)
                loading = if (loadingField != null) loadingField.get() else false
                if ((dirtyFlags and 0xd2L) != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
            }

            // The value is compared with 1.0, and null counts as 0.0. For example, 0.4 is below
            // target and picks the normal drawables, while 1.0 or 1.2 picks the surpassed ones.
            if ((dirtyFlags and 0xc8L) != 0L) {
                val balanceRatio = if (model != null) model.amount else null
                updateRegistration(3, balanceRatio)
                val belowTarget = (if (balanceRatio != null) balanceRatio.get() else 0.0) < 1.0
                if ((dirtyFlags and 0xc8L) != 0L) {
                    if (belowTarget) {
                        dirtyFlags = dirtyFlags or 0x2000L or 2097152L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L or 1048576L
                    }
                }
                progressBackgroundDrawable = AppCompatResources.getDrawable(
                    progressOverlay.getContext(),
                    if (belowTarget) pl.dormevia.R.drawable.progressbar_background
                    else pl.dormevia.R.drawable.progressbar_background_surpassed
                )
                progressPrimaryDrawable = if (belowTarget)
                    AppCompatResources.getDrawable(
                        progressView.getContext(),
                        pl.dormevia.R.drawable.progressbar_primary
                    )
                else
                    AppCompatResources.getDrawable(
                        progressView.getContext(),
                        pl.dormevia.R.drawable.progressbar_primary_surpassed_tiny
                    )
            }

            // Worked values: countPaid 3 gives the text "3", hasPayments true and a visible
            // subtitle. countPaid 0 gives a visible "0" but hasPayments false, and null unboxes to
            // 0 and hides the subtitle. A null showAmounts unboxes to false, so amounts are
            // hidden.
            if ((dirtyFlags and 0xd0L) != 0L) {
                chipinDataField = if (model != null) model.chipinData else null
                updateRegistration(4, chipinDataField)
                chipinData = if (chipinDataField != null) chipinDataField.get() as ChipinData? else null
                val countPaid = if (chipinData != null) chipinData.countPaid else null
                val showAmounts = if (chipinData != null) chipinData.showAmounts else null
                val countPaidValue = ViewDataBinding.safeUnbox(countPaid)
                // When countPaid is null this text is "null", but subtitleView is then GONE, so
                // it is never seen.
                countPaidText = "" + countPaid
                val hasCountPaid = countPaid != null
                val showAmountsValue = ViewDataBinding.safeUnbox(showAmounts)
                if ((dirtyFlags and 0xd0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasCountPaid) 524288L else 262144L)
                }
                hasPayments = countPaidValue > 0
                paymentsCountVisibility = if (hasCountPaid) View.VISIBLE else View.GONE
                hideAmounts = !showAmountsValue
                if ((dirtyFlags and 0xd0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasPayments) 8388608L else 4194304L)
                }
                if ((dirtyFlags and 0xd0L) != 0L) {
                    if (hideAmounts) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                paymentsVisibility = if (hasPayments) View.VISIBLE else View.GONE
            }

            // A missing model or field leaves the donate button disabled.
            if ((dirtyFlags and 0xe0L) != 0L) {
                val canDonateToChipin = if (model != null) model.canDonateToChipin else null
                updateRegistration(5, canDonateToChipin)
                canDonate = if (canDonateToChipin != null) canDonateToChipin.get() else false
            }
        }

        var hideBottom = false
        var hideProgress = false
        // 0x500 is set when the model is not loading or amounts are shown. The data field is read
        // again because the data block above does not run when only loading changed.
        if ((dirtyFlags and 0x500L) != 0L) {
            if (model != null) {
                chipinDataField = model.chipinData
            }
            updateRegistration(4, chipinDataField)
            if (chipinDataField != null) {
                chipinData = chipinDataField.get() as ChipinData?
            }
            // Example: when not loading with no chip-in data, the bottom container is hidden; with
            // data it stays visible unless loading turns it off below. Progress is hidden when
            // amounts are shown but targetSum is null or 0.
            hideBottom = (dirtyFlags and 0x100L) != 0L && chipinData == null
            hideProgress = (dirtyFlags and 0x400L) != 0L &&
                ViewDataBinding.safeUnbox(if (chipinData != null) chipinData.targetSum else null) == 0
        }

        var bottomVisibility = View.VISIBLE
        // Loading always hides the bottom container, whatever the data.
        if ((dirtyFlags and 0xd2L) != 0L) {
            if (loading) {
                hideBottom = true
            }
            if ((dirtyFlags and 0xd2L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideBottom) 32768L else 16384L)
            }
            bottomVisibility = if (hideBottom) View.GONE else View.VISIBLE
        }

        var progressVisibility = View.VISIBLE
        // Hidden amounts also hide the progress area, so contentLayout is shown only when amounts
        // are shown and the target is non-zero.
        if ((dirtyFlags and 0xd0L) != 0L) {
            if (hideAmounts) {
                hideProgress = true
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideProgress) 131072L else 65536L)
            }
            progressVisibility = if (hideProgress) View.GONE else View.VISIBLE
        }

        // Each view is written only when its inputs were part of this pass, so an unrelated change
        // leaves it untouched.
        if ((dirtyFlags and 0xd2L) != 0L) {
            container.setVisibility(bottomVisibility)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            progressOverlay.setBackground(progressBackgroundDrawable)
            progressView.setBackground(progressPrimaryDrawable)
        }
        // backButton is shown only when there is at least one payment, and the title and subtitle
        // are enabled on the same condition.
        if ((dirtyFlags and 0xd0L) != 0L) {
            contentLayout.setVisibility(progressVisibility)
            backButton.setVisibility(paymentsVisibility)
            titleView.setEnabled(hasPayments)
            subtitleView.setEnabled(hasPayments)
            subtitleView.setVisibility(paymentsCountVisibility)
            TextViewBindingAdapter.setText(subtitleView, countPaidText)
        }
        // Listeners, the view pool and the toolbar's model depend only on the view model, so they
        // are set under 0x40 or a full bind.
        if ((dirtyFlags and 0xc0L) != 0L) {
            backButton.setOnClickListener(paymentsListener)
            donateButton.setOnClickListener(donationListener)
            recyclerView.setRecycledViewPool(recycledViewPool)
            toolbarBinding.setViewModel(model)
            titleView.setOnClickListener(paymentsListener)
            subtitleView.setOnClickListener(paymentsListener)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            donateButton.setEnabled(canDonate)
        }
        // Setup that runs only on a full bind: the bottom-reached scroll listener, an item view
        // cache of 0, a vertical LinearLayoutManager and the fixed toolbar title and buttons.
        if ((dirtyFlags and 0x80L) != 0L) {
            val recyclerView: RecyclerView = this.recyclerView
            val listener: ValueCallback = valueCallback
            recyclerView.addOnScrollListener(BottomReachedScrollListener(recyclerView, listener))
            recyclerView.setItemViewCacheSize(0)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            toolbarBinding.setTitleMiddle(root.resources.getString(pl.dormevia.R.string.dormevia))
            toolbarBinding.setAllowBack(false)
            toolbarBinding.setAllowClose(true)
        }
        // Rebuilds the adapter from the model's item binding and merged list whenever either the
        // list or the model changes.
        if ((dirtyFlags and 0xc1L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(
                recyclerView,
                BindingCollectionAdapters.toItemBinding(relatedItemBinding),
                chipinRelatedItemsList,
                null,
                null,
                null, null
            )
        }
        // The included toolbar is bound last, so it sees the model and settings given to it above
        // in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding)
    }

    /**
     * Opens the payment list for the bound chip-in, and does nothing when there is no chip-in data
     * or no organizer. value must be set before a click, which executeBindings does before
     * attaching the listener.
     */
    class PaymentsClickListener : View.OnClickListener {
        var value: ChipinViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val chipinData = viewModel.chipinData.get()
            if (chipinData != null && chipinData.organizer != null) {
                // Objects.equals treats two nulls as equal, so a missing stored user id matches
                // only a null organizer id. The public-payments extra is the inverse of this
                // check, so it is true for everyone but the organizer.
                val isOrganizer = Objects.equals(
                    Hawk.get<String>("USER_ID", null),
                    chipinData.organizer!!.id
                )
                val activity: Activity = viewModel.activity
                val intent = Intent(activity, PaymentListActivity::class.java)
                intent.putExtra("PaymentListActivity:CHIPIN", chipinData)
                intent.putExtra("PaymentListActivity:PUBLIC_PAYMENTS_EXTRA", !isOrganizer)
                activity.startActivity(intent)
                activity.overridePendingTransition(pl.dormevia.R.anim.right_in, pl.dormevia.R.anim.left_out)
            }
        }
    }

    /**
     * Starts the donation flow for the current chip-in, passing the model's award when one is set
     * and null otherwise.
     */
    class DonationClickListener : View.OnClickListener {
        var value: ChipinViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            if (viewModel.award.get() == null) {
                DonationActivity.startActivityForResult(viewModel.view, viewModel.chipinData.get(), null)
            } else {
                DonationActivity.startActivityForResult(
                    viewModel.view,
                    viewModel.chipinData.get(),
                    viewModel.award.get()
                )
            }
        }
    }

    /**
     * Layout maps shared by all instances and read by the first constructor's mapBindings call.
     */
    companion object {

        val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(15)
            // Inside the view at slot 1, the item_toolbar_old layout is included and its binding
            // placed in slot 11, which the constructor passes on as the toolbar binding.
            sIncludes.setIncludes(
                1,
                arrayOf("item_toolbar_old"),
                intArrayOf(11),
                intArrayOf(pl.dormevia.R.layout.item_toolbar_old)
            )
            // Views that have ids but no binding expressions are placed in slots 12 to 14, so the
            // base constructor can receive them.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(pl.dormevia.R.id.swipe_refresh_container, 12)
            sViewsWithIds.put(pl.dormevia.R.id.bottom_primary_guideline, 13)
            sViewsWithIds.put(pl.dormevia.R.id.bottom_primary_marker, 14)
        }
    }
}
