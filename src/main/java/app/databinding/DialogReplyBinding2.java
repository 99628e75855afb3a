/*
 * Abstract data-binding base for the dialog_reply layout. It keeps six views as final fields and
 * has three bindable variables: a displayed comment, a parent comment and a ChipinViewModel. Each
 * variable has an abstract setter that the concrete binding class supplies, and a getter that
 * returns the stored field. Static inflate and bind overloads create the binding or attach it to
 * an existing view, and the shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.feature.chipin.ChipinViewModel;

public abstract class DialogReplyBinding2 extends ViewDataBinding {

    @NonNull
    public final EditText replyInput;

    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView replyText;

    /**
     * Kept separate from mParentComment, with its own setter and getter, so either comment can be
     * changed without touching the other; both start null.
     */
    @Bindable
    public Comment mDisplayComment;

    @Bindable
    public Comment mParentComment;

    /**
     * Starts null; getViewModel returns it as stored.
     */
    @Bindable
    public ChipinViewModel mViewModel;

    /**
     * Views are assigned by position in this order. This layout has no included bindings, so
     * nothing is linked with setContainedBinding.
     */
    public DialogReplyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText replyInput, SimpleDraweeView avatarView, TextView authorText,
                                  TextView timeText, TextView likesText, TextView replyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyInput = replyInput;
        this.avatarView = avatarView;
        this.authorText = authorText;
        this.timeText = timeText;
        this.likesText = likesText;
        this.replyText = replyText;
    }

    /**
     * Abstract; the concrete binding defines how a new displayed comment reaches the views.
     */
    public abstract void setDisplayComment(@Nullable Comment displayComment);

    @Nullable
    public Comment getDisplayComment() {
        return mDisplayComment;
    }

    public abstract void setParentComment(@Nullable Comment parentComment);

    @Nullable
    public Comment getParentComment() {
        return mParentComment;
    }

    public abstract void setViewModel(@Nullable ChipinViewModel viewModel);

    @Nullable
    public ChipinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogReplyBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReplyBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_reply; the cast throws ClassCastException if the binding created for it
        // is not a DialogReplyBinding2.
        return (DialogReplyBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reply, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReplyBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReplyBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the inflated root is returned unattached.
        return (DialogReplyBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reply, null, false, component);
    }

    public static DialogReplyBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view
     * The view to bind to
     * @return
     * A new binding object bound to the layout
     */
    @Nullable
    @Deprecated
    public static DialogReplyBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing dialog_reply view, under the same cast rule as
        // inflate.
        return (DialogReplyBinding2)ViewDataBinding.bind(component, view, R.layout.dialog_reply);
    }
}
