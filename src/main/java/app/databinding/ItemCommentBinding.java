/*
 * Gives a comment row typed access to its views from R.layout.item_comment and holds two bound
 * variables: the Comment shown and the ChipinViewModel. The views are an avatar image, name, date
 * and message texts, and a nested recycler list. The concrete subclass implements both setters and
 * decides how the values fill the views. This class keeps references, and its getters return the
 * stored values. Factories reach the ViewDataBinding helpers through the deprecated overloads with
 * this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.feature.chipin.ChipinViewModel;

public abstract class ItemCommentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView messageText;
    /**
     * The row's data, returned by getItemComment. It is null until set.
     */
    @Nullable
    public Comment itemComment;
    /**
     * Returned by getViewModel, and null until set.
     */
    @Nullable
    public ChipinViewModel viewModel;

    /**
     * Views are assigned to fields by argument position, in the order the subclass passes them.
     */
    public ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView commentList, SimpleDraweeView avatarImage, TextView nameText, TextView dateText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentList = commentList;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.messageText = messageText;
    }

    /**
     * Implemented by the subclass, and accepts null.
     */
    public abstract void setItemComment(@Nullable Comment itemComment);

    @Nullable
    public Comment getItemComment() {
        return itemComment;
    }

    public abstract void setViewModel(@Nullable ChipinViewModel viewModel);

    @Nullable
    public ChipinViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, null, false, _bindingComponent);
    }

    /**
     * Binds a row view already inflated from R.layout.item_comment instead of inflating a new one.
     */
    public static ItemCommentBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemCommentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, view, R.layout.item_comment);
    }
}
