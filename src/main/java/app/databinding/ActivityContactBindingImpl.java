/*
 * Binds the contact form by keeping a long of dirty bits, setting them when the view model or its
 * observables change, and turning them into view updates on the next executeBindings. Bits 0x1 to
 * 0x10 follow local field ids 0 to 4 (loading include, viewModel.loading, toolbar include, message
 * text, view model). 0x20 means full invalidation, and 0x40 and 0x80 record the false and true
 * branch of the loading flag. Typed text flows back to the model through an inverse listener, and
 * the send click reaches _internalCallbackOnClick through a ClickAdapter. Every setter sets a bit
 * first and then requests a rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.callback.ClickAdapter;
import e.a.a.input.TextInputViewModel;

import pl.dormevia.R;

public class ActivityContactBindingImpl extends ActivityContactBinding implements ClickAdapter.ClickCallback {

    /**
     * Entry 0 says the root, slot 0, holds the toolbar and loading includes in slots 4 and 5.
     * contactLabel has an id but no expression, so it takes slot 6 of 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar_old", "item_loading_dormevia"},
            new int[] {4, 5},
            new int[] { R.layout.item_toolbar_old, R.layout.item_loading_dormevia});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.contactLabel, 6);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.ScrollView mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback5;

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 7-element array in the slot order that sIncludes
        // and sViewsWithIds describe.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable ids, 0 to 4, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (pl.dormevia.core.widget.DormeviaEditText) bindings[2]
                , (app.databinding.LoadingItemBinding) bindings[5]
                , (app.databinding.ToolbarOldBinding) bindings[4]
                );
       this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
       // Clearing the tags removes the layout markers that mapBindings used to find these views.
       this.mboundView0.setTag(null);
       this.mboundView1 = (android.widget.ScrollView) bindings[1];
       this.mboundView1.setTag(null);
       this.messageEdit.setTag(null);
       this.sendButton.setTag(null);
       this.setRootTag(root);
        // The 1 is the source id handed back to _internalCallbackOnClick when the send button is
        // clicked.
        mCallback5 = new ClickAdapter(this, 1);
        // Sets the full-invalidation bit so the first pass sets up listeners, the toolbar and all
        // values.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under localFieldId changes. Only fieldId 0, meaning
        // the whole object changed, sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((app.databinding.LoadingItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((app.databinding.ToolbarOldBinding) object, fieldId);
            case 3 :
                return onChangeViewModelContactMessageText((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((TextInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LoadingItemBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactMessageText(ObservableField<java.lang.String> viewModelContactMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TextInputViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TextInputViewModel ViewModel) {
        // Re-registers local id 4 on the new model, so notifications from the previous model stop
        // reaching this binding.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 83 is the id that setVariable maps to this setter.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (83 == variableId) {
                setViewModel((TextInputViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their lifecycle-aware expressions follow this screen
        // too.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding has bits set or one of the two includes still has
            // work waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is in every mask below, so the next pass
                // redoes everything.
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes that arrive during the pass
            // set new bits for a later pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextInputViewModel viewModel = mViewModel;
        int viewModelLoadingViewGONEViewVISIBLE;
        java.lang.String viewModelContactMessageTextGet;
        boolean viewModelContactMessageTextLengthInt0;

        // 0x3a collects the bits that can change a computed value: 0x2, 0x8, 0x10 and 0x20. A
        // change to an include alone (0x1 or 0x4) skips to running the child bindings.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Re-registering id 1 each pass moves the listener to the new object if the
                // model's loading observable was replaced.
                updateRegistration(1, viewModelLoading);
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the form is hidden while loading
                viewModelLoadingViewGONEViewVISIBLE = viewModelLoadingGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            else {
                // 0 equals View.VISIBLE, but it is never applied here: the visibility update below
                // also needs one of the 0x32 bits.
                viewModelLoadingViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<java.lang.String> viewModelContactMessageText = null;
                if (viewModel != null) {
                    // read viewModel.contactMessageText
                    viewModelContactMessageText = viewModel.getText();
                }
                updateRegistration(3, viewModelContactMessageText);
                if (viewModelContactMessageText != null) {
                    // read viewModel.contactMessageText.get()
                    viewModelContactMessageTextGet = viewModelContactMessageText.get();
                }
                else {
                    viewModelContactMessageTextGet = null;
                }
                // sending is allowed once a message was typed
                viewModelContactMessageTextLengthInt0 = (viewModelContactMessageTextGet != null ? viewModelContactMessageTextGet.length() : 0) > 0;
            }
            else {
                // These defaults never reach the views, because the 0x38 block below is skipped in
                // exactly these cases.
                viewModelContactMessageTextGet = null;
                viewModelContactMessageTextLengthInt0 = false;
            }
        }
        else {
            viewModelContactMessageTextGet = null;
            viewModelLoadingViewGONEViewVISIBLE = 0;
            viewModelContactMessageTextLengthInt0 = false;
        }
        // Runs for a text change, a new model or full invalidation. A change to the loading flag
        // alone leaves the field and button untouched.
        if ((dirtyFlags & 0x38L) != 0) {
            this.sendButton.setEnabled(viewModelContactMessageTextLengthInt0);
            // This closes a two-way loop: the inverse listener writes the text to the model, id 3
            // fires, and the same text comes back here. TextViewBindingAdapter.setText leaves the
            // view alone when the text is equal.
            TextViewBindingAdapter.setText
                        (this.messageEdit, viewModelContactMessageTextGet
                            );
        }
        // Runs only on full invalidation, because the listener, the watcher and the toolbar's
        // fixed title and back and close settings do not depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.sendButton.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher
                        (this.messageEdit,
                        null,
                        null,
                        null,
                        textmessageEditAndroidTextAttrChanged
                            );
            this.toolbarLayout.setTitleMiddle(this.getRoot().getResources().getString(R.string.contact_form));
            this.toolbarLayout.setAllowBack(true);
            this.toolbarLayout.setAllowClose(false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both includes receive the same model object whenever it is replaced or everything is
            // invalidated.
            this.loadingLayout.setViewModel(viewModel);
            this.toolbarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView1.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        // The child bindings run after this one, so they see the model that was just passed to
        // them.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click uses whatever model is current. With no
        // model set, the click does nothing.
        final TextInputViewModel viewModel = mViewModel;
        boolean canCall = (viewModel != null) ? true : false;
        if (canCall) {
            Toast.makeText(viewModel.getActivity(), "WAITING FOR API", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Installed as the text watcher only on full invalidation. It reads mViewModel on each change,
     * so it needs no reinstall when the model changes.
     */
    public InverseBindingListener textmessageEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.contactMessageText
            java.lang.String inverseSetContactMessageText = TextViewBindingAdapter.getTextString(messageEdit);
            TextInputViewModel viewModel1 = mViewModel;
            boolean isS3NotNull = (viewModel1 != null)
                ;
            // Text typed while there is no model, or no text field, is stored nowhere, and the
            // next rebind that has a model shows the model's text instead.
            if (isS3NotNull) {
                ObservableField<java.lang.String> viewModelContactMessageText = viewModel1.getText();
                if (viewModelContactMessageText != null) {
                    viewModelContactMessageText.set(inverseSetContactMessageText);
                }
            }
        }
    };
}
