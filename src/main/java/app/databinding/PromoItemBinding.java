/*
 * Binds a promo list row to a Promo and a PromoListViewModel. The promo supplies the icon, three
 * texts and the visibility of dateText. The view model is only watched for change bits and is read
 * when one of the two click listeners fires. Bit 0x1 marks the view model, 0x2 the promo and 0x4 a
 * full invalidation. executeBindings rewrites the promo views when 0x2 or 0x4 is set, and installs
 * the tab backgrounds and click listeners only on a 0x4 pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.ui.callback.ClickAdapter;
import app.promote.items.PromoListViewModel;
import app.ui.helpers.ViewHelpers;
import pl.dormevia.R;
import pl.dormevia.model.promo.Promo;

public class PromoItemBinding extends ItemPromoteBinding implements
        ClickAdapter.ClickCallback {

    /**
     * Views with an id but no expression, stored at slots 7 and 8 of the nine-slot bindings array
     * handed to the superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.separator, 7);
        VIEWS_WITH_IDS.put(R.id.tv_price_label, 8);
    }

    public long dirtyFlags;
    /**
     * Both listeners are ClickAdapter instances that forward to _internalCallbackOnClick, with
     * source id 2 for dateText and 1 for titleText.
     */
    public final View.OnClickListener dateTextClickListener;
    public final View.OnClickListener titleTextClickListener;

    public PromoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    public PromoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.view.View) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        dateTextClickListener = new ClickAdapter(this, 2);
        titleTextClickListener = new ClickAdapter(this, 1);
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
            // Any set bit counts as pending, including the view-model-only bit 0x1, even though
            // that bit alone updates no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 45 and 83 select the promo and view model setters; an unknown id returns false and
        // changes nothing.
        if (45 == variableId) {
            setItemPromo((Promo) variable);
        } else if (83 == variableId) {
            setViewModel((PromoListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPromo(Promo itemPromo) {
        // Storing the promo and then setting bit 0x2 makes the next executeBindings re-read every
        // promo-derived value.
        this.mItemPromo = itemPromo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PromoListViewModel viewModel) {
        // Registering at slot 0 before storing routes later field-id-0 changes on this view model
        // to onFieldChange, where they set bit 0x1; a new view model replaces the old
        // registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((PromoListViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(PromoListViewModel ViewModel, int fieldId) {
        // Bit 0x1 is outside the 0x6 and 0x4 masks, so on its own it updates no view; clicks read
        // mViewModel directly when they happen.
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
        int itemPromoPromoIcon = 0;
        String itemPromoGetPromoDescription = null;
        String itemPromoGetPromoTitle = null;
        String itemPromoGetFormattedCost = null;
        int promoDetailedPhotoVisibility = 0;
        Promo itemPromo = this.mItemPromo;

        // A null promo leaves the texts, the icon Integer and the photo null, so the texts are
        // cleared, the icon becomes 0 through safeUnbox and dateText becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                Object itemPromoGetPromoDetailedPhoto = null;
                Integer itemPromoGetPromoIcon = null;

                if (itemPromo != null) {
                    // read itemPromo.getPromoDetailedPhoto()
                    itemPromoGetPromoDetailedPhoto = itemPromo.getPromoDetailedPhoto();
                    // read itemPromo.getPromoTitle(rootLayout.getContext())
                    itemPromoGetPromoTitle = itemPromo.getPromoTitle(rootLayout.getContext());
                    // read itemPromo.getFormattedCost(rootLayout.getContext())
                    itemPromoGetFormattedCost = itemPromo.getFormattedCost(rootLayout.getContext());
                    // read itemPromo.getPromoIcon()
                    itemPromoGetPromoIcon = itemPromo.getPromoIcon();
                    // read itemPromo.getPromoDescription(rootLayout.getContext())
                    itemPromoGetPromoDescription = itemPromo.getPromoDescription(rootLayout.getContext());
                }


                // read itemPromo.getPromoDetailedPhoto() != null
                boolean hasDetailedPhoto = itemPromoGetPromoDetailedPhoto != null;
                // read safeUnbox(itemPromo.getPromoIcon())
                itemPromoPromoIcon = ViewDataBinding.safeUnbox(itemPromoGetPromoIcon);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (hasDetailedPhoto) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // read itemPromo.getPromoDetailedPhoto() != null ? View.VISIBLE : View.GONE
                promoDetailedPhotoVisibility = hasDetailedPhoto ? View.VISIBLE : View.GONE;
        }

        // The title view receives the promo description and the status view receives the promo
        // title, both read with the root layout's context; dateText is visible only when the promo
        // has a detailed photo.
        if ((dirtyFlags & 0x6L) != 0) {
            this.logoImage.setImageResource(itemPromoPromoIcon);
            TextViewBindingAdapter.setText(this.titleText, itemPromoGetPromoDescription);
            TextViewBindingAdapter.setText(this.subtitleText, itemPromoGetFormattedCost);
            this.dateText.setVisibility(promoDetailedPhotoVisibility);
            TextViewBindingAdapter.setText(this.statusText, itemPromoGetPromoTitle);
        }
        // Runs only on a full invalidation, so the tab backgrounds and click listeners are set
        // once per invalidateAll, not on every promo change.
        if ((dirtyFlags & 0x4L) != 0) {
            TabLayout layout = this.tabLayout;
            // The first, middle and last tab backgrounds are loaded through AppCompatResources and
            // passed together to ViewHelpers.setTabBackgrounds.
            ViewHelpers.setTabBackgrounds(layout,
                    AppCompatResources.getDrawable(layout.getContext(), R.drawable.background_promote_tabs_first),
                    AppCompatResources.getDrawable(this.tabLayout.getContext(), R.drawable.background_promote_tabs),
                    AppCompatResources.getDrawable(this.tabLayout.getContext(), R.drawable.background_promote_tabs_last));
            this.titleText.setOnClickListener(titleTextClickListener);
            this.dateText.setOnClickListener(dateTextClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both clickable views hand the current promo to the view model
        if (sourceId != 1) {
            // Source ids other than 1 and 2 do nothing, and a null view model does nothing; a null
            // promo is still passed to showPromoDialog.
            if (sourceId == 2) {
                PromoListViewModel viewModel = this.mViewModel;
                Promo itemPromo = this.mItemPromo;
                if (viewModel != null) {
                    viewModel.showPromoDialog(itemPromo);
                }
            }
        } else {
            PromoListViewModel viewModel = this.mViewModel;
            Promo itemPromo = this.mItemPromo;
            if (viewModel != null) {
                viewModel.showPromoDialog(itemPromo);
            }
        }
    }
}
