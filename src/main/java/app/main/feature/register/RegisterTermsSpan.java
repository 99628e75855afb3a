package app.main.feature.register;

import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.ExternalIntents;

import pl.dormevia.R;

/**
 * The terms link in the registration disclaimer; a tap opens terms_website in a custom tab.
 */
public class RegisterTermsSpan extends ClickableSpan {

    private final RegisterViewModel viewModel;

    public RegisterTermsSpan(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View widget) {
        ExternalIntents.openCustomTab(viewModel.getContext(), viewModel.getString(R.string.terms_website));
    }
}
