/*
 * Binds a tabbed list screen to a ChipinListViewModel. It drives the recycler list through the
 * model's adapter and item binding, an empty-state view, a tab container, and a count text whose
 * click opens the create screen. The view model, its listType counter, its loading flag and its
 * items list are observed as four local fields, and their callbacks set dirty bits.
 * executeBindings reads those bits and recomputes only the affected visibilities and the adapter.
 * The loading flag is read, and its registration renewed, only while the items list is empty.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import app.chipin.list2.ChipinListViewModel;
import app.ui.callback.ClickAdapter;
import pl.dormevia.R;
import pl.dormevia.feature.chipincreate.ChipinCreateActivity;
import pl.dormevia.model.BaseItemBinding;

public class TabbedListBindingImpl extends FragmentChipinsBinding implements ClickAdapter.ClickCallback {

    /**
     * Views with ids but no binding expressions get the fixed slots 5 to 10 and reach the base
     * class only as plain references.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.iv_empty_withdraw, 5);
        VIEW_INDICES.put(R.id.empty_list_text, 6);
        VIEW_INDICES.put(R.id.tl_tab_layout, 7);
        VIEW_INDICES.put(R.id.separator, 8);
        VIEW_INDICES.put(R.id.tv_spinner_title, 9);
        VIEW_INDICES.put(R.id.spinner, 10);
    }
    // views
    public final android.widget.RelativeLayout rootLayout3;
    // listeners
    public final android.view.View.OnClickListener clickCallback;
    // bit 0: viewModel.loading, bit 1: viewModel.tabSelected, bit 2: viewModel,
    // bit 3: viewModel.items, bit 4: full rebind
    public long dirtyFlags = -1L;

    public TabbedListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root, 1 to 4 the bound views, and 5 to 10 the views placed by
        // VIEW_INDICES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_INDICES));
    }

    public TabbedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed local fields are 0 for loading, 1 for listType, 2 for the view model and
        // 3 for items, matching onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (pl.dormevia.core.widget.DormeviaRecyclerView) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.chipinList.setTag(null);
        this.tabContainer.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x10 replaces all pending bits; every mask in
                // executeBindings includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 83 is accepted; any other id returns false.
        if (83 == variableId) {
            setViewModel((app.chipin.list2.ChipinListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.chipin.list2.ChipinListViewModel ViewModel) {
        // Registering before the field is stored moves the listener to the new view model as local
        // field 2, or drops it for null.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id leads to the handler that sets its own bit; true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTabSelected((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((app.chipin.list2.ChipinListViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabSelected(androidx.databinding.ObservableInt ViewModelTabSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.chipin.list2.ChipinListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList ViewModelItems, int fieldId) {
        // List changes arrive with field id 0, so adding or removing an item sets bit 0x8 and
        // refreshes the list, the adapter and the empty state.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelItemsGetValue = false;
        int viewModelItemsGetValue1 = 0;
        ObservableInt viewModelTabSelected = null;
        boolean viewModelTabSelectedNot1 = false;
        int tabContainerVisibility = 0;
        ObservableBoolean viewModelLoading = null;
        boolean notLoading = false;
        OnItemBindClass<BaseItemBinding> viewModelItemBinding = null;
        ChipinListViewModel viewModel = this.viewModel;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        ObservableArrayList viewModelItems = null;
        boolean emptyAndNotLoading = false;
        int emptyViewVisibility = 0;

        // Masks: 0x16 is listType, view model or full rebind; 0x1c view model, items or full; 0x1d
        // loading, view model, items or full.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x16L) != 0) {

                    // read viewModel != null ? viewModel.tabSelected : null
                    viewModelTabSelected = (((viewModel) != (null)) ? (viewModel.listType) : (null));
                    // The counter read here is the view model's listType field; registering it as
                    // local field 1 makes each set() mark bit 0x2. Example: a value of 1 hides the
                    // tab container, while 0, 2 or a missing field shows it.
                    updateRegistration(1, viewModelTabSelected);


                    // read viewModel.tabSelected.get() != 1
                    viewModelTabSelectedNot1 = ((viewModelTabSelected != null) ? viewModelTabSelected.get() : 0) != 1;
                if ((dirtyFlags & 0x16L) != 0) {
                    if(viewModelTabSelectedNot1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.tabSelected.get() != 1 ? View.VISIBLE : View.GONE
                    tabContainerVisibility = ((viewModelTabSelectedNot1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // The adapter and item binding come straight from the view model and stay null when it
            // is null; a change to items alone reapplies the same pair.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }


            if ((dirtyFlags & 0x1dL) != 0) {


                    // read viewModel != null ? viewModel.items : null
                    viewModelItems = (((viewModel) != (null)) ? (viewModel.items) : (null));

                    // Registering the current list as local field 3 moves observation to a
                    // replaced list, or drops it when the view model is null.
                    updateRegistration(3, viewModelItems);


                    // read viewModel.items.isEmpty()
                    viewModelItemsGetValue = (viewModelItems != null) ? viewModelItems.isEmpty() : false;
                if ((dirtyFlags & 0x1dL) != 0) {
                    // Bit 0x40 marks an empty list and gates the loading read below; 0x20 marks a
                    // non-empty one.
                    if(viewModelItemsGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelItemsGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // A null list counts as not empty, so the recycler list stays VISIBLE until the
                // model supplies a list.
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.items.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelItemsGetValue1 = ((viewModelItemsGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {


                // read viewModel != null ? viewModel.loading : null
                viewModelLoading = (((viewModel) != (null)) ? (viewModel.getLoading()) : (null));

                // Reached only when the list is empty (bit 0x40): loading is then read and local
                // field 0 re-registered. With a non-empty list notLoading stays false, which
                // leaves the && below false anyway.
                updateRegistration(0, viewModelLoading);


                // read !viewModel.loading.get()
                notLoading = !((viewModelLoading != null) ? viewModelLoading.get() : false);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // read viewModel.items.isEmpty() && !viewModel.loading.get()
                emptyAndNotLoading = viewModelItemsGetValue && notLoading;
            // Example: an empty list with loading false shows the empty view; loading true, a
            // non-empty list or a null list hide it. When loading turns false, bit 0x1 brings the
            // pass back here through mask 0x1d.
            if ((dirtyFlags & 0x1dL) != 0) {
                if(emptyAndNotLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read viewModel.items.isEmpty() && !viewModel.loading.get() ? View.VISIBLE : View.GONE
            emptyViewVisibility = ((emptyAndNotLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x1dL) != 0) {

            // The empty-state container follows the combined empty-and-not-loading rule computed
            // above.
            this.rootLayout.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.chipinList.setVisibility(viewModelItemsGetValue1);
            // toItemBinding wraps the model's OnItemBindClass for the library, and passing the
            // model's own adapter lets the list use that instance with the current items.
            BindingRecyclerViewAdapters.setAdapter(this.chipinList, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The layout manager and the count text's listener depend on no variable, so both are
            // set only on a full rebind.
            this.chipinList.setLayoutManager(new LinearLayoutManager(this.chipinList.getContext()));
            this.countText.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Updated for listType, view model or full-rebind changes, using the value computed
            // under mask 0x16.
            this.tabContainer.setVisibility(tabContainerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.chipin.list2.ChipinListViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = (viewModel) != (null);
        // Opens the create screen from the view model's activity; nothing happens while no view
        // model is set.
        if (viewModelNonNull) {
            ChipinCreateActivity.ChipinCreateLauncher.start(viewModel.getActivity());
        }
    }
}
