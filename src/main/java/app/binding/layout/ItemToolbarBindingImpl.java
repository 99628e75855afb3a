/*
 * Drives the toolbar views from the five variables using a 64-bit dirty-flag word. Each setter
 * stores its value, sets its bit, notifies the property id and requests a rebind. executeBindings
 * later snapshots and clears the word, then derives visibilities, padding and texts only for the
 * groups whose bits are set, and writes them to the views. Click listeners are attached only on an
 * invalidate-all pass and route through _internalCallbackOnClick to the view model. At most one
 * title and at most one of the back and close icons end up visible.
 */
package app.binding.layout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.binding.FormViewsKt;
import app.ui.listener.IndexedClickListener;

import pl.dormevia.R;
import pl.dormevia.core.base.BaseDormeviaViewModel;

public class ItemToolbarBindingImpl extends ItemToolbarBinding implements IndexedClickListener.IndexedClickCallback {

  /**
   * The toolbar has no binding tag, so it is found by id and placed at index 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  @NonNull
  public final AppCompatImageView mboundView2;

  @NonNull
  public final AppCompatImageView mboundView3;

  @Nullable
  public final View.OnClickListener mCallback5;

  @Nullable
  public final View.OnClickListener mCallback6;

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has six slots: indices 0 to 4 are tagged views and index 5 is the toolbar found by
    // id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public ItemToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local field slots are reserved because none of the variables is observed, so
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[5], (com.google.android.material.appbar.AppBarLayout) bindings[0]
        , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]
        );
    // The mapping tags are cleared once the views are captured; only the root keeps a tag, through
    // setRootTag.
    this.container.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleBig.setTag(null);
    this.titleMiddle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new IndexedClickListener(this, 2);
    mCallback6 = new IndexedClickListener(this, 1);
    // This must run after the listeners are created, because the 0x20 pass is what attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    // These ids match the ones each setter passes to notifyPropertyChanged; a null passed for a
    // boolean variable throws NullPointerException when it is unboxed.
    if (3 == variableId) {
      setAllowBack((boolean) variable);
    }
    else if (79 == variableId) {
      setTitleMiddle((String) variable);
    }
    else if (4 == variableId) {
      setAllowClose((boolean) variable);
    }
    else if (78 == variableId) {
      setTitleBig((String) variable);
    }
    else if (83 == variableId) {
      setViewModel((BaseDormeviaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAllowBack(boolean AllowBack) {
    this.allowBack = AllowBack;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setTitleMiddle(@Nullable String TitleMiddle) {
    this.titleMiddleValue = TitleMiddle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  @Override
  public void setAllowClose(boolean AllowClose) {
    this.allowClose = AllowClose;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setTitleBig(@Nullable String TitleBig) {
    this.titleBigValue = TitleBig;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable BaseDormeviaViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are snapshotted and reset under the lock, so a setter running meanwhile marks a
    // fresh bit for the next pass instead of losing its change.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean allowBackValue = this.allowBack;
    // Each field is read once into a local so that a single pass uses consistent values.
    java.lang.String titleMiddleValueJavaLangStringNull = this.titleMiddleValue;
    boolean allowCloseValue = this.allowClose;
    java.lang.String titleBigValueJavaLangStringNull = this.titleBigValue;
    boolean titleMiddleNotNull = false;
    boolean titleBigNotNull = false;
    float containerAndroidDimenToolbarBigSpacingContainerAndroidDimenToolbarSpacing = 0f;
    int titleMiddleTitleViewVISIBLEViewGONE = 0;
    int titleBigTitleViewVISIBLEViewGONE = 0;
    int mboundView2AllowBackmboundView2VISIBLEViewGONE = 0;
    int mboundView3AllowClosembound3VISIBLEViewGONE = 0;

    // Mask 0x25 means allowBack, allowClose or invalidate-all changed; the high bits added here
    // record each flag's value for later tests.
    if ((dirtyFlags & 0x25L) != 0L) {
        if ((dirtyFlags & 0x25L) != 0) {
            if (allowBackValue) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if (allowCloseValue) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }
    }

    // Mask 0x2a means either title or invalidate-all changed; the high bits 0x800 and 0x80000
    // record that the middle and big titles are non-null.
    if ((dirtyFlags & 0x2aL) != 0) {
        // read titleMiddleValue != null, titleBigValue != null
        titleMiddleNotNull = titleMiddleValueJavaLangStringNull != null;
        titleBigNotNull = titleBigValueJavaLangStringNull != null;
        if ((dirtyFlags & 0x2aL) != 0) {
            if (titleMiddleNotNull) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (titleBigNotNull) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (titleBigNotNull) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
        // Padding uses the big spacing dimension when a big title is set and 0 otherwise: titleBig
        // "Profile" gives toolbar_big_spacing at the top and bottom, and null gives 0.
        if ((dirtyFlags & 0x28L) != 0) {
            // read titleBigValue != null ? @dimen/toolbar_big_spacing : 0
            containerAndroidDimenToolbarBigSpacingContainerAndroidDimenToolbarSpacing = titleBigNotNull ? container.getResources().getDimension(R.dimen.toolbar_big_spacing) : 0f;
        }
    }

    // only one title and only one of the back and close buttons is shown at a time
    boolean showTitleMiddle = (dirtyFlags & 0x800L) != 0 && titleBigValueJavaLangStringNull == null;
    boolean showBack = (dirtyFlags & 0x20000L) != 0 && !allowCloseValue;
    boolean showClose = (dirtyFlags & 0x800000L) != 0 && !allowBackValue;
    boolean showTitleBig = (dirtyFlags & 0x80000L) != 0 && titleMiddleValueJavaLangStringNull == null;

    // Title visibilities are written only when a title bit or the invalidate-all bit is set;
    // otherwise the views keep their previous state.
    if ((dirtyFlags & 0x2aL) != 0) {
        if (!titleMiddleNotNull) {
            showTitleMiddle = false;
        }
        if (!titleBigNotNull) {
            showTitleBig = false;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            dirtyFlags |= showTitleMiddle ? 0x8000L : 0x4000L;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            dirtyFlags |= showTitleBig ? 0x200L : 0x100L;
        }
        titleMiddleTitleViewVISIBLEViewGONE = showTitleMiddle ? View.VISIBLE : View.GONE;
        titleBigTitleViewVISIBLEViewGONE = showTitleBig ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x25L) != 0) {
        if (!allowBackValue) {
            showBack = false;
        }
        if (!allowCloseValue) {
            showClose = false;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            dirtyFlags |= showBack ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            dirtyFlags |= showClose ? 0x80L : 0x40L;
        }
        mboundView2AllowBackmboundView2VISIBLEViewGONE = showBack ? View.VISIBLE : View.GONE;
        mboundView3AllowClosembound3VISIBLEViewGONE = showClose ? View.VISIBLE : View.GONE;
    }

        // Listeners are attached only on an invalidate-all pass: the back icon gets source id 1
        // and the close icon gets source id 2.
        if ((dirtyFlags & 0x20L) != 0){
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x25L) != 0L) {
            this.mboundView2.setVisibility(mboundView2AllowBackmboundView2VISIBLEViewGONE);
            this.mboundView3.setVisibility(mboundView3AllowClosembound3VISIBLEViewGONE);
    }
        // Mask 0x28 excludes the middle title, so only big-title changes touch the container
        // padding and the big text.
        if ((dirtyFlags & 0x28L) != 0){
            FormViewsKt.setTopPadding(this.container, containerAndroidDimenToolbarBigSpacingContainerAndroidDimenToolbarSpacing);
            FormViewsKt.setBottomPadding(this.container, containerAndroidDimenToolbarBigSpacingContainerAndroidDimenToolbarSpacing);
            TextViewBindingAdapter.setText(this.titleBig, titleBigValueJavaLangStringNull);
    }
        if ((dirtyFlags & 0x2aL) != 0){
            this.titleBig.setVisibility(titleBigTitleViewVISIBLEViewGONE);
            this.titleMiddle.setVisibility(titleMiddleTitleViewVISIBLEViewGONE);
    }
        // Mask 0x22 limits the middle-text update to its own bit or invalidate-all.
        if ((dirtyFlags & 0x22L) != 0){
            TextViewBindingAdapter.setText(this.titleMiddle, titleMiddleValueJavaLangStringNull);
    }
    }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    BaseDormeviaViewModel viewModel = null;



        // Both source ids call onBack on the view model, and a click does nothing when the view
        // model is null.
        switch(sourceId) {
            case 2: {

                // The field is copied to a local before the null check, so the call uses the same
                // reference that was checked.
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBack();
                }
                break;
            }
            case 1: {

                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBack();
                }
                break;
            }
        }
  }
  /* flag mapping
        flag 0 (0x1L): allowBack
        flag 1 (0x2L): titleMiddle
        flag 2 (0x4L): allowClose
        flag 3 (0x8L): titleBig
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
