/*
 * Ties the dialog_put_img layout to a ChipinEditViewModel and exposes its root ConstraintLayout, a
 * link EditText and an insert TextView. The static bind and inflate overloads resolve or inflate
 * that layout through the data binding library and cast the result. The shorter forms pass
 * DataBindingUtil's default component. A concrete subclass implements setViewModel, and
 * getViewModel reads the public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chipin.edit.ChipinEditViewModel;
import pl.dormevia.R;

public abstract class PutImgDialogBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final EditText linkInput;
    public final TextView insertButton;
    /**
     * Null until a view model is stored, so getViewModel may return null before the dialog is
     * bound.
     */
    public ChipinEditViewModel viewModel;

    public PutImgDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, EditText inputText, TextView cancelText, TextView titleText, TextView okText) {
        // _localFieldCount sets how many observable slots the base class allocates for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.linkInput = inputText;
        this.insertButton = titleText;

    }

    public static PutImgDialogBinding bind(View view) {
        return PutImgDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PutImgDialogBinding bind(View view, Object obj) {
        // The view must be the root of dialog_put_img, because the lookup is keyed by that layout
        // id.
        return (PutImgDialogBinding) bind(obj, view, R.layout.dialog_put_img);
    }

    /**
     * z follows LayoutInflater: true attaches the dialog root to viewGroup, false only borrows its
     * layout parameters.
     */
    public static PutImgDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        return PutImgDialogBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PutImgDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z, Object obj) {
        return (PutImgDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_put_img,
                viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller hands the root to the dialog.
     */
    public static PutImgDialogBinding inflate(LayoutInflater layoutInflater) {
        return PutImgDialogBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PutImgDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (PutImgDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_put_img, null,
                false, obj);
    }

    public abstract void setViewModel(ChipinEditViewModel chipinEditViewModel);

    public ChipinEditViewModel getViewModel() {
        return this.viewModel;
    }
}
