/*
 * Login screen that, once its view model exists, attaches field validation rules and shows a
 * dialog with any message passed in the launching intent. The password must be non-empty; the
 * email must be non-empty and a valid address. start() opens the screen for a result under
 * REQUEST_CODE.
 */
package pl.dormevia.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseValidatedActivity;
import app.databinding.LoginActivityBinding;
import app.login.LoginViewModel;
import app.validation.EditTextRules;
import app.validation.ValidationRule;

import pl.dormevia.R;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.util.validator.ValidatorFieldTypeImpl;

public class LoginActivity extends BaseValidatedActivity<LoginActivityBinding, LoginViewModel> {

    private static final String LoginActivity_LOGIN_MESSAGE = "LoginActivity:LOGIN_MESSAGE";
    /**
     * Request code that the caller's onActivityResult receives for this screen.
     */
    public static final int REQUEST_CODE = 7742;
    public static final int NONE;

    static {
        NONE = 0;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // The message extra is set to null, so a screen opened through start() shows no dialog.
        intent.putExtra(LoginActivity_LOGIN_MESSAGE, (String) null);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    @Override
    public void onViewModelInitialized(LoginViewModel viewModel) {
        super.onViewModelInitialized(viewModel);
        //init the custom validation flow
        EditTextRules.EditTextRulesBuilder rulesBuilder = new EditTextRules.EditTextRulesBuilder();
        rulesBuilder.rules.put(getBinding().passwordInput,
                new ValidationRule[]{ValidatorFieldTypeImpl.EMPTINESS});
        // Rules for a field are given as an array, so the email is checked for emptiness and then
        // for format.
        rulesBuilder.rules.put(getBinding().emailInput,
                new ValidationRule[]{ValidatorFieldTypeImpl.EMPTINESS, ValidatorFieldTypeImpl.EMAIL});
        viewModel.withValidatorWatchFields(new EditTextRules(rulesBuilder));

        //show the passed login message
        String errorMessage = getIntent().getStringExtra(LoginActivity_LOGIN_MESSAGE);
        // Only a non-null message opens a dialog, which is titled with the app name.
        if(errorMessage != null){
            DialogHelper.getInstance().showDialog(viewModel.getContext(), viewModel.getString(R.string.app_name), errorMessage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout and view-model class are set before super.onCreate, the same order the other
        // screens here use.
        setupViewModel(R.layout.activity_login, LoginViewModel.class);
        super.onCreate(savedInstanceState);
    }
}
