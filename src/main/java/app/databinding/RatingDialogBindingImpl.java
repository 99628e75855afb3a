/*
 * Drives a rating dialog with three image buttons and a dismiss text. The first three buttons call
 * RatingViewModel.showRatingDialog with 1, 2 or 3, and the text hides the dialog through
 * DialogHelper for the view model's activity. Four ClickAdapters created in the constructor route
 * clicks back into _internalCallbackOnClick by id, which reads the current viewModel on each
 * click. setViewModel registers the model as an observable in slot 0, sets a dirty bit and
 * requests a rebind. executeBindings attaches the listeners only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.chipin.RatingViewModel;
import app.ui.callback.ClickAdapter;
import androidx.databinding.DataBindingComponent;
import pl.dormevia.R;
import pl.dormevia.core.util.DialogHelper;

public class RatingDialogBindingImpl extends RateAppDialogBinding implements ClickAdapter.ClickCallback {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView dismissView;
    @NonNull
    public final ImageButton firstButton;
    @Nullable
    public final View.OnClickListener dismissClickListener;
    @NonNull
    public final ImageButton secondButton;
    @Nullable
    public final View.OnClickListener secondClickListener;
    @NonNull
    public final ImageButton thirdButton;
    @Nullable
    public final View.OnClickListener thirdClickListener;
    /**
     * Dirty bits: 1 = view model set or changed, 2 = full invalidation; guarded by synchronizing
     * on this.
     */
    public long dirtyFlags;
    public final View.OnClickListener firstClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.icons_ll, 6);
    }

    public RatingDialogBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // Seven slots: the root at 0, the bound views at 1 to 4, and the id-only views at 5 and 6.
        this(component, view, mapBindings(component, view, 7, null, viewsWithIds));
    }

    public RatingDialogBindingImpl(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] objects) {
        // The 1 gives ViewDataBinding one observable slot, which setViewModel uses for the view
        // model.
        super(component, view, 1, (ConstraintLayout) objects[0], (LinearLayout) objects[6], (TextView) objects[5]);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        ImageButton button = (ImageButton) objects[1];
        firstButton = button;
        button.setTag(null);
        secondButton = (ImageButton) objects[2];
        secondButton.setTag(null);
        thirdButton = (ImageButton) objects[3];
        thirdButton.setTag(null);
        TextView view1 = (TextView) objects[4];
        dismissView = view1;
        view1.setTag(null);
        setRootTag(view);
        // Each adapter carries the id its view reports: 1 to 3 for the rating buttons, 4 for the
        // dismiss text.
        dismissClickListener = new ClickAdapter(this, 4);
        secondClickListener = new ClickAdapter(this, 2);
        thirdClickListener = new ClickAdapter(this, 3);
        firstClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        boolean canHandle;

        // Each case re-reads viewModel, so a model set after the listeners were attached is still
        // used; with a null model the click does nothing.
        switch (index) {
            case 1:
                RatingViewModel vm = viewModel;
                canHandle = vm != null;
                if (canHandle) {
                    vm.showRatingDialog(1);
                }
                return;

            case 2:
                vm = viewModel;
                canHandle = vm != null;
                if (canHandle) {
                    vm.showRatingDialog(2);
                }
                return;

            case 3:
                vm = viewModel;
                canHandle = vm != null;
                if (canHandle) {
                    vm.showRatingDialog(3);
                }
                return;

            case 4:
                RatingViewModel model = viewModel;
                canHandle = model != null;

                if (canHandle) {
                    // Hides the dialog for the view model's activity rather than acting on the
                    // clicked view itself.
                    DialogHelper.getInstance().hideDialog(model.getActivity());
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;

        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only bit 2 attaches the listeners. A setViewModel call alone leaves the flags at 1, and
        // since the adapters read viewModel at click time they need no re-attaching.
        if ((localDirtyFlags & 2) != 0) {
            firstButton.setOnClickListener(firstClickListener);
            secondButton.setOnClickListener(secondClickListener);
            thirdButton.setOnClickListener(thirdClickListener);
            dismissView.setOnClickListener(dismissClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int requestCode, @Nullable Object value, int result) {
        // Slot 0 holds the only registered observable, so a change from any other slot is not
        // handled here.
        if (requestCode != 0) {
            return false;
        }

        return onChangeViewModel((RatingViewModel) value, result);
    }

    private boolean onChangeViewModel(RatingViewModel viewModel, int requestCode) {
        boolean canHandle = true;

        // Only a change reported with id 0 marks the view model dirty; other ids are ignored and
        // return false.
        if (requestCode != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        return canHandle;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean processed = true;

        // Only id 83 is accepted, for the view model; other ids return false.
        if (83 == variableId) {
            setViewModel((RatingViewModel) value);
        } else {
            processed = false;
        }

        return processed;
    }

    @Override
    public void setViewModel(@Nullable RatingViewModel viewModel) {
        // Moves the slot-0 registration from the old model to the new one before storing it, so
        // changes on the old model stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
