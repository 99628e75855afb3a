/*
 * Keeps the participants screen in step with ParticipantsViewModel. Setters and change listeners
 * only set bits in mDirtyFlags and request a rebind; executeBindings later reads and clears those
 * bits and updates just the views whose inputs changed. Six observed objects sit in local slots 0
 * to 5: the participants list, the state value, the state LiveData, the same state seen as
 * CommonState, the search-result list, and whichever list is on screen. onFieldChange maps each
 * slot's change to its bit. The included loading item is invalidated, given the lifecycle owner
 * and executed together with this binding, and clicks on actionButton come back through
 * _internalCallbackOnClick.
 */
package app.settlements.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.IndexedClickListener;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.recyclerview.widget.LinearLayoutManager;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.core.util.StateLiveData;
import pl.dormevia.settlements.data.model.participant.ParticipantBase;
import pl.dormevia.settlements.feature.participants.ParticipantsState;
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel;

public class FragmentParticipantsBindingImpl extends FragmentParticipantsBinding implements IndexedClickListener.ClickCallback {

    /**
     * Seven binding entries in total. The root at index 0 holds one included item_loading layout
     * whose binding lands at index 6, which is why loadingItem is read from bindings[6].
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_loading"},
            new int[] {6},
            new int[] {pl.dormevia.R.layout.item_loading});
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final LoadingItemBinding loadingItem;
    public final pl.dormevia.core.widget.DormeviaRecyclerView participantsList;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.TextView actionButton;
    // listeners
    public final View.OnClickListener mCallback13;

    public FragmentParticipantsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a seven-entry array: indexes 0 to 5 are
        // views and 6 is the included binding, in the order the second constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    public FragmentParticipantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local slots, one for each id handled in onFieldChange (0 to 5).
        super(bindingComponent, root, 6
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view's lookup tag is cleared once its field holds the view.
        this.rootLayout.setTag(null);
        this.loadingItem = (LoadingItemBinding) bindings[6];
        // Registers the included binding as a child so its rebinds follow this one.
        setContainedBinding(this.loadingItem);
        this.participantsList = (pl.dormevia.core.widget.DormeviaRecyclerView) bindings[1];
        this.participantsList.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[3];
        this.searchLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.actionButton = (android.widget.TextView) bindings[5];
        this.actionButton.setTag(null);
        // Marks the root view so a later bind on it finds this binding object.
        setRootTag(root);
        // listeners
        mCallback13 = new IndexedClickListener(this, 1);
        // Forces a first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // and on its own it also triggers the one-time layout manager and click listener
                // setup. Assigning instead of OR-ing drops narrower bits, which the full pass
                // covers anyway.
                mDirtyFlags = 0x200L;
        }
        // The loading item is refreshed too, because its state is pushed from this binding.
        loadingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (loadingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding. The owner is also what lets the state
        // LiveData registered in slot 2 deliver changes.
        loadingItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 83 is the id setViewModel reports through notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable does not belong to this layout.
        if (83 == variableId) {
            setViewModel((pl.dormevia.settlements.feature.participants.ParticipantsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(pl.dormevia.settlements.feature.participants.ParticipantsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 marks a new view model. Every mask in executeBindings includes it, so all
            // dependent views are recomputed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Returning true makes the base class schedule a rebind; returning false
        // drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateParticipantsList((androidx.databinding.ObservableArrayList<pl.dormevia.settlements.data.model.participant.ParticipantBase>) object, fieldId);
            case 1 :
                return onChangeViewModelStateGetValue((pl.dormevia.settlements.feature.participants.ParticipantsState) object, fieldId);
            case 2 :
                return onChangeViewModelState((pl.dormevia.core.util.StateLiveData<pl.dormevia.settlements.feature.participants.ParticipantsState>) object, fieldId);
            case 3 :
                return onChangePlDormeviaCoreBaseCommonStateViewModelState((pl.dormevia.core.base.CommonState) object, fieldId);
            case 4 :
                return onChangeViewModelStateParticipantsSearchQuery((androidx.databinding.ObservableArrayList<pl.dormevia.settlements.data.model.participant.ParticipantBase>) object, fieldId);
            case 5 :
                return onChangeViewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList((androidx.databinding.ObservableArrayList<pl.dormevia.settlements.data.model.participant.ParticipantBase>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateParticipantsList(androidx.databinding.ObservableArrayList<pl.dormevia.settlements.data.model.participant.ParticipantBase> ViewModelParticipantsList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 means the whole state object changed (bit 0x2); the other ids are single
     * properties. Ids 59 and 60 reuse the bits of the participants list (0x1) and the search list
     * (0x10), so they rerun the same steps as a change inside those lists.
     */
    private boolean onChangeViewModelStateGetValue(pl.dormevia.settlements.feature.participants.ParticipantsState ViewModelStateGetValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 49: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same property mapping as the state value, except there is no case for 49, and a new LiveData
     * value sets 0x4.
     */
    private boolean onChangeViewModelState(pl.dormevia.core.util.StateLiveData<pl.dormevia.settlements.feature.participants.ParticipantsState> ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds the same state object as slot 1, registered a second time so its changes set
     * 0x8. Apart from the outer 0x3ff check, only the loading item's mask 0x24e contains 0x8.
     */
    private boolean onChangePlDormeviaCoreBaseCommonStateViewModelState(pl.dormevia.core.base.CommonState PlDormeviaCoreBaseCommonStateViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStateParticipantsSearchQuery(androidx.databinding.ObservableArrayList<pl.dormevia.settlements.data.model.participant.ParticipantBase> ViewModelStateParticipantsSearchQuery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 is the list currently handed to the adapter. Its bit 0x20 falls only in 0x2f7 and the
     * outer 0x3ff, so a change there rebinds the adapter and nothing else.
     */
    private boolean onChangeViewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList(androidx.databinding.ObservableArrayList<pl.dormevia.settlements.data.model.participant.ParticipantBase> ViewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParticipantsViewModel viewModel = mViewModel;
        StateLiveData<ParticipantsState> viewModelState = null;
        ParticipantsState viewModelStateGetValue = null;
        ObservableArrayList<ParticipantBase> viewModelStateParticipantsList = null;
        boolean viewModelStateParticipantsListIsEmpty = false;
        boolean viewModelStateIsSearching = false;
        int searchLayoutVisibility = 0;
        ParticipantsState viewModelCommonState = null;
        OnItemBindClass viewModelItemBinding = null;

        // If any low bit is set, the state is re-read and slots 1 and 2 are re-registered, which
        // also moves listeners off an old LiveData or state object.
        if ((dirtyFlags & 0x3ffL) != 0) {
            viewModelState = viewModel != null ? viewModel.getState() : null;
            updateLiveDataRegistration(2, viewModelState);
            viewModelStateGetValue = viewModelState != null ? viewModelState.getValue() : null;
            updateRegistration(1, viewModelStateGetValue);
            if ((dirtyFlags & 0x3d7L) != 0) {
                viewModelStateParticipantsList = viewModelStateGetValue != null ? viewModelStateGetValue.participantsList : null;
                updateRegistration(0, viewModelStateParticipantsList);
                viewModelStateParticipantsListIsEmpty = (viewModelStateParticipantsList != null ? viewModelStateParticipantsList.size() : 0) == 0;
                // Bits above 0x200 only record inside this pass which branch a value took:
                // 0x2000000 means an empty participants list, 0x1000000 a non-empty one. Example:
                // a list of 3 sets 0x1000000, which enables the search-list read further down.
                dirtyFlags |= viewModelStateParticipantsListIsEmpty ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x2f7L) != 0) {
                viewModelStateIsSearching = viewModelStateGetValue != null ? viewModelStateGetValue.isSearching() : false;
                if ((dirtyFlags & 0x2d6L) != 0) {
                    // 0x200000/0x100000 and 0x800000/0x400000 both encode searching/not searching,
                    // one pair for the emptyLayout group (0x2d6) and one for the adapter group
                    // (0x2f7).
                    dirtyFlags |= viewModelStateIsSearching ? 0x200000L : 0x100000L;
                }
                dirtyFlags |= viewModelStateIsSearching ? 0x800000L : 0x400000L;
                if ((dirtyFlags & 0x2c6L) != 0) {
                    dirtyFlags |= !viewModelStateIsSearching ? 0x80000L : 0x40000L;
                    // searchLayout is hidden while searching and shown otherwise.
                    searchLayoutVisibility = viewModelStateIsSearching ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x24eL) != 0) {
                // Same object as the state value, kept in its own variable and slot for the
                // loading item.
                viewModelCommonState = viewModelStateGetValue;
                updateRegistration(3, viewModelCommonState);
            }
            if ((dirtyFlags & 0x2f7L) != 0 && viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
            }
        }

        ObservableArrayList<ParticipantBase> viewModelStateParticipantsSearchQuery = null;
        int viewModelStateParticipantsSearchQuerySize = 0;
        boolean viewModelStateParticipantsSearchQueryIsEmpty = false;
        // Runs only when the participants list is non-empty. It re-reads the state the same way as
        // above to get the search list, registers slot 4, and records the list's emptiness as
        // 0x2000 or 0x1000.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }
            updateLiveDataRegistration(2, viewModelState);
            if (viewModelState != null) {
                viewModelStateGetValue = viewModelState.getValue();
            }
            updateRegistration(1, viewModelStateGetValue);
            viewModelStateParticipantsSearchQuery = viewModelStateGetValue != null ? viewModelStateGetValue.participantsSearchQuery : null;
            updateRegistration(4, viewModelStateParticipantsSearchQuery);
            viewModelStateParticipantsSearchQuerySize = viewModelStateParticipantsSearchQuery != null ? viewModelStateParticipantsSearchQuery.size() : 0;
            viewModelStateParticipantsSearchQueryIsEmpty = viewModelStateParticipantsSearchQuerySize == 0;
            dirtyFlags |= viewModelStateParticipantsSearchQueryIsEmpty ? 0x2000L : 0x1000L;
        }
        // An empty search list re-reads isSearching and refreshes both pairs of searching bits.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModelStateGetValue != null) {
                viewModelStateIsSearching = viewModelStateGetValue.isSearching();
            }
            if ((dirtyFlags & 0x2d6L) != 0) {
                dirtyFlags |= viewModelStateIsSearching ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x2f7L) != 0) {
                dirtyFlags |= viewModelStateIsSearching ? 0x800000L : 0x400000L;
            }
        }
        // When not searching, the adapter shows the participants list, so it is read and
        // registered in slot 0 even when the first block skipped it, for example when only 0x20 is
        // dirty.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModelStateGetValue != null) {
                viewModelStateParticipantsList = viewModelStateGetValue.participantsList;
            }
            updateRegistration(0, viewModelStateParticipantsList);
        }
        // 0xa00000 is either searching bit. The search list is then the one displayed, so it is
        // read and registered in slot 4.
        if ((dirtyFlags & 0xa00000L) != 0) {
            if (viewModelStateGetValue != null) {
                viewModelStateParticipantsSearchQuery = viewModelStateGetValue.participantsSearchQuery;
            }
            updateRegistration(4, viewModelStateParticipantsSearchQuery);
            if ((dirtyFlags & 0x200000L) != 0) {
                // A null search list falls back to the size from the earlier search-list block,
                // which stays 0 if that block did not run, so a missing list counts as empty.
                viewModelStateParticipantsSearchQueryIsEmpty = (viewModelStateParticipantsSearchQuery != null ? viewModelStateParticipantsSearchQuery.size() : viewModelStateParticipantsSearchQuerySize) == 0;
                if ((dirtyFlags & 0x1000000L) != 0) {
                    dirtyFlags |= viewModelStateParticipantsSearchQueryIsEmpty ? 0x2000L : 0x1000L;
                }
            }
        }
        // First candidate for the content condition: a non-empty participants list whose search
        // result is empty while searching.
        boolean viewModelStateIsEmpty = (dirtyFlags & 0x1000000L) != 0 && viewModelStateParticipantsSearchQueryIsEmpty && viewModelStateIsSearching;

        int emptyLayoutVisibility = 0;
        if ((dirtyFlags & 0x2d6L) != 0) {
            // Outside a search the empty layout never shows. Example: searching with 0 results
            // gives VISIBLE; searching with 2 results, or not searching, gives GONE.
            if (!viewModelStateIsSearching) {
                viewModelStateParticipantsSearchQueryIsEmpty = false;
            }
            dirtyFlags |= viewModelStateParticipantsSearchQueryIsEmpty ? 0x8000L : 0x4000L;
            emptyLayoutVisibility = viewModelStateParticipantsSearchQueryIsEmpty ? View.VISIBLE : View.GONE;
        }

        ObservableArrayList<ParticipantBase> viewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList = null;
        if ((dirtyFlags & 0x2f7L) != 0) {
            // Registering the chosen list in slot 5 means edits to whichever list is on screen set
            // 0x20 and rebind the adapter.
            viewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList = viewModelStateIsSearching ? viewModelStateParticipantsSearchQuery : viewModelStateParticipantsList;
            updateRegistration(5, viewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList);
        }

        // content is shown only when the list (or the search result while searching) is empty and nothing is loading
        if ((dirtyFlags & 0x3d7L) != 0) {
            // Example: a participants list of size 0 makes the view empty whatever the search
            // state. With 4 participants it is empty only through the searching-with-no-results
            // case computed earlier.
            if (viewModelStateParticipantsListIsEmpty) {
                viewModelStateIsEmpty = true;
            }
            dirtyFlags |= viewModelStateIsEmpty ? 0x800L : 0x400L;
        } else {
            // The value is not used here, because the contentLayout update below is guarded by the
            // same mask.
            viewModelStateIsEmpty = false;
        }
        boolean viewModelStateIsNotLoading = false;
        if ((dirtyFlags & 0x800L) != 0) {
            // isLoading is read only when the view is empty (bit 0x800); a null state counts as
            // not loading.
            viewModelStateIsNotLoading = !(viewModelStateGetValue != null ? viewModelStateGetValue.isLoading() : false);
        }
        int contentLayoutVisibility = 0;
        if ((dirtyFlags & 0x3d7L) != 0) {
            // Example: an empty list with isLoading false gives VISIBLE. An empty list while
            // loading, or any non-empty result, gives GONE.
            if (!viewModelStateIsEmpty) {
                viewModelStateIsNotLoading = false;
            }
            dirtyFlags |= viewModelStateIsNotLoading ? 0x20000L : 0x10000L;
            contentLayoutVisibility = viewModelStateIsNotLoading ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x24eL) != 0) {
            // The loading item receives the state as CommonState whenever the state, its LiveData,
            // its CommonState slot or the view model changes.
            this.loadingItem.setState(viewModelCommonState);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full refresh (0x200), as set by the constructor and invalidateAll. A
            // view model swap alone does not repeat this setup.
            this.participantsList.setLayoutManager(new LinearLayoutManager(this.participantsList.getContext()));
            this.actionButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x2f7L) != 0) {
            // The adapter gets the view model's item binding and the chosen list; the remaining
            // four arguments are left null.
            BindingRecyclerViewAdapters.setAdapter(this.participantsList, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3d7L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x2c6L) != 0) {
            this.searchLayout.setVisibility(searchLayoutVisibility);
        }
        if ((dirtyFlags & 0x2d6L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        // Runs the included loading item's pending bindings in the same pass, after its state was
        // set above.
        executeBindingsOn(loadingItem);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelIsInEmptyJavaLangObjectNull = false;
        // viewModel
        pl.dormevia.settlements.feature.participants.ParticipantsViewModel viewModel = mViewModel;

        // The click is dropped when no view model is set.
        viewModelIsInEmptyJavaLangObjectNull = (viewModel) != (null);
        if (viewModelIsInEmptyJavaLangObjectNull) {
            viewModel.onAddParticipant();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
