/*
 * Observable state for the terms screen: an unchecked checkbox flag, an enabled flag that starts
 * true, a spanned message and a plain label string.
 */
package app.terms;

import android.text.Spanned;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base.BaseViewModel;

public class TermsViewModel extends BaseViewModel {

    /**
     * Starts false, so the terms begin unaccepted.
     */
    public final ObservableBoolean checked = new ObservableBoolean(false);

    {
        // Created but never stored
        new ObservableBoolean(false);
    }

    public final ObservableBoolean enabled = new ObservableBoolean(true);
    /**
     * Starts empty until a Spanned message is set.
     */
    public final ObservableField<Spanned> message = new ObservableField<>();

    public String label;
}
