/*
 * Binds a reply row to Java code. It exposes the avatar image and the author, date and body texts.
 * It carries two variables: a ChipinViewModel, the same type the container binding holds, and the
 * Comment shown in this row. The factories inflate item_reply or wrap an inflated view, and every
 * path ends in a ViewDataBinding call with that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.feature.chipin.ChipinViewModel;

public abstract class ItemReplyBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView bodyText;

  @Bindable
  public ChipinViewModel mViewModel;

  /**
   * The m prefix is dropped for the bindable name, so layout expressions refer to itemReply and
   * the accessors are setItemReply and getItemReply.
   */
  @Bindable
  public Comment mItemReply;

  public ItemReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, View statusText, SimpleDraweeView avatarImage, TextView authorText,
      TextView dateText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.authorText = authorText;
    this.dateText = dateText;
    this.bodyText = bodyText;
  }

  public abstract void setViewModel(@Nullable ChipinViewModel viewModel);

  @Nullable
  public ChipinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with setViewModel, a subclass supplies the body, and getItemReply only reflects what ends
   * up in mItemReply.
   */
  public abstract void setItemReply(@Nullable Comment ItemReply);

  @Nullable
  public Comment getItemReply() {
    return mItemReply;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // Passing null as the component selects the four-argument inflate overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // The lone null resolves to the two-argument Object overload, so the row has no parent and its
    // root is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, R.layout.item_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses item_reply with no parent and attachToRoot false, so the caller adds the returned root
    // to a container itself.
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, R.layout.item_reply, null, false, component);
  }

  public static ItemReplyBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    return bind(view, null);
  }

  @Deprecated
  public static ItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component before the view and the layout id; the returned base
    // binding is cast to ItemReplyBinding.
    return (ItemReplyBinding)bind(component, view, R.layout.item_reply);
  }
}
