/*
 * Binds the paste-link dialog layout to a ChipinEditViewModel and sends the dialog's two clickable
 * views to that model. The constructor maps the inflated views into an array, hands them to the
 * parent binding and asks for a full rebind. executeBindings then attaches two ClickAdapter
 * listeners, which route clicks back into _internalCallbackOnClick with a source id. mDirtyFlags
 * is the state shared by these steps and is guarded by synchronized(this): bit 1 marks a
 * view-model change and bit 2 marks a full invalidation. Only bit 2 makes executeBindings touch
 * any view.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.chipin.edit.ChipinEditViewModel;
import app.ui.callback.ClickAdapter;
import pl.dormevia.R;

public class ChipinLinkFormBindingImpl extends PasteLinkDialogBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps layout view ids to their slots in the bindings array built by mapBindings. Slots 3 to 7
     * come from this table, and slots 0 to 2 are the views found through layout tags, so the array
     * needs 8 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 2 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.name_header, 4);
        sViewsWithIds.put(R.id.name_et, 5);
        sViewsWithIds.put(R.id.link_header, 6);
        sViewsWithIds.put(R.id.link_et, 7);
    }

    public ChipinLinkFormBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The array size of 8 must cover the highest slot in sViewsWithIds, which is 7.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, null, sViewsWithIds));
    }

    public ChipinLinkFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (EditText) bindings[7], (TextView) bindings[6], (EditText) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
        // Clears the layout tags that mapBindings used to find these views, so the tags are not
        // read again as binding markers.
        rootLayout.setTag((Object) null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag((Object) null);
        errorView.setTag((Object) null);
        setRootTag(root);
        // The ids here must match the sourceId branches in _internalCallbackOnClick: mboundView2
        // gets id 2, which dismisses the loading dialog, and errorView gets id 1, which inserts
        // the link.
        mCallback12 = new ClickAdapter(this, 2);
        mCallback13 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    /**
     * Only fieldId 0, a change of the whole observed object, marks bit 1. Any other property
     * change returns false, which tells the framework that no rebind is needed.
     */
    private boolean onChangeViewModel(ChipinEditViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    // sourceId 1 submits the entered name and link, sourceId 2 triggers the other action
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ChipinEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismissLoadingDialog();
                }
            }
            return;
        }
        // insertLink runs only when both inputs hold text and a view model is set. For example, a
        // name of "Trip" with an empty link does nothing, and so does any click that arrives
        // before setViewModel.
        ChipinEditViewModel viewModel = mViewModel;
        if (nameInput != null) {
            boolean nameEmpty = TextUtils.isEmpty(nameInput.getText());
            if (!nameEmpty) {
                if (linkInput != null) {
                    boolean linkEmpty = TextUtils.isEmpty(linkInput.getText());
                    if (!TextUtils.isEmpty(nameInput.getText()) && !linkEmpty
                            && viewModel != null && nameInput.getText() != null) {
                        if (linkInput.getText() != null) {
                            viewModel.insertLink(nameInput.getText().toString(), linkInput.getText().toString());
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(nameInput.getText()) && !TextUtils.isEmpty(linkInput.getText())
                    && viewModel != null && nameInput.getText() != null) {
                if (linkInput != null) {
                    if (linkInput.getText() != null) {
                        viewModel.insertLink(nameInput.getText().toString(), linkInput.getText().toString());
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached once after
        // construction or after a later invalidateAll. A view-model change alone, which is bit 1,
        // skips this block.
        if ((dirtyFlags & 2L) != 0L) {
            mboundView2.setOnClickListener(this.mCallback12);
            this.errorView.setOnClickListener(this.mCallback13);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, that is, after invalidateAll or setViewModel
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChipinEditViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this variable id is accepted. Returning false for any other id tells the caller
        // that this binding does not handle it.
        if (83 == variableId) {
            setViewModel((ChipinEditViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ChipinEditViewModel ViewModel) {
        // Registers the model at local field 0, which is how its change callbacks reach the case 0
        // branch of onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The click handlers read mViewModel when a click happens, so a new model takes effect
            // even though executeBindings changes no view for bit 1.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
