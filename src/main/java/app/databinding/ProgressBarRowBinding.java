/*
 * Shows or hides the root RelativeLayout of a load-more row according to a BaseViewModel's loading
 * flag. setViewModel registers the view model itself, and executeBindings registers its loading
 * field. A new view model, a whole-object change of it, or a flip of loading each sets a dirty bit
 * and requests a rebind. executeBindings then turns loading into a visibility: visible when true,
 * gone when false or unavailable.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import pl.dormevia.R;

public class ProgressBarRowBinding extends WidgetLoadMoreBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bits: 0x1 loading changed, 0x2 view model set or changed, 0x4 full rebind; it starts at -1
   * with every bit set.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    // The progress bar has an id but no expressions; slot 1 lets mapBindings still pass it to the
    // constructor.
    sViewsWithIds.put(R.id.progress_bar, 1);
  }

  public ProgressBarRowBinding(
    @NonNull DataBindingComponent bindingComponent, 
    @NonNull View root) {
    // Two slots, the root at 0 and the progress bar at 1, with no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  public ProgressBarRowBinding(
    @NonNull DataBindingComponent bindingComponent, 
    @NonNull View root, 
    @NonNull Object[] bindings) {
    super(bindingComponent, root, 2
      , (ProgressBar) bindings[1]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 marks a full rebind, which the 0x7 mask in executeBindings includes.
        mDirtyFlags = 4L;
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
      // Only id 83 is accepted; any other id returns false so the caller knows it was not applied.
      if (83 == variableId) {
        setViewModel((BaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Watches the view model itself as local field 1 before storing it; a null argument leaves
    // nothing registered for that field.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModel((BaseViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
    // fieldId 0 is the whole-object change of the loading flag; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(BaseViewModel ViewModel, int fieldId) {
    // Only a whole-object change of the view model marks it dirty, which makes executeBindings
    // fetch loading again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean viewModelLoading = null;
    BaseViewModel viewModel = this.mViewModel;
    int loadingVisibility = 0;

    // 0x7 matches any bit, so every change re-reads loading from the current view model.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          viewModelLoading = viewModel.loading;
        }
        // Points local field 0 at the current view model's loading field, replacing any
        // registration on a previous view model's field.
        updateRegistration(0, viewModelLoading);
        boolean loading = false;
        if (viewModelLoading != null) {
          loading = viewModelLoading.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(loading) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }

        // loadingVisibility starts at 0, which equals View.VISIBLE, so only false or a missing
        // view model or field needs the GONE assignment.
        if (!loading) {
          loadingVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView0.setVisibility(loadingVisibility);
    }
  }
}
