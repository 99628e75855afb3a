/*
 * Sets a settlement header row's status text to the active or the finished string, depending on
 * the header's active flag. setItemHeader marks bit 0x1 and invalidateAll marks 0x2;
 * executeBindings takes and clears the flags, then rewrites the text if either bit was set. No
 * object is observed, so onFieldChange has nothing to handle.
 */
package app.settlements.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.settlement.SettlementHeader;

public class ItemSettlementHeaderBindingImpl extends ItemSettlementHeaderBinding {
  /**
   * Bit 0x1 marks a new header and 0x2 a full invalidation; the starting -1 is replaced by 2 when
   * the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView statusText;

  public ItemSettlementHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings finds 2 views: index 0 is the root layout and index 1 the status text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  public void executeBindings() {
    long dirtyFlags = 0;
    String statusTextTvandroidStringRStringActivefinished = null;
    // The flags are taken and cleared under the lock, so a change made during this pass schedules
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettlementHeader itemHeader = mItemHeader;
    boolean activeCompatboolean1 = false;

    // Mask 3 covers both bits, so either a new header or a full invalidation recomputes the status
    // text.
    if ((dirtyFlags & 3) != 0) {


      // A null header leaves active false, so the row shows the finished string; a header with
      // active true shows the active string.
      if (itemHeader != null) {
        // read itemHeader.active
        activeCompatboolean1 = itemHeader.getActive();
      }
      if ((dirtyFlags & 3) != 0) {
        if (activeCompatboolean1) {
            dirtyFlags |= 8;
        }
        else {
            dirtyFlags |= 4;
        }
      }


        // read itemHeader.active ? @string/active : @string/finished
        statusTextTvandroidStringRStringActivefinished = statusText.getResources().getString(activeCompatboolean1 ? R.string.active : R.string.finished);
    }
    // batch finished
    if ((dirtyFlags & 3) != 0) {
      // Runs under the same mask 3, so the text is only written when it was recomputed above.
      TextViewBindingAdapter.setText(this.statusText, statusTextTvandroidStringRStringActivefinished);
    }
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, which passes mask 3 and forces the text to be recomputed on the next
        // pass.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * Id 42 is the only variable this binding accepts; any other id returns false.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (42 == variableId) {
      setItemHeader((SettlementHeader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the header, marks 0x1, announces property 42 and schedules a rebind; the text updates
   * on the next executeBindings.
   */
  public void setItemHeader(@Nullable SettlementHeader ItemHeader) {
    this.mItemHeader = ItemHeader;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor reserves zero local fields, so no observed object can report a change here.
    return false;
  }

  public ItemSettlementHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Clears the tags on the root and status views after they are picked out of the bindings
    // array.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusText = (TextView) bindings[1];
    this.statusText.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the status text is set as soon as the binding runs.
    invalidateAll();
  }
}
