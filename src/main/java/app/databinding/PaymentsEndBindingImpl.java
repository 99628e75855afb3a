/*
 * Binds the footer row of the payment list. It hides the no-more-payments text when the bound
 * EndItemBinding has publicPayments set, and it passes clicks on that text to the end click
 * listener together with the bound item. Setters only set dirty bits and request a rebind, and
 * executeBindings applies those bits to the views. Nothing is observed, so changes inside the item
 * show only after setBinding is called again.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.ItemClickHandler;
import app.ui.callback.ClickAdapter;
import pl.dormevia.R;
import pl.dormevia.model.paymentlist.EndItemBinding;

public class PaymentsEndBindingImpl extends ItemPaymentListEndBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps a view that has an id but no binding expression to a fixed slot in the bindings array.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.no_more_payments_tv, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView noMorePaymentsText;
    // listeners
    public final android.view.View.OnClickListener clickCallback;
    // bit 0: endClickListener, bit 1: binding, bit 2: full rebind
    public long dirtyFlags = -1L;

    public PaymentsEndBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the bound text view, and 2 the view placed by
        // VIEW_INDICES, which reaches the base class as a plain reference.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDICES));
    }

    public PaymentsEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange has nothing
        // to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noMorePaymentsText = (android.widget.TextView) bindings[1];
        this.noMorePaymentsText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickAdapter(this, 1);
        // Schedules the first full bind so the click listener and visibility are set before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 replaces any pending bits; both masks tested in
                // executeBindings include it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 28 sets the listener and 9 the item; other ids return false, and a value of the wrong
        // type fails on the cast.
        if (28 == variableId) {
            setEndClickListener((app.base.ItemClickHandler) variable);
        }
        else if (9 == variableId) {
            setBinding((pl.dormevia.model.paymentlist.EndItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndClickListener(app.base.ItemClickHandler EndClickListener) {
        this.endClickListener = EndClickListener;
        synchronized(this) {
            // No view update reads bit 0x1: the click handler reads the listener at click time, so
            // replacing it changes behaviour without touching any view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setBinding(pl.dormevia.model.paymentlist.EndItemBinding Binding) {
        this.binding = Binding;
        synchronized(this) {
            // Bit 0x2 is the only input to the text's visibility, besides a full rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered for this binding.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a setter that runs during the update
        // leaves its bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingAndroidDatabindingViewDataBindingUiRootViewVISIBLE1 = 0;
        boolean bindingPublicPayments = false;
        EndItemBinding binding = this.binding;

        // Mask 0x6 is the item bit or a full rebind. Example: publicPayments true gives GONE;
        // false, or a null item, gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


                // read binding != null ? binding.publicPayments : false
                bindingPublicPayments = (((binding) != (null)) ? (binding.publicPayments) : (false));
            if ((dirtyFlags & 0x6L) != 0) {
                if(bindingPublicPayments) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read binding.publicPayments ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingAndroidDatabindingViewDataBindingUiRootViewVISIBLE1 = ((bindingPublicPayments) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener does not depend on any variable, so it is attached only on a full
            // rebind.
            this.noMorePaymentsText.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.noMorePaymentsText.setVisibility(androidxDatabindingViewDataBindingAndroidDatabindingViewDataBindingUiRootViewVISIBLE1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // endClickListener
        ItemClickHandler endClickListener = this.endClickListener;
        // binding
        EndItemBinding binding = this.binding;
        // endClickListener != null
        boolean endClickListenerNonNull = (endClickListener) != (null);
        // With no listener the click is dropped; otherwise the item is passed as it is, null if
        // setBinding was never called.
        if (endClickListenerNonNull) {


            endClickListener.onItemClick(binding);
        }
    }
}
