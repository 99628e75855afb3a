/*
 * Ties the payment list screen layout to a PaymentListViewModel and exposes its bottom sheet, list
 * container, DormeviaRecyclerView, RMSwitch and included toolbar binding. The static bind and
 * inflate overloads resolve or inflate R.layout.activity_payment_list through the data binding
 * library and cast the result. The shorter forms pass DataBindingUtil's default component. A
 * concrete subclass implements setViewModel, and getViewModel reads the public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.paymentlist.PaymentListViewModel;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.rm.rmswitch.RMSwitch;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;

public abstract class PaymentListActivityBinding extends ViewDataBinding {
    public final BottomSheetLayout bottomSheet;
    public final LinearLayout listContainer;
    public final DormeviaRecyclerView recyclerView;
    public final RMSwitch switchView;
    public final ToolbarOldBinding includedBinding;
    /**
     * Null until a view model is stored, so getViewModel can return null before the screen is
     * bound.
     */
    public PaymentListViewModel viewModel;

    /**
     * The parameter order differs from the order in which the fields are declared. Callers must
     * pass the views in this signature's order: bottom sheet, recycler view, container, switch,
     * toolbar.
     */
    public PaymentListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomSheetLayout bottomSheet, DormeviaRecyclerView recyclerView,
            LinearLayout listContainer, RMSwitch switchView, ToolbarOldBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.switchView = switchView;
        this.includedBinding = includedBinding;
        // Registers the toolbar binding as contained in this one, so its rebind requests are
        // forwarded here. It must run after includedBinding is assigned.
        setContainedBinding(this.includedBinding);
    }

    public static PaymentListActivityBinding bind(View view) {
        return PaymentListActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentListActivityBinding bind(View view, Object obj) {
        // The view must be the root of activity_payment_list, because the lookup is keyed by that
        // layout id.
        return (PaymentListActivityBinding) bind(obj, view, R.layout.activity_payment_list);
    }

    /**
     * z is LayoutInflater's attachToParent: true adds the root to viewGroup, false only takes its
     * layout parameters.
     */
    public static PaymentListActivityBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        return PaymentListActivityBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentListActivityBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z, Object obj) {
        return (PaymentListActivityBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_payment_list, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, as needed before handing the root to
     * setContentView.
     */
    public static PaymentListActivityBinding inflate(LayoutInflater layoutInflater) {
        return PaymentListActivityBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentListActivityBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (PaymentListActivityBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_payment_list, null, false, obj);
    }

    public abstract void setViewModel(PaymentListViewModel paymentListViewModel);

    public PaymentListViewModel getViewModel() {
        return this.viewModel;
    }
}
