/*
 * Abstract data binding for the item_participant_debt_summary row. It exposes the row's root,
 * status icon, and name, amount, currency and status texts, plus two bindable variables: the
 * participant and the MySettlementSummaryViewModel. The constructor receives the layout's bound
 * views and stores six of them as fields. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and target R.layout.item_participant_debt_summary, while the
 * deprecated overloads take the component directly. A subclass provides the two setters and
 * decides how participant data reaches the views.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settlements.factory.debtsummary.MySettlementSummaryViewModel;
import pl.dormevia.R;
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant;

public abstract class ParticipantDebtSummaryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView currencyView;
    @NonNull
    public final TextView statusView;
    // variables
    @Bindable
    public MySettlementSummaryViewModel mViewModel;
    @Bindable
    public DebtSummaryParticipant mItemParticipant;

    public ParticipantDebtSummaryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout containerLayout, RelativeLayout leftLayout,
            RelativeLayout rightLayout, LinearLayout rootLayout, AppCompatImageView statusIcon,
            AppCompatImageView secondaryIcon, TextView nameView, TextView amountView,
            TextView currencyView, TextView secondaryText, TextView statusView) {
        // _localFieldCount tells the base class how many observed objects the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.nameView = nameView;
        this.amountView = amountView;
        this.currencyView = currencyView;
        this.statusView = statusView;
    }
    /**
     * Implemented by the concrete binding, which decides how a new participant or view model
     * reaches the views.
     */
    public abstract void setItemParticipant(@Nullable DebtSummaryParticipant itemParticipant);
    public abstract void setViewModel(@Nullable MySettlementSummaryViewModel viewModel);

    @Nullable
    public DebtSummaryParticipant getItemParticipant() {
        return mItemParticipant;
    }

    @Nullable
    public MySettlementSummaryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ParticipantDebtSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ParticipantDebtSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParticipantDebtSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the row is returned detached, and the caller attaches it.
        return ViewDataBinding.<ParticipantDebtSummaryBinding>inflateInternal(inflater, R.layout.item_participant_debt_summary, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ParticipantDebtSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a parent and attachToRoot false, the parent only supplies layout params; with true,
        // the row is added to the parent.
        return ViewDataBinding.<ParticipantDebtSummaryBinding>inflateInternal(inflater, R.layout.item_participant_debt_summary, root, attachToRoot, component);
    }
    @NonNull
    public static ParticipantDebtSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParticipantDebtSummaryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from item_participant_debt_summary for this cast to
        // hold.
        return (ParticipantDebtSummaryBinding)bind(component, view, R.layout.item_participant_debt_summary);
    }
}
