/*
 * Binds one promo row: a Promo supplies the right icon, several texts and the price visibility,
 * while a PromoListViewModel supplies the editable custom address and an availability flag that
 * drives the status text, its color and the left icon. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose bits are set. Text typed into addressInput flows
 * back through aliasWatcher into viewModel.customAddress, and taps on three text views all route
 * through _internalCallbackOnClick to viewModel.showPromoDialog with the current promo.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.promote.items.PromoListViewModel;
import app.ui.callback.ClickAdapter;
import app.ui.helpers.ViewHelpers;

import pl.dormevia.R;
import pl.dormevia.model.promo.Promo;

public class PromoItemBinding3 extends PromoteAddressItemBinding implements ClickAdapter.ClickCallback {
    /**
     * Maps view resource ids that carry no binding expression to their slots in the bindings
     * array, 11 and 12, after the slots 0 to 10 used for bound views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.separator, 11);
        sViewIds.put(R.id.tv_price_label, 12);
    }

    // views
    public final TextView aliasStatus;
    // listeners
    @Nullable
    public final View.OnClickListener onEditListener;
    @Nullable
    public final View.OnClickListener onSelectListener;
    @Nullable
    public final View.OnClickListener onDetailsListener;
    // writes the address typed into the input back to the view model
    public InverseBindingListener aliasWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text; nothing is written when no view model is set or its
            // customAddress field is null.
            String value = TextViewBindingAdapter.getTextString(addressInput);
            PromoListViewModel viewModel = PromoItemBinding3.this.viewModel;
            if (viewModel != null && viewModel != null) {
                ObservableField<String> customAddress = viewModel.customAddress;
                if (customAddress != null) {
                    customAddress.set(value);
                }
            }
        }
    };

    // Dirty Flags
    public long mDirtyFlags = -1;

    public PromoItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views under root and stores them in a 13-slot array, using sViewIds for the
        // two id-only views, then hands the array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    public PromoItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array positions must line up with the parent constructor's parameters; the 3 matches
        // the local field ids 0, 1 and 2 used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.view.View) bindings[11]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tag on each bound view once mapBindings has already placed it in the array.
        this.rootLayout.setTag(null);
        this.addressInput.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // aliasStatus is declared in this class rather than passed to the parent, so it is cast
        // from slot 8 here.
        this.aliasStatus = (android.widget.TextView) bindings[8];
        this.aliasStatus.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        onEditListener = new ClickAdapter(this, 2);
        // The second ClickAdapter argument is the sourceId later passed to
        // _internalCallbackOnClick: 1 for select, 2 for edit, 3 for details.
        onSelectListener = new ClickAdapter(this, 1);
        onDetailsListener = new ClickAdapter(this, 3);
        // Replaces the initial -1 with 0x10 so the first executeBindings pass fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 and 83 are the same ids that setItemPromo and setViewModel send to
        // notifyPropertyChanged; any other id is reported as not handled with false.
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
    public void setItemPromo(@Nullable Promo ItemPromo) {
        this.itemPromo = ItemPromo;
        // Bit 0x8 marks the promo as changed; executeBindings tests it through the 0x18 mask, so
        // only promo-driven views are refreshed.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PromoListViewModel ViewModel) {
        // Registers the view model as local field 2 so its own change notifications reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model re-reads both the
        // address and the availability flag.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock so a change that arrives while views are
        // being updated sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Promo itemPromo = this.itemPromo;
        PromoListViewModel viewModel = this.viewModel;
        // Locals keep these defaults when their source is null; each one is applied to a view only
        // under the same mask that computed it.
        int androidxDatabindingViewDataBindingSafeUnboxItemPromoGetPromoIcon = 0;
        int itemPromoGetPromoDetailedPhotoJavaLangObjectNullViewVISIBLEViewGONE = 0;
        String itemPromoGetPromoTitle = null;
        String itemPromoGetFormattedCost = null;
        String itemPromoGetPromoDescription = null;
        String viewModelCustomAddressGet = null;
        boolean viewModelCustomAddressAvailableGet = false;
        String aliasStatusText = null;
        int aliasStatusTextColor = 0;
        int leftIconTint = 0;
        int leftIconResource = 0;

        // 0x18 means the promo changed (0x8) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            Integer itemPromoGetPromoDetailedPhoto = null;
            Integer itemPromoGetPromoIcon = null;

            // With a null promo every text stays null, the icon becomes resource 0 through
            // safeUnbox and the price view gets GONE.
            if (itemPromo != null) {
                // read itemPromo.promoDetailedPhoto
                itemPromoGetPromoDetailedPhoto = itemPromo.getPromoDetailedPhoto();
                itemPromoGetPromoTitle = itemPromo.getPromoTitle(rootLayout.getContext());
                itemPromoGetFormattedCost = itemPromo.getFormattedCost(rootLayout.getContext());
                itemPromoGetPromoIcon = itemPromo.getPromoIcon();
                itemPromoGetPromoDescription = itemPromo.getPromoDescription(rootLayout.getContext());
            }

            // read itemPromo.promoDetailedPhoto != null
            boolean itemPromoGetPromoDetailedPhotoJavaLangObjectNull = itemPromoGetPromoDetailedPhoto != null;
            // read ViewDataBinding.safeUnbox(itemPromo.promoIcon)
            androidxDatabindingViewDataBindingSafeUnboxItemPromoGetPromoIcon = ViewDataBinding.safeUnbox(itemPromoGetPromoIcon);
            if ((dirtyFlags & 0x18L) != 0) {
                if (itemPromoGetPromoDetailedPhotoJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read itemPromo.promoDetailedPhoto != null ? View.VISIBLE : View.GONE
            itemPromoGetPromoDetailedPhotoJavaLangObjectNullViewVISIBLEViewGONE = itemPromoGetPromoDetailedPhotoJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }

        // 0x17 covers the address (0x1), availability (0x2), view model (0x4) and full-invalidate
        // bits. For example, flags 0x2 alone pass this test, skip the 0x15 block and enter the
        // 0x16 block, so only the status views are refreshed and addressInput keeps its text.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.customAddress
                ObservableField<String> viewModelCustomAddress = (viewModel != null) ?
                        viewModel.customAddress
                        : null;
                // Re-registers customAddress as local field 0 on every pass, so after the view
                // model is swapped the field of the new one is observed.
                updateRegistration(0, viewModelCustomAddress);

                // read viewModel.customAddress.get()
                if (viewModelCustomAddress != null) {
                    viewModelCustomAddressGet = viewModelCustomAddress.get();
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.customAddressAvailable
                ObservableBoolean viewModelCustomAddressAvailable = (viewModel != null) ?
                        viewModel.customAddressAvailable
                        : null;
                // Local field 1 tracks customAddressAvailable; a false or missing flag selects the
                // unavailable text, the orange colors and the block_helper icon.
                updateRegistration(1, viewModelCustomAddressAvailable);

                // read viewModel.customAddressAvailable.get()
                if (viewModelCustomAddressAvailable != null) {
                    viewModelCustomAddressAvailableGet = viewModelCustomAddressAvailable.get();
                }

                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelCustomAddressAvailableGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.customAddressAvailable.get() ? @string/alias_available : @string/alias_unavailable
                aliasStatusText = aliasStatus.getResources().getString(viewModelCustomAddressAvailableGet ? R.string.alias_available : R.string.alias_unavailable);
                // read viewModel.customAddressAvailable.get() ? green : orange
                aliasStatusTextColor = viewModelCustomAddressAvailableGet ? getColorFromResource(aliasStatus, R.color.dormevia_nice_green) : getColorFromResource(aliasStatus, R.color.dormevia_orange);
                // read viewModel.customAddressAvailable.get() ? green : orange
                leftIconTint = viewModelCustomAddressAvailableGet ? getColorFromResource(leftIcon, R.color.dormevia_nice_green) : getColorFromResource(leftIcon, R.color.dormevia_orange);
                // read viewModel.customAddressAvailable.get() ? @drawable/check : @drawable/block_helper
                leftIconResource = viewModelCustomAddressAvailableGet ? R.drawable.check : R.drawable.block_helper;
            }
        }
        // Rewrites the address input only when the address, the view model or everything changed,
        // not on an availability change alone.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, viewModelCustomAddressGet);
        }
        // Runs only on a full invalidate (0x10), so the watcher, the tab backgrounds and the click
        // listeners are attached once rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            // The before, on and after hooks are null and aliasWatcher is given as the text-change
            // listener, so edits are pushed into viewModel.customAddress.
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, aliasWatcher);
            ViewHelpers.setTabBackgrounds(this.tabLayout, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tabLayout.getContext(), R.drawable.background_promote_tabs_first), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tabLayout.getContext(), R.drawable.background_promote_tabs), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tabLayout.getContext(), R.drawable.background_promote_tabs_last));
            // titleText, subtitleText and priceText get the details, select and edit adapters, but
            // every one of them ends in the same showPromoDialog call.
            this.titleText.setOnClickListener(onDetailsListener);
            this.subtitleText.setOnClickListener(onSelectListener);
            this.priceText.setOnClickListener(onEditListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.rightIcon.setImageResource(androidxDatabindingViewDataBindingSafeUnboxItemPromoGetPromoIcon);
            TextViewBindingAdapter.setText(this.subtitleText, itemPromoGetPromoDescription);
            TextViewBindingAdapter.setText(this.descriptionText, itemPromoGetFormattedCost);
            // priceText is shown only when the promo has a detailed photo; otherwise it is GONE
            // and takes no layout space.
            this.priceText.setVisibility(itemPromoGetPromoDetailedPhotoJavaLangObjectNullViewVISIBLEViewGONE);

            TextViewBindingAdapter.setText(this.actionText, itemPromoGetPromoTitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Icon, tint, text color and text all come from the same availability flag, so within
            // one pass they change together.
            this.leftIcon.setImageResource(leftIconResource);
            ViewHelpers.setImageTint(this.leftIcon, leftIconTint);
            this.aliasStatus.setTextColor(aliasStatusTextColor);
            TextViewBindingAdapter.setText(this.aliasStatus, aliasStatusText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the address, 1 for
        // availability, 2 for the view model; an unknown slot is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCustomAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCustomAddressAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((app.promote.items.PromoListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCustomAddress(ObservableField<String> ViewModelCustomAddress, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same pattern with bit 0x2 for the availability flag.
     */
    private boolean onChangeViewModelCustomAddressAvailable(ObservableBoolean ViewModelCustomAddressAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same pattern with bit 0x4, the same bit that setViewModel sets.
     */
    private boolean onChangeViewModel(PromoListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Each case reads the view model and promo at tap time, so a tap after a rebind uses the
        // new promo. With no view model the tap does nothing, while a null promo is still passed
        // through.
        switch (sourceId) {
            case 1: {
                PromoListViewModel viewModel = this.viewModel;
                Promo itemPromo = this.itemPromo;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showPromoDialog(itemPromo);
                }
                break;
            }
            case 2: {
                PromoListViewModel viewModel = this.viewModel;
                Promo itemPromo = this.itemPromo;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showPromoDialog(itemPromo);
                }
                break;
            }
            case 3: {
                PromoListViewModel viewModel = this.viewModel;
                Promo itemPromo = this.itemPromo;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showPromoDialog(itemPromo);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x10 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already passes every mask used in
            // executeBindings: 0x18, 0x17, 0x15, 0x16 and 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
