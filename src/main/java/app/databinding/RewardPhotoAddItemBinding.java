/*
 * Ties the item_reward_photo_add row layout to a RewardPhotoAddBinding item and a viewModel
 * variable typed as RewardEditFragment. It exposes the row's root LinearLayout and a
 * SimpleDraweeView for the photo. The static bind and inflate overloads resolve or inflate that
 * layout through the data binding library and cast the result. The default-component forms
 * delegate to the deprecated ones. Both variables are public fields with plain getters and
 * abstract setters implemented by a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.reward.edit.RewardEditFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import pl.dormevia.R;
import pl.dormevia.model.addreward.RewardPhotoAddBinding;

public abstract class RewardPhotoAddItemBinding extends ViewDataBinding {
    public final SimpleDraweeView photoView;
    public final LinearLayout rootLayout;
    /**
     * Per-row model, null until setItem stores one.
     */
    public RewardPhotoAddBinding item;
    /**
     * Holds a RewardEditFragment despite the field name. It is null until set.
     */
    public RewardEditFragment viewModel;

    /**
     * Views are taken by position: the first LinearLayout becomes rootLayout and the
     * SimpleDraweeView becomes photoView.
     */
    public RewardPhotoAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, LinearLayout linearLayout, SimpleDraweeView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.photoView = photoView;
    }

    public static RewardPhotoAddItemBinding bind(View view) {
        return RewardPhotoAddItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardPhotoAddItemBinding bind(View view, Object obj) {
        // The view must be the root of item_reward_photo_add, because the lookup is keyed by that
        // layout id.
        return (RewardPhotoAddItemBinding) bind(obj, view, R.layout.item_reward_photo_add);
    }

    /**
     * In a list adapter, pass the row's parent with z false, so the row takes its layout
     * parameters from the parent but is attached by the adapter.
     */
    public static RewardPhotoAddItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        return RewardPhotoAddItemBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardPhotoAddItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z, Object obj) {
        return (RewardPhotoAddItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_reward_photo_add, viewGroup, z, obj);
    }

    /**
     * With no parent, the row is inflated detached and without parent layout parameters.
     */
    public static RewardPhotoAddItemBinding inflate(LayoutInflater layoutInflater) {
        return RewardPhotoAddItemBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardPhotoAddItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (RewardPhotoAddItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_reward_photo_add, null, false, obj);
    }

    public RewardPhotoAddBinding getItem() {
        return this.item;
    }

    public abstract void setItem(RewardPhotoAddBinding rewardPhotoAddBinding);

    /**
     * The concrete subclass implements this. getViewModel returns whatever it stored in the field.
     */
    public abstract void setViewModel(RewardEditFragment rewardEditFragment);

    public RewardEditFragment getViewModel() {
        return this.viewModel;
    }
}
