/*
 * Binds a home screen's recycler view to a HomeFragmentViewModel. On full invalidation,
 * executeBindings adds a BottomReachedScrollListener around mScrollListener and sets a linear
 * layout manager. Whenever the model or its list changes, it passes the model's adapter, item
 * binding and items to BindingRecyclerViewAdapters.setAdapter. Changes reach the binding through
 * two observation slots, 0 for the view model and 1 for its items list. onFieldChange turns them
 * into dirty bits under a lock on this binding. mScrollListener is built with this binding as its
 * callback, so _internalCallbackBottomReached decides what happens when the list end is reported.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import app.forms.listeners.BottomReachedScrollListener
import app.forms.listeners.ValueCallback
import app.ui.callback.BottomReachedAdapter
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import androidx.recyclerview.widget.LinearLayoutManager
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.feature.home.HomeFragmentViewModel
import pl.dormevia.model.BaseItemBinding
import pl.dormevia.model.LoadMoreItemBinding
import app.home.chipin.ScrollStoppingRunnable
import app.home.chipin.SelectEmptyCategoryRunnable

open class HomeFragmentBinding2 : HomeFragmentBinding, BottomReachedAdapter.BottomReachedCallback {
  /**
   * Bits: 0x1 view model set or changed, 0x2 items list changed, 0x4 full invalidation; the
   * constructor's invalidateAll replaces the initial -1 with 0x4.
   */
  var mDirtyFlags = -1L
  val mScrollListener: ValueCallback

  /**
   * Returns true only when it acts. That needs a view model whose categoryCounts holds some zero
   * value, that is not loading, and whose items lack the item returned by
   * LoadMoreItemBinding.instance(). For example, counts {a=3, b=0}, loading false and no load-more
   * row give true; the same counts while loading give false. A null view model gives false, and
   * sourceId is never consulted.
   */
  final override fun _internalCallbackBottomReached(sourceId: Int): Boolean {
    val viewModel = this.viewModel
    if (viewModel != null) {

      var result = false

      if (viewModel.categoryCounts.containsValue(0) &&
          !viewModel.loading.get() &&
          !viewModel.items.contains(LoadMoreItemBinding.instance())) {

        val selectEmptyCategoryRunnable = SelectEmptyCategoryRunnable(viewModel)

        // go through the list when the view is bound, else run right away
        if (viewModel.view.binding != null) {
          (viewModel.view.binding as HomeFragmentBinding).recyclerView.post(
              ScrollStoppingRunnable(viewModel, selectEmptyCategoryRunnable))
        } else {
          selectEmptyCategoryRunnable.run()
        }
        result = true
      }
      return result
    }
    return false
  }

  /**
   * localFieldId is the registration slot: 0 for the view model, 1 for its items list; any other
   * slot is ignored.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModel(`object` as HomeFragmentViewModel?, fieldId)
      1 -> return onChangeViewModelItems(`object` as ObservableList<BaseItemBinding>?, fieldId)
    }
    return false
  }

  private fun onChangeViewModel(ViewModel: HomeFragmentViewModel?, fieldId: Int): Boolean {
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

  private fun onChangeViewModelItems(ViewModelItems: ObservableList<BaseItemBinding>?,
      fieldId: Int): Boolean {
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
   * The flags are copied and cleared under the lock, so changes arriving while views are updated
   * set fresh bits for the next pass instead of being lost.
   */
  override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    var viewModelItemBinding: OnItemBindClass<BaseItemBinding>? = null
    var androidxDatabindingObservableCollectionObservableListViewModelItems: ObservableList<BaseItemBinding>? = null
    var viewModelAdapter: BindingRecyclerViewAdapter<BaseItemBinding>? = null
    val viewModel = this.viewModel
    if (dirtyFlags and 0x7L != 0L) {
      if (viewModel != null) {
        // read viewModel.adapter
        viewModelAdapter = viewModel.adapter
        // read viewModel.itemBinding
        viewModelItemBinding = viewModel.itemBinding
        // read viewModel.items
        androidxDatabindingObservableCollectionObservableListViewModelItems = viewModel.items
      }
      // Re-points slot 1 at whatever list the view model now exposes, so later mutations of that
      // list reach onChangeViewModelItems as bit 0x2.
      updateRegistration(1, androidxDatabindingObservableCollectionObservableListViewModelItems)
    }
    // Only invalidateAll sets bit 0x4, so a list change alone (0x2) rebinds the adapter below
    // without adding another scroll listener.
    if (dirtyFlags and 0x4L != 0L) {

      val componentRecyclerView = this.recyclerView
      val listener = mScrollListener
      componentRecyclerView.addOnScrollListener(
          BottomReachedScrollListener(
              componentRecyclerView,
              listener))
      this.recyclerView.layoutManager = LinearLayoutManager(this.recyclerView.context)
    }
    if (dirtyFlags and 0x7L != 0L) {
      BindingRecyclerViewAdapters.setAdapter(
          this.recyclerView,
          BindingCollectionAdapters.toItemBinding(viewModelItemBinding),
          androidxDatabindingObservableCollectionObservableListViewModelItems,
          viewModelAdapter, null, null, null)
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 is inside the 0x7
      // mask, so the adapter is still rebound from current values.
      mDirtyFlags = 0x4L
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

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      83 -> {
        setViewModel(variable as HomeFragmentViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  override fun setViewModel(viewModel: HomeFragmentViewModel?) {
    // Registers the new model in slot 0 before storing it, so its later whole-object changes set
    // bit 0x1.
    updateRegistration(0, viewModel)
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))
  constructor(bindingComponent: DataBindingComponent?, root: View,
      bindings: Array<Any?>) : super(bindingComponent, root, 2
      , bindings[0] as DormeviaRecyclerView
      ){
    this.recyclerView.setTag(null)

    setRootTag(root)
    // listeners
    mScrollListener = BottomReachedAdapter(this, 1)
    invalidateAll()
  }
}
