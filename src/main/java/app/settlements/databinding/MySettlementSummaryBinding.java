/*
 * Binds the my-settlement-summary screen to a MySettlementSummaryViewModel, driving an included
 * toolbar binding, a participant RecyclerView and a title text that shows the total amount.
 * executeBindings reads viewModel.getState() as a StateLiveData, then its current
 * MySettlementSummaryState, then that state's participants list and debtSummary. It registers
 * observers at each level, so a change at any level sets a bit in mDirtyFlags through
 * onFieldChange. Bit masks then decide which views are rewritten: the list adapter, the toolbar
 * title and amount text, or the toolbar's view model. The toolbar binding is invalidated, checked
 * for pending work and run together with this one, and it receives the same lifecycle owner.
 */
package app.settlements.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.recyclerview.widget.LinearLayoutManager;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import app.binding.layout.ItemToolbarBinding;
import app.settlements.factory.debtsummary.MySettlementSummaryViewModel;
import pl.dormevia.R;
import pl.dormevia.core.util.StateLiveData;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.settlements.data.model.Currency;
import pl.dormevia.settlements.data.model.DebtSummary;
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant;
import pl.dormevia.settlements.feature.mysettlementsummary.MySettlementSummaryState;
import pl.dormevia.settlements.util.SettlementHelper;

public class MySettlementSummaryBinding extends ActivityMySettlementSummaryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the include entry puts the item_toolbar binding in slot 3, inside
        // the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{3}, new int[]{R.layout.item_toolbar});
        sViewsWithIds = new SparseIntArray();
        // separator goes to slot 4; the constructor reads slots 1 and 2 as the title text and the
        // participants list.
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final DormeviaRecyclerView participantsList;
    // state
    public long mDirtyFlags = -1L;
    public MySettlementSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MySettlementSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (View) bindings[4]
            , (ItemToolbarBinding) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.participantsList = (DormeviaRecyclerView) bindings[2];
        this.participantsList.setTag(null);
        // titleText comes from the superclass, which receives slot 1.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit tested for one-time setup of the layout manager and the toolbar
                // back and close flags. It also falls in the 0x7e, 0x5e, 0x76 and 0x50 masks, so
                // every value is computed in the pass that follows.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar is invalidated as well, so its own views refresh in the same pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts here because executeBindings runs the toolbar's
        // bindings at its end.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 83 is the variable id for the view model; any other id returns false.
        if (83 == variableId) {
            setViewModel((MySettlementSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MySettlementSummaryViewModel ViewModel) {
        // No observer is registered on the view model itself; only its state LiveData and the
        // values read from it are observed, in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask of executeBindings except the 0x40 setup test, so a new view
            // model refreshes the list, the texts and the toolbar's view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included toolbar observe LiveData with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 1 to 3 match the registrations made in executeBindings; id 0 is the toolbar
            // binding.
            case 0 :
                return onChangeToolbarLayout((ItemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStateGetValue((MySettlementSummaryState) object, fieldId);
            case 2 :
                return onChangeViewModelState((StateLiveData<MySettlementSummaryState>) object, fieldId);
            case 3 :
                return onChangeViewModelStateParticipants((ObservableArrayList<DebtSummaryParticipant>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ItemToolbarBinding ToolbarLayout, int fieldId) {
        // Sets 0x1, which none of the masks in executeBindings includes; the toolbar's own pass
        // still runs at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateGetValue(MySettlementSummaryState ViewModelStateGetValue, int fieldId) {
        // Field 0 means the state value changed as a whole; 0x2 falls in the list mask and the
        // text mask but not in the toolbar view model mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(StateLiveData<MySettlementSummaryState> ViewModelState, int fieldId) {
        // A new LiveData value sets 0x4, which is in both the list mask and the text mask, so the
        // whole state is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateParticipants(ObservableArrayList<DebtSummaryParticipant> ViewModelStateParticipants, int fieldId) {
        // A change to the list reported as field 0 sets 0x8, which runs setAdapter again with the
        // current list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means changes that arrive during the
            // pass queue a new pass.
            mDirtyFlags = 0;
        }
        MySettlementSummaryViewModel viewModel = mViewModel;
        OnItemBindClass<DebtSummaryParticipant> viewModelItemBinding = null;
        String toolbarTitle;
        String formatAmountWithCurrencyCurrencyUnitSymbol;
        MySettlementSummaryViewModel toolbarViewModel;
        ObservableArrayList<DebtSummaryParticipant> viewModelStateParticipants;

        // 0x7e covers every bit except the toolbar's 0x1. When none of them is set, all computed
        // values stay null, no view is written and only the toolbar's pass runs.
        if ((dirtyFlags & 0x7eL) != 0) {
            StateLiveData<MySettlementSummaryState> viewModelState;
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            } else {
                viewModelState = null;
            }
            // The LiveData is observed at field 2 and follows the current view model; a null view
            // model clears that observer.
            updateLiveDataRegistration(2, viewModelState);

            MySettlementSummaryState viewModelStateGetValue;
            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateGetValue = viewModelState.getValue();
            } else {
                viewModelStateGetValue = null;
            }
            // The state value is observed at field 1, so its own property changes arrive through
            // onChangeViewModelStateGetValue.
            updateRegistration(1, viewModelStateGetValue);

            // The participants list is read only when a bit of the 0x5e list mask is set; for
            // example, a pass with only 0x20 set skips it.
            if ((dirtyFlags & 0x5eL) != 0) {
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().participants
                    viewModelStateParticipants = viewModelStateGetValue.getParticipants();
                } else {
                    viewModelStateParticipants = null;
                }
                updateRegistration(3, viewModelStateParticipants);
            } else {
                viewModelStateParticipants = null;
            }

            // 0x76 selects the changes that affect the title or the amount: the state value, its
            // LiveData, the view model, debtSummary and the setup bit.
            long debtSummaryDirtyFlags = dirtyFlags & 0x76L;
            if (debtSummaryDirtyFlags != 0) {
                DebtSummary viewModelStateGetValueDebtSummary;
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().debtSummary
                    viewModelStateGetValueDebtSummary = viewModelStateGetValue.getDebtSummary();
                } else {
                    viewModelStateGetValueDebtSummary = null;
                }

                boolean viewModelStateGetValueDebtSummaryIsMyDebt;
                float viewModelStateGetValueDebtSummaryGeneralAmount;
                Currency viewModelStateGetValueDebtSummaryCurrency;
                if (viewModelStateGetValueDebtSummary != null) {
                    viewModelStateGetValueDebtSummaryIsMyDebt = viewModelStateGetValueDebtSummary.isMyDebt();
                    viewModelStateGetValueDebtSummaryGeneralAmount = viewModelStateGetValueDebtSummary.getGeneralAmount();
                    viewModelStateGetValueDebtSummaryCurrency = viewModelStateGetValueDebtSummary.getCurrency();
                } else {
                    // Without a summary the amount is 0, isMyDebt is false and the currency is
                    // null, so the title uses they_owe_me.
                    viewModelStateGetValueDebtSummaryGeneralAmount = 0.0f;
                    viewModelStateGetValueDebtSummaryIsMyDebt = false;
                    viewModelStateGetValueDebtSummaryCurrency = null;
                }
                if (debtSummaryDirtyFlags != 0) {
                    if (viewModelStateGetValueDebtSummaryIsMyDebt) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.state.getValue().debtSummary.isMyDebt ? @string/i_owe_them : @string/they_owe_me
                toolbarTitle = getRoot().getResources().getString(viewModelStateGetValueDebtSummaryIsMyDebt ? R.string.i_owe_them : R.string.they_owe_me);
                // The amount text is the formatNumber result, one space and then the currency's
                // unit symbol.
                String formattedAmount = SettlementHelper.formatNumber(viewModelStateGetValueDebtSummaryGeneralAmount);
                String viewModelStateGetValueDebtSummaryCurrencyUnitSymbol = viewModelStateGetValueDebtSummaryCurrency != null ? viewModelStateGetValueDebtSummaryCurrency.getUnitSymbol() : null;
                formatAmountWithCurrencyCurrencyUnitSymbol = (formattedAmount + " ") + viewModelStateGetValueDebtSummaryCurrencyUnitSymbol;
            } else {
                formatAmountWithCurrencyCurrencyUnitSymbol = null;
                toolbarTitle = null;
            }

            // The toolbar gets the view model only when 0x10 or 0x40 is set, that is, after a new
            // view model or an invalidateAll.
            toolbarViewModel = (dirtyFlags & 0x50L) != 0 && viewModel != null ? viewModel : null;
            // itemBinding is read under the list mask so that the adapter receives the item layout
            // choice together with the items.
            if ((dirtyFlags & 0x5eL) != 0 && viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
        } else {
            formatAmountWithCurrencyCurrencyUnitSymbol = null;
            toolbarTitle = null;
            toolbarViewModel = null;
            viewModelStateParticipants = null;
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {
            // This runs only on a pass that carries the 0x40 bit set by invalidateAll.
            this.participantsList.setLayoutManager(new LinearLayoutManager(this.participantsList.getContext()));
                this.toolbarBinding.setAllowBack(true);
                this.toolbarBinding.setAllowClose(false);
        }
        if ((dirtyFlags & 0x5eL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.participantsList, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelStateParticipants, null, null, null, null);
        }
        if ((dirtyFlags & 0x76L) != 0) {
            // The title and the amount are written together because both are derived from
            // debtSummary.
            this.toolbarBinding.setTitleMiddle(toolbarTitle);
            TextViewBindingAdapter.setText(this.titleText, formatAmountWithCurrencyCurrencyUnitSymbol);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbarBinding.setViewModel(toolbarViewModel);
        }
        // Runs the included toolbar's pending bindings after the setters above, so it uses the new
        // title, view model and flags in this pass.
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.state.getValue()
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.state.getValue().participants
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.state.getValue().debtSummary
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.state.getValue().debtSummary.isMyDebt ? @string/i_owe_them : @string/they_owe_me
        flag 8 (0x100L): viewModel.state.getValue().debtSummary.isMyDebt ? @string/i_owe_them : @string/they_owe_me
    flag mapping end*/
}
