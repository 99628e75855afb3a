/*
 * Prepares the terms acceptance screen once its view model is ready. It stores the access-token
 * extra as the view model's label and builds checkbox text with a clickable, coloured range. It
 * renders the terms-text extra as HTML into the view model's message. It also toggles the terms
 * text view whenever the enabled property changes.
 */
package pl.dormevia.feature.terms;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import app.base.BaseValidatedActivity;
import app.databinding.TermsBinding;
import app.terms.TermsClickableSpan;
import app.terms.TermsViewModel;

import pl.dormevia.R;

public class TermsActivity extends BaseValidatedActivity<TermsBinding, TermsViewModel> {

    @Override
    public void onCreate(Bundle savedInstance) {
        setupViewModel(R.layout.activity_terms, TermsViewModel.class);
        super.onCreate(savedInstance);
    }

    @Override
    public void onViewModelInitialized(TermsViewModel viewModel) {
        super.onViewModelInitialized(viewModel);
        getViewModel().label = getIntent().getStringExtra("TermsActivity:ACCESS_TOKEN_EXTRA");

        TermsViewModel termsViewModel = (TermsViewModel) getViewModel();
        CheckBox clickifiedText = getBinding().agreeCheckBox;

        String textWithoutLink = termsViewModel.getString(R.string.login_terms_disclaimer);

        SpannableString spannableMessage = new SpannableString(textWithoutLink);
        // The span indexes are fixed, so the disclaimer string must keep its link text starting at
        // position 10 for the clickable and coloured ranges to land on it.
        spannableMessage.setSpan(new TermsClickableSpan(termsViewModel), 10, 32,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableMessage.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(termsViewModel.getContext(), R.color.dormevia_pink)), 10, 31,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickifiedText.setText(spannableMessage);
        MovementMethod m = clickifiedText.getMovementMethod();
        // Without LinkMovementMethod the TermsClickableSpan would ignore taps, so it is set only
        // when missing and when the view allows link clicks.
        if ((m == null || !(m instanceof LinkMovementMethod)) && clickifiedText.getLinksClickable()) {
            clickifiedText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        termsViewModel = (TermsViewModel) getViewModel();
        String termsText = getIntent().getStringExtra("TermsActivity:TERMS_TEXT_EXTRA");
        // the two-argument fromHtml exists from API 24 on
        Spanned termsHtml = Build.VERSION.SDK_INT < 24 ? Html.fromHtml(termsText) : Html.fromHtml(termsText, Html.FROM_HTML_MODE_COMPACT);
        // The message receives the parsed Spanned, so the layout shows formatted text rather than
        // raw HTML tags.
        termsViewModel.message.set(termsHtml);

        getViewModel().enabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback stays registered on the view model, so the toggle is skipped
                // whenever getBinding() returns null.
                if (getBinding() != null) {
                    getBinding().termsText.toggle();
                }
            }
        });
    }
}
