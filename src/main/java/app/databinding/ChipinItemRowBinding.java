/*
 * Binds one chip-in list row. It pulls values from a ChipinItemBinding item and its ChipinData,
 * turns them into texts, visibilities and progress-bar drawables, and writes them into the row's
 * views and into an included amount layout that gets the same item. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits, recomputes just the values whose inputs changed and writes just the affected views. Clicks
 * on the avatar container go to a ClickAdapter listener, and _internalCallbackOnClick reads the
 * current item and handler when it runs.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.base.ItemClickHandler;
import app.ui.callback.ClickAdapter;
import pl.dormevia.R;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.model.ChipinItemBinding;

public class ChipinItemRowBinding extends ChipinListItemBinding implements ClickAdapter.ClickCallback {
  /**
   * Describes the single included layout: the view at binding index 1 hosts it, and its binding
   * lands in slot 17 of the 22-slot array.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps four view ids that carry no binding expressions to slots 18 to 21, so mapBindings can
   * still hand those views to the constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  // Bits 0x1-0x20 track the registered observables, 0x40 the item, 0x80 the click listener, 0x200 a full rebind
  public long mDirtyFlags = -1L;
  @NonNull
  public final View mboundView12;
  @NonNull
  public final TextView mboundView14;
  @NonNull
  public final TextView mboundView6;
  @Nullable
  public final View.OnClickListener mCallback1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(
        1, 
        new String[] {"item_chipin_item_loading_dormevia"}, 
        new int[] {17}, 
        new int[] {R.layout.item_chipin_item_loading_dormevia});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_dormevia_cover, 18);
    sViewsWithIds.put(R.id.tour_image, 19);
    sViewsWithIds.put(R.id.primary_guideline, 20);
    sViewsWithIds.put(R.id.primary_marker, 21);
  }

  public ChipinItemRowBinding(
    @NonNull DataBindingComponent bindingComponent, 
    @NonNull View root) {
    // mapBindings walks the inflated row and fills the 22 slots: bound views by their tags,
    // id-only views through sViewsWithIds and the included layout through sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public ChipinItemRowBinding(
    @NonNull DataBindingComponent bindingComponent, 
    @NonNull View root, 
    @NonNull Object[] bindings) {
    // 6 is the number of observable local fields, ids 0 to 5, that onFieldChange dispatches.
    super(bindingComponent, root, 6
      , (TextView) bindings[8]
      , (TextView) bindings[4]
      , (RelativeLayout) bindings[1]
      , (LinearLayout) bindings[0]
      , (TextView) bindings[7]
      , (TextView) bindings[9]
      , (RelativeLayout) bindings[3]
      , (ConstraintLayout) bindings[2]
      , (CardView) bindings[18]
      , (ChipinAmountBinding) bindings[17]
      , (View) bindings[11]
      , (Guideline) bindings[20]
      , (View) bindings[21]
      , (ConstraintLayout) bindings[10]
      , (View) bindings[16]
      , (TextView) bindings[13]
      , (ImageView) bindings[5]
      , (SimpleDraweeView) bindings[19]
      , (LinearLayout) bindings[15]
      );
    // Clearing each tag drops the marker mapBindings used to locate the view, leaving the tag free
    // once binding is set up.
    this.amountView.setTag(null);
    this.nameView.setTag(null);
    this.detailsContainer.setTag(null);
    this.avatarContainer.setTag(null);
    this.dateView.setTag(null);
    this.statusView.setTag(null);
    this.contentContainer.setTag(null);
    this.cardLayout.setTag(null);
    this.divider.setTag(null);
    this.mboundView12 = (View) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.bodyLayout.setTag(null);
    this.separator.setTag(null);
    this.messageView.setTag(null);
    this.avatarImage.setTag(null);
    this.footerContainer.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAdapter(this, 1);
    // Schedules the first full bind; no view shows item data until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 alone means a full rebind, and every mask in executeBindings includes it, so all
        // values are recomputed.
        mDirtyFlags = 512L;
    }
    // The included amount binding keeps its own flags, so it has to be invalidated separately.
    amountBinding.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as well, because executeBindings runs it at its
    // end.
    if (amountBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id it does not handle; for example, id 55 goes to setOwnChipin and
    // returns true.
    boolean variableSet = true;
      if (36 == variableId) {
        setItem((ChipinItemBinding) variable);
      }
      else if (15 == variableId) {
        setChipinClickListener((ItemClickHandler) variable);
      }
      else if (55 == variableId) {
        setOwnChipin((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included amount binding observes with the same lifecycle owner.
    amountBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each handler sets one dirty bit; true tells the caller a rebind is needed, false means the
    // change is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((ChipinAmountBinding) object, fieldId);
      case 1 :
        return onChangeItemIsRefreshing((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeItemProgressPercentage((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeItemPrimaryProgress((ObservableFloat) object, fieldId);
      case 4 :
        return onChangeItemBalanceRatio((ObservableDouble) object, fieldId);
      case 5 :
        return onChangeItemShowSeparator((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(ChipinAmountBinding Loading, int fieldId) {
    // fieldId 0 is the whole-object change these observables report; any other property id leaves
    // the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemIsRefreshing(ObservableBoolean ItemIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemProgressPercentage(ObservableField<String> ItemProgressPercentage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemPrimaryProgress(ObservableFloat ItemPrimaryProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemBalanceRatio(ObservableDouble ItemBalanceRatio, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemShowSeparator(ObservableBoolean ItemShowSeparator, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives while views are
      // written sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChipinItemBinding item = this.mItem;
    ChipinData itemChipinData = null;
    boolean itemIsRefreshing = false;
    boolean itemChipinDataVerified = false;
    boolean itemChipinDataShowAmounts = false;
    String itemChipinDataSubject = null;
    String itemChipinDataDateEndsFormatted = null;
    String itemChipinDataBalanceFormatted = null;
    String idText = null;
    String targetText = null;
    String itemProgressPercentage = null;
    Drawable primaryDrawable = null;
    Drawable backgroundDrawable = null;
    int refreshingVisibility = 0;
    int endedVisibility = 0;
    int balanceVisibility = 0;
    int lowProgressVisibility = 0;
    int progressVisibility = 0;
    int separatorVisibility = 0;

    // 0x27e covers a full rebind, a new item or observables 1 to 5; a change of the click listener
    // alone (0x80) skips all value work.
    if ((dirtyFlags & 0x27eL) != 0) {
      // 0x242 means a full rebind, a new item or a change of isRefreshing.
      if ((dirtyFlags & 0x242L) != 0) {
          ObservableBoolean isRefreshingField = null;
          if (item != null) {
              isRefreshingField = item.isRefreshing;
              itemChipinData = item.chipinData;
          }
          // Points local field 1 at the current item's isRefreshing, replacing any registration on
          // a previous item's field; a null item leaves nothing registered.
          updateRegistration(1, isRefreshingField);
          if (isRefreshingField != null) {
              itemIsRefreshing = isRefreshingField.get();
          }
          if((dirtyFlags & 0x242L) != 0) {
            if(itemIsRefreshing) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
          }

          Integer verifiedValue = null;
          if (itemChipinData != null) {
              verifiedValue = itemChipinData.getVerified();
          }
          // refreshing hides the content but keeps its space
          refreshingVisibility = itemIsRefreshing ? View.INVISIBLE : View.VISIBLE;
          // safeUnbox turns a null verified value into 0, so only an explicit 1 counts as
          // verified.
          itemChipinDataVerified = ViewDataBinding.safeUnbox(verifiedValue) == 1;
          if((dirtyFlags & 0x242L) != 0) {
            if(itemChipinDataVerified) {
                    // This bit is tested again after the value blocks to decide whether the
                    // verified footer may show.
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
          }

          // These values are recomputed only on a full rebind or a new item, since nothing here
          // registers on ChipinData itself.
          if ((dirtyFlags & 0x240L) != 0) {
              String itemChipinDataId = null;
              Boolean showAmountsValue = null;
              String itemChipinDataTargetFormatted = null;
              boolean itemChipinDataHasEnded = false;
              if (itemChipinData != null) {
                  itemChipinDataSubject = itemChipinData.getSubject();
                  itemChipinDataDateEndsFormatted = itemChipinData.getDateEndsFormatted();
                  itemChipinDataId = itemChipinData.getId();
                  showAmountsValue = itemChipinData.getShowAmounts();
                  itemChipinDataBalanceFormatted = itemChipinData.getBalanceFormatted();
                  itemChipinDataTargetFormatted = itemChipinData.getTargetFormatted();
                  itemChipinDataHasEnded = itemChipinData.hasEnded();
              }
              if((dirtyFlags & 0x240L) != 0) {
                if(itemChipinDataHasEnded) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
              }

              idText = "ID: " + itemChipinDataId;
              itemChipinDataShowAmounts = ViewDataBinding.safeUnbox(showAmountsValue);
              // Example: with a formatted target of "100.00" the status text is a space, the
              // amounts_chipin_joiner string, a space and "100.00".
              targetText = " " + statusView.getResources().getString(R.string.amounts_chipin_joiner) + " " + itemChipinDataTargetFormatted;
              // An ended chip-in removes the image entirely rather than leaving an empty gap.
              endedVisibility = itemChipinDataHasEnded ? View.GONE : View.VISIBLE;
              if((dirtyFlags & 0x240L) != 0) {
                if(itemChipinDataShowAmounts) {
                        dirtyFlags |= 0x20000L;
                        // 0x8000000 records that amounts are shown; hasTarget below depends on
                        // this bit.
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
              }

              balanceVisibility = itemChipinDataShowAmounts ? View.VISIBLE : View.GONE;
          }
      }
      if ((dirtyFlags & 0x244L) != 0) {
              ObservableField<String> progressPercentageField = null;
              if (item != null) {
                  progressPercentageField = item.progressPercentage;
              }
              // Local field 2 follows the item's progressPercentage; its text feeds two views
              // below.
              updateRegistration(2, progressPercentageField);
              if (progressPercentageField != null) {
                  itemProgressPercentage = progressPercentageField.get();
              }
      }
      if ((dirtyFlags & 0x248L) != 0) {
              ObservableFloat primaryProgressField = null;
              if (item != null) {
                  primaryProgressField = item.primaryProgress;
              }
              updateRegistration(3, primaryProgressField);
              // A null field counts as 0, so it counts as low progress; 0.05 shows mboundView14
              // and hides messageView, while 0.1 or more does the opposite.
              boolean lowProgress = (primaryProgressField != null ? primaryProgressField.get() : 0.0F) < 0.1F;
              if((dirtyFlags & 0x248L) != 0) {
                if(lowProgress) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
              }

              lowProgressVisibility = lowProgress ? View.VISIBLE : View.GONE;
              progressVisibility = lowProgress ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x250L) != 0) {
              ObservableDouble balanceRatioField = null;
              if (item != null) {
                  balanceRatioField = item.balanceRatio;
              }
              updateRegistration(4, balanceRatioField);
              // A ratio below 1.0, e.g. 0.6, keeps the normal drawables; at 1.0 or above, e.g.
              // 1.2, the surpassed variants apply; a null field counts as 0.
              boolean belowTarget = (balanceRatioField != null ? balanceRatioField.get() : 0.0) < 1.0;
              if((dirtyFlags & 0x250L) != 0) {
                if(belowTarget) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
              }

              primaryDrawable = AppCompatResources.getDrawable(mboundView12.getContext(),
                      belowTarget ? R.drawable.progressbar_primary : R.drawable.progressbar_primary_surpassed);
              backgroundDrawable = AppCompatResources.getDrawable(divider.getContext(),
                      belowTarget ? R.drawable.progressbar_background : R.drawable.progressbar_background_surpassed);
      }
      if ((dirtyFlags & 0x260L) != 0) {
              ObservableBoolean showSeparatorField = null;
              if (item != null) {
                  showSeparatorField = item.showSeparator;
              }
              updateRegistration(5, showSeparatorField);
              boolean itemShowSeparator = false;
              if (showSeparatorField != null) {
                  itemShowSeparator = showSeparatorField.get();
              }
              if((dirtyFlags & 0x260L) != 0) {
                if(itemShowSeparator) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
              }

              // A missing showSeparator field counts as false, so the separator is gone.
              separatorVisibility = itemShowSeparator ? View.VISIBLE : View.GONE;
      }
    }

    // the target sum only counts when amounts are shown (flag 0x8000000)
    boolean hasTarget = (dirtyFlags & 0x8000000L) != 0
            && ViewDataBinding.safeUnbox(itemChipinData != null ? itemChipinData.getTargetSum() : null) > 0;
    // the verified mark is only shown while not refreshing (flag 0x80000000 means verified)
    boolean showVerified = false;
    if ((dirtyFlags & 0x80000000L) != 0) {
        showVerified = !itemIsRefreshing;
    }
    int targetVisibility = 0;
    // Hidden amounts overrule any target sum; with amounts shown, a target sum of 0 hides
    // statusView and bodyLayout, while 50 shows them.
    if ((dirtyFlags & 0x240L) != 0) {
        if (!itemChipinDataShowAmounts) {
            hasTarget = false;
        }
        if((dirtyFlags & 0x240L) != 0) {
          if(hasTarget) {
                  dirtyFlags |= 0x80000L;
          }
          else {
                  dirtyFlags |= 0x40000L;
          }
        }
        targetVisibility = hasTarget ? View.VISIBLE : View.GONE;
    }
    int verifiedVisibility = 0;
    // The footer shows only when verified and not refreshing; a verified item that is refreshing
    // keeps it hidden.
    if ((dirtyFlags & 0x242L) != 0) {
        if (!itemChipinDataVerified) {
            showVerified = false;
        }
        if((dirtyFlags & 0x242L) != 0) {
          if(showVerified) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }
        verifiedVisibility = showVerified ? View.VISIBLE : View.GONE;
    }

    // View writes use the same masks as the value blocks, so a change to one observable touches
    // only the views that depend on it.
    if ((dirtyFlags & 0x240L) != 0) {
        this.amountView.setVisibility(balanceVisibility);
        TextViewBindingAdapter.setText(this.amountView, itemChipinDataBalanceFormatted);
        TextViewBindingAdapter.setText(this.nameView, idText);
        TextViewBindingAdapter.setText(this.dateView, itemChipinDataSubject);
        this.statusView.setVisibility(targetVisibility);
        TextViewBindingAdapter.setText(this.statusView, targetText);
        // The included binding gets the same item and is executed at the end of this method.
        this.amountBinding.setBinding(item);
        TextViewBindingAdapter.setText(this.mboundView6, itemChipinDataDateEndsFormatted);
        this.bodyLayout.setVisibility(targetVisibility);
        this.avatarImage.setVisibility(endedVisibility);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        // Set on a full rebind only; mCallback1 is final, so it never needs to be set again.
        this.avatarContainer.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x242L) != 0) {
        this.contentContainer.setVisibility(refreshingVisibility);
        this.cardLayout.setVisibility(refreshingVisibility);
        this.footerContainer.setVisibility(verifiedVisibility);
    }
    if ((dirtyFlags & 0x250L) != 0) {
        this.divider.setBackground(backgroundDrawable);
        this.mboundView12.setBackground(primaryDrawable);
    }
    if ((dirtyFlags & 0x244L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView14, itemProgressPercentage);
        // Both views get the percentage text; the 0x248 block decides which of them is visible.
        TextViewBindingAdapter.setText(this.messageView, itemProgressPercentage);
    }
    if ((dirtyFlags & 0x248L) != 0) {
        this.mboundView14.setVisibility(lowProgressVisibility);
        this.messageView.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x260L) != 0) {
        this.separator.setVisibility(separatorVisibility);
    }
    // Runs the included binding's pending work now, so the amount layout updates in the same pass
    // as this row.
    ViewDataBinding.executeBindingsOn(amountBinding);
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Item and handler are read when the click happens, so a handler set after binding works
        // without a rebind; sourceId is not consulted, avatarContainer is passed instead of the
        // clicked view, and with no handler the click does nothing.
        final ChipinItemBinding item = this.mItem;
        final ItemClickHandler chipinClickListener = this.mChipinClickListener;
        boolean hasListener = (chipinClickListener != null);
        if (hasListener) {
            chipinClickListener.onItemViewClick(item, avatarContainer);
        }
    }

    @Override
    public void setItem(@Nullable ChipinItemBinding Item) {
        // Bit 0x40 reruns every item-dependent block; property 36 is announced to this binding's
        // observers before the rebind request.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setChipinClickListener(@Nullable ItemClickHandler ChipinClickListener) {
        // Only bit 0x80 is set, and no mask in executeBindings tests it; the new handler still
        // takes effect because clicks read this field directly.
        this.mChipinClickListener = ChipinClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setOwnChipin(@Nullable Boolean OwnChipin) {
        // Stores the value without marking anything dirty or requesting a rebind, so setting it
        // changes no view.
        this.mOwnChipin = OwnChipin;
    }
}
