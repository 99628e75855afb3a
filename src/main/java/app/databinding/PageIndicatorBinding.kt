/*
 * Binds a paged welcome screen to a WelcomeViewModel. The model's page list and item binding feed
 * a ViewPager adapter, its showButton flag picks the title text, and a click on the title asks the
 * model to open home. Setters and change notifications OR bits into mDirtyFlags under the lock.
 * executeBindings takes and clears those bits and refreshes only the parts whose bits are set.
 * Page-change and over-scroll events reach the model through two small handler objects that are
 * created once and then re-pointed at each new model.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.form.OverScrollListener
import app.form.PageSelectionHandler
import app.form.PagerSelectionListener
import app.form.ProgressStateListener
import app.ui.callback.ClickAdapter
import e.a.a.welcome.WelcomeViewModel
import com.rd.PageIndicatorView
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.OnItemBind
import pl.dormevia.R

class PageIndicatorBinding : ActivityWelcomeBinding, ClickAdapter.ClickCallback {

    /**
     * Holds the model for the PagerSelectionListener built in executeBindings; one instance is
     * cached in pageChangeHandler and reused.
     */
    class PageChangeHandler : PageSelectionHandler {

        var viewModel: WelcomeViewModel? = null
    }

    class OverScrollHandler : OverScrollListener {

        var viewModel: WelcomeViewModel? = null
    }

    /**
     * Only id 83 is known, and it goes through setViewModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            83 -> setViewModel(value as WelcomeViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    var pageChangeHandler: PageChangeHandler? = null

    var overScrollHandler: OverScrollHandler? = null

    /**
     * Local ids follow the updateRegistration calls: 0 showButton, 1 the model, 2 the page list.
     * An unknown id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelLastPageReached(`object` as ObservableBoolean, fieldId)
            1 -> return onChangeViewModel(`object` as WelcomeViewModel, fieldId)
            2 -> return onChangeViewModelItems(`object` as ObservableArrayList<Int>, fieldId)
        }
        return false
    }

    /**
     * Every source id opens home, and with no model bound the click does nothing. Only titleText
     * carries this listener.
     */
    override fun _internalCallbackOnClick(sourceView: Int, view: View) {
        viewModel?.openHome()
    }

    /**
     * Only fieldId 0 marks anything dirty. Here it sets the model bit 0x2, which the item, text
     * and handler branches all test.
     */
    private fun onChangeViewModel(viewModel: WelcomeViewModel, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Set when the observable page list reports a change, so the adapter is rebuilt on the next
     * pass.
     */
    private fun onChangeViewModelItems(viewModelItems: ObservableArrayList<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelLastPageReached(viewModelLastPageReached: ObservableBoolean, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bits: 0x1 showButton, 0x2 model, 0x4 page list, 0x8 full invalidation. Mask 0xE (list,
     * model, full) resets the adapter, 0xB (flag, model, full) sets the text, 0xA (model, full)
     * rewires the handlers, and 0x8 alone attaches the click listener.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelLastPageReachedResourcesGetStringViewModelL: String? = null
        var viewModelItems: ObservableArrayList<Int>? = null
        val viewModel = viewModel
        var viewModelItemsViewModelPageBinding: OnItemBind<Int>? = null
        var pageHandler: PageChangeHandler? = null
        var scrollHandler: OverScrollHandler? = null
        if (dirtyFlags and 0xFL != 0L) {

            if (dirtyFlags and 0xEL != 0L) {

                viewModelItemsViewModelPageBinding = if (viewModel != null) viewModel.pageBinding else null
                viewModelItems = if (viewModel != null) viewModel.welcomePages else null
                // Re-registers local field 2 so that changes to the current model's list set bit
                // 0x4; with a null model there is nothing to observe.
                updateRegistration(2, viewModelItems)
            }
            if (dirtyFlags and 0xBL != 0L) {

                val viewModelLastPageReached: ObservableBoolean? = if (viewModel != null) viewModel.showButton else null
                updateRegistration(0, viewModelLastPageReached)
                val viewModelLastPageReachedGet = if (viewModelLastPageReached != null) viewModelLastPageReached.get() else false
                val notLastPage = !viewModelLastPageReachedGet

                if (dirtyFlags and 0xBL != 0L) {
                    dirtyFlags = if (notLastPage)
                        dirtyFlags or 0x20L
                    else
                        dirtyFlags or 0x10L
                }
                // Example: showButton false gives notLastPage true and the skip string, while
                // showButton true gives begin. A missing model counts as false, so the text is
                // skip.
                viewModelLastPageReachedResourcesGetStringViewModelL = if (notLastPage) titleText.resources.getString(R.string.skip) else titleText.resources.getString(R.string.begin)
            }
            // Runs only with a model bound. Each cached handler is created on first use and
            // afterwards only re-pointed at the current model.
            if (dirtyFlags and 0xAL != 0L && viewModel != null) {

                var pageChange = pageChangeHandler
                if (pageChange == null) {
                    pageChange = PageChangeHandler()
                    pageChangeHandler = pageChange
                }
                pageChange.viewModel = viewModel
                pageHandler = pageChange
                var overScroll = overScrollHandler
                if (overScroll == null) {
                    overScroll = OverScrollHandler()
                    overScrollHandler = overScroll
                }
                overScroll.viewModel = viewModel
                scrollHandler = overScroll
            }
        }
        if (dirtyFlags and 0xBL != 0L) {
            TextViewBindingAdapter.setText(titleText, viewModelLastPageReachedResourcesGetStringViewModelL)
        }
        if (dirtyFlags and 0x8L != 0L) {
            titleText.setOnClickListener(mCallback46)
        }
        if (dirtyFlags and 0xAL != 0L) {

            // The page handler is wrapped in a PagerSelectionListener that is added to the pager.
            viewPager.addOnPageChangeListener(PagerSelectionListener(pageHandler))
            // Over-scroll effect on the pager, reporting to the over-scroll handler
            OverScrollDecoratorHelper.setUpOverScroll(viewPager).setOverScrollStateListener(ProgressStateListener(scrollHandler!!))
        }
        if (dirtyFlags and 0xEL != 0L) {

            // Builds the pager adapter from the model's item binding and page list. The two null
            // arguments supply no custom adapter and no page titles.
            BindingCollectionAdapters.setAdapter(viewPager, BindingCollectionAdapters.toItemBinding(viewModelItemsViewModelPageBinding), viewModelItems, null, null)
        }
    }

    /**
     * Overwrites the bits with 0x8, which every mask includes, so the next pass redoes everything,
     * the click listener included.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Registers the model as local field 1, marks bit 0x2 and requests a rebind; the views change
     * on the next pass.
     */
    override fun setViewModel(viewModel: WelcomeViewModel?) {
        updateRegistration(1, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Maps four slots with no included layouts; the indicator is found by id into slot 3.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    /**
     * 3 local observable fields match ids 0 to 2 in onFieldChange. rootLayout comes from slot 0,
     * the pager from slot 1 and the title from slot 2.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 3, bindings[3] as PageIndicatorView?, bindings[2] as TextView?, bindings[1] as ViewPager?) {
        rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.titleText.setTag(null)
        this.viewPager.setTag(null)
        setRootTag(root)
        // The single listener carries source id 1. invalidateAll afterwards makes the first pass
        // attach it.
        mCallback46 = ClickAdapter(this, 1)
        invalidateAll()
    }

    var mDirtyFlags = -1L

    val mCallback46: View.OnClickListener
    val rootLayout: ConstraintLayout

    companion object {

        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.indicator, 3)
        }
    }
}
