/*
 * Binds the payment list screen to its view model. It shows the chipin balance, the amount to be
 * returned and a return button, switches the return and payment sections with the switch state,
 * and fills the payments list. Each observable the view model exposes is registered as a local
 * field, and a change to it sets one bit in dirtyFlags. executeBindings takes and clears those
 * bits under a lock, recomputes only the values whose bits are set, and writes them to the views
 * and to the included toolbar binding. A click on the return button posts the payment ids the view
 * model has seen as returns for the current chipin.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.paymentlist.DialogErrorListener;
import app.paymentlist.PaymentListViewModel;
import app.paymentlist.ReturnSuccessListener;
import app.ui.callback.ClickAdapter;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.rm.rmswitch.RMSwitch;

import java.util.HashMap;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.recyclerview.widget.LinearLayoutManager;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.Organizer;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.feature.paymentlist.PaymentListActivity;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.util.TokenManager;

public class PaymentReturnBinding extends PaymentListActivityBinding implements ClickAdapter.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // There are twelve binding slots. The view in slot 1 contains the item_toolbar_old
        // include, and that include's binding goes into slot 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(1, new String[]{"item_toolbar_old"}, new int[]{10}, new int[]{R.layout.item_toolbar_old});
        viewsWithIds = new SparseIntArray();
        // The view with id rm_switch_return_master is mapped to slot 11, which is the slot the
        // constructor passes on to the superclass as the switch.
        viewsWithIds.put(R.id.rm_switch_return_master, 11);
    }
    @NonNull
    public final RelativeLayout switchContainer;
    @NonNull
    public final TextView balanceView;
    @NonNull
    public final LinearLayout returnsContainer;
    @NonNull
    public final TextView balanceLabel;
    @NonNull
    public final TextView returnLabel;
    @NonNull
    public final LinearLayout paymentsContainer;
    @NonNull
    public final TextView returnSwitchView;
    /**
     * The return button's click listener. It is created once in the constructor and attached
     * during a full rebind.
     */
    public final View.OnClickListener mCallback3;

    public PaymentReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-entry array using the two tables above.
        // The three-argument constructor then reads the views out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    public PaymentReturnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, ids 0 to 8, which match the cases handled in onFieldChange.
        super(bindingComponent, root, 9
                , (BottomSheetLayout) bindings[0]
                , (DormeviaRecyclerView) bindings[9]
                , (LinearLayout) bindings[2]
                , (RMSwitch) bindings[11]
                , (ToolbarOldBinding) bindings[10]
        );
        // The mapping tags are cleared from each bound view once the views are found. setRootTag
        // then gives the root this binding's own tag.
        this.bottomSheet.setTag(null);
        this.switchContainer = (RelativeLayout) bindings[1];
        this.switchContainer.setTag(null);
        this.balanceView = (TextView) bindings[3];
        this.balanceView.setTag(null);
        this.returnsContainer = (LinearLayout) bindings[4];
        this.returnsContainer.setTag(null);
        this.balanceLabel = (TextView) bindings[5];
        this.balanceLabel.setTag(null);
        this.returnLabel = (TextView) bindings[6];
        this.returnLabel.setTag(null);
        this.paymentsContainer = (LinearLayout) bindings[7];
        this.paymentsContainer.setTag(null);
        this.returnSwitchView = (TextView) bindings[8];
        this.returnSwitchView.setTag(null);
        this.recyclerView.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        // Callback id 1. The click handler below does not inspect the source id.
        mCallback3 = new ClickAdapter(this, 1);
        // Field initializers have already run at this point, so this call replaces the initial -1
        // with only the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 balance, 0x2 itemCount, 0x4 items, 0x8 toolbar, 0x10 title, 0x20
            // switchOn, 0x40 chipinData, 0x80 balanceAmount, 0x100 view model, 0x200 everything.
            // Assigning the value instead of OR-ing it is enough, because 0x200 is part of every
            // mask that executeBindings tests.
            dirtyFlags = 0x200L;
        }
        // The toolbar is invalidated too, because its title and flags are pushed from this
        // binding.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock guards dirtyFlags against the field-change handlers. Pending work in the
            // toolbar binding also counts as pending here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is accepted. Any other id returns false, which tells the caller that
        // nothing was set.
        if (83 == variableId) {
            setViewModel((PaymentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentListViewModel ViewModel) {
        // Registering the model as local field 8 routes its later property changes to
        // onChangeViewModel. A new model takes over that slot from the previous one.
        updateRegistration(8, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Setting 0x100 alone recomputes every section, because 0x100 appears in every mask
            // except the full-rebind-only one. Each section then re-reads its observable from the
            // new model.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        // Schedules executeBindings instead of running it immediately, so several setter calls in
        // a row lead to a single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler below reacts only to fieldId 0, the whole-object change. Any other property
        // id returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPaymentValue((ObservableField<Double>) object, fieldId);
            case 1:
                return onChangeViewModelRealPayments((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelItems((ObservableList<BaseItemBinding>) object, fieldId);
            case 3:
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 4:
                return onChangeViewModelChipinBalanceString((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelReturnsOn((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelChipinData((ObservableField<ChipinData>) object, fieldId);
            case 7:
                return onChangeViewModelChipinBalanceNumeric((ObservableDouble) object, fieldId);
            case 8:
                return onChangeViewModel((PaymentListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPaymentValue(ObservableField<Double> ViewModelPaymentValue, int fieldId) {
        // Marks 0x1, so the next pass recomputes the return text, the colours and the button
        // state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRealPayments(ObservableInt ViewModelRealPayments, int fieldId) {
        // 0x2 is part of mask 0x342, so a change to itemCount reruns the organizer check that
        // controls whether the list is visible.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<BaseItemBinding> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        // 0x8 is in none of the masks that executeBindings tests. A toolbar change therefore only
        // marks this binding as pending, and the toolbar's own work runs through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChipinBalanceString(ObservableField<String> ViewModelChipinBalanceString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReturnsOn(ObservableBoolean ViewModelReturnsOn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChipinData(ObservableField<ChipinData> ViewModelChipinData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChipinBalanceNumeric(ObservableDouble ViewModelChipinBalanceNumeric, int fieldId) {
        // balanceAmount shares mask 0x381 with balance, so a change to either one recomputes the
        // within-balance comparison.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PaymentListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, and everything below works on the
            // local copy. Changes that arrive during the pass set fresh bits, which the next pass
            // picks up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentListViewModel viewModel = this.viewModel;
        String userId = null;
        // The stored user id is read only when the organizer check will run: on a change to the
        // view model, chipinData or itemCount, or on a full rebind. Hawk returns the given
        // default, null, when no USER_ID is stored.
        if ((dirtyFlags & 0x342L) != 0L) {
            userId = com.orhanobut.hawk.Hawk.get("USER_ID", null);
        }
        String returnText;
        double paymentValue;
        int returnTextColor;
        OnItemBindClass<BaseItemBinding> itemBinding;
        int returnsContainerVisibility;
        boolean isOrganizer;
        boolean withinBalance;
        ObservableList<BaseItemBinding> items;
        String balanceText;
        int returnsOnVisibility;
        // 0x3f7 covers every bit except the toolbar's 0x8. When none of those bits is set, the
        // final else branch gives every derived value its default.
        if ((dirtyFlags & 0x3f7L) != 0L) {
            // The payment section runs on a change to balance, balanceAmount or the view model, or
            // on a full rebind.
            long paymentFlags = dirtyFlags & 0x381L;
            if (paymentFlags != 0L) {
                ObservableField<Double> paymentValueField;
                ObservableDouble chipinBalanceNumeric;
                if (viewModel != null) {
                    paymentValueField = viewModel.balance;
                    chipinBalanceNumeric = viewModel.balanceAmount;
                } else {
                    paymentValueField = null;
                    chipinBalanceNumeric = null;
                }
                // The registrations are refreshed on each run, so a new model's observables take
                // over these slots. A null field leaves the slot without an observable.
                updateRegistration(0, paymentValueField);
                updateRegistration(7, chipinBalanceNumeric);
                Double paymentValueBoxed;
                if (paymentValueField != null) {
                    paymentValueBoxed = paymentValueField.get();
                } else {
                    paymentValueBoxed = null;
                }
                // A missing balanceAmount counts as 0.0.
                double balance = chipinBalanceNumeric != null ? chipinBalanceNumeric.get() : 0.0;
                // The return text depends only on balance. A change to balanceAmount alone, bit
                // 0x80, leaves returnText null, and the label text is not rewritten.
                if ((dirtyFlags & 0x301L) != 0L) {
                    String formattedAmount = viewModel != null ? viewModel.formatAmount(paymentValueBoxed) : null;
                    returnText = returnLabel.getResources().getString(R.string.you_return) + " " + formattedAmount + " z\u0142";
                } else {
                    returnText = null;
                }
                // safeUnbox turns a missing balance value into 0.0, so with no value the
                // comparison below becomes 0.0 <= balance.
                paymentValue = safeUnbox(paymentValueBoxed);
                // Worked example: a balance value of 20 against a balanceAmount of 50 gives true,
                // black label text and bit 0x20000. A value of 80 against 50 gives false, pink
                // text and bit 0x10000.
                withinBalance = paymentValue <= balance;
                if (paymentFlags != 0L) {
                    // These high bits record which branch was taken. 0x20000 is read again below
                    // to decide whether a return is allowed.
                    if (withinBalance) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    }
                }
                returnTextColor = getColorFromResource(returnLabel,
                        withinBalance ? android.R.color.black : R.color.pink);
            } else {
                returnText = null;
                withinBalance = false;
                returnTextColor = 0;
                paymentValue = 0.0;
            }
            // Items and their item binding are read together, so the adapter update below receives
            // a matching pair.
            if ((dirtyFlags & 0x304L) != 0L) {
                if (viewModel != null) {
                    items = viewModel.items;
                    itemBinding = viewModel.itemBinding;
                } else {
                    items = null;
                    itemBinding = null;
                }
                updateRegistration(2, items);
            } else {
                items = null;
                itemBinding = null;
            }
            // The balance label is built from the view model's title field, placed between the
            // balance string resource and the fixed suffix.
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField<String> chipinBalanceString;
                if (viewModel != null) {
                    chipinBalanceString = viewModel.title;
                } else {
                    chipinBalanceString = null;
                }
                updateRegistration(4, chipinBalanceString);
                String balanceValue = chipinBalanceString != null ? chipinBalanceString.get() : null;
                balanceText = balanceLabel.getResources().getString(R.string.balance) + " " + balanceValue + " z\u0142";
            } else {
                balanceText = null;
            }
            // The switch section runs on a change to switchOn or the view model, or on a full
            // rebind. A missing switch field counts as off.
            long returnsOnFlags = dirtyFlags & 0x320L;
            if (returnsOnFlags != 0L) {
                ObservableBoolean returnsOnField;
                if (viewModel != null) {
                    returnsOnField = viewModel.switchOn;
                } else {
                    returnsOnField = null;
                }
                updateRegistration(5, returnsOnField);
                boolean returnsOn;
                if (returnsOnField != null) {
                    returnsOn = returnsOnField.get();
                } else {
                    returnsOn = false;
                }
                if (returnsOnFlags != 0L) {
                    if (returnsOn) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    }
                }
                // When the switch is off, balanceView and paymentsContainer become GONE and take
                // no space, while returnsContainer becomes INVISIBLE and keeps its space.
                returnsOnVisibility = returnsOn ? View.VISIBLE : View.GONE;
                returnsContainerVisibility = returnsOn ? View.VISIBLE : View.INVISIBLE;
            } else {
                returnsOnVisibility = 0;
                returnsContainerVisibility = 0;
            }
            // The organizer section follows the chain chipinData, organizer, id. A null at any
            // link gives false.
            long chipinDataFlags = dirtyFlags & 0x342L;
            if (chipinDataFlags != 0L) {
                ObservableField<ChipinData> chipinDataField;
                if (viewModel != null) {
                    chipinDataField = viewModel.chipinData;
                } else {
                    chipinDataField = null;
                }
                updateRegistration(6, chipinDataField);
                ChipinData chipinData;
                if (chipinDataField != null) {
                    chipinData = chipinDataField.get();
                } else {
                    chipinData = null;
                }
                Organizer organizer;
                if (chipinData != null) {
                    organizer = chipinData.getOrganizer();
                } else {
                    organizer = null;
                }
                String organizerId;
                if (organizer != null) {
                    organizerId = organizer.getId();
                } else {
                    organizerId = null;
                }
                // the logged-in user is the organizer of this chipin
                if (organizerId != null) {
                    // equals on a null stored user id also gives false, so an unknown user is
                    // never treated as the organizer.
                    isOrganizer = organizerId.equals(userId);
                } else {
                    isOrganizer = false;
                }
                // 0x800000 marks an organizer. Only when it is set is itemCount read and
                // registered further down.
                if (chipinDataFlags != 0L) {
                    if (isOrganizer) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                isOrganizer = false;
            }
        } else {
            isOrganizer = false;
            balanceText = null;
            returnsOnVisibility = 0;
            returnText = null;
            withinBalance = false;
            returnTextColor = 0;
            itemBinding = null;
            returnsContainerVisibility = 0;
            items = null;
            paymentValue = 0.0;
        }
        boolean canReturn;
        // The button can return only when the amount is within the balance and strictly positive.
        // With 0.0, which is also the value when the payment section did not run, it stays
        // disabled.
        if ((dirtyFlags & 0x20000L) != 0L && paymentValue > 0.0) {
            canReturn = true;
        } else {
            canReturn = false;
        }
        boolean hasRealPayments;
        // For a non-organizer, slot 1 is not re-registered in this pass and hasRealPayments stays
        // false.
        if ((dirtyFlags & 0x800000L) != 0L) {
            ObservableInt realPayments;
            if (viewModel != null) {
                realPayments = viewModel.itemCount;
            } else {
                realPayments = null;
            }
            updateRegistration(1, realPayments);
            // A missing count is treated as 0, so the list needs at least one item to be shown.
            hasRealPayments = (realPayments != null ? realPayments.get() : 0) > 0;
        } else {
            hasRealPayments = false;
        }
        long paymentFlags = dirtyFlags & 0x381L;
        int returnButtonColor;
        if (paymentFlags != 0L) {
            // Applies the within-balance rule again, so canReturn is never true when the amount
            // exceeds the balance.
            if (!withinBalance) {
                canReturn = false;
            }
            if (paymentFlags != 0L) {
                dirtyFlags |= canReturn ? 0x200000L : 0x100000L;
            }
            // The button colour and its enabled state come from the same canReturn value and are
            // written together.
            returnButtonColor = getColorFromResource(returnSwitchView,
                    canReturn ? R.color.dormevia_pinker : R.color.dormevia_black_40_alpha);
        } else {
            returnButtonColor = 0;
            canReturn = false;
        }
        long chipinDataFlags = dirtyFlags & 0x342L;
        int listVisibility;
        if (chipinDataFlags != 0L) {
            // Worked example: an organizer with an itemCount of 3 gets VISIBLE. A non-organizer,
            // or an organizer with 0 items, gets GONE.
            if (!isOrganizer) {
                hasRealPayments = false;
            }
            if (chipinDataFlags != 0L) {
                dirtyFlags |= hasRealPayments ? 0x800L : 0x400L;
            }
            if (!hasRealPayments) {
                listVisibility = View.GONE;
            } else {
                listVisibility = View.VISIBLE;
            }
        } else {
            listVisibility = 0;
        }
        // Each view write is guarded by the same mask as the value it uses, so a view is touched
        // only when its inputs changed.
        if ((dirtyFlags & 0x320L) != 0L) {
            this.balanceView.setVisibility(returnsOnVisibility);
            this.returnsContainer.setVisibility(returnsContainerVisibility);
            this.paymentsContainer.setVisibility(returnsOnVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.balanceLabel, balanceText);
        }
        if ((dirtyFlags & 0x381L) != 0L) {
            this.returnLabel.setTextColor(returnTextColor);
            this.returnSwitchView.setEnabled(canReturn);
            this.returnSwitchView.setTextColor(returnButtonColor);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.returnLabel, returnText);
        }
        // Runs only on a full rebind. It does the one-time setup: attaches the click listener,
        // passes false to the setNestedScrolling helper, sets a linear layout manager, and gives
        // the toolbar its fixed title, back allowed and close hidden.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.returnSwitchView.setOnClickListener(mCallback3);
            app.ui.helpers.ViewHelpersKt.setNestedScrolling(recyclerView, Boolean.FALSE);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            includedBinding.setTitleMiddle(getRoot().getResources().getString(R.string.payment_list_title));
            includedBinding.setAllowBack(true);
            includedBinding.setAllowClose(false);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // Rebuilds the recycler adapter from the current item binding and list. The remaining
            // adapter arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), items, null, null, null, null);
        }
        if ((dirtyFlags & 0x342L) != 0L) {
            this.listContainer.setVisibility(listVisibility);
        }
        // The toolbar receives the same view model whenever the model is replaced, and on a full
        // rebind.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.includedBinding.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings within this pass, so both bindings update together.
        executeBindingsOn(includedBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read once, so the null check and the calls below all use the same instance.
        PaymentListViewModel viewModel = this.viewModel;
        // ignore clicks while a request is running
        if (viewModel != null && !viewModel.loading.get()) {
            ((PaymentListActivity) viewModel.getActivity()).showLoadingDialog();
            // The request body has a single entry, payment_ids, which holds the view model's
            // seenIds serialised to JSON by Gson.
            HashMap<String, String> map = new HashMap<>();
            map.put("payment_ids", new Gson().toJson(viewModel.seenIds));
            // Posts the returns for the current chipin's id with the stored token, after the
            // loading dialog is already showing. ReturnSuccessListener and DialogErrorListener,
            // both built on the same view model, receive the outcome.
            viewModel.getData(Api.endpoints().postReturns(viewModel.chipinData.get().getId(), map, TokenManager.INSTANCE.getToken()),
                    new ReturnSuccessListener(viewModel), new DialogErrorListener(viewModel));
        }
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
