/*
 * Binds a withdrawal history screen to its view model. The screen has a RecyclerView fed from an
 * observable item list, an empty-state layout, a text view toggled by the hasCommission flag, and
 * two includes. onFieldChange maps each observable to one bit of dirtyFlags. executeBindings
 * clears those bits, recomputes only what they cover, and derives extra bits in the same pass,
 * chiefly 0x100 for an empty list, which alone makes it read the loading flag. The empty-state
 * layout is visible only when the list is empty and not loading, while the list shows whenever it
 * is not empty. One-time list and toolbar setup runs on the full-refresh bit 0x40.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.withdrawhistory.WithdrawHistoryViewModel;
import app.ui.helpers.ViewHelpers;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.recyclerview.widget.LinearLayoutManager;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.model.BaseItemBinding;

public class WithdrawHistoryBinding extends ActivityWithdrawHistoryBinding {
    /**
     * Eight slots: 0 the container, 1 the recycler view, 2 and 3 a text view and a linear layout,
     * 4 and 5 the includes hosted in slot 0, and 6 and 7 the id-only image and text.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"item_toolbar_old", "item_loading_dormevia"}, new int[]{4, 5}, new int[]{R.layout.item_toolbar_old, R.layout.item_loading_dormevia});

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_empty_withdraw, 6);
        VIEWS_WITH_IDS.put(R.id.empty_list_text, 7);
    }

    public WithdrawHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public WithdrawHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (LinearLayout) bindings[3], (TextView) bindings[7], (ImageView) bindings[6], (TextView) bindings[2], (LoadingItemBinding) bindings[5], (DormeviaRecyclerView) bindings[1], (ToolbarOldBinding) bindings[4]);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.historyList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public final RelativeLayout containerLayout;

    /**
     * Bits: 0x1 loading include, 0x2 loading, 0x4 toolbar include, 0x8 view model, 0x10
     * hasCommission, 0x20 items, 0x40 full refresh; the constructor's invalidateAll replaces the
     * initial -1.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        ObservableBoolean viewModelHasCommission = null;
        ObservableList<BaseItemBinding> viewModelItems = null;
        int emptyTextViewVISIBLEEmptyTextViewGONE = 0;
        int historyListViewVISIBLEHistoryListViewGONE1 = 0;
        boolean viewModelLoadingContainsViewModelIsEmpty = false;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int rootLayoutViewVISIBLERootLayoutViewGONE = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsEmpty = false;
        OnItemBindClass<BaseItemBinding> viewModelItemBinding = null;
        WithdrawHistoryViewModel viewModel = this.mViewModel;
        boolean viewModelLoadingGetViewModelContainsExtraCostGet = false;
        boolean viewModelLoadingContainsViewModelIsEmptyJavaLangObjectNull = false;
        boolean viewModelContainsExtraCostGet = false;


        // 0x7a joins the three masks below: 0x68 for the adapter and list visibility, 0x58 for the
        // commission text, and 0x6a for the empty-state layout; each includes 0x8 and 0x40.
        if ((dirtyFlags & 0x7aL) != 0) {


            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {

                    // itemBinding has no registration, so it is re-read only on a full refresh, a
                    // new view model or an items change.
                    viewModelItemBinding = viewModel.itemBinding;
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {

                    viewModelHasCommission = viewModel.hasCommission;
                }
                updateRegistration(4, viewModelHasCommission);


                if (viewModelHasCommission != null) {

                    viewModelContainsExtraCostGet = viewModelHasCommission.get();
                }


                if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModelContainsExtraCostGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // emptyText is VISIBLE exactly when hasCommission is true, and GONE when the flag
                // is false or its field is null.
                emptyTextViewVISIBLEEmptyTextViewGONE = ((viewModelContainsExtraCostGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x6a includes the loading bit 0x2, so a loading change re-checks emptiness before
            // the loading flag is used.
            if ((dirtyFlags & 0x6aL) != 0) {
                if (viewModel != null) {

                    viewModelItems = viewModel.items;
                }
                updateRegistration(5, viewModelItems);


                if (viewModelItems != null) {

                    // A null items list counts as not empty, so the list stays visible and the
                    // empty-state layout hidden.
                    viewModelIsEmpty = viewModelItems.isEmpty();
                }


                // 0x100 marks an empty list and is the bit the loading block below waits for;
                // 0x80, 0x200 and 0x400 only record the other outcomes.
                if ((dirtyFlags & 0x6aL) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                viewModelLoadingContainsViewModelIsEmpty = (viewModelIsEmpty) != (false);


                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                historyListViewVISIBLEHistoryListViewGONE1 = ((viewModelIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Loading state only matters when the list is empty
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {

                viewModelLoading = viewModel.loading;
            }
            // Local field 1 is registered only from this branch, that is only while the list is
            // empty.
            updateRegistration(1, viewModelLoading);


            if (viewModelLoading != null) {

                viewModelLoadingGet = viewModelLoading.get();
            }


            // Example: an empty list with loading true gives false and hides the empty-state
            // layout; a null loading field counts as not loading and gives true.
            viewModelLoadingGetViewModelContainsExtraCostGet = (viewModelLoadingGet) == (false);
        }
        if ((dirtyFlags & 0x6aL) != 0) {


            // The empty placeholder shows only for an empty list that is not loading
            viewModelLoadingContainsViewModelIsEmptyJavaLangObjectNull = ((viewModelLoadingContainsViewModelIsEmpty) ? (viewModelLoadingGetViewModelContainsExtraCostGet) : (false));


            if ((dirtyFlags & 0x6aL) != 0) {
                if (viewModelLoadingContainsViewModelIsEmptyJavaLangObjectNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }


            // For a non-empty list the ternary above yields false without using the loading value,
            // so the layout is GONE.
            rootLayoutViewVISIBLERootLayoutViewGONE = ((viewModelLoadingContainsViewModelIsEmptyJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // Written on 0x6a, so a change to the items, loading, the view model or a full refresh
            // updates it.
            this.rootLayout.setVisibility(rootLayoutViewVISIBLERootLayoutViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.emptyText.setVisibility(emptyTextViewVISIBLEEmptyTextViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Both includes receive the view model on a full refresh or when a new one is set.
            binding_include_toolbar_layout.setViewModel(viewModel);
            binding_include_bottom.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // One-time list setup: nested scrolling turned off through the helper, and a vertical
            // LinearLayoutManager built from the list's context.
            ViewHelpers.setNestedScrollingIfNotNull(historyList, Boolean.FALSE);
            historyList.setLayoutManager(new LinearLayoutManager(historyList.getContext()));
            // The middle title comes from a string resource and is set once per full refresh, with
            // back off and close on.
            binding_include_bottom.setTitleMiddle(getRoot().getResources().getString(R.string.withdraw_history_title));
            binding_include_bottom.setAllowBack(false);
            binding_include_bottom.setAllowClose(true);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.historyList.setVisibility(historyListViewVISIBLEHistoryListViewGONE1);
            // Rebuilt on 0x68; toItemBinding wraps the OnItemBindClass, and the trailing nulls
            // leave the library's optional arguments at their defaults.
            BindingRecyclerViewAdapters.setAdapter(historyList, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null, null);
        }
        // Flushes both includes so the setters above take effect in this pass.
        ViewDataBinding.executeBindingsOn(binding_include_bottom);
        ViewDataBinding.executeBindingsOn(binding_include_toolbar_layout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (binding_include_bottom.hasPendingBindings()) {
            return true;
        }
        if (binding_include_toolbar_layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-refresh bit present in every source mask.
            dirtyFlags = 64;
        }
        binding_include_bottom.invalidateAll();
        binding_include_toolbar_layout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeLoading(LoadingItemBinding loadingIncludeBinding, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarOldBinding toolbarLayout, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(WithdrawHistoryViewModel viewModel, int fieldId) {

        // Only fieldId 0 marks a bit and returns true; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContainsExtraCost(ObservableBoolean viewModelHasCommission, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<BaseItemBinding> viewModelItems, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Case numbers match updateRegistration: 1 loading, 3 view model, 4 hasCommission, 5
        // items; 0 and 2 take the include bindings.
        switch (localFieldId) {
            case 0: {
                return onChangeLoading((LoadingItemBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            }
            case 3: {
                return onChangeViewModel((WithdrawHistoryViewModel) object, fieldId);
            }
            case 4: {
                return onChangeViewModelContainsExtraCost((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModelItems((ObservableList<BaseItemBinding>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        binding_include_bottom.setLifecycleOwner(lifecycleOwner);
        binding_include_toolbar_layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 83 is accepted, and its value must be a WithdrawHistoryViewModel.
        if (83 == variableId) {
            setViewModel((WithdrawHistoryViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WithdrawHistoryViewModel viewModel) {
        // The view model is registered as local field 3 here, and its bit 0x8 is part of every
        // source mask except the one-time 0x40 block, so a new view model refreshes the list,
        // texts and includes.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
