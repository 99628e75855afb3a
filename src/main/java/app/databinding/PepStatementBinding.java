/*
 * Drives a statement screen from a SettingsViewModel and two included layouts, a toolbar and a
 * loading view. Three observable booleans on the model decide what is shown. loading hides the
 * main container. optionOneEnabled swaps the title, toolbar and button strings between two sets.
 * optionTwoEnabled shows the action button and hides the content frame and divider. Observable
 * changes and setViewModel set bits in mDirtyFlags, and executeBindings recomputes only the groups
 * whose mask matches, then runs the included bindings. Button clicks go through ClickAdapter into
 * _internalCallbackOnClick: one click finishes the activity, and the other sets optionTwoEnabled,
 * which loops back through the same change path.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.preferences.SettingsViewModel;
import app.ui.callback.ClickAdapter;
import cz.garberix.jakub.viewmodelbinding.ViewModel;

import pl.dormevia.R;
import pl.dormevia.feature.pepstatement.PepStatementActivity;

public class PepStatementBinding extends ActivityPepStatementBinding implements app.ui.callback.ClickAdapter.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sized for the 10 slots that mapBindings fills in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root at index 0 includes item_toolbar_old and item_loading_dormevia. Their bindings
        // land in slots 8 and 9, which the constructor reads back as bindings[8] and bindings[9].
        sIncludes.setIncludes(0, new String[]{"item_toolbar_old", "item_loading_dormevia"}, new int[]{8, 9}, new int[]{R.layout.item_toolbar_old, R.layout.item_loading_dormevia});
    }

    /**
     * Bits: 0x1 loading, 0x2 toolbar binding, 0x4 loading binding, 0x8 slot 3, 0x10 slot 4, 0x20
     * new view model, 0x40 full refresh. Starting at -1 keeps every bit set until invalidateAll
     * replaces the value.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;
    /**
     * Container whose visibility follows the loading flag: GONE while loading, VISIBLE otherwise.
     */
    public final ConstraintLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 is attached to actionButton and mCallback2 to submitButton; the ids 1 and 2 given
     * to ClickAdapter select the case in _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback2;

    public PepStatementBinding(DataBindingComponent bindingComponent, View root) {
        // The id table passed is null, so only the views reached through tags and the two includes
        // are placed in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    public PepStatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots: 0 loading, 1 toolbar binding, 2 loading binding, 3
        // and 4 the two option booleans, 5 the view model. The cases in onFieldChange follow this
        // numbering.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[4]
                , (app.databinding.LoadingItemBinding) bindings[9]
                , (pl.dormevia.core.widget.DormeviaNestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (app.databinding.ToolbarOldBinding) bindings[8]
                , (android.view.View) bindings[5]
                );
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.contentFrame.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickAdapter(this, 1);
        mCallback2 = new ClickAdapter(this, 2);
        // Runs after both listeners exist, because the first pass, under bit 0x40, attaches them
        // to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x40, which is part of every mask in
                // executeBindings, so the next pass rebuilds all texts, visibilities, listeners
                // and toolbar flags.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so they redraw together with this one.
        toolbarBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // runs them at its end.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 83 is accepted; the cast throws ClassCastException if an object of another type
        // is passed under that id.
        if (83 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        // Slot 5 now follows the new model. Its change handler sets 0x20, which is in every value
        // mask, so every model-derived value is read again.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bindings observe with the same lifecycle as this
        // one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((app.databinding.ToolbarOldBinding) object, fieldId);
            case 2 :
                return onChangeLoadMore((app.databinding.LoadingItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsPep((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelReadMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(app.databinding.ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMore(app.databinding.LoadingItemBinding LoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings registers slot 3 to viewModel.optionOneEnabled, so this handler reacts to
     * that flag.
     */
    private boolean onChangeViewModelIsPep(androidx.databinding.ObservableBoolean ViewModelIsPep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings registers slot 4 to viewModel.optionTwoEnabled, so this handler reacts to
     * that flag.
     */
    private boolean onChangeViewModelReadMore(androidx.databinding.ObservableBoolean ViewModelReadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes made during this pass set new bits and cause
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOptionOneEnabledGetRootGetResourcesGetStringViewModelOptionOneEnabledR0StringPepYesTitleViewModelOptionOneEnabledR0StringPepNoTitle = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int viewModelLoadingViewModelLoadingGONEVISIBLE = 0;
        boolean viewModelOptionOneEnabled = false;
        androidx.databinding.ObservableBoolean viewModelOptionOneEnabled1 = null;
        java.lang.String viewModelOptionOneEnabledActionButtonGetResourcesGetStringViewModelOptionOneEnabledR0StringPepAcceptViewModelOptionOneEnabledR0StringPepDecline = null;
        int viewModelOptionTwoEnabledActionButtonContributeGONEVISIBLE = 0;
        boolean viewModelOptionTwoEnabled = false;
        java.lang.String viewModelOptionOneEnabledGetRootGetResourcesGetStringViewModelOptionOneEnabledR0StringPepStatementYesViewModelOptionOneEnabledR0StringPepStatementNo = null;
        int viewModelOptionTwoEnabledActionButtonContributeGONEVISIBLE1 = 0;
        androidx.databinding.ObservableBoolean viewModelOptionTwoEnabled1 = null;
        SettingsViewModel viewModel = this.viewModel;
        android.content.res.Resources viewModelOptionOneEnabledActionButtonGetResourcesViewModelOptionOneEnabledActionButtonGetResources = null;
        boolean viewModelLoadingViewModelLoading = false;

        // 0x79 covers every bit that feeds a computed value: 0x40, 0x20, 0x10, 0x08 and 0x01; the
        // bits 0x2 and 0x4 fall outside it.
        if ((dirtyFlags & (0x79L))  != 0) {


            // 0x61 is loading, new model or full refresh. For example, a change only to
            // optionTwoEnabled sets 0x10, which is outside 0x61, so this block is skipped.
            if ((dirtyFlags & (0x61L))  != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Tracks the current model's loading observable in slot 0; null unregisters
                    // it.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read the value of viewModel.loading
                        viewModelLoadingViewModelLoading = viewModelLoading.get();
                    }
                if((dirtyFlags & (0x61L)) != 0) {
                    if(viewModelLoadingViewModelLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // loading ? View.GONE : View.VISIBLE
                    viewModelLoadingViewModelLoadingGONEVISIBLE = ((viewModelLoadingViewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x68 is optionOneEnabled, new model or full refresh; these are the cases where the
            // three strings below are read again.
            if ((dirtyFlags & (0x68L))  != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionOneEnabled
                        viewModelOptionOneEnabled1 = viewModel.optionOneEnabled;
                    }
                    // This registration is what later makes slot 3's change handler fire for
                    // optionOneEnabled.
                    updateRegistration(3, viewModelOptionOneEnabled1);


                    if (viewModelOptionOneEnabled1 != null) {
                        // read the value of viewModel.optionOneEnabled
                        viewModelOptionOneEnabled = viewModelOptionOneEnabled1.get();
                    }
                if((dirtyFlags & (0x68L)) != 0) {
                    if(viewModelOptionOneEnabled) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // optionOneEnabled ? @string/pep_yes_title : @string/pep_no_title
                    android.content.res.Resources viewModelOptionOneEnabledGetRootGetResources = getRoot().getResources();
                    // The toolbar title comes from the root's resources: true picks pep_yes_title,
                    // false picks pep_no_title. With no model the flag stays false, so the "no"
                    // strings are used.
                    viewModelOptionOneEnabledGetRootGetResourcesGetStringViewModelOptionOneEnabledR0StringPepYesTitleViewModelOptionOneEnabledR0StringPepNoTitle = viewModelOptionOneEnabledGetRootGetResources.getString(((viewModelOptionOneEnabled) ? (R.string.pep_yes_title) : (R.string.pep_no_title)));


                    // optionOneEnabled ? @string/pep_statement_yes : @string/pep_statement_no
                    android.content.res.Resources viewModelOptionOneEnabledGetRootGetResources1 = titleText.getResources();
                    // Title text: pep_statement_yes when the flag is true, pep_statement_no when
                    // it is false, read through titleText's resources.
                    viewModelOptionOneEnabledGetRootGetResourcesGetStringViewModelOptionOneEnabledR0StringPepStatementYesViewModelOptionOneEnabledR0StringPepStatementNo = viewModelOptionOneEnabledGetRootGetResources1.getString(((viewModelOptionOneEnabled) ? (R.string.pep_statement_yes) : (R.string.pep_statement_no)));


                    // optionOneEnabled ? @string/pep_accept : @string/pep_decline
                    if(viewModelOptionOneEnabled) {
                            viewModelOptionOneEnabledActionButtonGetResourcesViewModelOptionOneEnabledActionButtonGetResources= actionButton.getResources();
                    }
                    else {
                            viewModelOptionOneEnabledActionButtonGetResourcesViewModelOptionOneEnabledActionButtonGetResources = actionButton.getResources();
                    }
                    // Button label: pep_accept for true, pep_decline for false, read from
                    // actionButton's resources.
                    viewModelOptionOneEnabledActionButtonGetResourcesGetStringViewModelOptionOneEnabledR0StringPepAcceptViewModelOptionOneEnabledR0StringPepDecline = ((viewModelOptionOneEnabled) ? (viewModelOptionOneEnabledActionButtonGetResourcesViewModelOptionOneEnabledActionButtonGetResources.getString(R.string.pep_accept)) : (viewModelOptionOneEnabledActionButtonGetResourcesViewModelOptionOneEnabledActionButtonGetResources.getString(R.string.pep_decline)));
            }
            // 0x70 is optionTwoEnabled, new model or full refresh.
            if ((dirtyFlags & (0x70L))  != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionTwoEnabled
                        viewModelOptionTwoEnabled1 = viewModel.optionTwoEnabled;
                    }
                    // Registers slot 4 to optionTwoEnabled, so setting that flag, including from
                    // the submit click, triggers a pass.
                    updateRegistration(4, viewModelOptionTwoEnabled1);


                    if (viewModelOptionTwoEnabled1 != null) {
                        // read the value of viewModel.optionTwoEnabled
                        viewModelOptionTwoEnabled = viewModelOptionTwoEnabled1.get();
                    }
                if((dirtyFlags & (0x70L)) != 0) {
                    if(viewModelOptionTwoEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // optionTwoEnabled ? View.GONE : View.VISIBLE
                    viewModelOptionTwoEnabledActionButtonContributeGONEVISIBLE = ((viewModelOptionTwoEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // optionTwoEnabled ? View.VISIBLE : View.GONE
                    viewModelOptionTwoEnabledActionButtonContributeGONEVISIBLE1 = ((viewModelOptionTwoEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & (0x70L)) != 0) {
                    if(viewModelOptionTwoEnabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Only the full-refresh bit attaches the click listeners and sets the toolbar back and
        // close flags, so these are applied after invalidateAll, not after each model change.
        if ((dirtyFlags & (0x40L)) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            this.toolbarBinding.setAllowBack(true);
            this.toolbarBinding.setAllowClose(false);
        }
        // Applies the three strings computed under the 0x68 group whenever option one, the model
        // or a full refresh is flagged.
        if ((dirtyFlags & (0x68L)) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, viewModelOptionOneEnabledActionButtonGetResourcesGetStringViewModelOptionOneEnabledR0StringPepAcceptViewModelOptionOneEnabledR0StringPepDecline);
            TextViewBindingAdapter.setText(this.titleText, viewModelOptionOneEnabledGetRootGetResourcesGetStringViewModelOptionOneEnabledR0StringPepStatementYesViewModelOptionOneEnabledR0StringPepStatementNo);
            this.toolbarBinding.setTitleMiddle(viewModelOptionOneEnabledGetRootGetResourcesGetStringViewModelOptionOneEnabledR0StringPepYesTitleViewModelOptionOneEnabledR0StringPepNoTitle);
        }
        if ((dirtyFlags & (0x70L)) != 0) {

            // Example: optionTwoEnabled true gives the action button VISIBLE, scrolling on, and
            // the content frame and divider GONE; false reverses each of these.
            this.actionButton.setVisibility(viewModelOptionTwoEnabledActionButtonContributeGONEVISIBLE1);
            this.scrollView.setScrollingEnabled(viewModelOptionTwoEnabled);
            this.contentFrame.setVisibility(viewModelOptionTwoEnabledActionButtonContributeGONEVISIBLE);
            this.dividerView.setVisibility(viewModelOptionTwoEnabledActionButtonContributeGONEVISIBLE);
        }
        // A new model or a full refresh passes the same model to both included bindings.
        if ((dirtyFlags & (0x60L)) != 0) {

            this.loadingBinding.setViewModel(viewModel);
            this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & (0x61L)) != 0) {

            // Loading true hides this container; false shows it.
            this.mboundView1.setVisibility(viewModelLoadingViewModelLoadingGONEVISIBLE);
        }
        // The included bindings run last, so the model and toolbar values set above take effect in
        // this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null model makes either click do nothing.
        SettingsViewModel viewModel = this.viewModel;


        switch(sourceId) {
            case 1: {
                // Casts the model's activity to PepStatementActivity, which throws
                // ClassCastException if it is any other activity, then calls finishActivitySuccess
                // with null.
                if ((viewModel) != null) {
                ((PepStatementActivity)(((ViewModel) viewModel).getActivity())).finishActivitySuccess(null);
                }
                break;
            }
            case 2: {
                // Setting the flag notifies slot 4, which sets 0x10. On the next pass the action
                // button is shown, the content frame and divider are hidden, and scrolling is
                // turned on.
                if ((viewModel) != null) {
                viewModel.optionTwoEnabled.set(true);
                }
                break;
            }
        }
    }
}
