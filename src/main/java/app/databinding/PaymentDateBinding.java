/*
 * Shows one date row of a payment list: the observable dateString of a DateItemBinding is written
 * into dateText. Setting the binding or changing its dateString sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then copies and clears those bits under the lock,
 * re-registers the observed field and writes the text. Bit 0x1 marks a dateString change, 0x2 a
 * new binding and 0x4 a full invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import pl.dormevia.R;
import pl.dormevia.model.paymentlist.DateItemBinding;

public class PaymentDateBinding extends ItemDateBinding {

    /**
     * Lists views that have an id but no expression; the separator goes to slot 2 of the
     * three-slot bindings array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.separator2, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView dateText;
    public long dirtyFlags;

    public PaymentDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    public PaymentDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.view.View) bindings[2]
        );
        // invalidateAll below overwrites the -1 with 0x4, which still passes the 0x7 mask, so the
        // first executeBindings reads and writes everything.
        this.dirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id changes nothing and returns false.
        if (9 == variableId) {
            setBinding((DateItemBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBinding(DateItemBinding binding) {
        this.mBinding = binding;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeBindingDateString((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBindingDateString(ObservableField<String> BindingDateString, int fieldId) {
        // Only field id 0 dirties the row; other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bindingDateStringB = null;
        ObservableField<String> bindingDateString = null;
        DateItemBinding binding = this.mBinding;

        // Any of the three bits re-reads the whole chain; a null binding or a null dateString
        // registers nothing at slot 0 and leaves the text null, which empties dateText.
        if ((dirtyFlags & 0x7L) != 0) {

                if (binding != null) {
                    // read binding.dateString
                    bindingDateString = binding.dateString;
                }
            // Moves the observation to the current field, so later set() calls on that dateString
            // reach onFieldChange with local id 0.
            updateRegistration(0, bindingDateString);
            if (bindingDateString != null) {
                // read binding.dateString.get()
                bindingDateStringB = bindingDateString.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, bindingDateStringB);
        }
    }

}
