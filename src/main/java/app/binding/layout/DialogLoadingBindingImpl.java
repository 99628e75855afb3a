/*
 * Concrete binding for the loading dialog: wires the root LinearLayout and the spinner found by
 * id, and keeps a dirty-flag word for the single state variable. Construction maps the views,
 * clears the root's mapping tag, and calls invalidateAll, which sets the invalidate-all bit and
 * requests a rebind. executeBindings then only clears the flags, because no view attribute is
 * written from state.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.ybq.android.spinkit.SpinKitView;

import pl.dormevia.R;
import pl.dormevia.core.base.CommonState;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {

  /**
   * Lists views located by id rather than by binding tag; the spinner is stored at index 1 of the
   * bindings array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spin_kit, 1);
  }

  @NonNull
  public final LinearLayout mboundView0;

  // dirty flag
  public long mDirtyFlags = -1L;

  public DialogLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: index 0 is the root layout and index 1 is the spinner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  public DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, and it is the slot that onFieldChange handles as 0.
    super(bindingComponent, root, 1
        , (SpinKitView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the state variable id is accepted; any other id returns false, so the caller can tell
    // that the variable is not in this layout.
    if (74 == variableId) {
      setState((CommonState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable CommonState State) {
    // Only stores the reference; no dirty bit is set here.
    this.state = State;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeState((CommonState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeState(CommonState State, int fieldId) {
    // Field id 0 means the whole observable changed, which marks bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): invalidate all
  flag mapping end*/
}
