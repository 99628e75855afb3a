/*
 * Typed entry point for the fragment_participants layout. The inflate overloads and bind all pass
 * that layout id to the data-binding base class and return its result as this type. No views are
 * exposed as fields here. The screen reads its state through the ParticipantsViewModel in
 * mViewModel, which a subclass sets via setViewModel and getViewModel returns.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel;

public abstract class FragmentParticipantsBinding extends ViewDataBinding {
  public ParticipantsViewModel mViewModel;

  /**
   * _localFieldCount is forwarded unchanged; FragmentParticipantsBindingImpl passes six, one per
   * object it observes.
   */
  public FragmentParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentParticipantsBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Same as the overload below, with a null parent and no attach.
    return inflate(inflater, null);
  }

  public static FragmentParticipantsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentParticipantsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both layout-specific calls name R.layout.fragment_participants, so every inflate path builds
    // the binding for that layout.
    return ViewDataBinding.<FragmentParticipantsBinding>inflateInternal(
        inflater, R.layout.fragment_participants, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentParticipantsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentParticipantsBinding>inflateInternal(
        inflater, R.layout.fragment_participants, null, false, component);
  }

  public static FragmentParticipantsBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentParticipantsBinding bind(View view,
      Object component) {
    return (FragmentParticipantsBinding)bind(component, view, R.layout.fragment_participants);
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(ParticipantsViewModel viewModel);

  public ParticipantsViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }
}
