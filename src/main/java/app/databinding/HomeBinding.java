/*
 * Binds a home screen to a view model whose three observable strings feed an included toolbar's
 * big title, middle title and subtitle. The screen is a coordinator root, a bottom navigation bar,
 * a RelativeLayout hosting the toolbar include, and views looked up by id. onFieldChange sets one
 * bit in dirtyFlags per changed source, and setViewModel sets the view-model bit. executeBindings
 * then takes and clears the bits under the lock and pushes only the values those bits cover. Bit
 * 0x20 is the full refresh: invalidateAll sets it alone, and every mask tested in executeBindings
 * includes it, so the first pass writes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.base.BaseViewModel;
import app.home.chipin.RatingViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.dormevia.R;
import pl.dormevia.widget.shimmer.DormeviaShimmerFrameLayout;

public class HomeBinding extends ActivityHomeBinding {
    /**
     * Seven binding slots: 0 is the root, 1 the RelativeLayout that hosts the toolbar include in
     * slot 3, 2 the bottom navigation, and 4 to 6 the id-only views listed below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(1, new String[]{"item_toolbar_old"}, new int[]{3}, new int[]{R.layout.item_toolbar_old});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_avatar_end, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_container, 5);
        VIEWS_WITH_IDS.put(R.id.shimmer, 6);
    }


    public final CoordinatorLayout coordinatorLayout;

    /**
     * Bits: 0x1 toolbar include, 0x2 subtitle, 0x4 big title, 0x8 middle title, 0x10 view model,
     * 0x20 full refresh; the constructor's invalidateAll replaces the initial all-ones value with
     * 0x20.
     */
    public long dirtyFlags = -1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching the ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5, (BottomNavigationView) bindings[2], (FrameLayout) bindings[5], (RelativeLayout) bindings[1], (DormeviaShimmerFrameLayout) bindings[6], (SimpleDraweeView) bindings[4], (ToolbarOldBinding) bindings[3]);
        this.bottomNavigation.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout = coordinatorLayout;
        this.coordinatorLayout.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // invalidateAll must come last, after every view field is assigned, because it requests a
        // rebind that reads them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        ObservableField<java.lang.String> viewModelSubtitle = null;
        String viewModelTitleBigPhoneNumber = null;
        String viewModelSubtitlePhoneNumber = null;
        ObservableField<java.lang.String> viewModelTitleMiddle = null;
        long dirtyFlags;
        // Copy and clear under the lock, so a change that lands while this pass runs sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;

        ObservableField<java.lang.String> viewModelTitleBig = null;
        String viewModelTitleMiddlePhoneNumber = null;


        // 0x3e is the union of the three field masks below, each being that field's own bit plus
        // 0x10 and 0x20. For example, a subtitle change sets only 0x2, so only the 0x32 branch
        // runs and only setSubtitle is called.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {

                    viewModelSubtitle = viewModel.subtitle;
                }
                // Registers local field 1 on whichever subtitle object is current, so its later
                // changes reach onFieldChange; with a null view model all three strings stay null.
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {

                    viewModelSubtitlePhoneNumber = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {

                    viewModelTitleBig = viewModel.titleBig;
                }
                updateRegistration(2, viewModelTitleBig);


                if (viewModelTitleBig != null) {

                    viewModelTitleBigPhoneNumber = viewModelTitleBig.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {

                    viewModelTitleMiddle = viewModel.titleMiddle;
                }
                updateRegistration(3, viewModelTitleMiddle);


                if (viewModelTitleMiddle != null) {

                    viewModelTitleMiddlePhoneNumber = viewModelTitleMiddle.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only on a full refresh: selects the home item and turns off the toolbar's back and
            // close controls.
            bottomNavigation.setSelectedItemId(R.id.action_home);
            binding_include_toolbar_layout.setAllowBack(false);
            binding_include_toolbar_layout.setAllowClose(false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            binding_include_toolbar_layout.setTitleBig(viewModelTitleBigPhoneNumber);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            binding_include_toolbar_layout.setTitleMiddle(viewModelTitleMiddlePhoneNumber);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            binding_include_toolbar_layout.setSubtitle(viewModelSubtitlePhoneNumber);
        }
        // 0x30 hands the whole view model to the include only on a full refresh or a new view
        // model, not on single string changes.
        if ((dirtyFlags & 0x30L) != 0) {
            binding_include_toolbar_layout.setViewModel(viewModel);
        }
        // Runs the include's pending bindings now, so the toolbar reflects these setters in the
        // same pass.
        ViewDataBinding.executeBindingsOn(binding_include_toolbar_layout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (binding_include_toolbar_layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the single full-refresh
            // bit, which every mask covers.
            dirtyFlags = 32;
        }
        binding_include_toolbar_layout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbarLayout(ToolbarOldBinding childBinding, int fieldId) {

        // Only fieldId 0, a change of the whole object, marks a bit and returns true; other ids
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(RatingViewModel viewModel, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelToolbarSubtitle, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleBig(ObservableField<String> viewModelToolbarTitleBig, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleMiddle(ObservableField<String> viewModelToolbarTitleMiddle, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field ids match the numbers passed to updateRegistration: 1 to 3 for the strings
        // and 4 for the view model; unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelTitleBig((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelTitleMiddle((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModel((RatingViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        binding_include_toolbar_layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 83 is accepted, and its value must be a RatingViewModel or the cast
        // throws.
        if (83 == variableId) {
            setViewModel((RatingViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RatingViewModel viewModel) {
        // Registration comes before storing, so changes to the new view model are observed from
        // the moment it is set; bit 0x10 then refreshes all three strings and the include's view
        // model.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
