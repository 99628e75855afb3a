/*
 * Declares the binding for the item_ver_step2_company layout, a form with company identifiers,
 * address, contact and description fields, a documents list, consent checkboxes, an error area and
 * next and submit buttons. It keeps as public final fields the views that other code reaches, and
 * it keeps the VerificationCompanyStep2Binding model in a field named binding. The concrete
 * subclass passes every mapped view to the constructor and implements setBinding. Callers create
 * it through the static inflate and bind methods, which give R.layout.item_ver_step2_company to
 * ViewDataBinding. There are no included layouts, so no contained bindings are registered.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.model.verification.VerificationCompanyStep2Binding;

public abstract class ItemVerStep2CompanyBinding extends ViewDataBinding {
  /**
   * It is public, so code can read or replace it directly. Writing it that way skips the dirty
   * marking that the concrete setBinding does.
   */
  public VerificationCompanyStep2Binding binding;

  public final Button submitButton;

  public final EditText nipEdit;

  public final EditText regonEdit;

  public final RelativeLayout addressLayout;

  public final TextView addressLabel;

  public final Button nextButton;

  public final CheckBox termsCheckBox;

  public final EditText cityEdit;

  public final EditText postalEdit;

  public final CheckBox privacyCheckBox;

  public final EditText streetEdit;

  /**
   * The country comes from a spinner selection rather than typed text.
   */
  public final AppCompatSpinner countrySpinner;

  public final TextView countryLabel;

  public final EditText phoneEdit;

  public final EditText emailEdit;

  public final EditText lastNameEdit;

  public final EditText descriptionEdit;

  /**
   * The only list in the form; it holds the documents part of this step.
   */
  public final DormeviaRecyclerView documentsList;

  public final TextView errorText;

  public final TextView hintText;

  public final EditText nameEdit;

  /**
   * Many parameters share the type TextView or EditText, so a swapped argument in the subclass
   * call still compiles. The order must match the one the concrete subclass uses.
   */
  public ItemVerStep2CompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText nipEdit, TextView taxNumberLabel, EditText regonEdit,
      TextView regonLabel, RelativeLayout addressLayout, TextView addressLabel, Button nextButton,
      CheckBox termsCheckBox, EditText cityEdit, TextView nipLabel, TextView cityLabel,
      EditText postalEdit, TextView postalLabel, CheckBox privacyCheckBox, EditText streetEdit,
      TextView label_city2, TextView streetLabel, AppCompatSpinner countrySpinner,
      TextView countryLabel, TextView countryText, TextView phoneLabel, EditText phoneEdit,
      TextView emailLabel, EditText emailEdit, TextView websiteLabel, EditText websiteEdit,
      TextView descriptionLabel, EditText descriptionEdit, TextView documentsLabel,
      DormeviaRecyclerView documentsList, View error, TextView errorText,
      TextView label_company2, TextView hintText, EditText nameEdit, TextView nameLabel,
      TextView infoText) {
    // localFieldCount tells the base class how many observables the subclass may register under
    // local ids.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nipEdit = nipEdit;
    this.regonEdit = regonEdit;
    this.addressLayout = addressLayout;
    this.addressLabel = addressLabel;
    this.nextButton = nextButton;
    this.termsCheckBox = termsCheckBox;
    this.cityEdit = cityEdit;
    this.postalEdit = postalEdit;
    this.privacyCheckBox = privacyCheckBox;
    this.streetEdit = streetEdit;
    this.countrySpinner = countrySpinner;
    this.countryLabel = countryText;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
    this.lastNameEdit = websiteEdit;
    this.descriptionEdit = descriptionEdit;
    this.documentsList = documentsList;
    this.errorText = errorText;
    this.hintText = hintText;
    this.nameEdit = nameEdit;
  }

  /**
   * getBinding returns whatever binding holds, which is null until a value is set.
   */
  public abstract void setBinding(VerificationCompanyStep2Binding binding);

  public VerificationCompanyStep2Binding getBinding() {
    return binding;
  }

  public static ItemVerStep2CompanyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the shared default component is read, but no component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Goes to the two-argument overload with a null component, which inflates without a parent and
    // does not attach the view.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemVerStep2CompanyBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // With only an inflater, the form is inflated on its own and not attached to any parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemVerStep2CompanyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates item_ver_step2_company and returns the binding created for that
    // layout.
    return ViewDataBinding.<ItemVerStep2CompanyBinding>inflateInternal(inflater, R.layout.item_ver_step2_company, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemVerStep2CompanyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemVerStep2CompanyBinding>inflateInternal(inflater, R.layout.item_ver_step2_company, null, false, component);
  }

  public static ItemVerStep2CompanyBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static ItemVerStep2CompanyBinding bind(View view, Object component) {
    // The cast holds because the layout id given to the base bind selects this binding type.
    return (ItemVerStep2CompanyBinding)bind(component, view, R.layout.item_ver_step2_company);
  }
}
