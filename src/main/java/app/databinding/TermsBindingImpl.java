/*
 * Binds a terms-acceptance screen to a TermsViewModel. Observable fields on the view model drive
 * the terms text, the accept button's enabled state, the check box, and an expand/collapse label
 * with two arrows. In the other direction, the check box writes back into the view model and the
 * expand button toggles a flag. Changes reach onFieldChange, which sets a bit in mDirtyFlags and
 * asks for a rebind; executeBindings then takes and clears those bits and updates only the views
 * whose bits are set. The included toolbar binding is invalidated, given the lifecycle owner and
 * rebound together with this one. Bit 0x20 marks a full first bind that installs listeners and
 * toolbar settings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.blogc.android.views.ExpandableTextView;

import pl.dormevia.api.Api;
import pl.dormevia.core.util.DialogHelper;

import app.terms.CloseOnSuccessListener;
import app.terms.TermsViewModel;
import app.ui.callback.ClickAdapter;

public class TermsBindingImpl extends TermsBinding  implements ClickAdapter.ClickCallback { 

    /**
     * The bindings array has 14 slots; the toolbar layout included under the root (slot 0) is
     * stored in slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, 
                new String[] {"item_toolbar_old"}, 
                new int[] {9}, 
                new int[] {pl.dormevia.R.layout.item_toolbar_old});
        // These views carry no binding expressions, so they are found by id and placed in slots 10
        // to 13 for the superclass constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(pl.dormevia.R.id.tv_general_provisions, 10);
        VIEW_IDS.put(pl.dormevia.R.id.main_scroll, 11);
        VIEW_IDS.put(pl.dormevia.R.id.scroll, 12);
        VIEW_IDS.put(pl.dormevia.R.id.personal_data, 13);
    }

    /**
     * Created on first need in executeBindings and then reused; only its viewModel field is
     * repointed, so the accept button keeps one listener instance across view-model changes.
     */
    public TermsAcceptClickHandler termsAcceptClickHandler;
    // writes the check box state back to viewModel.termsAccepted
    public InverseBindingListener mboundView7androidCheckedTextAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles the check box, through the listener installed in the
        // full-bind branch. It copies isChecked into viewModel.checked and does nothing when
        // viewModel or checked is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.termsAccepted.get()
            boolean viewModelTermsAcceptedGet = agreeCheckBox.isChecked();
            // viewModel
            TermsViewModel viewModel = TermsBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termsAccepted
            ObservableBoolean viewModelTermsAccepted = null;
            // viewModel.termsAccepted != null
            boolean viewModelTermsAcceptedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTermsAccepted = viewModel.checked;
                viewModelTermsAcceptedJavaLangObjectNull = (viewModelTermsAccepted) != (null);
                if (viewModelTermsAcceptedJavaLangObjectNull) {

                    // Setting the observable fires slot 2 in onFieldChange, which marks 0x4; the
                    // next executeBindings then re-enables or disables the accept button to match.
                    viewModelTermsAccepted.set(viewModelTermsAcceptedGet);
                }
            }
        }
    };
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true before the first bind. Bits:
     * 0x1 toolbar, 0x2 viewModel.enabled, 0x4 viewModel.checked, 0x8 viewModel.message, 0x10 the
     * view model itself, 0x20 full bind. Bits 0x40 to 0x800 are only set on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1;

    public final RelativeLayout container;
    public final TextView termsText2;
    public final LinearLayout expandButton;
    public final TextView expandLabel;
    public final AppCompatImageView expandArrowCollapsed;
    public final AppCompatImageView expandArrowExpanded;
    /**
     * Expand-button clicks pass through ClickAdapter with source id 1 and arrive in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback3;
     
    /**
     * mapBindings walks the inflated hierarchy and fills the 14 slots, using INCLUDES and
     * VIEW_IDS, before the other constructor casts them.
     */
    public TermsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEW_IDS));
    }

    public TermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (0 to 4) that updateRegistration and
        // onFieldChange use. The setTag(null) calls below clear the layout tags that were used to
        // locate each view.
        super(bindingComponent, root, 5
            , (Button) bindings[8]
            , (ExpandableTextView) bindings[2]
            , (ScrollView) bindings[11]
            , (LinearLayout) bindings[13]
            , (NestedScrollView) bindings[12]
            , (CheckBox) bindings[7]
            , (ToolbarOldBinding) bindings[9]
            , (TextView) bindings[10]
            );
        this.acceptButton.setTag(null);
        this.termsText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.termsText2 = (TextView) bindings[1];
        this.termsText2.setTag(null);
        this.expandButton = (LinearLayout) bindings[3];
        this.expandButton.setTag(null);
        this.expandLabel = (TextView) bindings[4];
        this.expandLabel.setTag(null);
        this.expandArrowCollapsed = (AppCompatImageView) bindings[5];
        this.expandArrowCollapsed.setTag(null);
        this.expandArrowExpanded = (AppCompatImageView) bindings[6];
        this.expandArrowExpanded.setTag(null);
        this.agreeCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickAdapter(this, 1);
        // Must come last so the first executeBindings sees the full-bind bit with every view field
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x20, so this
                // value alone selects every branch.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has dirty bits or the included toolbar still has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TermsViewModel ViewModel) {
        // Registers the view model as observable slot 4, dropping any listener left on a previous
        // one. Bit 0x10 then reselects every branch except the full-bind-only one.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each handler reacts only to
        // fieldId 0, marks its bit and returns true so a rebind is scheduled; any other fieldId
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAgreementCollapsed((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTermsAccepted((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTermsText((ObservableField<Spanned>) object, fieldId);
            case 4 :
                return onChangeViewModel((TermsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementCollapsed(ObservableBoolean ViewModelAgreementCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAccepted(ObservableBoolean ViewModelTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsText(ObservableField<Spanned> ViewModelTermsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TermsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-bind sets
        // fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAgreementCollapsedStringExpandCollapse = null;
        int viewModelAgreementCollapsedViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelTermsAccepted = null;
        int viewModelAgreementCollapsedViewVISIBLEViewGONE = 0;
        boolean viewModelAgreementCollapsedGet = false;
        TermsViewModel viewModel = this.viewModel;
        boolean viewModelTermsAcceptedGet = false;
        ObservableField<Spanned> viewModelTermsText = null;
        TermsAcceptClickHandler viewModelTermsAcceptClickHandler = null;
        Spanned viewModelTermsTextGet = null;
        ObservableBoolean viewModelAgreementCollapsed = null;

        // 0x3e is 0x20|0x10|0x8|0x4|0x2: any change that requires reading from the view model.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x32 covers a full bind, a new view model, or a change to viewModel.enabled.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementCollapsed
                        viewModelAgreementCollapsed = viewModel.enabled;
                    }
                    // Passing null when there is no view model removes the old listener from slot
                    // 1.
                    updateRegistration(1, viewModelAgreementCollapsed);

                    if (viewModelAgreementCollapsed != null) {
                        viewModelAgreementCollapsedGet = viewModelAgreementCollapsed.get();
                    }
                // Example: enabled true gives GONE (8) for expandArrowCollapsed, VISIBLE (0) for
                // expandArrowExpanded, and the label @string/expand; false gives the reverse and
                // @string/collapse.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelAgreementCollapsedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.agreementCollapsed ? View.GONE : View.VISIBLE
                    viewModelAgreementCollapsedViewGONEViewVISIBLE = ((viewModelAgreementCollapsedGet) ? (8) : (0));

                    // read viewModel.agreementCollapsed ? View.VISIBLE : View.GONE
                    viewModelAgreementCollapsedViewVISIBLEViewGONE = ((viewModelAgreementCollapsedGet) ? (0) : (8));

                    // read viewModel.agreementCollapsed ? @string/expand : @string/collapse
                    viewModelAgreementCollapsedStringExpandCollapse = expandLabel.getResources().getString(viewModelAgreementCollapsedGet
                      ? pl.dormevia.R.string.expand
                      : pl.dormevia.R.string.collapse);
            }
            // 0x34 covers a full bind, a new view model, or a change to viewModel.checked; a
            // missing observable leaves the value false.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsAccepted
                        viewModelTermsAccepted = viewModel.checked;
                    }
                    updateRegistration(2, viewModelTermsAccepted);

                    if (viewModelTermsAccepted != null) {
                        viewModelTermsAcceptedGet = viewModelTermsAccepted.get();
                    }
            }
            // Also requires a view model. Without one the handler local stays null, and the accept
            // button's click listener is set to null further down.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {

                    // one click handler per binding, pointed at the current view model
                    viewModelTermsAcceptClickHandler = termsAcceptClickHandler;
                    if (viewModelTermsAcceptClickHandler == null) {
                        viewModelTermsAcceptClickHandler = new TermsAcceptClickHandler();
                        termsAcceptClickHandler = viewModelTermsAcceptClickHandler;
                    }
                    viewModelTermsAcceptClickHandler.viewModel = viewModel;
            }
            // 0x38 covers a full bind, a new view model, or a change to viewModel.message; when
            // either is null, termsText2 is given null text.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsText
                        viewModelTermsText = viewModel.message;
                    }
                    updateRegistration(3, viewModelTermsText);

                    if (viewModelTermsText != null) {
                        viewModelTermsTextGet = viewModelTermsText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // One value drives both views, so the button is enabled exactly when the box is
            // checked.
            this.acceptButton.setEnabled(viewModelTermsAcceptedGet);
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelTermsAcceptedGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.acceptButton.setOnClickListener(viewModelTermsAcceptClickHandler);
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs only after invalidateAll. It makes links in termsText clickable, hooks up the
        // expand button and the check box write-back, and sets the toolbar title with back and
        // close turned off.
        if ((dirtyFlags & 0x20L) != 0) {

            this.termsText.setMovementMethod(LinkMovementMethod.getInstance());
            this.expandButton.setOnClickListener(mCallback3);
            // The first listener argument is null; only the inverse listener is attached, and it
            // feeds user toggles into viewModel.checked.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, mboundView7androidCheckedTextAttrChanged);
            this.toolbarBinding.setTitleMiddle(getRoot().getResources().getString(pl.dormevia.R.string.terms));
            this.toolbarBinding.setAllowBack(false);
            this.toolbarBinding.setAllowClose(false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.termsText2, viewModelTermsTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.expandLabel, viewModelAgreementCollapsedStringExpandCollapse);
            this.expandArrowCollapsed.setVisibility(viewModelAgreementCollapsedViewGONEViewVISIBLE);
            this.expandArrowExpanded.setVisibility(viewModelAgreementCollapsedViewVISIBLEViewGONE);
        }
        // Pushes the values just set on the toolbar binding through to its own views within this
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.agreementCollapsed
        ObservableBoolean viewModelAgreementCollapsed = null;
        // viewModel
        TermsViewModel viewModel = this.viewModel;

        // Reached only from mCallback3, so sourceId is not checked. Flipping viewModel.enabled
        // fires slot 1, which marks 0x2 and swaps the arrows and label on the next bind.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // toggle viewModel.agreementCollapsed
            viewModelAgreementCollapsed = viewModel.enabled;
            viewModelAgreementCollapsed.set(!viewModelAgreementCollapsed.get());
        }
    }

    /**
     * Click listener for the accept button; its viewModel is the one set during the latest bind
     * that had bit 0x30.
     */
    public static class TermsAcceptClickHandler implements View.OnClickListener {

        public TermsViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            // localize variables for thread safety
            TermsViewModel viewModel = this.viewModel;

            // An unchecked box only shows a short toast. Otherwise a progress dialog is shown, and
            // getData is called with the patchUserTerms request built from viewModel.label and
            // false, together with a CloseOnSuccessListener for the same view model.
            if (!viewModel.checked.get()) {
                Toast.makeText(viewModel.getContext(), pl.dormevia.R.string.login_terms_required, Toast.LENGTH_SHORT).show();
            }
            else {
                DialogHelper.getInstance().showProgressDialog(viewModel.getContext(), pl.dormevia.R.string.saving);

                viewModel.getData(Api.endpoints().patchUserTerms(viewModel.label, false), new CloseOnSuccessListener(viewModel));
            }
        }
    }
}
