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

/**
 * Abstract base for activity_reward_add. Its bindable variable holds a RewardEditFragment, even
 * though it is named mViewModel.
 */
public abstract class RewardAddBinding extends ViewDataBinding {
    /**
     * Only the views assigned below become fields. info, progressLayout, rewardAmountLabel,
     * rewardHeaderInput, rewardLabel and the other label views are not kept.
     */
    public RewardAddBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetLayout bottomSheet, Button buttonCancel, Button buttonCreate, CheckBox checkBox, LinearLayout info, LoadingItemBinding loaderInclude, RelativeLayout progressLayout, DormeviaRecyclerView rewardsRecycler, EditText rewardAmount, TextView rewardAmountLabel, ScrollView rewardEdit, RelativeLayout rewardHeaderInput, TextView rewardLabel, EditText rewardName, TextView rewardNameLabel, TextView rewardNameMaxLabel, TextView rewardNameMinLabel, EditText rewardProductAmount, TextView rewardProductAmountLabel, EditText rewardProductText, TextView rewardProductTextLabel, TextView rewardsLabel, ToolbarOldBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.buttonCancel = buttonCancel;
        this.buttonCreate = buttonCreate;
        this.checkBox = checkBox;
        this.loaderInclude = loaderInclude;
        // loaderInclude and toolbarLayout are included layouts, registered as child bindings.
        setContainedBinding(this.loaderInclude);
        this.rewardsRecycler = rewardsRecycler;
        this.rewardAmount = rewardAmount;
        this.rewardEdit = rewardEdit;
        this.rewardName = rewardName;
        this.rewardNameLabel = rewardNameMaxLabel;
        this.rewardProductAmount = rewardProductAmount;
        this.rewardProductText = rewardProductText;
        this.rewardsLabel = rewardsLabel;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }
    public final BottomSheetLayout bottomSheet;
    public final Button buttonCancel;
    public final Button buttonCreate;
    public final CheckBox checkBox;
    public final LoadingItemBinding loaderInclude;
    public final DormeviaRecyclerView rewardsRecycler;
    public final EditText rewardAmount;
    public final ScrollView rewardEdit;
    /**
     * Holds the fragment, not a view model class. It is null until the subclass's setViewModel
     * runs.
     */
    @Bindable
    public RewardEditFragment mViewModel;
    public final EditText rewardName;
    public final TextView rewardNameLabel;
    public final EditText rewardProductAmount;
    public final EditText rewardProductText;
    public final TextView rewardsLabel;
    public final ToolbarOldBinding toolbarLayout;
    public abstract void setViewModel(@Nullable RewardEditFragment viewModel);
    @Nullable
    public RewardEditFragment getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates with DataBindingUtil's default component. All overloads use the same layout.
     */
    public static RewardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RewardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RewardAddBinding>inflateInternal(inflater, R.layout.activity_reward_add, root, attachToRoot, component);
    }
    public static RewardAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RewardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the tree unattached, without parent layout params.
        return ViewDataBinding.<RewardAddBinding>inflateInternal(inflater, R.layout.activity_reward_add, null, false, component);
    }
    public static RewardAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RewardAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's binding belongs to activity_reward_add.
        return (RewardAddBinding)bind(component, view, R.layout.activity_reward_add);
    }
}
