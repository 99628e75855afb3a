/*
 * Binds the settlements screen layout to a SettlementsViewModel. It looks up eight views, one of
 * them an included loading layout, and observes the view model's state LiveData, the state object
 * and its two settlement lists. Each change only sets a bit in the shared dirtyFlags mask under a
 * lock and asks for a rebind. executeBindings later takes and clears that mask, derives extra bits
 * for the isSearching and list-size branches, and updates only the views whose masks overlap.
 * While searching the recycler view shows the search list, otherwise the full list, and both
 * action texts send the same add event.
 */
package app.settlements.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.IndexedClickListener
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.settlements.data.model.settlement.SettlementBase
import pl.dormevia.settlements.feature.settlements.SettlementsSingleEvent
import pl.dormevia.settlements.feature.settlements.SettlementsState
import pl.dormevia.settlements.feature.settlements.SettlementsViewModel

class SettlementsBindingImpl :
  FragmentSettlementsBinding,
  IndexedClickListener.ClickCallback {

  val searchResultsContainer: LinearLayout
  val settlementsRecyclerView: DormeviaRecyclerView
  val searchContainer: LinearLayout
  val secondaryActionText: TextView
  val primaryActionText: TextView
  val frameLayout: FrameLayout
  val contentContainer: LinearLayout
  val itemLoading: LoadingItemBinding
  /**
   * mCallback1 and mCallback2 are IndexedClickListeners with ids 1 and 2. Both route back into
   * _internalCallbackOnClick with that id.
   */
  val mCallback1: View.OnClickListener
  val mCallback2: View.OnClickListener
  /**
   * Low bits 0x1–0x100 mark observed inputs and 0x200 marks a full invalidation. Bits from 0x400
   * up are set only inside executeBindings to record which branch of a derived value was taken.
   * Starting at -1 makes hasPendingBindings report true until the constructor's invalidateAll
   * replaces it with 0x200.
   */
  var dirtyFlags: Long = -1

  /**
   * Maps the eight tagged views, slots 0–7, plus the included loading layout described by
   * INCLUDES, then hands the resulting array to the main constructor.
   */
  constructor(bindingComponent: DataBindingComponent?, view: View) : this(
      bindingComponent, view,
      ViewDataBinding.mapBindings(
          bindingComponent, view, 8,
          INCLUDES, null)
  )

  constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
  ) : super(bindingComponent, view, 6
  ) {
    this.searchResultsContainer = os[4] as LinearLayout
    // Each mapped view's tag is cleared right after lookup, so the mapping tags do not stay on the
    // views.
    this.searchResultsContainer.setTag(null)
    this.settlementsRecyclerView = os[6] as DormeviaRecyclerView
    this.settlementsRecyclerView.setTag(null)
    this.searchContainer = os[2] as LinearLayout
    this.searchContainer.setTag(null)
    this.secondaryActionText = os[5] as TextView
    this.secondaryActionText.setTag(null)
    this.primaryActionText = os[3] as TextView
    this.primaryActionText.setTag(null)
    this.frameLayout = os[0] as FrameLayout
    this.frameLayout.setTag(null)
    this.contentContainer = os[1] as LinearLayout
    this.contentContainer.setTag(null)
    this.itemLoading = os[7] as LoadingItemBinding
    // The included loading binding is registered as a child of this one. invalidateAll,
    // hasPendingBindings, setLifecycleOwner and executeBindings also forward to it explicitly.
    setContainedBinding(this.itemLoading)
    setRootTag(view)
    // listeners
    mCallback1 = IndexedClickListener(this, 1)
    mCallback2 = IndexedClickListener(this, 2)
    // Sets 0x200 so the first pass binds everything, including the one-time click listeners and
    // layout manager.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Any earlier bits are dropped, because 0x200 lies inside every
      // update mask in executeBindings.
      dirtyFlags = 0x200L
    }
    itemLoading.invalidateAll()
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    // Pending work in the included loading layout also counts, so a caller waiting on this binding
    // also waits for the loading item.
    if (itemLoading.hasPendingBindings()) {
      return true
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Only variable id 83 is accepted. Any other id returns false so the caller knows this layout
    // has no such variable.
    if (83 == variableId) {
      setViewModel(variable as SettlementsViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun setViewModel(viewModel: SettlementsViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      // 0x40 is inside every derived-value mask except 0x200's own block, so a new view model
      // re-reads state, lists, visibility and adapter.
      dirtyFlags = dirtyFlags or 0x40L
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    // The included binding gets the same owner, so LiveData it observes follows this screen's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner)
    itemLoading.setLifecycleOwner(lifecycleOwner)
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    // Copying and zeroing the mask under the lock means a change that arrives during this pass
    // sets bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val viewModel: SettlementsViewModel? = this.viewModel
    var contentContainerVisibility = 0
    var viewModelState: StateLiveData<SettlementsState>? = null
    var viewModelStateGetValue: SettlementsState? = null
    var viewModelStateIsSearching = false
    var itemLoadingState: SettlementsState? = null
    var viewModelStateSettlementList: ObservableArrayList<SettlementBase>? = null
    var settlementListEmpty = false
    var viewModelItemBinding: OnItemBindClass<SettlementBase>? = null
    var searchContainerVisibility = 0
    // 0x3ff covers all ten input bits. Registering each read object under its local field id (0
    // state value, 1 LiveData, 3 loading state, 4 full list) makes later changes come back through
    // onFieldChange.
    if ((dirtyFlags and 0x3ffL) != 0L) {
      if (viewModel != null) {
        // read viewModel.state
        viewModelState = viewModel.state
      }
      updateLiveDataRegistration(1, viewModelState)
      if (viewModelState != null) {
        // read viewModel.state.getValue()
        viewModelStateGetValue = viewModelState.value
      }
      updateRegistration(0, viewModelStateGetValue)
      if ((dirtyFlags and 0x2f7L) != 0L) {
        if (viewModelStateGetValue != null) {
          // read viewModel.state.getValue().isSearching
          viewModelStateIsSearching = viewModelStateGetValue.isSearching
        }
        // Branch bits: 0x800/0x2000/0x400000 record isSearching true, and 0x400/0x1000/0x800000
        // record false. A null state counts as not searching.
        dirtyFlags = dirtyFlags or (if (viewModelStateIsSearching) 0x800L else 0x400L)
        if ((dirtyFlags and 0x2e3L) != 0L) {
          dirtyFlags = dirtyFlags or (if (viewModelStateIsSearching) 0x2000L else 0x1000L)
        }
        if ((dirtyFlags and 0x2c3L) != 0L) {
          dirtyFlags = dirtyFlags or (if (viewModelStateIsSearching) 0x400000L else 0x800000L)
          // read viewModel.state.getValue().isSearching ? View.GONE : View.VISIBLE
          searchContainerVisibility = if (viewModelStateIsSearching) View.GONE else View.VISIBLE
        }
      }
      if ((dirtyFlags and 0x24bL) != 0L) {
        itemLoadingState = viewModelStateGetValue
        updateRegistration(3, itemLoadingState)
      }
      if ((dirtyFlags and 0x3f3L) != 0L) {
        if (viewModelStateGetValue != null) {
          // read viewModel.state.getValue().settlementList
          viewModelStateSettlementList = viewModelStateGetValue.settlementList
        }
        updateRegistration(4, viewModelStateSettlementList)
        // A null list counts as empty. Empty sets 0x2000000, non-empty sets 0x1000000.
        settlementListEmpty = (viewModelStateSettlementList?.size ?: 0) == 0
        dirtyFlags = dirtyFlags or (if (settlementListEmpty) 0x2000000L else 0x1000000L)
      }
      if ((dirtyFlags and 0x2f7L) != 0L && viewModel != null) {
        // read viewModel.itemBinding
        viewModelItemBinding = viewModel.itemBinding
      }
    }
    var viewModelStateSettlementSearchQuery: ObservableArrayList<SettlementBase>? = null
    var searchQuerySize = 0
    var searchQueryEmpty = false
    // Runs only when the full list is non-empty. It reads the search query list (field 5) and
    // records 0x80000 for an empty query list or 0x40000 otherwise.
    if ((dirtyFlags and 0x1000000L) != 0L) {
      if (viewModel != null) {
        viewModelState = viewModel.state
      }
      updateLiveDataRegistration(1, viewModelState)
      if (viewModelState != null) {
        viewModelStateGetValue = viewModelState.value
      }
      updateRegistration(0, viewModelStateGetValue)
      if (viewModelStateGetValue != null) {
        // read viewModel.state.getValue().settlementSearchQuery
        viewModelStateSettlementSearchQuery = viewModelStateGetValue.settlementSearchQuery
      }
      updateRegistration(5, viewModelStateSettlementSearchQuery)
      if (viewModelStateSettlementSearchQuery != null) {
        searchQuerySize = viewModelStateSettlementSearchQuery.size
      }
      searchQueryEmpty = searchQuerySize == 0
      dirtyFlags = dirtyFlags or (if (searchQueryEmpty) 0x80000L else 0x40000L)
    }
    // An empty query list needs isSearching again, so the search branch bits are set here too.
    if ((dirtyFlags and 0x80000L) != 0L) {
      if (viewModelStateGetValue != null) {
        viewModelStateIsSearching = viewModelStateGetValue.isSearching
      }
      if ((dirtyFlags and 0x2f7L) != 0L) {
        dirtyFlags = dirtyFlags or (if (viewModelStateIsSearching) 0x800L else 0x400L)
      }
      if ((dirtyFlags and 0x2e3L) != 0L) {
        dirtyFlags = dirtyFlags or (if (viewModelStateIsSearching) 0x2000L else 0x1000L)
      }
    }
    // Not searching (0x400): the full list is needed for display, so it is read and registered
    // even if the earlier block skipped it.
    if ((dirtyFlags and 0x400L) != 0L) {
      if (viewModelStateGetValue != null) {
        viewModelStateSettlementList = viewModelStateGetValue.settlementList
      }
      updateRegistration(4, viewModelStateSettlementList)
    }
    // Searching (0x800 or 0x2000): the query list is read for display. Under 0x2000 its emptiness
    // is recomputed, falling back to the size counted above when the list is null.
    if ((dirtyFlags and 0x2800L) != 0L) {
      if (viewModelStateGetValue != null) {
        viewModelStateSettlementSearchQuery = viewModelStateGetValue.settlementSearchQuery
      }
      updateRegistration(5, viewModelStateSettlementSearchQuery)
      if ((dirtyFlags and 0x2000L) != 0L) {
        searchQueryEmpty = (viewModelStateSettlementSearchQuery?.size ?: searchQuerySize) == 0
        if ((dirtyFlags and 0x1000000L) != 0L) {
          dirtyFlags = dirtyFlags or (if (searchQueryEmpty) 0x80000L else 0x40000L)
        }
      }
    }
    var displayedSettlements: ObservableArrayList<SettlementBase>? = null
    // The displayed list is registered as field 2, so additions or removals in whichever list is
    // on screen set 0x4 and rebind the adapter.
    if ((dirtyFlags and 0x2f7L) != 0L) {
      // read viewModel.state.getValue().isSearching ? settlementSearchQuery : settlementList
      displayedSettlements = if (viewModelStateIsSearching) viewModelStateSettlementSearchQuery else viewModelStateSettlementList
      updateRegistration(2, displayedSettlements)
    }
    var searchResultsVisibility = 0
    // Example: isSearching true and a query list of size 0 makes the search results container
    // VISIBLE. With isSearching false it is GONE whatever the sizes.
    if ((dirtyFlags and 0x2e3L) != 0L) {
      // read viewModel.state.getValue().isSearching ? settlementSearchQuery.size() == 0 : false
      val searchWithoutResults = if (viewModelStateIsSearching) searchQueryEmpty else false
      dirtyFlags = dirtyFlags or (if (searchWithoutResults) 0x20000L else 0x10000L)
      searchResultsVisibility = if (searchWithoutResults) View.VISIBLE else View.GONE
    }
    // empty when the settlement list is empty, or when an empty search runs on a non-empty list
    var showEmptyState = viewModelStateIsSearching
    // Worked cases: a full list of 3 while searching with 0 results gives true. A full list of 0
    // gives true in any mode. A full list of 3 while not searching gives false.
    if ((dirtyFlags and 0x1000000L) == 0L || !searchQueryEmpty) {
      showEmptyState = false
    }
    if ((dirtyFlags and 0x3f3L) != 0L) {
      if (settlementListEmpty) {
        showEmptyState = true
      }
      dirtyFlags = dirtyFlags or (if (showEmptyState) 0x8000L else 0x4000L)
    } else {
      showEmptyState = false
    }
    var showContent = false
    // A null state counts as not loading, so showContent becomes true whenever the empty state is
    // shown and no loading flag is set.
    if ((dirtyFlags and 0x8000L) != 0L) {
      // read !viewModel.state.getValue().isLoading
      showContent = !(viewModelStateGetValue?.isLoading ?: false)
    }
    if ((dirtyFlags and 0x3f3L) != 0L) {
      // showContent stays true only together with showEmptyState. The content container is
      // therefore VISIBLE only when the empty state applies and the state is not loading.
      if (!showEmptyState) {
        showContent = false
      }
      dirtyFlags = dirtyFlags or (if (showContent) 0x200000L else 0x100000L)
      contentContainerVisibility = if (showContent) View.VISIBLE else View.GONE
    }
    // The loading item is refreshed on 0x8, its own state notifications, as well as on view model
    // or state changes. List-only changes skip it.
    if ((dirtyFlags and 0x24bL) != 0L) {
      this.itemLoading.setState(itemLoadingState)
    }
    if ((dirtyFlags and 0x3f3L) != 0L) {
      this.contentContainer.setVisibility(contentContainerVisibility)
    }
    if ((dirtyFlags and 0x2c3L) != 0L) {
      this.searchContainer.setVisibility(searchContainerVisibility)
    }
    // 0x200 is set only by invalidateAll. Listeners and a new LinearLayoutManager are therefore
    // attached on each full invalidation and never on ordinary state changes.
    if ((dirtyFlags and 0x200L) != 0L) {
      this.primaryActionText.setOnClickListener(mCallback1)
      this.secondaryActionText.setOnClickListener(mCallback2)
      this.settlementsRecyclerView.layoutManager = LinearLayoutManager(this.settlementsRecyclerView.context)
    }
    if ((dirtyFlags and 0x2e3L) != 0L) {
      this.searchResultsContainer.setVisibility(searchResultsVisibility)
    }
    if ((dirtyFlags and 0x2f7L) != 0L) {
      // The view model's item binding and the chosen list go to the adapter. The remaining adapter
      // options are passed as null.
      BindingRecyclerViewAdapters.setAdapter(this.settlementsRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), displayedSettlements, null, null, null, null)
    }
    // Runs last so the loading item's pending changes, including the state set above, are applied
    // in the same pass.
    ViewDataBinding.executeBindingsOn(itemLoading)
  }

  override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
    val viewModel: SettlementsViewModel? = this.viewModel
    val value: SettlementsSingleEvent = SettlementsSingleEvent.ACTION_ADD_SETTLEMENT
    // Source ids 1 and 2 both fire ACTION_ADD_SETTLEMENT. Nothing happens without a view model or
    // for any other id.
    when(sourceId) {
      1 -> if (viewModel != null) viewModel.fireSingleEvent(value)
      2 -> if (viewModel != null) viewModel.fireSingleEvent(value)
    }
  }

  // property ids are the values of the generated BR class
  private fun onChangeViewModelState(Property: StateLiveData<SettlementsState>?, propertyId: Int): Boolean {
    // Property id 0 means the LiveData itself changed (0x2). The other recognised ids map onto the
    // same bits the state object and list handlers use, so either route triggers the same rebinds.
    if (propertyId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
      }
      // Returning true marks the change as handled. Unknown ids fall through to false and schedule
      // nothing.
      return true
    }
    if (propertyId == 67) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80L
      }
      return true
    }
    if (propertyId == 70) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20L
      }
      return true
    }
    if (propertyId == 69) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelStateGetValue(Property: SettlementsState?, propertyId: Int): Boolean {
    if (propertyId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    if (propertyId == 69) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
      }
      return true
    }
    if (propertyId == 70) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20L
      }
      return true
    }
    if (propertyId == 67) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80L
      }
      return true
    }
    // 0x100 appears only in the 0x3ff and 0x3f3 masks. This change therefore affects only the
    // full-list read and the content container visibility.
    if (propertyId == 49) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelStateIsSearchingViewModelStateSettlementSearchQueryViewModelStateSettlementList(
    Property: ObservableArrayList<SettlementBase>?,
    propertyId: Int
  ): Boolean {
    if (propertyId == 0) {
      synchronized(this) {
        // 0x4 lies in the displayed-list mask 0x2f7 but not in 0x3f3, so a change to the shown
        // list rebinds the adapter without touching container visibility.
        dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelStateSettlementList(
    Property: ObservableArrayList<SettlementBase>?,
    propertyId: Int
  ): Boolean {
    if (propertyId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelStateSettlementSearchQuery(
    Property: ObservableArrayList<SettlementBase>?,
    propertyId: Int
  ): Boolean {
    if (propertyId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(
    Property: CommonState?,
    propertyId: Int
  ): Boolean {
    if (propertyId == 0) {
      synchronized(this) {
        // 0x8 is matched only by 0x3ff and the loading item's mask 0x24b. A change here refreshes
        // only the loading item.
        dirtyFlags = dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, Property: Any?, propertyId: Int): Boolean {
    // Each id is the local field id passed to updateRegistration or updateLiveDataRegistration in
    // executeBindings. The cast follows the type registered under that id.
    return when (localFieldId) {
      0 -> {
        onChangeViewModelStateGetValue(
            Property as SettlementsState?, propertyId)
      }
      1 -> {
        onChangeViewModelState(
            Property as StateLiveData<SettlementsState>?, propertyId)
      }
      2 -> {
        onChangeViewModelStateIsSearchingViewModelStateSettlementSearchQueryViewModelStateSettlementList(
            Property as ObservableArrayList<SettlementBase>?, propertyId)
      }
      3 -> {
        onChangePlDormeviaCoreBaseCommonStateViewModelState(
            Property as CommonState?, propertyId)
      }
      4 -> {
        onChangeViewModelStateSettlementList(
            Property as ObservableArrayList<SettlementBase>?, propertyId)
      }
      5 -> {
        onChangeViewModelStateSettlementSearchQuery(
            Property as ObservableArrayList<SettlementBase>?, propertyId)
      }
      else -> false
    }
  }

  companion object {
    /**
     * The size 8 matches the eight mapped slots. Slot 0, the root FrameLayout, includes the
     * item_loading layout, whose binding lands in slot 7.
     */
    private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)
    init {
      INCLUDES.setIncludes(0, arrayOf("item_loading"), intArrayOf(7), intArrayOf(R.layout.item_loading))
    }
  }
}
