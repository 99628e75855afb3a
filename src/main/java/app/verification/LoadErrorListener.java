/*
 * On a loading error, this clears the fragment's loading flag and sets hasChipin to false, so the
 * flag reads as if no chip-in was found.
 */
package app.verification;

import pl.dormevia.core.data.model.DataErrorListener;

public final class LoadErrorListener implements DataErrorListener {

    public final VerificationFragment fragment;

    public LoadErrorListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.data.model.DataErrorListener
    public final void onError(Throwable th) {
        VerificationFragment fragment = this.fragment;
        fragment.loading.set(false);
        fragment.hasChipin.set(false);
    }
}
