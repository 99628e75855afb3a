/*
 * Binds the registration form to a RegisterViewModel in both directions: executeBindings copies
 * the view model's observable strings and flags into five text views and two check boxes, and the
 * inverse listeners copy user edits back into the same fields. Setters and change callbacks only
 * OR bits into dirtyFlags and request a rebind; executeBindings takes and clears the bits under
 * the lock and touches only the views whose bits are set. On the way it decides whether the
 * register button is enabled, through a chain that reads each text field only while all earlier
 * ones are non-empty and then checks a terms flag. A tap on the header toggles the view model's
 * collapse flag, swapping the title text and icons. The included toolbar binding shares
 * invalidation, lifecycle owner and pending-binding checks with this one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.blogc.android.views.ExpandableTextView;

import app.main.feature.register.RegisterViewModel;
import app.main.feature.register.RegisterErrorCallback;
import app.main.feature.register.RegisterSuccessCallback;
import app.ui.callback.ClickAdapter;
import androidx.lifecycle.LifecycleOwner;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.feature.register.RegisterActivity;

public class RegisterFormBinding extends RegisterActivityBinding implements ClickAdapter.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final RelativeLayout rootLayout;
    public final EditText nameEditText;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final AppCompatImageView collapseIcon;
    public final AppCompatImageView expandIcon;
    public final EditText passwordEditText;
    public final EditText emailEditText;
    public final View.OnClickListener formClickListener;

    /**
     * The register button's listener, created on the first bind that has a view model and then
     * reused, with its viewModel repointed each time bits 0x500 are dirty.
     */
    public RegisterFormBinding.RegisterClickListener registerClickListener;

    /**
     * Slot n of onFieldChange owns bit 1 << n for slots 0 to 9, and 0x400 means a full refresh;
     * bits from 0x800 up are only ever set on the local copy inside executeBindings, to carry the
     * branch results of the button chain.
     */
    public long dirtyFlags = -1L;

    /**
     * Copies the text of nameInput into viewModel.e, the reverse of the write executeBindings
     * makes under mask 0x510, and does nothing while the view model or that field is null. Setting
     * e fires slot 4, so the next pass writes the same text back; TextViewBindingAdapter.setText
     * leaves the view alone when the text is unchanged.
     */
    public InverseBindingListener agreementTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String surnameName = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean javaxinjectProviderviewModel1 = viewModel != null;
            // viewModel.e != null
            boolean javaxinjectProviderviewModelSurname1 = false;
            if (javaxinjectProviderviewModel1) {
                ObservableField<String> surname = viewModel.e;
                javaxinjectProviderviewModelSurname1 = surname != null;
                if (javaxinjectProviderviewModelSurname1) {
                    surname.set(surnameName);
                }
            }
        }
    };
    /**
     * Copies the text of passwordInput into viewModel.f, pairing with the write under mask 0x700;
     * a null view model or field makes it a no-op.
     */
    public InverseBindingListener surnameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String surnameName = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean javaxinjectProviderviewModel1 = viewModel != null;
            // viewModel.f != null
            boolean javaxinjectProviderviewModelSurname1 = false;
            if (javaxinjectProviderviewModel1) {
                ObservableField<String> surname = viewModel.f;
                javaxinjectProviderviewModelSurname1 = surname != null;
                if (javaxinjectProviderviewModelSurname1) {
                    surname.set(surnameName);
                }
            }
        }
    };
    /**
     * Copies nameEditText into viewModel.b, pairing with the write under 0x580; b is also the
     * first field the button chain reads, so an edit here can flip the register button.
     */
    public InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameName = TextViewBindingAdapter.getTextString(nameEditText);
            // viewModel != null
            boolean javaxinjectProviderviewModel1 = viewModel != null;
            // viewModel.b != null
            boolean javaxinjectProviderviewModelName1 = false;
            if (javaxinjectProviderviewModel1) {
                ObservableField<String> name = viewModel.b;
                javaxinjectProviderviewModelName1 = name != null;
                if (javaxinjectProviderviewModelName1) {
                    name.set(nameName);
                }
            }
        }
    };
    /**
     * Copies passwordEditText into viewModel.c, pairing with the write under 0x502.
     */
    public InverseBindingListener surname2TextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordName = TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel != null
            boolean javaxinjectProviderviewModel1 = viewModel != null;
            // viewModel.c != null
            boolean javaxinjectProviderviewModelSurname1 = false;
            if (javaxinjectProviderviewModel1) {
                ObservableField<String> surname = viewModel.c;
                javaxinjectProviderviewModelSurname1 = surname != null;
                if (javaxinjectProviderviewModelSurname1) {
                    surname.set(passwordName);
                }
            }
        }
    };
    /**
     * Copies emailEditText into viewModel.d, pairing with the write under 0x508.
     */
    public InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailName = TextViewBindingAdapter.getTextString(emailEditText);
            // viewModel != null
            boolean javaxinjectProviderviewModel1 = viewModel != null;
            // viewModel.d != null
            boolean javaxinjectProviderviewModelEmail1 = false;
            if (javaxinjectProviderviewModel1) {
                ObservableField<String> email = viewModel.d;
                javaxinjectProviderviewModelEmail1 = email != null;
                if (javaxinjectProviderviewModelEmail1) {
                    email.set(emailName);
                }
            }
        }
    };
    /**
     * Copies the checked state of termsCheckBox into viewModel.h, the flag the register request
     * sends as 1 or 0 and that executeBindings shows in the same box under 0x501. h is outside the
     * button mask 0x7da, so toggling it never changes whether the button is enabled.
     */
    public InverseBindingListener newsletterCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean termsCheck = termsCheckBox.isChecked();
            // viewModel != null
            boolean javaxinjectProviderviewModel1 = viewModel != null;
            // viewModel.h != null
            boolean javaxinjectProviderviewModelNewsletter1 = false;
            if (javaxinjectProviderviewModel1) {
                ObservableBoolean newsletter = viewModel.h;
                javaxinjectProviderviewModelNewsletter1 = newsletter != null;
                if (javaxinjectProviderviewModelNewsletter1) {
                    newsletter.set(termsCheck);
                }
            }
        }
    };
    /**
     * Copies the checked state of newsletterCheckBox into viewModel.g, shown back in that box
     * under 0x540. g is the last step of the button chain, so once all text fields are filled,
     * checking this box enables the register button and unchecking it disables it.
     */
    public InverseBindingListener termsCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newsletterCheck = newsletterCheckBox.isChecked();
            // viewModel != null
            boolean javaxinjectProviderviewModel1 = viewModel != null;
            // viewModel.g != null
            boolean javaxinjectProviderviewModelTerms1 = false;
            if (javaxinjectProviderviewModel1) {
                ObservableBoolean terms = viewModel.g;
                javaxinjectProviderviewModelTerms1 = terms != null;
                if (javaxinjectProviderviewModelTerms1) {
                    terms.set(newsletterCheck);
                }
            }
        }
    };

    /**
     * Submits the form for the view model it holds; executeBindings sets that view model and
     * installs this listener on the register button only while one is present.
     */
    public static class RegisterClickListener implements View.OnClickListener {
        public RegisterViewModel viewModel;

        @Override
        public void onClick(View v) {
            RegisterViewModel viewModel = this.viewModel;
            // g goes to the request as the string "1" or "0", while h goes as the int 1 or 0 in
            // the last argument.
            String termsAccepted = viewModel.g.get() ? "1" : "0";
            ((RegisterActivity) viewModel.getActivity()).showLoadingDialog();
            // Runs after the loading dialog is shown; the cast above requires the view model's
            // activity to be a RegisterActivity. The request takes b, c, d, the terms string, e, f
            // and h, and getData receives callbacks that each hold the same view model.
            viewModel.getData(Api.endpoints().postUser(viewModel.b.get(), viewModel.c.get(), viewModel.d.get(), termsAccepted,
                            viewModel.e.get(), viewModel.f.get(), viewModel.h.get() ? 1 : 0),
                    new RegisterSuccessCallback(viewModel), new RegisterErrorCallback(viewModel));
        }
    }

    /**
     * Runs when headerLayout is tapped, through formClickListener (ClickAdapter with id 1), and
     * flips viewModel.i. Slot 2 observes i, so the flip sets bit 0x4 and the next pass swaps the
     * title text and the two icons. sourceId is not checked; this binding creates only one
     * ClickAdapter.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean javaxinjectProviderviewModelViewModel = viewModel != null;
        // viewModel
        RegisterViewModel javaxinjectProviderviewModel = viewModel;
        if (javaxinjectProviderviewModelViewModel) {
            boolean state = javaxinjectProviderviewModel.i.get();
            javaxinjectProviderviewModel.i.set(!state);
        }
    }

    static {
        // The layout has 16 bound views. Within root slot 0, slot 14 is filled by the included
        // item_toolbar_old layout, and slot 15 is the view with id form_container, found by its id
        // rather than by a binding tag.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(0,
                new String[]{"item_toolbar_old"},
                new int[]{14},
                new int[]{R.layout.item_toolbar_old});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.form_container, 15);
    }

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
                RegisterFormBinding.INCLUDES, RegisterFormBinding.VIEWS_WITH_IDS));
    }

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 10 is the number of observed local slots, matching slots 0 to 9 in onFieldChange.
        // The casts decide which binding slot feeds each view of the parent class, so they have to
        // follow the layout's slot numbers.
        super(bindingComponent, root, 10,
                (EditText) bindings[4], (EditText) bindings[5],
                (ExpandableTextView) bindings[8], (Button) bindings[13], (LinearLayout) bindings[15],
                (CheckBox) bindings[7], (CheckBox) bindings[6],
                (ToolbarOldBinding) bindings[14]);

        nameInput.setTag(null);
        passwordInput.setTag(null);
        descriptionText.setTag(null);
        registerButton.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        nameEditText = (EditText) bindings[1];
        nameEditText.setTag(null);
        titleText = (TextView) bindings[10];
        titleText.setTag(null);
        collapseIcon = (AppCompatImageView) bindings[11];
        collapseIcon.setTag(null);
        expandIcon = (AppCompatImageView) bindings[12];
        expandIcon.setTag(null);
        passwordEditText = (EditText) bindings[2];
        passwordEditText.setTag(null);
        emailEditText = (EditText) bindings[3];
        emailEditText.setTag(null);
        headerLayout = (LinearLayout) bindings[9];
        headerLayout.setTag(null);
        termsCheckBox.setTag(null);
        newsletterCheckBox.setTag(null);

        setRootTag(root);

        // Id 1 is the source id passed back to _internalCallbackOnClick; the listener has to exist
        // before the first bind attaches it to headerLayout under bit 0x400.
        formClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 is part of each mask that starts work in
            // executeBindings, so bits already pending add nothing. The included toolbar is
            // invalidated too, since its values are set from this binding.
            dirtyFlags = 0x400L;
        }
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports pending work while the included toolbar has some, so a caller waiting on
        // this binding waits for both.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 83 is the only variable of this layout; any other id returns false.
        if (83 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        // Slot 8 watches the view model object itself, so a change it reports with id 0 sets 0x100
        // just as a new view model does, and every field is re-read and re-registered.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar follows the same lifecycle as this binding.
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: 0 is h, 1 is c, 2 is i, 3 is d, 4 is e, 5 the included toolbar,
        // 6 is g, 7 is b, 8 the view model and 9 is f. The slots for view-model fields are
        // registered inside executeBindings as each field is read.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewsletterAccepted((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSurname((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelAgreementCollapsed((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelEmail((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelPassword((ObservableField) object, fieldId);
            case 5:
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 6:
                return onChangeViewModelTermsAccepted((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModel((RegisterViewModel) object, fieldId);
            case 9:
                return onChangeViewModelPasswordConfirm((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Like every handler below, it reacts only to field id 0, a change of the whole value, by
     * marking its own bit; other ids return false and leave the flags alone.
     */
    private boolean onChangeViewModelNewsletterAccepted(ObservableBoolean ViewModelNewsletterAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSurname(ObservableField<String> ViewModelSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgreementCollapsed(ObservableBoolean ViewModelAgreementCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is outside 0x7df, so a change reported by the toolbar does not make executeBindings
     * re-read any view-model field.
     */
    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTermsAccepted(ObservableBoolean ViewModelTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(RegisterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordConfirm(ObservableField<String> ViewModelPasswordConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so changes made during this pass set fresh bits for the
        // next one instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegisterViewModel viewModel = this.viewModel;
        String agreementToggleText;
        int expandIconVisibility;
        String viewModelSurnameGet;
        String viewModelEmailGet;
        RegisterClickListener registerButtonListener;
        int collapseIconVisibility;
        ObservableField viewModelSurnameObservable;
        boolean viewModelNameEmpty;
        String viewModelNameGet;
        ObservableField viewModelEmailObservable;
        ObservableField viewModelPasswordObservable;
        String viewModelPasswordGet;
        ObservableField viewModelPasswordConfirmObservable;
        String viewModelPasswordConfirmGet;
        ObservableBoolean viewModelTermsAcceptedObservable;
        boolean viewModelNewsletterAcceptedGet;
        boolean viewModelTermsAcceptedGet;
        // 0x7df is every observed bit except the toolbar's 0x20; a pass caused only by the toolbar
        // skips all view-model reads and takes the defaults in the else branch.
        if ((0x7dfL & dirtyFlags) != 0L) {
            // Each mask below is one field's bit plus 0x100 and 0x400, so the field is read when
            // it changed, when the view model was replaced or on a full refresh. Registering again
            // on each read moves the observer onto the fields of a newly set view model, and a
            // null view model registers null, which drops the slot's observer.
            if ((dirtyFlags & 0x501L) != 0L) {
                ObservableBoolean viewModelNewsletterAcceptedObservable;
                if (viewModel != null) {
                    viewModelNewsletterAcceptedObservable = viewModel.h;
                } else {
                    viewModelNewsletterAcceptedObservable = null;
                }
                updateRegistration(0, viewModelNewsletterAcceptedObservable);
                if (viewModelNewsletterAcceptedObservable != null) {
                    viewModelNewsletterAcceptedGet = viewModelNewsletterAcceptedObservable.get();
                } else {
                    viewModelNewsletterAcceptedGet = false;
                }
            } else {
                viewModelNewsletterAcceptedGet = false;
            }
            if ((dirtyFlags & 0x502L) != 0L) {
                if (viewModel != null) {
                    viewModelSurnameObservable = viewModel.c;
                } else {
                    viewModelSurnameObservable = null;
                }
                updateRegistration(1, viewModelSurnameObservable);
                if (viewModelSurnameObservable != null) {
                    viewModelSurnameGet = (String) viewModelSurnameObservable.get();
                } else {
                    viewModelSurnameGet = null;
                }
            } else {
                viewModelSurnameObservable = null;
                viewModelSurnameGet = null;
            }
            // Without a view model the button gets a null listener; with one, the same kept
            // instance is pointed at the current view model.
            if ((dirtyFlags & 0x500L) != 0L && viewModel != null) {
                registerButtonListener = registerClickListener;
                if (registerButtonListener == null) {
                    registerButtonListener = new RegisterClickListener();
                    registerClickListener = registerButtonListener;
                }
                registerButtonListener.viewModel = viewModel;
            } else {
                registerButtonListener = null;
            }
            long agreementDirty = dirtyFlags & 0x504L;
            if (agreementDirty != 0L) {
                ObservableBoolean viewModelAgreementCollapsedObservable;
                if (viewModel != null) {
                    viewModelAgreementCollapsedObservable = viewModel.i;
                } else {
                    viewModelAgreementCollapsedObservable = null;
                }
                updateRegistration(2, viewModelAgreementCollapsedObservable);
                boolean viewModelAgreementCollapsedGet;
                if (viewModelAgreementCollapsedObservable != null) {
                    viewModelAgreementCollapsedGet = viewModelAgreementCollapsedObservable.get();
                } else {
                    viewModelAgreementCollapsedGet = false;
                }
                if (agreementDirty != 0L) {
                    long visibilityFlags;
                    long textFlag;
                    if (viewModelAgreementCollapsedGet) {
                        visibilityFlags = dirtyFlags | 0x1000L | 0x4000L;
                        textFlag = 16777216L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x800L | 0x2000L;
                        textFlag = 8388608L;
                    }
                    dirtyFlags = visibilityFlags | textFlag;
                }
                // When i is true the title gets the expand string, expandIcon is shown (VISIBLE,
                // 0) and collapseIcon hidden (GONE, 8); when false it gets the collapse string and
                // the icons are reversed.
                agreementToggleText = titleText.getResources().getString(
                        viewModelAgreementCollapsedGet ? R.string.expand : R.string.collapse);
                if (viewModelAgreementCollapsedGet) {
                    expandIconVisibility = 0;
                } else {
                    expandIconVisibility = 8;
                }
                if (viewModelAgreementCollapsedGet) {
                    collapseIconVisibility = 8;
                } else {
                    collapseIconVisibility = 0;
                }
            } else {
                collapseIconVisibility = 0;
                agreementToggleText = null;
                expandIconVisibility = 0;
            }
            if ((dirtyFlags & 0x508L) != 0L) {
                if (viewModel != null) {
                    viewModelEmailObservable = viewModel.d;
                } else {
                    viewModelEmailObservable = null;
                }
                updateRegistration(3, viewModelEmailObservable);
                if (viewModelEmailObservable != null) {
                    viewModelEmailGet = (String) viewModelEmailObservable.get();
                } else {
                    viewModelEmailGet = null;
                }
            } else {
                viewModelEmailGet = null;
                viewModelEmailObservable = null;
            }
            if ((dirtyFlags & 0x510L) != 0L) {
                if (viewModel != null) {
                    viewModelPasswordObservable = viewModel.e;
                } else {
                    viewModelPasswordObservable = null;
                }
                updateRegistration(4, viewModelPasswordObservable);
                if (viewModelPasswordObservable != null) {
                    viewModelPasswordGet = (String) viewModelPasswordObservable.get();
                } else {
                    viewModelPasswordGet = null;
                }
            } else {
                viewModelPasswordGet = null;
                viewModelPasswordObservable = null;
            }
            if ((dirtyFlags & 0x540L) != 0L) {
                if (viewModel != null) {
                    viewModelTermsAcceptedObservable = viewModel.g;
                } else {
                    viewModelTermsAcceptedObservable = null;
                }
                updateRegistration(6, viewModelTermsAcceptedObservable);
                viewModelTermsAcceptedGet = viewModelTermsAcceptedObservable != null ? viewModelTermsAcceptedObservable.get() : false;
            } else {
                viewModelTermsAcceptedGet = false;
                viewModelTermsAcceptedObservable = null;
            }
            // 0x7da holds the bits that can change the register button: fields b, c, d, e, f and
            // g, the view model and a full refresh, leaving out h, i and the toolbar. Only when
            // one of them is dirty does the chain run, starting here with b.
            long nameCheckDirty = dirtyFlags & 0x7daL;
            if (nameCheckDirty != 0L) {
                ObservableField viewModelNameObservable;
                if (viewModel != null) {
                    viewModelNameObservable = viewModel.b;
                } else {
                    viewModelNameObservable = null;
                }
                updateRegistration(7, viewModelNameObservable);
                if (viewModelNameObservable != null) {
                    viewModelNameGet = (String) viewModelNameObservable.get();
                } else {
                    viewModelNameGet = null;
                }
                if (viewModelNameGet != null) {
                    // A null name counts as not empty, so it passes this step of the chain like a
                    // filled one.
                    viewModelNameEmpty = viewModelNameGet.isEmpty();
                } else {
                    viewModelNameEmpty = false;
                }
                // An empty name sets 0x40000 and the chain stops; a filled one sets 0x20000, which
                // lets the next step read c.
                if (nameCheckDirty != 0L) {
                    if (viewModelNameEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                viewModelNameGet = null;
                viewModelNameEmpty = false;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                if (viewModel != null) {
                    viewModelPasswordConfirmObservable = viewModel.f;
                } else {
                    viewModelPasswordConfirmObservable = null;
                }
                updateRegistration(9, viewModelPasswordConfirmObservable);
                if (viewModelPasswordConfirmObservable != null) {
                    viewModelPasswordConfirmGet = (String) viewModelPasswordConfirmObservable.get();
                } else {
                    viewModelPasswordConfirmGet = null;
                }
            } else {
                viewModelPasswordConfirmObservable = null;
                viewModelPasswordConfirmGet = null;
            }
        } else {
            viewModelPasswordConfirmObservable = null;
            viewModelPasswordConfirmGet = null;
            viewModelNameGet = null;
            viewModelNameEmpty = false;
            viewModelNewsletterAcceptedGet = false;
            viewModelSurnameObservable = null;
            registerButtonListener = null;
            collapseIconVisibility = 0;
            viewModelSurnameGet = null;
            viewModelEmailGet = null;
            agreementToggleText = null;
            expandIconVisibility = 0;
            viewModelPasswordGet = null;
            viewModelTermsAcceptedGet = false;
            viewModelTermsAcceptedObservable = null;
            viewModelEmailObservable = null;
            viewModelPasswordObservable = null;
        }

        // Short-circuit chain: each following field is only read while all earlier ones are filled in.
        boolean nameOrSurnameEmpty;
        // c is fetched from viewModel again because the block above leaves
        // viewModelSurnameObservable null when 0x502 was clean, for example when only b changed
        // (0x80).
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                viewModelSurnameObservable = viewModel.c;
            }
            updateRegistration(1, viewModelSurnameObservable);
            if (viewModelSurnameObservable != null) {
                viewModelSurnameGet = (String) viewModelSurnameObservable.get();
            }
            if (viewModelSurnameGet != null) {
                nameOrSurnameEmpty = viewModelSurnameGet.isEmpty();
            } else {
                nameOrSurnameEmpty = false;
            }
        } else {
            nameOrSurnameEmpty = false;
        }
        long surnameCheckDirty = dirtyFlags & 0x7daL;
        if (surnameCheckDirty != 0L) {
            // Folds in the name result, so the flag now means b or c is empty; true sets 0x400000
            // and ends the chain, false sets 0x200000 so d is read next.
            if (viewModelNameEmpty) {
                nameOrSurnameEmpty = true;
            }
            if (surnameCheckDirty != 0L) {
                if (nameOrSurnameEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            nameOrSurnameEmpty = false;
        }
        boolean upToEmailEmpty;
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                viewModelEmailObservable = viewModel.d;
            }
            updateRegistration(3, viewModelEmailObservable);
            if (viewModelEmailObservable != null) {
                viewModelEmailGet = (String) viewModelEmailObservable.get();
            }
            if (viewModelEmailGet != null) {
                upToEmailEmpty = viewModelEmailGet.isEmpty();
            } else {
                upToEmailEmpty = false;
            }
        } else {
            upToEmailEmpty = false;
        }
        long emailCheckDirty = dirtyFlags & 0x7daL;
        if (emailCheckDirty != 0L) {
            // Same pattern for d: the flag now means one of b, c or d is empty, and only 0x80000
            // lets e be read.
            if (nameOrSurnameEmpty) {
                upToEmailEmpty = true;
            }
            if (emailCheckDirty != 0L) {
                if (upToEmailEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            upToEmailEmpty = false;
        }
        boolean upToPasswordEmpty;
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (viewModel != null) {
                viewModelPasswordObservable = viewModel.e;
            }
            updateRegistration(4, viewModelPasswordObservable);
            if (viewModelPasswordObservable != null) {
                viewModelPasswordGet = (String) viewModelPasswordObservable.get();
            }
            if (viewModelPasswordGet != null) {
                upToPasswordEmpty = viewModelPasswordGet.isEmpty();
            } else {
                upToPasswordEmpty = false;
            }
        } else {
            upToPasswordEmpty = false;
        }
        long passwordCheckDirty = dirtyFlags & 0x7daL;
        if (passwordCheckDirty != 0L) {
            // With e folded in, 0x2000000 means b through e are all filled and lets f be read;
            // 0x4000000 ends the chain.
            if (upToEmailEmpty) {
                upToPasswordEmpty = true;
            }
            if (passwordCheckDirty != 0L) {
                if (upToPasswordEmpty) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            upToPasswordEmpty = false;
        }
        boolean anyFieldEmpty;
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (viewModel != null) {
                viewModelPasswordConfirmObservable = viewModel.f;
            }
            updateRegistration(9, viewModelPasswordConfirmObservable);
            if (viewModelPasswordConfirmObservable != null) {
                viewModelPasswordConfirmGet = (String) viewModelPasswordConfirmObservable.get();
            }
            if (viewModelPasswordConfirmGet != null) {
                anyFieldEmpty = viewModelPasswordConfirmGet.isEmpty();
            } else {
                anyFieldEmpty = false;
            }
        } else {
            anyFieldEmpty = false;
        }
        long confirmCheckDirty = dirtyFlags & 0x7daL;
        if (confirmCheckDirty != 0L) {
            // anyFieldEmpty ends true if any of the five strings is empty; only 0x8000, set when
            // none is, lets the terms flag be read.
            if (upToPasswordEmpty) {
                anyFieldEmpty = true;
            }
            if (confirmCheckDirty != 0L) {
                if (anyFieldEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            anyFieldEmpty = false;
        }
        boolean termsNotAccepted;
        // Reached only when b, c, d, e and f are each non-empty or null. Without a view model
        // every string is null and g reads false, so the chain reaches this step, termsNotAccepted
        // is true and the button stays disabled.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                viewModelTermsAcceptedObservable = viewModel.g;
            }
            updateRegistration(6, viewModelTermsAcceptedObservable);
            if (viewModelTermsAcceptedObservable != null) {
                viewModelTermsAcceptedGet = viewModelTermsAcceptedObservable.get();
            }
            termsNotAccepted = !viewModelTermsAcceptedGet;
        } else {
            termsNotAccepted = false;
        }
        long buttonEnabledDirty = dirtyFlags & 0x7daL;
        // Example: b "Ann", c "", the rest filled and g true; the chain stops at 0x400000, never
        // reads d, e, f or g, anyFieldEmpty ends true and registerEnabled is false. With c filled
        // too, 0x8000 is set, g true makes termsNotAccepted false and the button is enabled.
        boolean registerEnabled = buttonEnabledDirty != 0L ? !(anyFieldEmpty ? true : termsNotAccepted) : false;
        // nameInput shows viewModel.e, the field agreementTextListener writes back into.
        if ((dirtyFlags & 0x510L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, viewModelPasswordGet);
        }
        // Done only on a full refresh: the inverse listeners, the link movement method that makes
        // links in descriptionText clickable, the header click and the toolbar's fixed title and
        // back and close flags, none of which depend on view-model data.
        if ((dirtyFlags & 0x400L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, agreementTextListener);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, surnameTextListener);
            descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, nameTextListener);
            TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, null, surname2TextListener);
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, emailTextListener);
            headerLayout.setOnClickListener(formClickListener);
            CompoundButtonBindingAdapter.setListeners(termsCheckBox, null, newsletterCheckListener);
            CompoundButtonBindingAdapter.setListeners(newsletterCheckBox, null, termsCheckListener);
            innerBinding.setTitleBig(getRoot().getResources().getString(R.string.registration));
            innerBinding.setAllowBack(false);
            innerBinding.setAllowClose(false);
        }
        if ((0x700L & dirtyFlags) != 0L) {
            // passwordInput shows viewModel.f.
            TextViewBindingAdapter.setText(passwordInput, viewModelPasswordConfirmGet);
        }
        if (buttonEnabledDirty != 0L) {
            registerButton.setEnabled(registerEnabled);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            registerButton.setOnClickListener(registerButtonListener);
            // The included toolbar gets the same view model; its own bindings run at the end of
            // this pass.
            innerBinding.setViewModel(viewModel);
        }
        // 0x580 is b's bit plus the view model and full-refresh bits.
        if ((0x580L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(nameEditText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            TextViewBindingAdapter.setText(titleText, agreementToggleText);
            collapseIcon.setVisibility(collapseIconVisibility);
            expandIcon.setVisibility(expandIconVisibility);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            TextViewBindingAdapter.setText(passwordEditText, viewModelSurnameGet);
        }
        if ((dirtyFlags & 0x508L) != 0L) {
            TextViewBindingAdapter.setText(emailEditText, viewModelEmailGet);
        }
        // termsCheckBox shows h and newsletterCheckBox shows g, the same pairs their inverse
        // listeners write.
        if ((dirtyFlags & 0x501L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(termsCheckBox, viewModelNewsletterAcceptedGet);
        }
        if ((dirtyFlags & 0x540L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(newsletterCheckBox, viewModelTermsAcceptedGet);
        }
        // Runs the toolbar's pending bindings last, so the values set on it above take effect in
        // this same pass.
        ViewDataBinding.executeBindingsOn(innerBinding);
    }
}
