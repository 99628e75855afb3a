/*
 * Binds the donation reminder screen to a DonationRemindViewModel. It observes the model's fields,
 * records each change as a bit in mDirtyFlags, and in executeBindings pushes only the affected
 * values into the checkbox, custom amount input and hint, spinner, and continue and no-thanks
 * buttons. Edits to the text input and checkbox flow back into the model through two inverse
 * listeners; those writes mark fields dirty and cause a further pass. setViewModel and
 * invalidateAll request that pass themselves, and the included toolbar binding is invalidated,
 * given the lifecycle owner and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.FormViewsKt;
import app.ui.helpers.ViewHelpers;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import pl.dormevia.R;
import pl.dormevia.feature.donation.DonationRemindViewModel;

public class DonationRemindFragmentBinding extends DonationRemindActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Cached listener instances reused across passes; each pass only swaps the model they forward
     * to.
     */
    public OnClickListenerImpl1 mViewModelOnNoThanksClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl mViewModelOnContinueClickAndroidViewViewOnClickListener;
    /**
     * Two-way path for the custom amount: each text change in textInput is written into the
     * model's customDonationValue, and is dropped if the model or that field is null. The write
     * fires slot 6, which re-runs the input sections and the submit enabled state.
     */
    public InverseBindingListener customDonationValueCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(DonationRemindFragmentBinding.this.textInput);
            DonationRemindViewModel variable = DonationRemindFragmentBinding.this.mViewModel;
            boolean customDonationValueJavaLangObjectNull = (variable != null);
            if (customDonationValueJavaLangObjectNull) {
                ObservableField<String> customDonationValue = variable.customDonationValue;
                if (customDonationValue != null) {
                    customDonationValue.set(textValue);
                }
            }
        }
    };
    /**
     * Same write-back for the agreement checkbox into agreementChecked; the change then arrives
     * through slot 1 and flips the button visibilities on the next pass.
     */
    public InverseBindingListener agreementCheckedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = DonationRemindFragmentBinding.this.checkBox.isChecked();
            DonationRemindViewModel variable = DonationRemindFragmentBinding.this.mViewModel;
            boolean agreementCheckedJavaLangObjectNull = (variable != null);
            if (agreementCheckedJavaLangObjectNull) {
                ObservableBoolean agreementChecked = variable.agreementChecked;
                if (agreementChecked != null) {
                    agreementChecked.set(isChecked);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 match registration slots 0 to 7 (toolbar, agreementChecked,
     * customDonationInputEnabled, donationItems, customDonationHint, the model itself,
     * customDonationValue, defaultPositionSpinner), and 0x100 marks a full pass. Higher bits are
     * only set inside executeBindings to carry derived results within that pass. The starting -1
     * is replaced by 0x100 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView noThanksButton;
    @NonNull
    public final RelativeLayout customDonationLayout;
    @NonNull
    public final TextView customDonationHintView;

    static {
        // Ten mapped views in all; the root at index 0 includes item_toolbar_old, whose binding
        // lands at index 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"item_toolbar_old"}, new int[]{8}, new int[]{R.layout.item_toolbar_old});
        // button_container is found by id rather than by binding tag and lands at index 9.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.button_container, 9);
    }

    public DonationRemindFragmentBinding(DataBindingComponent component, View view) {
        // mapBindings walks the view tree and fills the 10-slot array that the next constructor
        // reads by fixed index.
        this(component, view, mapBindings(component, view, 10, INCLUDES, VIEW_IDS));
    }

    public DonationRemindFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        // 8 is the number of registration slots handled by onFieldChange. By index, 9 is the
        // button container, 7 the text input, 3 the checkbox, 2 the submit button, 5 the spinner
        // and 8 the toolbar binding.
        super(component, view, 8, (FrameLayout) objects[9], (EditText) objects[7], (CheckBox) objects[3], (Button) objects[2], (Spinner) objects[5], (ToolbarOldBinding) objects[8]);
        this.textInput.setTag(null);
        this.checkBox.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.noThanksButton = (TextView) objects[1];
        this.noThanksButton.setTag(null);
        this.customDonationLayout = (RelativeLayout) objects[4];
        this.customDonationLayout.setTag(null);
        this.customDonationHintView = (TextView) objects[6];
        this.customDonationHintView.setTag(null);
        this.spinner.setTag(null);
        // The first pass is a full one because invalidateAll sets 0x100.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here or the included toolbar has its own work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x100 is part of every section mask in executeBindings, so
            // a full pass refreshes every view whatever other bits were set.
            this.mDirtyFlags = 256;
        }
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DonationRemindViewModel model = mViewModel;
        boolean agreementCheckedValue;
        int continueVisibility;
        boolean inputEnabled;
        OnClickListenerImpl1 noThanksListener;
        OnClickListenerImpl continueListener;
        ObservableField<String> customDonationValue;
        String customDonationValueText;
        ObservableList<String> donationItems;
        ItemBinding donationItemBinding;
        int customDonationVisibility;
        int noThanksVisibility;
        int defaultPosition;
        String customDonationHintText;
        // 0x1fe is every bit except the toolbar's 0x1. When only the toolbar changed, all locals
        // take the defaults below and none of the later masks match, so no view of this layout is
        // touched.
        if ((dirtyFlags & 0x1feL) != 0) {
            customDonationVisibility = View.GONE;
            // 0x122 is a full pass, a new model or an agreementChecked change. Checked true makes
            // the submit button and custom amount layout VISIBLE and no-thanks GONE, false does
            // the reverse, and a null model or field counts as false.
            long agreementFlags = dirtyFlags & 0x122L;
            if (agreementFlags != 0) {
                ObservableBoolean agreementChecked = model != null ? model.agreementChecked : null;
                updateRegistration(1, agreementChecked);
                agreementCheckedValue = agreementChecked != null && agreementChecked.get();
                if (agreementFlags != 0) {
                    dirtyFlags |= agreementCheckedValue ? (0x10000L | 0x40000L) : (0x8000L | 0x20000L);
                }
                continueVisibility = agreementCheckedValue ? View.VISIBLE : View.GONE;
                noThanksVisibility = agreementCheckedValue ? View.GONE : View.VISIBLE;
            } else {
                agreementCheckedValue = false;
                continueVisibility = View.VISIBLE;
                noThanksVisibility = View.VISIBLE;
            }
            // 0x164 also includes customDonationValue because the submit enabled state depends on
            // both. inputEnabled true sets the pass-local bit 0x1000, which is what lets the value
            // length check below run.
            long inputEnabledFlags = dirtyFlags & 0x164L;
            if (inputEnabledFlags != 0) {
                ObservableBoolean customDonationInputEnabled = model != null ? model.customDonationInputEnabled : null;
                updateRegistration(2, customDonationInputEnabled);
                inputEnabled = customDonationInputEnabled != null && customDonationInputEnabled.get();
                if (inputEnabledFlags != 0) {
                    dirtyFlags |= inputEnabled ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x124L) != 0) {
                    dirtyFlags |= inputEnabled ? 0x4000L : 0x2000L;
                }
                // The visibility is applied only when 0x124 matched, and then it is VISIBLE for
                // enabled input and GONE otherwise; in the value-only case it is set VISIBLE but
                // never applied.
                if ((dirtyFlags & 0x124L) == 0 || inputEnabled) {
                    customDonationVisibility = View.VISIBLE;
                }
            } else {
                inputEnabled = false;
                customDonationVisibility = View.VISIBLE;
            }
            // With a null model both listeners stay null, and both buttons have their click
            // listener set to null at the 0x120 step.
            if ((dirtyFlags & 0x120L) != 0 && model != null) {
                noThanksListener = mViewModelOnNoThanksClickAndroidViewViewOnClickListener;
                if (noThanksListener == null) {
                    noThanksListener = new OnClickListenerImpl1();
                    mViewModelOnNoThanksClickAndroidViewViewOnClickListener = noThanksListener;
                }
                noThanksListener.value = model;
                continueListener = mViewModelOnContinueClickAndroidViewViewOnClickListener;
                if (continueListener == null) {
                    continueListener = new OnClickListenerImpl();
                    mViewModelOnContinueClickAndroidViewViewOnClickListener = continueListener;
                }
                continueListener.value = model;
            } else {
                noThanksListener = null;
                continueListener = null;
            }
            // Only the list is observed, in slot 3; donationItemBinding is read as a plain field
            // and reaches the spinner only when one of the 0x128 triggers fires.
            if ((dirtyFlags & 0x128L) != 0) {
                if (model != null) {
                    donationItems = model.donationItems;
                    donationItemBinding = model.donationItemBinding;
                } else {
                    donationItems = null;
                    donationItemBinding = null;
                }
                updateRegistration(3, donationItems);
            } else {
                donationItems = null;
                donationItemBinding = null;
            }
            if ((dirtyFlags & 0x130L) != 0) {
                ObservableField<String> customDonationHint = model != null ? model.customDonationHint : null;
                updateRegistration(4, customDonationHint);
                customDonationHintText = customDonationHint != null ? customDonationHint.get() : null;
            } else {
                customDonationHintText = null;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                customDonationValue = model != null ? model.customDonationValue : null;
                updateRegistration(6, customDonationValue);
                customDonationValueText = customDonationValue != null ? customDonationValue.get() : null;
            } else {
                customDonationValue = null;
                customDonationValueText = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableInt defaultPositionSpinner = model != null ? model.defaultPositionSpinner : null;
                updateRegistration(7, defaultPositionSpinner);
                // A null model or field selects position 0.
                defaultPosition = defaultPositionSpinner != null ? defaultPositionSpinner.get() : 0;
            } else {
                defaultPosition = 0;
            }
        } else {
            defaultPosition = 0;
            customDonationVisibility = View.VISIBLE;
            agreementCheckedValue = false;
            continueVisibility = View.VISIBLE;
            inputEnabled = false;
            noThanksListener = null;
            continueListener = null;
            noThanksVisibility = View.VISIBLE;
            customDonationHintText = null;
            customDonationValue = null;
            customDonationValueText = null;
            donationItemBinding = null;
            donationItems = null;
        }
        boolean hasCustomValue;
        // Runs only if 0x1000 was set earlier in this pass, that is when input is enabled and a
        // 0x164 trigger matched. A value of "25" has length 2, so hasCustomValue is true; null or
        // empty gives false.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (model != null) {
                customDonationValue = model.customDonationValue;
            }
            updateRegistration(6, customDonationValue);
            if (customDonationValue != null) {
                customDonationValueText = customDonationValue.get();
            }
            hasCustomValue = (customDonationValueText != null ? customDonationValueText.length() : 0) > 0;
        } else {
            hasCustomValue = false;
        }
        long enabledFlags = dirtyFlags & 0x164L;
        if (enabledFlags != 0) {
            if (!inputEnabled) {
                hasCustomValue = false;
            }
            if (enabledFlags != 0) {
                // 0x400 records that a custom value is present and 0x200 that it is absent; only
                // 0x200 is read back below.
                dirtyFlags |= hasCustomValue ? 0x400L : 0x200L;
            }
        } else {
            hasCustomValue = false;
        }
        // Continue is enabled when custom input is off, or when it is on and has a value.
        boolean continueEnabled = (dirtyFlags & 0x200L) != 0 && !inputEnabled;
        long continueEnabledFlags = dirtyFlags & 0x164L;
        // With input enabled and empty text, 0x200 is set but inputEnabled is true, so the button
        // stays disabled. Typing one digit marks slot 6, the next pass finds length 1, and the
        // button becomes enabled.
        if (continueEnabledFlags != 0) {
            if (hasCustomValue) {
                continueEnabled = true;
            }
        } else {
            continueEnabled = false;
        }
        // One-time setup, done only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            // Decimal input mode and the text watcher that feeds customDonationValueCallback are
            // attached only here, and the toolbar gets its title and back/close settings.
            FormViewsKt.enableDecimalInput(textInput, true);
            TextViewBindingAdapter.setTextWatcher(textInput, null, null, null, customDonationValueCallback);
            CompoundButtonBindingAdapter.setListeners(checkBox, null, agreementCheckedCallback);
            innerBinding.setTitleMiddle(getRoot().getResources().getString(R.string.label_transcation_cost));
            innerBinding.setAllowBack(true);
            innerBinding.setAllowClose(false);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            textInput.setVisibility(customDonationVisibility);
            customDonationHintView.setVisibility(customDonationVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(textInput, customDonationValueText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // Grouped because the checkbox state and all three visibilities come from
            // agreementChecked.
            CompoundButtonBindingAdapter.setChecked(checkBox, agreementCheckedValue);
            submitButton.setVisibility(continueVisibility);
            noThanksButton.setVisibility(noThanksVisibility);
            customDonationLayout.setVisibility(continueVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            submitButton.setOnClickListener(continueListener);
            noThanksButton.setOnClickListener(noThanksListener);
            // The toolbar receives the same model and changes only when the model does.
            innerBinding.setViewModel(model);
        }
        if (continueEnabledFlags != 0) {
            submitButton.setEnabled(continueEnabled);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            TextViewBindingAdapter.setText(customDonationHintView, customDonationHintText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewHelpers.setSpinnerSelection(spinner, defaultPosition);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // Replaces the spinner adapter: donationItems rendered through donationItemBinding,
            // each row inflated from item_donation_drop; both are null when the model is null.
            BindingCollectionAdapters.setAdapter(spinner, donationItemBinding, null, donationItems, null,
                    R.layout.item_donation_drop, null, null);
        }
        // The included toolbar runs its pending bindings after this layout's views are set.
        executeBindingsOn(innerBinding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler turns a change into
        // its dirty bit, and unknown slots return false so that no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 1:
                return onChangeViewModelAgreementChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelCustomDonationInputEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelDonationItems((ObservableList<String>) object, fieldId);
            case 4:
                return onChangeViewModelCustomDonationHint((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModel((DonationRemindViewModel) object, fieldId);
            case 6:
                return onChangeViewModelCustomDonationValue((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelDefaultPositionSpinner((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property id 0 counts as a change; any other id returns false and leaves the flags
     * untouched. Every handler below follows the same rule, each setting bit 1 shifted left by its
     * slot.
     */
    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAgreementChecked(ObservableBoolean ViewModelAgreementChecked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCustomDonationInputEnabled(ObservableBoolean ViewModelCustomDonationInputEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelDonationItems(ObservableList<String> ViewModelDonationItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelCustomDonationHint(ObservableField<String> ViewModelCustomDonationHint, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * The model's own notifications arrive through slot 5; bit 0x20 is part of every section mask,
     * so they re-run the whole pass.
     */
    private boolean onChangeViewModel(DonationRemindViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelCustomDonationValue(ObservableField<String> ViewModelCustomDonationValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelDefaultPositionSpinner(ObservableInt ViewModelDefaultPositionSpinner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included toolbar follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 83, the id setViewModel announces, is accepted; its value is cast to
        // DonationRemindViewModel, and any other id returns false.
        if (83 != variableId) {
            variableSet = false;
        } else {
            setViewModel((DonationRemindViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DonationRemindViewModel ViewModel) {
        // Slot 5 now tracks this model in place of the previous one, so its notifications reach
        // onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(83);
        // Schedules executeBindings rather than running it here, so several changes before the
        // next frame are handled in one pass.
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public DonationRemindViewModel value;

        @Override
        public void onClick(View view) {
            // value is assigned by executeBindings before this listener is attached to the submit
            // button.
            value.onContinueClick(view);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public DonationRemindViewModel value;

        @Override
        public void onClick(View view) {
            // Same as above, calling onNoThanksClick on the model for the no-thanks button.
            value.onNoThanksClick(view);
        }
    }
}
