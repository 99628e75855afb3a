/*
 * Binds one award row's views to an AwardItemBinding item. setItem and the observable change
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and
 * clears those bits, reads the item's Award and its selectedAward field, works out texts and
 * visibilities, and writes them into the views inherited from ItemAwardBinding. Bits 0x1, 0x2 and
 * 0x4 track the observed Award, the selected Award and the selectedAward field, 0x8 tracks the
 * item, and 0x10 marks a full invalidation. Higher bits are scratch flags that are set and read
 * only inside one executeBindings pass. Clicks on the two containers reach onAwardClicked through
 * a reused AwardClickListener, and photo clicks reach onPictureClick through ClickAdapter.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import org.joda.time.DateTime;

import app.ui.callback.ClickAdapter;
import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.model.AwardItemBinding;

public class AwardItemBinding2 extends ItemAwardBinding implements ClickAdapter.ClickCallback {
    /**
     * Maps layout ids of views that have no binding expression to their slots in the bindings
     * array, so mapBindings can place them at slots 12 to 15 for the superclass constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Created lazily in executeBindings and kept across rebinds; only its value field is replaced
     * when the item changes.
     */
    public AwardClickListener mAwardClickListener;
    /**
     * Starts with every bit set so the binding reports pending work before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container2;
    public final View.OnClickListener mCallback6;

    static {
        VIEW_IDS.put(R.id.award_info_container, 12);
        VIEW_IDS.put(R.id.label_container, 13);
        VIEW_IDS.put(R.id.selected_label, 14);
        VIEW_IDS.put(R.id.delivery_label_container, 15);
    }

    public AwardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects 16 view slots from the root and hands them to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    public AwardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three observable slots used with updateRegistration: 0 for the
        // award, 1 for the selected award and 2 for the selectedAward field.
        super(bindingComponent, root, 3, (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[5], (NestedScrollView) bindings[12], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[10], (LinearLayout) bindings[15], (LinearLayout) bindings[13], (TextView) bindings[9], (LinearLayout) bindings[6], (SimpleDraweeView) bindings[1], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[8]);
        // Clearing each tag after lookup removes the marker mapBindings used to find the view, so
        // the tag is free for other uses.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.descriptionText.setTag(null);
        this.deliveryText.setTag(null);
        this.totalText.setTag(null);
        this.infoLayout.setTag(null);
        this.container2 = (LinearLayout) bindings[4];
        this.container2.setTag(null);
        this.photoImage.setTag(null);
        this.nameText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickAdapter(this, 1);
        // Called last so the first executeBindings runs every group, including the photo listener
        // wiring that depends on the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask checked in executeBindings (0x1f, 0x19, 0x18, 0x1e), so
            // a full invalidation recomputes and rewrites all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because change callbacks and setters write the flags under the same monitor.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 36 (the item) is accepted; returning false for any other id tells the
        // caller this binding did not take it.
        if (36 == variableId) {
            setItem((AwardItemBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AwardItemBinding Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x8 falls inside the 0x19, 0x18 and 0x1e masks, so a new item refreshes award
            // texts, the click listener and the selection state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, which picks the handler and
        // the dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeItemAward((Award) object, fieldId);
            case 1:
                return onChangeItemSelectedAwardGet((Award) object, fieldId);
            case 2:
                return onChangeItemSelectedAward((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemAward(Award ItemAward, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other property id returns false and requests no
        // rebind. Bit 0x1 is inside 0x19 but not 0x18 or 0x1e, so only award-derived texts and
        // visibilities are redone.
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

    private boolean onChangeItemSelectedAwardGet(Award ItemSelectedAwardGet, int fieldId) {
        // Bit 0x2 is only inside the 0x1e mask, so a change to the selected award recomputes only
        // the selected state of the container.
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

    private boolean onChangeItemSelectedAward(ObservableField<Award> ItemSelectedAward, int fieldId) {
        // Bit 0x4 also maps only to 0x1e; it makes executeBindings read the field again and move
        // the slot 1 registration to the new award.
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change that arrives during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AwardItemBinding currentItem = mItem;
        Integer participants;
        boolean hasLimit;
        int limitValue;
        boolean hasPicture;
        String awardsLeft;
        String amount;
        boolean selectedEqualToThis;
        int titleVisibility;
        String deliveryDateFormatted;
        String title;
        String content;
        String participationTimes;
        String participantsCount;
        Award award;
        String pictureUrl;
        AwardClickListener awardClickListener;
        int deliveryVisibility;
        // 0x1f covers the five tracked bits; when none is set every value keeps its default and no
        // view is written.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                if (currentItem != null) {
                    award = currentItem.getAward();
                } else {
                    award = null;
                }
                // Points slot 0 at the current award, so changes to that award arrive through
                // onChangeItemAward.
                updateRegistration(0, award);
                DateTime delivery;
                Integer limited;
                if (award != null) {
                    content = award.getContent();
                    deliveryDateFormatted = award.getDeliveryDateFormatted();
                    delivery = award.getDelivery();
                    limited = award.getLimited();
                    participants = award.getParticipants();
                    title = award.getTitle();
                    pictureUrl = award.getPictureUrl();
                } else {
                    content = null;
                    deliveryDateFormatted = null;
                    delivery = null;
                    limited = null;
                    participants = null;
                    title = null;
                    pictureUrl = null;
                }
                boolean noDelivery = delivery == null;
                hasLimit = limited != null;
                // safeUnbox turns a null Integer into 0, so a missing limit or participant count
                // is treated as 0 in the arithmetic below.
                limitValue = ViewDataBinding.safeUnbox(limited);
                int participantsValue = ViewDataBinding.safeUnbox(participants);
                hasPicture = pictureUrl != null;
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= noDelivery ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    // The 0x4000 bit recorded here decides below whether the participant count is
                    // checked for null.
                    if (hasLimit) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    // The 0x100 bit recorded here decides below whether the picture URL is tested
                    // for an empty string.
                    if (hasPicture) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                String trimmedTitle;
                if (title != null) {
                    trimmedTitle = title.trim();
                } else {
                    trimmedTitle = null;
                }
                deliveryVisibility = noDelivery ? View.GONE : View.VISIBLE;
                participantsCount = Integer.toString(participantsValue);
                // Example: limit 10 with 3 participants gives 7, and the awards_left string is
                // formatted with 7 and 10.
                int awardsLeftCount = limitValue - participantsValue;
                boolean singleParticipant = participantsValue == 1;
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= singleParticipant ? 0x400L : 0x200L;
                }
                int trimmedTitleLength = trimmedTitle != null ? trimmedTitle.length() : 0;
                awardsLeft = totalText.getResources().getString(R.string.awards_left, Integer.valueOf(awardsLeftCount), limited);
                Resources resources;
                int timesRes;
                // Only a count of exactly 1 picks one_time; any other count, including 0, picks
                // times.
                if (singleParticipant) {
                    resources = footerText.getResources();
                    timesRes = R.string.one_time;
                } else {
                    resources = footerText.getResources();
                    timesRes = R.string.times;
                }
                participationTimes = resources.getString(timesRes);
                // A title that is null or only whitespace trims to length 0, so quantityText is
                // hidden for it.
                boolean hasTitle = trimmedTitleLength > 0;
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= hasTitle ? 0x10000L : 0x8000L;
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                award = null;
                content = null;
                participationTimes = null;
                titleVisibility = 0;
                awardsLeft = null;
                deliveryDateFormatted = null;
                deliveryVisibility = 0;
                participants = null;
                title = null;
                pictureUrl = null;
                hasLimit = false;
                limitValue = 0;
                hasPicture = false;
                participantsCount = null;
            }
            // Runs on the item bit or full invalidation; with no item the listener is null, which
            // removes the container click handlers.
            if ((dirtyFlags & 0x18L) != 0L && currentItem != null) {
                awardClickListener = mAwardClickListener;
                if (awardClickListener == null) {
                    awardClickListener = new AwardClickListener();
                    mAwardClickListener = awardClickListener;
                }
                // Points the shared listener at the current item before it is attached below.
                awardClickListener.value = currentItem;
                amount = currentItem.getAmount();
            } else {
                awardClickListener = null;
                amount = null;
            }
            // Runs on bits 0x2, 0x4, 0x8 or 0x10, so replacing the field's value, changing the
            // selected award or changing the item all update the selected state.
            if ((dirtyFlags & 0x1eL) != 0L) {
                ObservableField<Award> selectedAward;
                if (currentItem != null) {
                    selectedAward = currentItem.selectedAward;
                } else {
                    selectedAward = null;
                }
                // Slot 2 watches the field and slot 1 watches the award it holds, so both a swap
                // and a change inside that award are noticed.
                updateRegistration(2, selectedAward);
                Award selected;
                if (selectedAward != null) {
                    selected = selectedAward.get();
                } else {
                    selected = null;
                }
                updateRegistration(1, selected);
                if (currentItem != null) {
                    selectedEqualToThis = currentItem.isSelectedEqualToThis(selected);
                } else {
                    selectedEqualToThis = false;
                }
            } else {
                selectedEqualToThis = false;
            }
        } else {
            pictureUrl = null;
            participantsCount = null;
            award = null;
            title = null;
            participationTimes = null;
            awardsLeft = null;
            content = null;
            amount = null;
            deliveryDateFormatted = null;
            participants = null;
            hasLimit = false;
            limitValue = 0;
            hasPicture = false;
            awardClickListener = null;
            deliveryVisibility = 0;
            selectedEqualToThis = false;
            titleVisibility = 0;
        }
        boolean hasParticipants;
        // Reached only when the award has a limit; hasParticipants becomes true when the
        // participant count is non-null.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (currentItem != null) {
                award = currentItem.getAward();
            }
            updateRegistration(0, award);
            if (award != null) {
                participants = award.getParticipants();
            }
            hasParticipants = participants != null;
        } else {
            hasParticipants = false;
        }
        boolean showPicture;
        if ((dirtyFlags & 0x100L) != 0L) {
            // The picture counts as present only when the URL is non-null and not the empty
            // string.
            boolean emptyPicture = pictureUrl != null ? pictureUrl.equals("") : false;
            showPicture = !emptyPicture;
        } else {
            showPicture = false;
        }
        int pictureVisibility;
        if ((dirtyFlags & 0x19L) != 0L) {
            // Combines the parts: a picture needs a non-null URL, and the participant check counts
            // only for a limited award.
            if (!hasPicture) {
                showPicture = false;
            }
            if (!hasLimit) {
                hasParticipants = false;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                dirtyFlags |= showPicture ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                if (hasParticipants) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            pictureVisibility = showPicture ? View.VISIBLE : View.GONE;
        } else {
            pictureVisibility = 0;
            hasParticipants = false;
        }
        boolean limitSet;
        // The limit must also be non-zero; that sets 0x400000, which gates the participant count
        // test below.
        if ((dirtyFlags & 0x1000L) != 0L) {
            limitSet = limitValue != 0;
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (limitSet) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            limitSet = false;
        }
        boolean anyParticipants;
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (currentItem != null) {
                award = currentItem.getAward();
            }
            updateRegistration(0, award);
            // True when the award's participant count, with null taken as 0, is non-zero.
            anyParticipants = ViewDataBinding.safeUnbox(award != null ? award.getParticipants() : participants) != 0;
        } else {
            anyParticipants = false;
        }
        if ((dirtyFlags & 0x1000L) == 0L || !limitSet) {
            anyParticipants = false;
        }
        // the info row is shown only for a limited award that already has participants
        int infoVisibility;
        if ((dirtyFlags & 0x19L) != 0L) {
            if (!hasParticipants) {
                anyParticipants = false;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                dirtyFlags |= anyParticipants ? 0x100000L : 0x80000L;
            }
            // Example: limit 5 with 2 participants shows infoLayout; limit 5 with 0 participants,
            // limit 0, or no limit hides it.
            infoVisibility = anyParticipants ? View.VISIBLE : View.GONE;
        } else {
            infoVisibility = 0;
        }
        // View writes use the same masks as the computations, so each view is touched only when
        // its inputs may have changed.
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, amount);
            this.container.setOnClickListener(awardClickListener);
            this.container2.setOnClickListener(awardClickListener);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            this.container.setSelected(selectedEqualToThis);
        }
        // Award content goes to priceText and the title to quantityText; descriptionText and
        // deliveryText share one visibility, GONE when the award has no delivery date.
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, content);
            this.quantityText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.quantityText, title);
            this.descriptionText.setVisibility(deliveryVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, deliveryDateFormatted);
            this.deliveryText.setVisibility(deliveryVisibility);
            TextViewBindingAdapter.setText(this.totalText, awardsLeft);
            this.infoLayout.setVisibility(infoVisibility);
            this.photoImage.setVisibility(pictureVisibility);
            this.photoImage.setImageURI(pictureUrl);
            TextViewBindingAdapter.setText(this.nameText, participantsCount);
            TextViewBindingAdapter.setText(this.footerText, participationTimes);
        }
        // The photo listener is the fixed mCallback6 object, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.photoImage.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mItem when the click happens, so the click reaches the item bound at that moment;
        // with no item it does nothing.
        AwardItemBinding currentItem = mItem;
        if (currentItem != null) {
            currentItem.onPictureClick();
        }
    }

    // Listener Stub Implementations
    public static class AwardClickListener implements View.OnClickListener {
        /**
         * Holds the item from the last rebind; executeBindings sets it before attaching this
         * listener to the containers.
         */
        public AwardItemBinding value;

        @Override
        public void onClick(View arg0) {
            this.value.onAwardClicked(arg0);
        }
    }
}
