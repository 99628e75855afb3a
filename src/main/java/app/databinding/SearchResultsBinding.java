/*
 * Keeps a RelativeLayout root, a recycler view and an included toolbar binding in step with a
 * ChipinListViewModel, and titles the toolbar with R.string.search_results. invalidateAll,
 * setViewModel and onFieldChange record changes as bits in mDirtyFlags. executeBindings reads and
 * clears those bits and updates only the views each bit affects. The toolbar binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.chipin.list.ChipinListViewModel;

import androidx.recyclerview.widget.LinearLayoutManager;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.model.BaseItemBinding;

public class SearchResultsBinding extends ChipinSearchBinding {
    /**
     * Describes the single include: inside the view at binding index 0, the item_toolbar_old
     * layout fills binding slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final RelativeLayout
            mboundView0;
    /**
     * Bit 1 means the toolbar changed, 2 the view model, 4 the view model's items list, and 8 a
     * full refresh. The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_toolbar_old"}, new int[]{2},
                new int[]{R.layout.item_toolbar_old});
    }

    public SearchResultsBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // mapBindings walks root and returns three entries: [0] the RelativeLayout, [1] the
        // recycler view and [2] the toolbar binding, matching the casts below.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 3
                , (DormeviaRecyclerView) bindings[1]
                , (ToolbarOldBinding) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags used to find these views. setRootTag then stores this binding on root,
        // and invalidateAll schedules the first pass with bit 8.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 83 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false.
        if (83 == variableId) {
            setViewModel((ChipinListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is the toolbar, 1 the view model
        // and 2 its items list. In each handler, only field id 0 sets a bit.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout(
                        (ToolbarOldBinding) object, fieldId);
            case 1:
                return onChangeViewModel(
                        (ChipinListViewModel) object, fieldId);
            case 2:
                return onChangeViewModelItems(
                        (ObservableList<BaseItemBinding>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ChipinListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<BaseItemBinding> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the lock, so a flag set by a listener during this pass is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChipinListViewModel viewModel = this.mViewModel;
        ObservableList<BaseItemBinding> viewModelItems = null;
        OnItemBindClass<BaseItemBinding> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;

        // 0xe covers bits 2, 4 and 8, so a new view model, a changed items list or a full refresh
        // re-reads adapter, itemBinding and items. With a null view model, all three stay null.
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            updateRegistration(2, viewModelItems);
        }
        // Runs only on a full refresh, so the layout manager, title and toolbar buttons are set
        // once rather than on every change.
        if ((dirtyFlags & 8) != 0) {

            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
            toolbarLayout.setTitleMiddle(getRoot().getResources().getString(R.string.search_results));
            toolbarLayout.setAllowBack(false);
            toolbarLayout.setAllowClose(true);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, null, null, null);
        }
        // 0xa covers bits 2 and 8. Flags of 4 from a list change rebind the adapter but skip this
        // step, since 4 & 0xa is 0.
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs last, so the toolbar binds with the view model and title set above.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public void setViewModel(@Nullable ChipinListViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
