/*
 * Binds the sheet_award layout to an Award and a PaymentListViewModel, and exposes the sheet's
 * text, image and scroll views as public final fields. The constructor renames several views. For
 * example, description becomes rewardContent, priceIcon becomes closeButton, priceLabel becomes
 * deliveryDate and priceValue becomes rewardAmount. The reward photo is a Fresco SimpleDraweeView,
 * so image loading goes through Fresco rather than a plain ImageView. The static inflate and bind
 * factories resolve R.layout.sheet_award, with DataBindingUtil's default component when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.paymentlist.PaymentListViewModel;
import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Award;

public abstract class AwardSheetBinding extends ViewDataBinding {
    public AwardSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, TextView detailsLabel, LinearLayout linearLayout, AppCompatImageView priceIcon, TextView priceLabel, RelativeLayout priceLayout, TextView priceValue, NestedScrollView rewardDetails, TextView rewardName, SimpleDraweeView rewardPhoto, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardContent = description;
        this.deliveryContainer = linearLayout;
        this.closeButton = priceIcon;
        this.deliveryDate = priceLabel;
        this.rewardAmount = priceValue;
        this.rewardTitle = rewardName;
        this.rewardPicture = rewardPhoto;
        this.scrollView = scrollView;
    }
    public final TextView rewardContent;
    public final LinearLayout deliveryContainer;
    /**
     * Holds the award the sheet shows; the abstract setAward in a subclass writes it, and it is
     * null until then.
     */
    @Bindable
    public Award mAward;
    public final AppCompatImageView closeButton;
    public final TextView deliveryDate;
    public final TextView rewardAmount;
    /**
     * The view model sits beside the award in its own field, so either can be set without the
     * other.
     */
    @Bindable
    public PaymentListViewModel mViewModel;
    public final TextView rewardTitle;
    /**
     * Comes from the rewardPhoto parameter.
     */
    public final SimpleDraweeView rewardPicture;
    public final ScrollView scrollView;
    public abstract void setAward(@Nullable Award award);
    @Nullable
    public Award getAward() {
        return mAward;
    }
    public abstract void setViewModel(@Nullable PaymentListViewModel viewModel);
    @Nullable
    public PaymentListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With a non-null root and attachToRoot true, the sheet is added to root at once; otherwise
     * the caller attaches getRoot() itself.
     */
    public static AwardSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AwardSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AwardSheetBinding>inflateInternal(inflater, R.layout.sheet_award, root, attachToRoot, component);
    }
    /**
     * Uses a null parent, so the returned root view has no layout params from a container.
     */
    public static AwardSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AwardSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AwardSheetBinding>inflateInternal(inflater, R.layout.sheet_award, null, false, component);
    }
    /**
     * Only valid for a view inflated from sheet_award; any other layout fails the cast or the view
     * lookup.
     */
    public static AwardSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AwardSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (AwardSheetBinding)bind(component, view, R.layout.sheet_award);
    }
}
