/*
 * Connects a profile screen layout to a UserProfileViewModel. It maps the inflated views, watches
 * the view model and its userData observable field, and pushes the user's name, email, avatar URL
 * and two provider-id visibilities into the views. setViewModel, invalidateAll and the onChange
 * handlers record changes as bits in mDirtyFlags under a lock, then request a rebind.
 * executeBindings takes and clears those bits and updates only the views whose bits are set. The
 * toolbar and loading layouts are included bindings: they receive the same view model and
 * lifecycle owner, and their own bindings run at the end of each pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;

import app.profile.UserProfileViewModel;
import pl.dormevia.R;
import pl.dormevia.core.data.model.user.UserData;

@SuppressWarnings("unused")
public class ActivityProfileBinding2 extends ActivityProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Eight binding slots; slot 0, the root, includes two layouts, and their binding objects
        // are placed at slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"item_toolbar_old", "item_loading_dormevia"}, new int[] {6, 7}, new int[] {R.layout.item_toolbar_old, R.layout.item_loading_dormevia});
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x10 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ActivityProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-slot array by tag, putting the included
        // layouts' bindings at slots 6 and 7 as sIncludes declares.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    public ActivityProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields can be observed, ids 0 to 3, which onFieldChange dispatches on; slots
        // 3, 4, 7, 1 and 6 go to the superclass, which declares the image views and the two
        // included bindings.
        super(bindingComponent, root, 4
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (LoadingItemBinding) bindings[7]
                , (SimpleDraweeView) bindings[1]
                , (ToolbarOldBinding) bindings[6]
        );
        // Each view's tag is cleared once mapBindings has used it to find that view and the view
        // has been captured.
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.logoImage.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass; without it no view would be filled until a variable
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is in each mask executeBindings tests (0x1c, 0x18,
                // 0x10), so this bit alone forces every block to run.
                mDirtyFlags = 16L;
        }
        // The includes are invalidated as well, so their views are refreshed in the same pass.
        toolbarLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // An unprocessed bit here, or pending work in either include, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 83: id of the viewModel variable
        if (83 == variableId) {
            setViewModel((UserProfileViewModel) variable);
        }
        else {
            // Any id other than 83 is reported as not handled, because this layout has no other
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserProfileViewModel ViewModel) {
        // Moves the observer at local field 3 to the new view model, or removes it for null, so
        // that later whole-object changes reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread userData and hand the view model to both
            // includes.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; fieldId 0 from the
        // observable means the whole object changed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LoadingItemBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 2 :
                return onChangeViewModelProfileDetails((ObservableField<UserData>) object, fieldId);
            case 3 :
                return onChangeViewModel((UserProfileViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileViewModel viewModel = this.mViewModel;
        ObservableField<UserData> viewModelProfileDetails = null;
        UserData viewModelProfileDetailsGet = null;
        String userDataGoogleid = null;
        String userDataFacebookid = null;
        String userDataFullname = null;
        String userDataAvatarUrl = null;
        String userDataEmail = null;
        boolean userDataGoogleidNotNull = false;
        boolean userDataFacebookidNotNull = false;
        int googleVisibility = 0;
        int facebookVisibility = 0;

        // 0x1c covers the userData field, the view model and the invalidateAll bit; any one of
        // them means the profile views must be recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.userData
            viewModelProfileDetails = viewModel != null ? viewModel.userData : null;
            // Registering slot 2 on every pass keeps the observer on the current ObservableField;
            // passing null when there is no view model drops it.
            updateRegistration(2, viewModelProfileDetails);

            if (viewModelProfileDetails != null) {
                // read viewModel.userData.get()
                viewModelProfileDetailsGet = viewModelProfileDetails.get();
            }

            // With no view model, or no UserData inside the field, all five strings stay null and
            // both visibilities end up GONE.
            if (viewModelProfileDetailsGet != null) {
                userDataGoogleid = viewModelProfileDetailsGet.getGoogleid();
                userDataFacebookid = viewModelProfileDetailsGet.getFacebookid();
                userDataFullname = viewModelProfileDetailsGet.getFullname();
                userDataAvatarUrl = viewModelProfileDetailsGet.getAvatarUrl();
                userDataEmail = viewModelProfileDetailsGet.getEmail();
            }

            userDataGoogleidNotNull = userDataGoogleid != null;
            userDataFacebookidNotNull = userDataFacebookid != null;
            if((dirtyFlags & 0x1cL) != 0) {
                if(userDataGoogleidNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(userDataFacebookidNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Example: googleid "g1" and facebookid null give googleVisibility VISIBLE, applied to
            // coverImage, and facebookVisibility GONE, applied to avatarImage.
            googleVisibility = userDataGoogleidNotNull ? View.VISIBLE : View.GONE;
            facebookVisibility = userDataFacebookidNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.avatarImage.setVisibility(facebookVisibility);
            this.coverImage.setVisibility(googleVisibility);
            TextViewBindingAdapter.setText(this.titleText, userDataFullname);
            TextViewBindingAdapter.setText(this.subtitleText, userDataEmail);
            this.logoImage.setImageURI(userDataAvatarUrl);
        }
        // 0x18 means the view model was replaced or everything was invalidated; a change to
        // userData alone does not pass the view model to the includes again.
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingLayout.setViewModel(viewModel);
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Only invalidateAll sets 0x10, so these fixed toolbar settings are applied on the first
        // pass and after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbarLayout.setTitleMiddle(getRoot().getResources().getString(R.string.menu_profile));
            this.toolbarLayout.setAllowBack(false);
            this.toolbarLayout.setAllowClose(true);
        }
        // The includes run last, after their variables were set above, so they bind with the
        // current view model.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }

    /**
     * Each onChange handler sets its slot's bit only for a whole-object change (fieldId 0) and
     * returns true so that a rebind follows; other property ids are ignored and return false.
     */
    private boolean onChangeLoading(LoadingItemBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProfileDetails(ObservableField<UserData> ViewModelProfileDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(UserProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both includes so that they follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): viewModel.userData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): constant bindings, set by invalidateAll
        flag 5 (0x20L): googleid == null
        flag 6 (0x40L): googleid != null
        flag 7 (0x80L): facebookid == null
        flag 8 (0x100L): facebookid != null
    flag mapping end*/
}
