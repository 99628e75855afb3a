/*
 * Clickable span that opens the terms_website string in a custom tab, using the terms view model's
 * context.
 */
package app.terms;

import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.ExternalIntents;

import pl.dormevia.R;

public class TermsClickableSpan extends ClickableSpan {

    private final TermsViewModel viewModel;

    public TermsClickableSpan(final TermsViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onClick(final View v) {

        final TermsViewModel viewModel = this.viewModel;

        ExternalIntents.openCustomTab(
                viewModel.getContext(),
                viewModel.getString(R.string.terms_website)
        );
    }
}
