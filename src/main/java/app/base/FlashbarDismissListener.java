/*
 * Reacts when a Flashbar message is dismissed. It clears the view model's loading flag, then
 * checks the HTTP method that AdditionalAuthorizationManager recorded for the latest request.
 * After a GET, the current screen is closed as cancelled, except for HomeActivity and when no
 * activity is attached.
 */
package app.base;

import com.andrognito.flashbar.Flashbar;

import java.util.Objects;

import pl.dormevia.core.util.network.AdditionalAuthorizationManager;
import pl.dormevia.feature.home.HomeActivity;

public class FlashbarDismissListener implements Flashbar.OnBarDismissListener {

	public final BaseViewModel viewModel;

	public FlashbarDismissListener(BaseViewModel baseViewModel) {
		this.viewModel = baseViewModel;
	}

	@Override
	public void onDismissed(Flashbar flashbar, Flashbar.DismissEvent dismissEvent) {
		viewModel.getLoading().set(false);
		// Objects.equals treats a null method as not GET, so only the loading flag is cleared in
		// that case.
		if (Objects.equals(AdditionalAuthorizationManager.INSTANCE.getLatestRequestMethod(), "GET")) {
			if (viewModel.getActivity() instanceof HomeActivity) {
				return;
			}
			// Every other attached activity must be a BaseValidatedActivity, or the cast throws
			// ClassCastException.
			if (viewModel.getActivity() != null) {
				((BaseValidatedActivity) viewModel.getActivity()).finishActivityCancelled();
			}
		}
	}

	@Override
	public void onDismissProgress(Flashbar flashbar, float f2) {
	}

	@Override
	public void onDismissing(Flashbar flashbar, boolean z) {
	}
}
