/*
 * Binds a withdrawal screen to a WithdrawViewModel: the payment method list, the total text, an
 * error text, a consent checkbox, a withdraw button and an included loading layout. Each
 * observable is registered under a local id 0 to 8, and a change sets one bit of dirtyFlags; 0x200
 * marks a full invalidation. executeBindings copies and clears the bits under the lock, recomputes
 * the groups whose masks match, updates the views and then runs the included binding.
 * checkedListener writes the checkbox back into the view model, and WithdrawClickListener checks
 * the amounts before requesting the verification status.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.math.BigDecimal;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import e.a.a.withdraw.VerificationStatusListener;
import e.a.a.withdraw.WithdrawViewModel;
import app.ui.helpers.ViewHelpers;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.model.WithdrawItemBinding;
import pl.dormevia.model.withdrawal.WithdrawalError;
import pl.dormevia.util.TokenManager;

public class WithdrawBinding extends FragmentWithdrawBinding {

    /**
     * Fifteen slots in all: slot 9 holds the included item_loading_dormevia layout inside the view
     * at slot 0, and slots 10 to 14 hold views that have an id only.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"item_loading_dormevia"},
                new int[]{9},
                new int[]{R.layout.item_loading_dormevia});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_empty_withdraw, 10);
        VIEWS_WITH_IDS.put(R.id.empty_list_text, 11);
        VIEWS_WITH_IDS.put(R.id.withdraw_data, 12);
        VIEWS_WITH_IDS.put(R.id.sum_text, 13);
        VIEWS_WITH_IDS.put(R.id.sum_currency, 14);
    }

    public final RelativeLayout rootLayout2;
    public final FrameLayout loadingContainer;
    public final NestedScrollView scrollView;
    // Writes the checkbox state back into viewModel.maxReached
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing while the view model or its maxReached is null, so a toggle made before
            // a view model is set is not stored; a stored value sets bit 0x10, and that pass calls
            // setChecked with the same state.
            boolean checked = agreeCheckBox.isChecked();
            WithdrawViewModel viewModel = WithdrawBinding.this.viewModel;
            boolean variableSet = viewModel != null;
            boolean callbackSet = variableSet && viewModel.maxReached != null;
            if (callbackSet) {
                viewModel.maxReached.set(checked);
            }
        }
    };
    /**
     * Created once in executeBindings and then reused; its viewModel is refreshed on every pass
     * that touches the view model.
     */
    public WithdrawClickListener withdrawClickHandler;
    public long dirtyFlags;

    public WithdrawBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    public WithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[7]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (LoadingItemBinding) bindings[9]
                , (pl.dormevia.core.widget.DormeviaRecyclerView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
        );
        // invalidateAll overwrites the -1 with 0x200, a bit inside every mask in executeBindings,
        // so the first pass evaluates every group.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.withdrawButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.paymentMethodsList.setTag(null);
        this.amountText.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        // The included loading binding is invalidated together with this one, so both rebind from
        // scratch.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding alone also makes this binding report
        // pending.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 83 is accepted; other ids return false.
        if (83 == variableId) {
            setViewModel((WithdrawViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WithdrawViewModel viewModel) {
        // Slot 8 watches the view model itself; its field-id-0 changes set the same bit 0x100 as
        // replacing it, and 0x100 is in every group mask, so all values are re-read.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map one to one onto bits: 0 include 0x1, 1 totalText 0x2, 2 exceedingCount
        // 0x4, 3 total 0x8, 4 maxReached 0x10, 5 items 0x20, 6 loading 0x40, 7 errorMessage 0x80,
        // 8 view model 0x100; every handler acts only on field id 0.
        switch (localFieldId) {
            case 0: {
                return onChangeLoading((LoadingItemBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSumStr((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelWithdrawalsAboveMax((ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeViewModelSum((ObservableField<BigDecimal>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelWithdrawAll((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModelItems((ObservableList<WithdrawItemBinding>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return onChangeViewModel((WithdrawViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLoading(LoadingItemBinding Loading, int fieldId) {
        // Bit 0x1 is outside every mask in executeBindings; the include's own pending work runs
        // through executeBindingsOn at the end of that method.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSumStr(ObservableField<String> ViewModelSumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWithdrawalsAboveMax(ObservableInt ViewModelWithdrawalsAboveMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSum(ObservableField<BigDecimal> ViewModelSum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWithdrawAll(ObservableBoolean ViewModelWithdrawAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<WithdrawItemBinding> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(ObservableField<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(WithdrawViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included loading binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WithdrawViewModel viewModel = this.viewModel;
        String viewModelSumStrValue = null;
        boolean viewModelSumPositive = false;
        WithdrawClickListener viewModelWithdrawClick = null;
        boolean viewModelWithdrawAllValue = false;
        int contentVisibility = 0;
        int emptyVisibility = 0;
        int loadingContainerVisibility = 0;
        String viewModelErrorMessageValue = null;
        ObservableList<WithdrawItemBinding> viewModelItems = null;
        ItemBinding<WithdrawItemBinding> viewModelItemBinding = null;
        int errorMessageVisibility = 0;

        // 0x3fe covers bits 0x2 to 0x200; each group below tests its own bit together with 0x300,
        // so a new view model or a full invalidation recomputes every group.
        if ((dirtyFlags & 0x3feL) != 0) {

            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> viewModelSumStr = null;
                if (viewModel != null) {
                    // read viewModel.totalText
                    viewModelSumStr = viewModel.totalText;
                }
                // Re-registering with the current field, or with null when there is no view model,
                // keeps slot 1 on the field the text was read from.
                updateRegistration(1, viewModelSumStr);
                if (viewModelSumStr != null) {
                    // read viewModel.totalText.get()
                    viewModelSumStrValue = viewModelSumStr.get();
                }
            }
            if ((dirtyFlags & 0x30cL) != 0) {
                ObservableField<BigDecimal> viewModelSum = null;
                if (viewModel != null) {
                    // read viewModel.total
                    viewModelSum = viewModel.total;
                }
                // Slot 3 follows the total field, so setting it sets bit 0x8 and re-runs this
                // group and the button's enabled state.
                updateRegistration(3, viewModelSum);

                // A null total counts as 0.0; for example null or 0.00 gives a non-positive sum,
                // while 12.50 gives a positive one.
                BigDecimal viewModelSumValue = null;
                if (viewModelSum != null) {
                    // read viewModel.total.get()
                    viewModelSumValue = viewModelSum.get();
                }

                // read viewModel.total.get() > 0
                viewModelSumPositive = (viewModelSumValue != null ? viewModelSumValue.doubleValue() : 0.0) > 0.0;
                if ((dirtyFlags & 0x30cL) != 0) {
                    if (viewModelSumPositive) {
                        // Bit 0x2000 marks a positive total for this pass only and gates the read
                        // of exceedingCount further down.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // With no view model the listener stays null, and the button's click listener is then
            // cleared below.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelWithdrawClick = withdrawClickHandler;
                if (viewModelWithdrawClick == null) {
                    viewModelWithdrawClick = new WithdrawClickListener();
                    withdrawClickHandler = viewModelWithdrawClick;
                }
                viewModelWithdrawClick.viewModel = viewModel;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean viewModelWithdrawAll = null;
                if (viewModel != null) {
                    // read viewModel.maxReached
                    viewModelWithdrawAll = viewModel.maxReached;
                }
                // Together with checkedListener, slot 4 keeps the checkbox and maxReached in step
                // in both directions.
                updateRegistration(4, viewModelWithdrawAll);
                if (viewModelWithdrawAll != null) {
                    // read viewModel.maxReached.get()
                    viewModelWithdrawAllValue = viewModelWithdrawAll.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Slot 5 follows the list itself, so adding or removing items sets bit 0x20 and
                // re-evaluates visibility and the adapter.
                updateRegistration(5, viewModelItems);

                boolean viewModelItemsIsEmpty = false;
                if (viewModelItems != null) {
                    // read viewModel.items.isEmpty()
                    viewModelItemsIsEmpty = viewModelItems.isEmpty();
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModelItemsIsEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // An empty list makes rootLayout visible and scrollView gone; a null list counts
                // as non-empty, so scrollView shows and rootLayout is hidden.
                contentVisibility = viewModelItemsIsEmpty ? View.GONE : View.VISIBLE;
                emptyVisibility = viewModelItemsIsEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(6, viewModelLoading);

                boolean viewModelLoadingValue = false;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingValue = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModelLoadingValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // loadingContainer is gone while loading is true, and visible when it is false or
                // the field is null.
                loadingContainerVisibility = viewModelLoadingValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(7, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageValue = viewModelErrorMessage.get();
                }
                // A null or empty message hides feeText; text of length one or more shows it.
                boolean hasErrorMessage = (viewModelErrorMessageValue != null ? viewModelErrorMessageValue.length() : 0) > 0;
                if ((dirtyFlags & 0x380L) != 0) {
                    if (hasErrorMessage) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                errorMessageVisibility = hasErrorMessage ? View.VISIBLE : View.GONE;
            }
        }

        boolean withdrawalsNotAboveMax = false;
        // exceedingCount is registered and read only on a pass where the total is positive; on
        // other passes slot 2 keeps its earlier registration and the value is not needed.
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableInt viewModelWithdrawalsAboveMax = null;
            if (viewModel != null) {
                // read viewModel.exceedingCount
                viewModelWithdrawalsAboveMax = viewModel.exceedingCount;
            }
            updateRegistration(2, viewModelWithdrawalsAboveMax);
            // read !(viewModel.exceedingCount.get() > 0)
            withdrawalsNotAboveMax = !((viewModelWithdrawalsAboveMax != null ? viewModelWithdrawalsAboveMax.get() : 0) > 0);
        }
        // The button is enabled only for a positive sum with no withdrawals above the maximum
        boolean withdrawButtonEnabled = (dirtyFlags & 0x30cL) != 0
                ? (viewModelSumPositive ? withdrawalsNotAboveMax : false)
                : false;
        if ((dirtyFlags & 0x320L) != 0) {
            this.rootLayout.setVisibility(emptyVisibility);
            this.scrollView.setVisibility(contentVisibility);
            // The adapter is set again with the current item binding and list whenever the items
            // or the view model change.
            BindingRecyclerViewAdapters.setAdapter(this.paymentMethodsList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        // For example, a total of 20 with exceedingCount 0 enables the button; a total of 20 with
        // exceedingCount 2, or a total of 0 with any count, disables it.
        if ((dirtyFlags & 0x30cL) != 0) {
            this.withdrawButton.setEnabled(withdrawButtonEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.withdrawButton.setOnClickListener(viewModelWithdrawClick);
            // The included loading layout gets the same view model, on passes where the view model
            // changed or a full invalidation is pending.
            this.includedBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelWithdrawAllValue);
        }
        // One-time setup on a full invalidation: the checkbox's inverse listener, a
        // LinearLayoutManager for the list, and FALSE passed to
        // ViewHelpers.setNestedScrollingIfNotNull.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, checkedListener);
            this.paymentMethodsList.setLayoutManager(new LinearLayoutManager(this.paymentMethodsList.getContext()));
            ViewHelpers.setNestedScrollingIfNotNull(this.paymentMethodsList, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.loadingContainer.setVisibility(loadingContainerVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelSumStrValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.feeText.setVisibility(errorMessageVisibility);
            TextViewBindingAdapter.setText(this.feeText, viewModelErrorMessageValue);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(includedBinding);
    }

    /**
     * One instance is kept in withdrawClickHandler; executeBindings sets its viewModel before
     * attaching it, so a click uses the view model from the latest pass that set one.
     */
    public static class WithdrawClickListener implements View.OnClickListener {
        public WithdrawViewModel viewModel;

        @Override
        public void onClick(View arg0) {

            WithdrawViewModel viewModel = this.viewModel;

            // Stops at the first non-zero amount that has a withdrawal error
            boolean valid = true;
            // Only uids present in both maps are checked; compareTo treats 0 and 0.00 as zero, so
            // a zero amount with an error passes, while 50.00 with an error stops the loop and
            // shows that error.
            for (Map.Entry<String, BigDecimal> entry : viewModel.amountsByUid.entrySet()) {
                if (viewModel.errorsByUid.containsKey(entry.getKey())) {
                    BigDecimal amount = entry.getValue();
                    if (BigDecimal.ZERO.compareTo(amount) != 0) {
                        WithdrawalError error = viewModel.errorsByUid.get(entry.getKey());
                        // Setting errorMessage fires local id 7, so the next pass shows the
                        // message in feeText.
                        viewModel.errorMessage.set(error.getErrorMessage());
                        valid = false;
                        break;
                    }
                }
            }
            if (valid) {
                // With no blocking error, a progress dialog opens and the verification status
                // request runs with the current token; its result goes to a
                // VerificationStatusListener built on this view model.
                DialogHelper.getInstance().showProgressDialog(viewModel.getContext(), R.string.downloading);
                viewModel.getDataSilent(Api.endpoints().getVerificationStatus(TokenManager.INSTANCE.getToken()), new VerificationStatusListener(viewModel));
            }
        }
    }
}
