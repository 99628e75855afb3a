/*
 * Concrete binding for activity_choice that feeds the ChoiceViewModel's item binding and choice
 * list into the recycler view, and passes the view model on to the included toolbar. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose masks match. The state LiveData and its
 * current ChoiceState are observed in local slots 2 and 1, so a change to either comes back
 * through onFieldChange.
 */
package app.settlements.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.recyclerview.widget.LinearLayoutManager;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import app.binding.layout.ItemToolbarBinding;
import app.settlements.factory.noargsb.ChoiceViewModel;
import pl.dormevia.R;
import pl.dormevia.core.util.StateLiveData;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.settlements.data.model.Choice;
import pl.dormevia.settlements.feature.choice.ChoiceState;

public class ActivityChoiceBindingImpl extends ActivityChoiceBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The view at index 0, the root layout, includes item_toolbar, and that binding is stored at
    // index 2. This is why the constructor casts bindings[2] to ItemToolbarBinding.
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {2}, new int[] {R.layout.item_toolbar});
  }
  // views
  public final LinearLayout rootLayout;
  public final DormeviaRecyclerView choicesList;

  public ActivityChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
  }
  public ActivityChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 3
            , (app.binding.layout.ItemToolbarBinding) bindings[2]
            );
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.choicesList = (DormeviaRecyclerView) bindings[1];
      this.choicesList.setTag(null);
      setRootTag(root);
      // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
      // the single bit 0x20.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, because 0x20 lies in both the 0x3e and 0x28 masks, so this
          // one bit drives every branch of executeBindings.
          mDirtyFlags = 0x20L;
      }
      this.toolbarBinding.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (this.toolbarBinding.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // 83 is the only id this binding accepts. Any other id returns false, so the caller can tell
    // the value was not applied.
    if (83 == variableId) {
      setViewModel((ChoiceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ChoiceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 falls in masks 0x3e and 0x28, so the next pass re-reads itemBinding and state and
      // hands the view model to the toolbar.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar, so LiveData used in that layout follows the same
    // lifecycle.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The slot numbers match the registrations: 0 is the toolbar, 1 is the ChoiceState from
      // updateRegistration(1, ...), and 2 is the LiveData from updateLiveDataRegistration(2, ...).
      switch (localFieldId) {
        case 0 :
          return onChangeToolbarLayout((app.binding.layout.ItemToolbarBinding) object, fieldId);
        case 1 :
          return onChangeViewModelStateGetValue((pl.dormevia.settlements.feature.choice.ChoiceState) object, fieldId);
        case 2 :
          return onChangeViewModelState((pl.dormevia.core.util.StateLiveData<ChoiceState>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeToolbarLayout(app.binding.layout.ItemToolbarBinding ToolbarLayout, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelState(pl.dormevia.core.util.StateLiveData<ChoiceState> ViewModelState, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelStateGetValue(pl.dormevia.settlements.feature.choice.ChoiceState ViewModelStateGetValue, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      else if (fieldId == 17) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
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
          // Flags are copied and cleared under the lock, so a change that arrives during binding
          // sets new bits for the next pass.
          mDirtyFlags = 0;
      }
      ChoiceState viewModelStateGetValue = null;
      List<Choice> viewModelGetStateGetValueChoiceList = null;
      OnItemBindClass<Choice> viewModelItemBinding = null;
      ChoiceViewModel viewModel = mViewModel;
      StateLiveData<ChoiceState> viewModelState = null;

      if ((dirtyFlags & 0x3eL) != 0) {

          if (viewModel != null) {
              // read viewModel.itemBinding and viewModel.state
              viewModelItemBinding = viewModel.itemBinding;
              viewModelState = viewModel.getState();
          }
          // Registers the current state LiveData in slot 2, so its updates come back through
          // onFieldChange.
          updateLiveDataRegistration(2, viewModelState);

          if (viewModelState != null) {
              // read viewModel.state.value
              viewModelStateGetValue = viewModelState.getValue();
          }
          updateRegistration(1, viewModelStateGetValue);

          if (viewModelStateGetValue != null) {
              // read viewModel.state.value.choiceList
              viewModelGetStateGetValueChoiceList = viewModelStateGetValue.getChoiceList();
          }
      }
      // Runs only on invalidate-all: it sets a LinearLayoutManager, the "choose" title, back
      // allowed and close not allowed.
      if ((dirtyFlags & 0x20L) != 0) {
          this.choicesList.setLayoutManager(new LinearLayoutManager(this.choicesList.getContext()));
          this.toolbarBinding.setTitleMiddle(getRoot().getResources().getString(R.string.choose));
          this.toolbarBinding.setAllowBack(true);
          this.toolbarBinding.setAllowClose(false);
      }
      // With a null view model, both itemBinding and the list stay null and are passed through as
      // null.
      if ((dirtyFlags & 0x3eL) != 0) {
          BindingRecyclerViewAdapters.setAdapter(this.choicesList, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelGetStateGetValueChoiceList, null, null, null, null);
      }
      if ((dirtyFlags & 0x28L) != 0) {
          this.toolbarBinding.setViewModel(viewModel);
      }
      // A toolbar-only change (bit 0x1) has no branch above and is applied here, when the toolbar
      // runs its own pending bindings.
      executeBindingsOn(toolbarBinding);
  }
  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): viewModel.state.value
      flag 2 (0x4L): viewModel.state
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): viewModel.state.value.choiceList
      flag 5 (0x20L): invalidate all
  flag mapping end*/
}
