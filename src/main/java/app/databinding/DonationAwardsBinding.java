/*
 * Fills the awards sheet from a DonationViewModel. It hides or shows the header text and award
 * list depending on whether viewModel.awardItems is empty, and hands the list and its item binding
 * to a RecyclerView adapter. setViewModel and changes to the observed list set bits in
 * mDirtyFlags, which executeBindings consumes to pick the views to update. The close listener,
 * snap helper and pager indicator are set only on a full refresh. Close clicks arrive at
 * _internalCallbackOnClick, which asks the view model to close the sheet.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ClickAdapter;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import pl.dormevia.feature.donation.DonationViewModel;
import pl.dormevia.model.AwardItemBinding;

public class DonationAwardsBinding extends SheetAwardsBinding implements ClickAdapter.ClickCallback {

    /**
     * Bits: 0x1 awardItems list changed, 0x2 view model set or changed, 0x4 full refresh. It
     * starts as all ones until the constructor's invalidateAll sets it to 0x4, and is guarded by
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final AppCompatImageView closeButton;
    /**
     * Built once in the constructor with this binding as callback and source id 1, then attached
     * to the close button in the full-refresh branch.
     */
    public final View.OnClickListener closeClickListener;

    public DonationAwardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with no includes or extra ids: 0 root, 1 header text, 2 close button, 3 award
        // list, 4 pager indicator, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 5, null, null));
    }
    public DonationAwardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 for the award list, id 1 for the view model.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[3]
                , (com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator) bindings[4]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (android.widget.TextView) bindings[1];
        this.headerText.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.closeButton.setTag(null);
        this.awardList.setTag(null);
        this.pagerIndicator.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ClickAdapter(this, 1);
        // The first pass has only bit 0x4, which is also inside the 0x7 mask, so visibility,
        // adapter and one-time setup all run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 83 is accepted; any other id returns false.
        if (83 == variableId) {
            setViewModel((DonationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DonationViewModel ViewModel) {
        // Registering under id 1 routes the view model's whole-object changes to
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAwardItems((ObservableList<AwardItemBinding>) object, fieldId);
            case 1 :
                return onChangeViewModel((DonationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAwardItems(ObservableList<AwardItemBinding> ViewModelAwardItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DonationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DonationViewModel viewModel = mViewModel;
        // sourceId and view are not consulted: any click routed here closes the sheet when a view
        // model is set and does nothing otherwise.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCloseAwardsSheet();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes arriving during this pass set new bits for the
            // next one.
            mDirtyFlags = 0;
        }
        ObservableList<AwardItemBinding> viewModelAwardItems = null;
        int viewModelAwardsIsEmptyViewGONEViewVISIBLE = 0;
        ItemBinding<AwardItemBinding> viewModelAwardBinding = null;
        DonationViewModel viewModel = mViewModel;
        boolean viewModelAwardsIsEmpty = false;

        // 0x7 covers list change, view model change and full refresh, so any pending bit
        // recomputes the list, item binding and visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.awardItems
                    viewModelAwardItems = viewModel.awardItems;
                    // read viewModel.awardBinding
                    viewModelAwardBinding = viewModel.awardBinding;
                }
            // Re-registers id 0 on the current view model's list so later changes to it mark bit
            // 0x1.
            updateRegistration(0, viewModelAwardItems);

                // read viewModel.awardItems.isEmpty()
                viewModelAwardsIsEmpty = viewModelAwardItems != null ? viewModelAwardItems.isEmpty() : false;
            // Bits 0x10 and 0x8 only record, in the local copy of the flags, which side of the
            // empty test was taken.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelAwardsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.awardItems.isEmpty() ? View.GONE : View.VISIBLE
                viewModelAwardsIsEmptyViewGONEViewVISIBLE = viewModelAwardsIsEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Header and list share one visibility. An empty list gives GONE for both, while a
            // null list, as with no view model, counts as non-empty and leaves both VISIBLE.
            this.headerText.setVisibility(viewModelAwardsIsEmptyViewGONEViewVISIBLE);
            this.awardList.setVisibility(viewModelAwardsIsEmptyViewGONEViewVISIBLE);
            // Passes the item binding and items to the adapter helper; the four trailing arguments
            // are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.awardList, viewModelAwardBinding, viewModelAwardItems, null, null, null, null);
        }
        // Runs after setAdapter in the same pass, since 0x4 is also inside 0x7, so the snap helper
        // and indicator attach to a list that already has its adapter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
            app.ui.helpers.ViewHelpers.attachSnapHelper(this.awardList, java.lang.Boolean.TRUE, null);
            // move the pager indicator's scroll listener to the award list
            IndefinitePagerIndicator indicator = this.pagerIndicator;
            RecyclerView recyclerView = this.awardList;
            indicator.attachToRecyclerView(recyclerView);
        }
    }
}
