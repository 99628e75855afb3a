/*
 * Builds an undo bar in code: a styled message text and a styled action button inside a
 * width-limited relative layout, with the action pinned to the right edge at full height.
 * createLayoutParams supplies the bar's placement inside a FrameLayout parent. The message text,
 * but not the action text, survives instance state save and restore through SavedState.
 */
package com.payu.android.sdk.internal.widget.undo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.payu.android.sdk.internal.ActionButtonStyler;
import com.payu.android.sdk.internal.MaxWidthRelativeLayout;
import com.payu.android.sdk.internal.RelativeLayoutBuilder;
import com.payu.android.sdk.internal.TextViewStyler;
import com.payu.android.sdk.internal.UndoBarStyler;
import com.payu.android.sdk.internal.DimenSpec;

public final class UndoBarView
        extends MaxWidthRelativeLayout {
    /**
     * Field initializers run after the superclass constructor, so getContext already returns the
     * context passed in.
     */
    public TextView actionView = new TextView(getContext());
    public TextView messageView = new TextView(getContext());

    public UndoBarView(Context context) {
        super(context);


        new UndoBarStyler().apply(this);


        new TextViewStyler().style(this.messageView);
        new ActionButtonStyler().style(this.actionView);


        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, and rule 11 is ALIGN_PARENT_RIGHT, so the
        // action keeps its natural width at the right edge while the message is sized to match the
        // parent.
        new RelativeLayoutBuilder(getContext(), this).wrapView(this.actionView, -2, -1).addRule(11).build().wrapView(this.messageView, -1, -1).alignToView(0).build();
    }

    public static FrameLayout.LayoutParams createLayoutParams(Context context) {
        // Full parent width, with a fixed height taken from the dimension spec for the given
        // context.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DimenSpec.UNDO_BAR_HEIGHT.getPx(context));


        // 81 combines BOTTOM (80) and CENTER_HORIZONTAL (1), placing the bar at the bottom center.
        layoutParams.gravity = 81;

        int margin = DimenSpec.MARGIN_XBIG.getPx(context);

        // Equal margins on left, right and bottom; none on top because the bar sits at the bottom.
        layoutParams.setMargins(margin, 0, margin, margin);
        return layoutParams;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // A state not produced by onSaveInstanceState goes straight to the superclass.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        setMessage(savedState.message);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        // Only the message text is saved; the action text is not restored here.
        savedState.message = this.messageView.getText().toString();
        return savedState;
    }

    public final void setMessage(CharSequence charSequence) {
        this.messageView.setText(charSequence);
    }


    public static class SavedState
            extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public final UndoBarView.SavedState createFromParcel(Parcel parcel) {
                return new UndoBarView.SavedState(parcel);
            }


            @Override
            public final UndoBarView.SavedState[] newArray(int size) {
                return new UndoBarView.SavedState[size];
            }
        };

        public String message;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            // Written after the superclass data; the parcel constructor must read in the same
            // order.
            parcel.writeString(this.message);
        }


        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }


        private SavedState(Parcel parcel) {
            super(parcel);
            this.message = parcel.readString();
        }
    }
}
