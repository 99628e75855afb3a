/*
 * Typed view holder for the activity_message layout with a bindable MessageViewModel, whose setter
 * a subclass implements. It carries two included bindings, headerBinding and toolbar, each
 * registered with this binding as its container. Instances come from the inflate overloads or from
 * bind, which end in the library's inflateInternal or bind with activity_message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import message.MessageViewModel;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaEditText;

public abstract class MessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final LoadingItemBinding headerBinding;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DormeviaEditText messageInput;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final ToolbarOldBinding toolbar;

  @Bindable
  public MessageViewModel mViewModel;

  /**
   * Parameters follow the order the subclass passes from its mapped bindings; only the views with
   * fields stay reachable afterwards.
   */
  public MessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingItemBinding headerBinding, RelativeLayout root, Button sendButton,
      TextView titleView, ScrollView scrollView, TextView label, DormeviaEditText messageInput,
      TextView counterView, View separator, ToolbarOldBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    // Each included binding gets this binding as its container right after it is assigned.
    setContainedBinding(this.headerBinding);
    this.sendButton = sendButton;
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.messageInput = messageInput;
    this.counterView = counterView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument inflate, which creates the tree without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static MessageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from activity_message.
    return (MessageActivityBinding)bind(component, view, R.layout.activity_message);
  }
}
