/*
 * Concrete binding for a layout holding a web view inside a frame container, bound to a
 * WithdrawBaseViewModel. Construction maps the inflated tree into a two-slot array, hands the web
 * view to WebViewBindingBase, tags the root and marks everything dirty. dirtyFlags tracks pending
 * work: invalidateAll and a change in field 0 of the model set bits, and executeBindings clears
 * them without touching any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import e.a.a.base.WithdrawBaseViewModel;
import pl.dormevia.R;

public class WebViewBinding extends WebViewBindingBase {

    /**
     * Maps R.id.webview to slot 1 of the array built by mapBindings. The container is placed in
     * slot 0.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.webview, 1);
    }

    @NonNull
    public final FrameLayout container;
    /**
     * Pending-change bits. The initial -1 sets every bit, and the constructor's invalidateAll then
     * replaces it with 2. For example, invalidateAll gives 2, a model field-0 change ORs in 1 for
     * 3, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the views array with 2 slots and no included layouts, before the other
        // constructor casts its entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (WebView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        // Removes the tag that placed this view in slot 0 during mapping. setRootTag then lets the
        // binding be found from root.
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as every access to dirtyFlags here does, so updates and reads of the bits
        // do not interleave.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is handled. Any other id returns false, so the caller knows the
        // variable was not set.
        if (83 != variableId) {
            return false;
        }
        setViewModel((WithdrawBaseViewModel) variable);
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed view model, and other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WithdrawBaseViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(WithdrawBaseViewModel viewModel, int fieldId) {
        // Only fieldId 0 sets bit 1. Other fields report false, meaning nothing was marked for
        // rebinding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WithdrawBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // Resets all flags, so hasPendingBindings reports false afterward.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
