/*
 * Wires the two buttons of a rating dialog, which are TextViews in a LinearLayout, to a
 * RatingViewModel. Its dirty bits are 0x1 for a model change and 0x2 for full invalidation. Click
 * listeners are ClickAdapters with source ids 1 and 2, and both lead into
 * _internalCallbackOnClick. That method reads the model at click time, so model changes need no
 * view work. Both branches hide the dialog through DialogHelper. Branch 2 also opens the store
 * page and writes a stored flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickAdapter;
import app.home.chipin.RatingViewModel;
import pl.dormevia.R;
import pl.dormevia.core.util.DialogHelper;

public class RateDialogBindingImpl extends DialogRatingBinding implements ClickAdapter.ClickCallback {

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any pass
     * runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    public RateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayout root and two TextViews, with no includes and no extra ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    public RateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable: the model itself, registered under id 0 in setViewModel.
        super(bindingComponent, root, 1
                );
       this.mboundView0 = (android.widget.LinearLayout) bindings[0];
       this.mboundView0.setTag(null);
       this.mboundView1 = (android.widget.TextView) bindings[1];
       this.mboundView1.setTag(null);
       this.mboundView2 = (android.widget.TextView) bindings[2];
       this.mboundView2.setTag(null);
       this.setRootTag(root);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick: 1 for mboundView1 and
        // 2 for mboundView2.
        mCallback3 = new ClickAdapter(this, 1);
        mCallback4 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(RatingViewModel ViewModel) {
        // Registering the model means its whole-object notification (field 0) sets bit 0x1 through
        // onChangeViewModel and schedules a pass.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 83 is the id that setVariable maps to this setter.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (83 == variableId) {
                setViewModel((RatingViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RatingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RatingViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the model and full-invalidation bits exist, so any nonzero value means a pass
            // is pending.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the next pass sees only 0x2 and installs both
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are only installed on full invalidation. A model change (0x1) needs no view
        // update, because the callbacks read this.viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }

    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id tells the two buttons apart. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                final RatingViewModel viewModel = this.viewModel;
                boolean canCall = (viewModel != null) ? true : false;
                if (canCall) {
                     // Uses the model's activity. With no model, the click is ignored and the
                     // dialog stays open.
                     DialogHelper.getInstance().hideDialog(viewModel.getActivity());
                }
                break;
            }
            case 2: {
                final RatingViewModel viewModel = this.viewModel;
                boolean canCall = (viewModel != null) ? true : false;
                if (canCall) {
                     DialogHelper.getInstance().hideDialog(viewModel.getActivity());
                     // open the store page and stop asking for a rating
                     Intent intent = new Intent("android.intent.action.VIEW");
                     // ACTION_VIEW with a URI parsed from a string resource read through the model
                     // lets the system choose an app that can show it.
                     intent.setData(Uri.parse(viewModel.getString(R.string.google_play_url)));
                     // Started from the model's view with request code 0.
                     viewModel.getView().startActivityForResult(intent, 0);
                     // Hawk keeps the value in persistent storage under the key
                     // SHOULD_ASK_TO_RATE. Branch 1 leaves that key unchanged.
                     com.orhanobut.hawk.Hawk.put("SHOULD_ASK_TO_RATE", Boolean.FALSE);
                }
                break;
            }
        }
    }
}
