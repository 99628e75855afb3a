/*
 * Collects a donation to a chip-in. Callers launch the screen through one of two static methods,
 * passing the chip-in data and an optional award as parcelable extras. The second method starts it
 * for a result under DONATION_RC. Once the view model exists, the extras are copied into it and
 * the currency spinner is set up. A separately inflated awards sheet shares the same view model
 * and is shown in, and dismissed from, the binding's bottom sheet.
 */
package pl.dormevia.feature.donation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cz.garberix.jakub.viewmodelbinding.ViewInterface;
import cz.garberix.jakub.viewmodelbinding.ViewModel;

import app.base.BaseValidatedActivity;
import app.databinding.ActivityDonationBinding;
import app.databinding.SheetAwardsBinding;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.core.util.KeyboardUtils;
import pl.dormevia.core.util.TransitionUtil;

public class DonationActivity extends BaseValidatedActivity<ActivityDonationBinding, DonationViewModel> {
	public static final String CHIPIN_DATA_EXTRA = "DonationActivity:CHIPIN_DATA_EXTRA";
	public static final String AWARD_SELECTED_EXTRA = "DonationActivity:AWARD_SELECTED_EXTRA";
	public static final String DONATION_EVENT_EXTRA = "DonationActivity:DONATION_EVENT_EXTRA";

	public static final int DONATION_RC = 999;

	public SheetAwardsBinding sheetAwardsBinding;

	public static void start(Activity activity, ChipinData chipinData, Award award) {
		Intent intent = new Intent(activity, DonationActivity.class);
		intent.putExtra(CHIPIN_DATA_EXTRA, chipinData);
		// The cast selects the Parcelable overload of putExtra, which matches the getParcelable
		// read in onViewModelInitialized.
		intent.putExtra(AWARD_SELECTED_EXTRA, (Parcelable) award);
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
		activity.startActivity(intent);
	}

	public static void startActivityForResult(ViewInterface<?, ? extends ViewModel> viewActivity, ChipinData chipinData, Award award) {
		Intent intent = new Intent(viewActivity.getContext(), DonationActivity.class);
		intent.putExtra(CHIPIN_DATA_EXTRA, chipinData);
		intent.putExtra(AWARD_SELECTED_EXTRA, (Parcelable) award);
		// The request is started through the view interface, and the slide transition is then
		// applied on its activity.
		viewActivity.startActivityForResult(intent, DONATION_RC);
		viewActivity.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	@Override
	public boolean isSecureScreen() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setupViewModel(R.layout.activity_donation, DonationViewModel.class);
		super.onCreate(savedInstanceState);
		// The sheet layout is inflated with no parent, so it stays detached until showAwardsSheet
		// hands its root to the bottom sheet. It is bound to the same view model as the main
		// layout.
		sheetAwardsBinding = SheetAwardsBinding.inflate(getLayoutInflater(), null, false);
		sheetAwardsBinding.setViewModel(getViewModel());

		TransitionUtil.INSTANCE.setupScrollToBottomOnContainerExpansion(getBinding().scrollView, getBinding().formLayout);
	}

	@Override
	public void onViewModelInitialized(DonationViewModel viewModel) {
		super.onViewModelInitialized(viewModel);
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			Award award = bundle.getParcelable(AWARD_SELECTED_EXTRA);
			// The award is optional, so setupAwardData runs only when one was passed.
			// setupChipinData is called even without its extra, and then receives null.
			if (award != null) {
				getViewModel().setupAwardData(award);
			}
			ChipinData chipinData = bundle.getParcelable(CHIPIN_DATA_EXTRA);
			getViewModel().setupChipinData(chipinData);

		}

		getViewModel().setupSpinner(getBinding().currencySpinner);
	}

	@Override
	public void onBackPressed() {
		// Back first clears an open picture preview, meaning a non-null previewPictureUrl, and
		// only leaves the screen when no preview is shown.
		if (getViewModel().previewPictureUrl.get() != null) {
			getViewModel().previewPictureUrl.set(null);
		} else {
			super.onBackPressed();
		}
	}

	public void showAwardsSheet() {
		// The keyboard is hidden before the sheet opens, so it does not stay over the awards list.
		KeyboardUtils.INSTANCE.hideKeyboard(this);
		getBinding().bottomSheet.showWithSheetView(sheetAwardsBinding.getRoot(), null);
	}

	public void closeAwardsSheet() {
		getBinding().bottomSheet.dismissSheet();
	}
}
