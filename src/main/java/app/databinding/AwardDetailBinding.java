/*
 * Keeps an award detail sheet in step with an Award and a PaymentListViewModel. Setters and
 * field-change callbacks only record dirty bits under the object lock and request a rebind: 1 for
 * the award, 2 for the view model, 4 for a full invalidate. executeBindings later takes and clears
 * those bits and pushes the award's text, visibility and picture URL into the views. Close-button
 * clicks go through a ClickAdapter back into _internalCallbackOnClick, which uses the view model
 * to reach the hosting activity and dismiss its bottom sheet.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;

import cz.garberix.jakub.viewmodelbinding.ViewModel;

import org.joda.time.DateTime;

import app.ui.callback.ClickAdapter;
import app.paymentlist.PaymentListViewModel;
import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.feature.paymentlist.PaymentListActivity;

public class AwardDetailBinding extends AwardSheetBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps the ids of views that have no binding expression to their slots in the view array given
     * to the three-argument constructor; mapBindings fills 11 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Single listener instance attached to the close button; its clicks come back through
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback2;
    /**
     * Pending-change bits, guarded by synchronized(this); the constructor's -1 marks everything
     * dirty until invalidateAll narrows it to 4.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.reward_container, 8);
        sViewsWithIds.put(R.id.reward_info_container, 9);
        sViewsWithIds.put(R.id.delivery_label, 10);
    }

    public AwardDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    /**
     * Handles local field 0 (the award). Only a whole-object change (fieldId 0) marks bit 1; other
     * property ids are reported as unhandled.
     */
    private boolean onChangeAward(Award award, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule for local field 1, marking bit 2. A view-model change alone refreshes no view,
     * because the view model is only read when the close button is clicked.
     */
    private boolean onChangeViewModel(PaymentListViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        ViewModel viewModel = this.mViewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            ((PaymentListActivityBinding) ((PaymentListActivity) viewModel.getActivity()).getBinding()).bottomSheet.dismissSheet();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing the bits in one locked step means changes made while the views
        // update set fresh bits for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Award award = this.mAward;
        String pictureUrl = null;
        // Mask 5 means the award changed (1) or everything was invalidated (4); only then are the
        // award's values re-read.
        long awardFlags = flags & 5;
        String content;
        String amountFormatted;
        boolean hasPicture;
        int titleVisibility;
        int deliveryVisibility;
        String deliveryDateFormatted;
        String title;
        if (awardFlags != 0) {
            DateTime delivery;
            String awardPictureUrl;
            // A null award blanks every text. With title, delivery and picture all null, it also
            // hides the title, the delivery row and the picture.
            if (award != null) {
                content = award.getContent();
                amountFormatted = award.getAmountFormatted();
                delivery = award.getDelivery();
                deliveryDateFormatted = award.getDeliveryDateFormatted();
                title = award.getTitle();
                awardPictureUrl = award.getPictureUrl();
            } else {
                awardPictureUrl = null;
                content = null;
                amountFormatted = null;
                delivery = null;
                deliveryDateFormatted = null;
                title = null;
            }
            boolean noDelivery = delivery == null;
            hasPicture = awardPictureUrl != null;
            if (awardFlags != 0) {
                flags |= noDelivery ? 64 : 32;
            }
            if ((flags & 5) != 0) {
                if (hasPicture) {
                    flags |= 1024;
                } else {
                    flags |= 512;
                }
            }
            String trimmedTitle = null;
            if (title != null) {
                trimmedTitle = title.trim();
            }
            // Example: an award with no delivery date gives noDelivery true and visibility 8
            // (GONE), which removes the delivery row from the layout; any date gives 0 (VISIBLE).
            deliveryVisibility = noDelivery ? 8 : 0;
            // Whitespace-only titles count as empty. A title of three spaces trims to length 0, so
            // the title view becomes GONE (8).
            boolean hasTitle = (trimmedTitle != null ? trimmedTitle.length() : 0) > 0;
            if ((flags & 5) != 0) {
                flags |= hasTitle ? 16 : 8;
            }
            pictureUrl = awardPictureUrl;
            titleVisibility = hasTitle ? 0 : 8;
        } else {
            deliveryDateFormatted = null;
            content = null;
            amountFormatted = null;
            title = null;
            titleVisibility = 0;
            hasPicture = false;
            deliveryVisibility = 0;
        }
        boolean showPicture;
        // Bit 1024 was set above only when the award has a picture URL, so equals runs only on a
        // non-null URL.
        if ((1024 & flags) != 0) {
            showPicture = !(pictureUrl != null ? pictureUrl.equals("") : false);
        } else {
            showPicture = false;
        }
        long pictureFlags = flags & 5;
        int pictureVisibility;
        if (pictureFlags != 0) {
            // The picture is shown only for a non-empty URL.
            if (!hasPicture) {
                showPicture = false;
            }
            if (pictureFlags != 0) {
                flags |= showPicture ? 256 : 128;
            }
            // A hidden picture uses 4 (INVISIBLE) and keeps its space in the layout, unlike the
            // title and delivery views, which use GONE.
            pictureVisibility = showPicture ? 0 : 4;
        } else {
            pictureVisibility = 0;
        }
        // Views are written only after an award change or a full invalidation. rewardAmount goes
        // through a helper instead of plain setText.
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(this.deliveryDate, deliveryDateFormatted);
            this.deliveryContainer.setVisibility(deliveryVisibility);
            app.ui.helpers.ViewHelpersKt.setAmountText(this.rewardAmount, amountFormatted);
            TextViewBindingAdapter.setText(this.rewardContent, content);
            this.rewardTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.rewardTitle, title);
            this.rewardPicture.setVisibility(pictureVisibility);
            this.rewardPicture.setImageURI(pictureUrl);
        }
        // Bit 4 is set only by invalidateAll, which the constructor calls, so the listener is
        // attached at construction and on later full invalidations.
        if ((flags & 4) != 0) {
            this.closeButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits. Bit 4 alone makes executeBindings refresh every
            // award view and reattach the close listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModel((PaymentListViewModel) object, fieldId);
        }
        return onChangeAward((Award) object, fieldId);
    }

    @Override
    public void setAward(Award award) {
        // Registering slot 0 lets the award's own change notifications reach onChangeAward.
        // Variable id 8 is the one setVariable maps to the award.
        updateRegistration(0, award);
        this.mAward = award;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setAward((Award) variable);
        } else if (83 != variableId) {
            return false;
        } else {
            setViewModel((PaymentListViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(PaymentListViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public AwardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Passes 2 as the local field count (award and view model) and picks each view out of the
        // mapped array by its slot index.
        super(bindingComponent, view, 2, (TextView) objArr[7], (TextView) objArr[10], (LinearLayout) objArr[6], (AppCompatImageView) objArr[1], (TextView) objArr[3], (RelativeLayout) objArr[8], (TextView) objArr[5], (NestedScrollView) objArr[9], (TextView) objArr[4], (SimpleDraweeView) objArr[2], (ScrollView) objArr[0]);
        this.mDirtyFlags = -1;
        this.deliveryDate.setTag((Object) null);
        this.deliveryContainer.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.rewardAmount.setTag((Object) null);
        this.rewardContent.setTag((Object) null);
        this.rewardTitle.setTag((Object) null);
        this.rewardPicture.setTag((Object) null);
        this.scrollView.setTag((Object) null);
        setRootTag(view);
        // The listener must exist before bit 4 is processed in executeBindings. Id 1 is the
        // sourceId later passed to _internalCallbackOnClick.
        this.mCallback2 = new ClickAdapter(this, 1);
        invalidateAll();
    }
}
