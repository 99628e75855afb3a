/*
 * Backs one award entry in a selectable list. The click flag and the selected-award field are
 * passed in, so the caller owns them and can share them across entries. A click raises the flag
 * and, if it came from the row layout, makes this entry's award the selection. A picture tap
 * passes the award's picture URL to an optional listener.
 */
package pl.dormevia.model;

import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Objects;

import pl.dormevia.api.model.chipin.Award;

public class AwardItemBinding extends BaseItemBinding {
    public final ObservableBoolean                      awardClicked;
    public final ObservableField<Award>                 selectedAward;
    public       Award                                  award;
    public       String                                 amount;
    public       OnAwardPictureClickedListener onAwardPictureClickedListener;

    public AwardItemBinding(ObservableBoolean awardClicked, Award award, String amount,
                            ObservableField<Award> selectedAward,
                            OnAwardPictureClickedListener onAwardPictureClickedListener) {
        super();
        this.awardClicked = awardClicked;
        this.award = award;
        this.amount = amount;
        this.selectedAward = selectedAward;
        this.onAwardPictureClickedListener = onAwardPictureClickedListener;
    }

    public String getAmount() {
        return amount;
    }

    public Award getAward() {
        return award;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    /**
     * Uses Objects.equals, so a null argument matches only when this entry's award is also null.
     */
    public boolean isSelectedEqualToThis(Award award) {
        return Objects.equals(award, this.award);
    }

    /**
     * The flag is raised whatever view was clicked. The selection changes only when the view is a
     * RelativeLayout or its grandparent is one, so a child two levels inside the row also selects
     * it.
     */
    public void onAwardClicked(View view) {
        if (awardClicked != null) { awardClicked.set(true); }

        if (view instanceof RelativeLayout) {
            selectedAward.set(award);
        } else {
            ViewParent parent = view.getParent();
            // A detached view with no parent changes nothing beyond the flag.
            if (parent == null) { return; }

            ViewParent grandParent = parent.getParent();
            if (grandParent instanceof RelativeLayout) {
                selectedAward.set(award);
            }
        }
    }

    public void onPictureClick() {
        // Without a listener a picture tap is ignored.
        if (onAwardPictureClickedListener != null) {
            onAwardPictureClickedListener.onPictureClick(award.getPictureUrl());
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public interface OnAwardPictureClickedListener {
        void onPictureClick(String pictureUrl);
    }
}
