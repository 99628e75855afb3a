/*
 * Sets up the registration screen and reports it to the base activity as a secure screen. Once the
 * view model is ready, it builds styled text for the newsletter checkbox with a clickable,
 * coloured terms range and an italic tail. It also makes links on the checkbox respond to taps.
 * The description text view is toggled whenever the view model's description property changes.
 */
package pl.dormevia.feature.register;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.CheckBox;

import androidx.databinding.Observable;

import app.base.BaseValidatedActivity;
import app.databinding.RegisterActivityBinding;
import app.main.feature.register.RegisterTermsSpan;
import app.main.feature.register.RegisterViewModel;

import pl.dormevia.R;

public class RegisterActivity extends BaseValidatedActivity<RegisterActivityBinding, RegisterViewModel> {

    @Override
    public void onCreate(Bundle savedInstance) {
        setupViewModel(R.layout.activity_register, RegisterViewModel.class);
        super.onCreate(savedInstance);
    }

    @Override
    public void onViewModelInitialized(RegisterViewModel viewModel) {
        super.onViewModelInitialized(viewModel);

        RegisterViewModel registerViewModel = (RegisterViewModel) getViewModel();
        CheckBox clickifiedText = getBinding().newsletterCheckBox;

        String textWithoutLink = registerViewModel.getString(R.string.register_terms_disclaimer);

        SpannableString spannableMessage = new SpannableString(textWithoutLink);
        // Characters 10 to 18 become clickable through RegisterTermsSpan, because end index 19 is
        // exclusive; the indexes are fixed, so the disclaimer string must keep its link text at
        // that position.
        spannableMessage.setSpan(new RegisterTermsSpan(registerViewModel), 10, 19,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableMessage.setSpan(new ForegroundColorSpan(
                        registerViewModel.getColor(R.color.dormevia_black)), 10, 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The italic span starts at length - 1 - 10 and ends at length, so it covers the last 11
        // characters; for a 40-character string that is indexes 29 to 39.
        spannableMessage.setSpan(new StyleSpan(Typeface.ITALIC), textWithoutLink.length() - 1 - 10, textWithoutLink.length(), 0);

        clickifiedText.setText(spannableMessage);
        MovementMethod m = clickifiedText.getMovementMethod();
        // Clickable spans only react to taps when the view uses LinkMovementMethod, so it is
        // installed unless it is already set or link clicks are turned off on the view.
        if ((m == null || !(m instanceof LinkMovementMethod)) && clickifiedText.getLinksClickable()) {
            clickifiedText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        ((RegisterViewModel) getViewModel()).description.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getBinding().descriptionText.toggle();
            }
        });
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }
}
