/*
 * Binds a phone-number entry screen to its view model. The EditText is two-way bound to
 * phoneNumber, the loading container's visibility follows the loading flag, and the submit
 * button's enabled state and click both depend on the view model. onFieldChange sets bits in
 * dirtyFlags. executeBindings snapshots those bits, reads only the affected observables, and
 * derives extra bits (0x40 to 0x200) in the same pass to choose which follow-up values to compute.
 * Typing flows back through phoneNumberWatcher into phoneNumber, and a click goes to
 * _internalCallbackOnClick, which passes the view model's patch request to getData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import phone.AddPhoneViewModel;
import phone.PhoneChangeSuccessListener;
import app.ui.callback.ClickAdapter;
import pl.dormevia.R;

public class PhoneNumberBinding extends ActivityAddPhoneNumberBinding implements ClickAdapter.ClickCallback {
    /**
     * Eight slots: 0 to 2 are the three linear layouts, 3 the input, 4 the button, 5 and 6 the
     * toolbar and loading includes hosted in slots 0 and 1, and 7 the view found only by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"item_toolbar_old"}, new int[]{5}, new int[]{R.layout.item_toolbar_old});
        INCLUDES.setIncludes(1, new String[]{"item_loading_dormevia"}, new int[]{6}, new int[]{R.layout.item_loading_dormevia});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.dial, 7);
    }


    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final View.OnClickListener clickListener;

    // Two-way binding: pushes the typed text back into the view model's phone number
    public InverseBindingListener phoneNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The typed text is dropped when no view model or phoneNumber field is set; otherwise
            // set() notifies local field 3, which marks bit 0x8.
            String text = TextViewBindingAdapter.getTextString(phoneNumberInput);
            if (mViewModel != null && mViewModel.phoneNumber != null) {
                mViewModel.phoneNumber.set(text);
            }
        }
    };

    public final LinearLayout loadingContainer;

    /**
     * Bits: 0x1 loading include, 0x2 loading, 0x4 toolbar include, 0x8 phone number, 0x10 view
     * model, 0x20 full refresh; 0x40 to 0x200 are only ever set on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public PhoneNumberBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public PhoneNumberBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 5, (TextView) objects[7], (LoadingItemBinding) objects[6], (EditText) objects[3], (ToolbarOldBinding) objects[5], (Button) objects[4]);
        LinearLayout headerLayout = (LinearLayout) objects[0];
        this.headerLayout = headerLayout;
        this.headerLayout.setTag(null);
        this.contentLayout = (LinearLayout) objects[1];
        this.contentLayout.setTag(null);
        this.loadingContainer = (LinearLayout) objects[2];
        this.loadingContainer.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        // Built once, with this binding as callback and source id 1; _internalCallbackOnClick does
        // not look at the source id.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mViewModel once into a local, so the null check and both calls use the same
        // instance; a click with no view model does nothing.
        AddPhoneViewModel viewModelLocal = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModelLocal) != (null);
        if (viewModelJavaLangObjectNull) {


            // patchPhoneNumber() is evaluated before the listener is built, and both are handed to
            // getData on the same view model.
            viewModelLocal.getData(viewModelLocal.patchPhoneNumber(), new PhoneChangeSuccessListener(viewModelLocal));
        }
    }

    @Override
    public void executeBindings() {
        String viewModelPhoneNumberPhoneNumber = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLoadingGetJavaLangObjectNull = false;
        ObservableField<String> viewModelPhoneNumber = null;
        int viewModelLoadingContentLayoutContentLayoutVISIBLEContentLayoutGONE = 0;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelLoadingCGetViewModelLoadingGetJavaLangObjectNull = false;
        AddPhoneViewModel viewModel = this.mViewModel;
        boolean viewModelLoadingCGetViewModelLoadingGetJavaLangObjectNullViewModelPhoneNumberPhoneNumberLength9 = false;


        // 0x3a is 0x2, 0x8, 0x10 and 0x20 together; the loading flag is read for any of them
        // because the submit state depends on both loading and the number.
        if ((dirtyFlags & 0x3aL) != 0) {


            if (viewModel != null) {

                viewModelLoading = viewModel.loading;
            }
            updateRegistration(1, viewModelLoading);


            if (viewModelLoading != null) {

                viewModelLoadingGet = viewModelLoading.get();
            }


            // Records which way loading went, 0x80 when loading and 0x40 otherwise; the value
            // below gives loadingContainer GONE while loading and VISIBLE otherwise.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelLoadingGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            viewModelLoadingContentLayoutContentLayoutVISIBLEContentLayoutGONE = ((viewModelLoadingGet) ? (View.GONE) : (View.VISIBLE));


            viewModelLoadingGetJavaLangObjectNull = (viewModelLoadingGet) == (false);


            // 0x200 marks not loading and is the bit the next block tests before measuring the
            // number; 0x100 marks loading.
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModelLoadingGetJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // Read here only when the number, the view model or a full refresh is pending, for the
            // setText call further down.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {

                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                updateRegistration(3, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {

                    viewModelPhoneNumberPhoneNumber = viewModelPhoneNumber.get();
                }
            }
        }

        // The number is only checked while not loading
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {

                viewModelPhoneNumber = viewModel.phoneNumber;
            }
            // Re-reads phoneNumber because a loading-only change reaches this block without the
            // 0x38 branch having run.
            updateRegistration(3, viewModelPhoneNumber);


            if (viewModelPhoneNumber != null) {

                viewModelPhoneNumberPhoneNumber = viewModelPhoneNumber.get();
            }


            // A null number counts as length 0. Example: "123456789" gives 9 and true, while
            // "12345678" or null gives false.
            viewModelLoadingCGetViewModelLoadingGetJavaLangObjectNullViewModelPhoneNumberPhoneNumberLength9 = (((viewModelPhoneNumberPhoneNumber) != null) ? (viewModelPhoneNumberPhoneNumber.length()) : (0)) == (9);
        }
        if ((dirtyFlags & 0x3aL) != 0) {


            // Submit is enabled only when not loading and the number has 9 characters
            viewModelLoadingCGetViewModelLoadingGetJavaLangObjectNull = ((viewModelLoadingGetJavaLangObjectNull) ? (viewModelLoadingCGetViewModelLoadingGetJavaLangObjectNullViewModelPhoneNumberPhoneNumberLength9) : (false));
        }
        // Both includes receive the view model on a full refresh or when a new one is set.
        if ((dirtyFlags & 0x30L) != 0) {
            binding_include_content.setViewModel(viewModel);
            binding_include_bottom.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.loadingContainer.setVisibility(viewModelLoadingContentLayoutContentLayoutVISIBLEContentLayoutGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs on 0x38, which includes the watcher's own write to phoneNumber;
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so that
            // round trip does not loop.
            TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelPhoneNumberPhoneNumber);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on the full-refresh bit, not on every field change.
            TextViewBindingAdapter.setTextWatcher(phoneNumberInput, null, null, null, phoneNumberWatcher);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // One-time setup: back allowed, close hidden, and the single click listener attached
            // to the button.
            binding_include_bottom.setAllowBack(true);
            binding_include_bottom.setAllowClose(false);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Example: while loading the value is false whatever the number is, because the 0x200
            // branch never ran and the length result kept its false default.
            this.submitButton.setEnabled(viewModelLoadingCGetViewModelLoadingGetJavaLangObjectNull);
        }
        // Flushes both includes' pending bindings in this pass.
        ViewDataBinding.executeBindingsOn(binding_include_bottom);
        ViewDataBinding.executeBindingsOn(binding_include_content);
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
        if (binding_include_content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 (0x20) replaces all pending bits with the full refresh, which every
            // mask includes.
            dirtyFlags = 32;
        }
        binding_include_bottom.invalidateAll();
        binding_include_content.invalidateAll();
        requestRebind();
    }

    private boolean onChangeLoading(LoadingItemBinding loadingIncludeBinding, int fieldId) {

        // Only fieldId 0 marks a bit and returns true; other property ids are ignored.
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

    private boolean onChangeViewModel(AddPhoneViewModel viewModel, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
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

    private boolean onChangeViewModelPhoneNumber(ObservableField<String> viewModelPhoneNumber, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Case numbers are the local field ids passed to updateRegistration: 1 loading, 3 phone
        // number, 4 view model; 0 and 2 take the include bindings.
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
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModel((AddPhoneViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        binding_include_bottom.setLifecycleOwner(lifecycleOwner);
        binding_include_content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 83 is accepted, and its value must be an AddPhoneViewModel.
        if (83 == variableId) {
            setViewModel((AddPhoneViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddPhoneViewModel viewModel) {
        // Registers before storing; bit 0x10 then re-reads loading and the number, re-derives the
        // submit state and pushes the view model to both includes.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
