/*
 * Typed binding for the item_participant_header layout, whose only variable is a ParticipantHeader
 * kept in mItemHeader. The static inflate and bind methods all hand that layout id to the
 * data-binding base class and return the result as this type. A subclass implements setItemHeader,
 * and getItemHeader reads the field back.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.participant.ParticipantHeader;

public abstract class ItemParticipantHeaderBinding extends ViewDataBinding {
  /**
   * Filled by setItemHeader; null until it runs.
   */
  public ParticipantHeader mItemHeader;

  public ItemParticipantHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with no parent and no attach, through the null-component overload.
   */
  public static ItemParticipantHeaderBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ItemParticipantHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemParticipantHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // These two inflateInternal calls are where every inflate path picks
    // R.layout.item_participant_header.
    return ViewDataBinding.<ItemParticipantHeaderBinding>inflateInternal(
        inflater, R.layout.item_participant_header, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemParticipantHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemParticipantHeaderBinding>inflateInternal(
        inflater, R.layout.item_participant_header, null, false, component);
  }

  public static ItemParticipantHeaderBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemParticipantHeaderBinding bind(View view,
      Object component) {
    // The cast relies on the base class returning the binding for item_participant_header.
    return (ItemParticipantHeaderBinding)bind(component, view, R.layout.item_participant_header);
  }

  public abstract void setItemHeader(ParticipantHeader itemHeader);

  public ParticipantHeader getItemHeader() {
    // Null before setItemHeader has been called.
    return mItemHeader;
  }
}
