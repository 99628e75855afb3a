/*
 * Ties the dialog_promo_details layout to a Promo and a PromoListViewModel, and exposes the
 * dialog's root ConstraintLayout, two images and three texts as final fields. The static bind and
 * inflate overloads resolve or inflate that layout through the data binding library and cast the
 * result to this type. The default-component forms delegate to the deprecated ones. The itemPromo
 * and viewModel variables are public fields with plain getters and abstract setters implemented by
 * a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.promote.items.PromoListViewModel;
import pl.dormevia.R;
import pl.dormevia.model.promo.Promo;

public abstract class PromoDetailsDialogBinding extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final ConstraintLayout rootLayout;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * The promo whose details the dialog shows. It is null until stored, and getItemPromo returns
     * it as is.
     */
    public Promo itemPromo;
    /**
     * Null until set, and read back unchanged by getViewModel.
     */
    public PromoListViewModel viewModel;

    /**
     * Views are assigned in parameter order: root, first image, second image, title, subtitle,
     * price. A caller building this directly must keep that order.
     */
    public PromoDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, AppCompatImageView firstImage, AppCompatImageView secondImage,
            TextView titleText, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public static PromoDetailsDialogBinding bind(View view) {
        return PromoDetailsDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoDetailsDialogBinding bind(View view, Object obj) {
        // The view must be the root of dialog_promo_details, because the lookup is keyed by that
        // layout id.
        return (PromoDetailsDialogBinding) bind(obj, view, R.layout.dialog_promo_details);
    }

    /**
     * For a dialog, inflating with z false and a null or throwaway parent leaves attaching to the
     * dialog window.
     */
    public static PromoDetailsDialogBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        return PromoDetailsDialogBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoDetailsDialogBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z, Object obj) {
        return (PromoDetailsDialogBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.dialog_promo_details, viewGroup, z, obj);
    }

    /**
     * Inflates detached with no parent, which suits passing the root to a dialog's setContentView
     * or setView.
     */
    public static PromoDetailsDialogBinding inflate(LayoutInflater layoutInflater) {
        return PromoDetailsDialogBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoDetailsDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (PromoDetailsDialogBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.dialog_promo_details, null, false, obj);
    }

    public Promo getItemPromo() {
        return this.itemPromo;
    }

    /**
     * Implemented by the concrete binding. The getter above only reads the field.
     */
    public abstract void setItemPromo(Promo promo);

    public abstract void setViewModel(PromoListViewModel promoListViewModel);

    public PromoListViewModel getViewModel() {
        return this.viewModel;
    }
}
