/*
 * Concrete binding for item_expense_header that writes the header's name into nameText.
 * setItemHeader sets bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags, and sets the text when bit 0x1 or the invalidate-all bit 0x2 is set. It observes no
 * fields, so only setItemHeader and invalidateAll can start a refresh.
 */
package app.settlements.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.dormevia.settlements.data.model.expense.ExpenseHeader;

public class ItemExpenseHeaderBindingImpl extends ItemExpenseHeaderBinding  {

  // views
  public final LinearLayout rootLayout;
  public final TextView nameText;

  public ItemExpenseHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings looks for two views, the root layout at index 0 and nameText at index 1, with
      // no included layouts.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  public ItemExpenseHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes a local field count of 0, which matches onFieldChange always returning false.
      super(bindingComponent, root, 0
            );
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.nameText = (TextView) bindings[1];
      this.nameText.setTag(null);
      setRootTag(root);
      // Replaces the all-ones initial flag value with 0x2, so the first executeBindings sets the
      // text.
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
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // 42 is the only id this binding accepts. Any other id is reported as not set.
    if (42 == variableId) {
      setItemHeader((ExpenseHeader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemHeader(ExpenseHeader ItemHeader) {
    this.mItemHeader = ItemHeader;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }


  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.String itemHeaderGetName = null;
      pl.dormevia.settlements.data.model.expense.ExpenseHeader itemHeader = mItemHeader;

      // Mask 0x3 covers both the header bit and invalidate-all. With no header, itemHeaderGetName
      // stays null.
      if ((dirtyFlags & 0x3L) != 0) {



              if (itemHeader != null) {
                  // read itemHeader.name
                  itemHeaderGetName = itemHeader.getName();
              }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          // A null header leads to null being passed as the text.
          TextViewBindingAdapter.setText(this.nameText, itemHeaderGetName);
      }
  }
  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemHeader
      flag 1 (0x2L): invalidate all
  flag mapping end*/
}
