/*
 * Binds the activity_reward_add screen to a RewardEditFragment, held in the field named
 * mViewModel. It also exposes the form's inputs, buttons, list and bottom sheet as public final
 * fields. The constructor stores many views under names unlike their parameters. For example,
 * buttonCancel becomes enButton, buttonCreate becomes plButton, rewardName becomes titleErrorView,
 * rewardProductAmount becomes limitView and rewardProductText becomes descriptionErrorView, so
 * code must use the field names. The loading item and old toolbar includes are registered as
 * contained bindings. The static factories inflate or bind R.layout.activity_reward_add with
 * DataBindingUtil's default component as fallback.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;

import app.reward.edit.RewardEditFragment;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;

public abstract class RewardAddBinding extends ViewDataBinding {
    /**
     * Both includes, loaderInclude stored as loadingInclude and toolbarLayout stored as
     * toolbarInclude, go through setContainedBinding so their rebind requests route through this
     * parent.
     */
    public RewardAddBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetLayout bottomSheet, Button buttonCancel, Button buttonCreate, CheckBox checkBox, LinearLayout info, LoadingItemBinding loaderInclude, RelativeLayout progressLayout, DormeviaRecyclerView rewardsRecycler, EditText rewardAmount, TextView rewardAmountLabel, ScrollView rewardEdit, RelativeLayout rewardHeaderInput, TextView rewardLabel, EditText rewardName, TextView rewardNameLabel, TextView rewardNameMaxLabel, TextView rewardNameMinLabel, EditText rewardProductAmount, TextView rewardProductAmountLabel, EditText rewardProductText, TextView rewardProductTextLabel, TextView rewardsLabel, ToolbarOldBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.enButton = buttonCancel;
        this.plButton = buttonCreate;
        // Comes from the checkBox parameter.
        this.limitCheckBox = checkBox;
        this.loadingInclude = loaderInclude;
        setContainedBinding(this.loadingInclude);
        this.itemsRecyclerView = rewardsRecycler;
        // These three EditTexts come from rewardAmount, rewardName and rewardProductAmount; their
        // field names do not match what they hold.
        this.amountView = rewardAmount;
        this.rewardForm = rewardEdit;
        this.titleErrorView = rewardName;
        this.languageLabel2 = rewardNameMaxLabel;
        this.limitView = rewardProductAmount;
        this.descriptionErrorView = rewardProductText;
        this.languageLabel = rewardsLabel;
        this.toolbarInclude = toolbarLayout;
        setContainedBinding(this.toolbarInclude);
    }
    public final BottomSheetLayout bottomSheet;
    public final Button enButton;
    public final Button plButton;
    public final CheckBox limitCheckBox;
    public final LoadingItemBinding loadingInclude;
    public final DormeviaRecyclerView itemsRecyclerView;
    public final EditText amountView;
    public final ScrollView rewardForm;
    /**
     * Typed as the fragment itself rather than a separate view model class, so layout expressions
     * call the fragment directly.
     */
    @Bindable
    public RewardEditFragment mViewModel;
    public final EditText titleErrorView;
    public final TextView languageLabel2;
    public final EditText limitView;
    /**
     * Comes from the rewardProductText input, not from an error label.
     */
    public final EditText descriptionErrorView;
    /**
     * Comes from rewardsLabel; languageLabel2 above comes from rewardNameMaxLabel.
     */
    public final TextView languageLabel;
    public final ToolbarOldBinding toolbarInclude;
    public abstract void setViewModel(@Nullable RewardEditFragment viewModel);
    @Nullable
    public RewardEditFragment getViewModel() {
        return mViewModel;
    }
    /**
     * With a null root, attachToRoot is ignored and the screen is returned unattached.
     */
    public static RewardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RewardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RewardAddBinding>inflateInternal(inflater, R.layout.activity_reward_add, root, attachToRoot, component);
    }
    /**
     * Uses no parent, so the returned root view has no container layout params.
     */
    public static RewardAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RewardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RewardAddBinding>inflateInternal(inflater, R.layout.activity_reward_add, null, false, component);
    }
    /**
     * The cast holds only for a view inflated from activity_reward_add.
     */
    public static RewardAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RewardAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (RewardAddBinding)bind(component, view, R.layout.activity_reward_add);
    }
}
