/*
 * Declares the binding for the activity_contact layout, with the send button, the message field,
 * the included toolbar and loading bindings, and the current TextInputViewModel. Callers get an
 * instance from the static inflate or bind methods. These pass R.layout.activity_contact to
 * ViewDataBinding's helpers, which create the concrete subclass. That subclass implements
 * setViewModel and turns model changes into view updates. The two includes are linked to this
 * parent in the constructor so that their rebinds follow this binding.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import e.a.a.input.TextInputViewModel;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaEditText;

public abstract class ActivityContactBinding extends ViewDataBinding {
  /**
   * Null until the concrete setViewModel stores a model, and getViewModel returns it as is.
   */
  public TextInputViewModel mViewModel;

  public final Button sendButton;

  public final DormeviaEditText messageEdit;

  public final LoadingItemBinding loadingLayout;

  public final ToolbarOldBinding toolbarLayout;

  public ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendButton, TextView contactLabel, DormeviaEditText messageEdit,
      LoadingItemBinding loadingLayout, ToolbarOldBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.messageEdit = messageEdit;
    this.loadingLayout = loadingLayout;
    // Marking the include as contained routes its rebind requests through this parent binding, so
    // both refresh in the same pass.
    setContainedBinding(this.loadingLayout);
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(TextInputViewModel viewModel);

  public TextInputViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the shared default component is read, but no component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityContactBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Goes to the two-argument overload with a null component, which inflates with no parent and
    // does not attach.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the generic
    // argument gives the return type.
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityContactBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, component);
  }

  public static ActivityContactBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds to a view already inflated from activity_contact instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityContactBinding bind(View view, Object component) {
    return (ActivityContactBinding)bind(component, view, R.layout.activity_contact);
  }
}
