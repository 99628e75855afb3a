/*
 * Final step of a donation. startForResult packs chip-in data, the award, the amounts, and the
 * donor's name, email and award address into extras, then starts this screen for a result under
 * DONATION_FINISH_RC. When the view model is ready, each extra is handed to it and the transaction
 * fee is computed. After that, the two checkboxes are set up and a token is requested. A callback
 * keeps the description text toggling along with agreementCollapsed. Back returns the launch
 * extras to the caller.
 */
package pl.dormevia.feature.donation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.Observable;

import cz.garberix.jakub.viewmodelbinding.ViewInterface;

import app.base.BaseValidatedActivity;
import app.databinding.ActivityDonationFinishBinding;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.model.DonationEvent;

public class DonationFinishActivity extends BaseValidatedActivity<ActivityDonationFinishBinding, DonationFinishViewModel> {
	public static final int DONATION_FINISH_RC = 1;

	public static final String USER_NAME = "DonationFinishActivity:USER_NAME";
	public static final String USER_EMAIL = "DonationFinishActivity:USER_EMAIL";
	public static final String AWARD_ADDRESS = "DonationFinishActivity:AWARD_ADDRESS";
	public static final String CHIPIN_DATA_EXTRA = "DonationFinishActivity:CHIPIN_DATA_EXTRA";
	public static final String AWARD_EXTRA = "DonationFinishActivity:AWARD_EXTRA";

	public static final String AMOUNT_EXTRA = "DonationFinishActivity:AMOUNT_EXTRA";
	public static final String DONATION_EXTRA = "DonationFinishActivity:DONATION_EXTRA";
	public static final String ORGANIZER_AMOUNT_EXTRA = "DonationFinishActivity:ORGANIZER_AMOUNT_EXTRA";
	public static final String DONATION_FINISH_EVENT = "DonationFinishActivity:DONATION_FINISH_EVENT";

	/**
	 * All values are passed as strings, and none is checked here, so a null argument simply
	 * becomes a null extra.
	 */
	public static void startForResult(ViewInterface view, ChipinData chipinData, Award award, String amount, String donation, String organizerAmount, String userName, String userEmail, String awardAddress) {
		Intent intent = new Intent(view.getContext(), DonationFinishActivity.class);
		intent.putExtra(CHIPIN_DATA_EXTRA, chipinData);
		intent.putExtra(AWARD_EXTRA, (Parcelable) award);
		intent.putExtra(AMOUNT_EXTRA, amount);
		intent.putExtra(DONATION_EXTRA, donation);
		intent.putExtra(ORGANIZER_AMOUNT_EXTRA, organizerAmount);
		intent.putExtra(USER_NAME, userName);
		intent.putExtra(USER_EMAIL, userEmail);
		intent.putExtra(AWARD_ADDRESS, awardAddress);

		view.startActivityForResult(intent, DONATION_FINISH_RC);
		view.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setupViewModel(R.layout.activity_donation_finish, DonationFinishViewModel.class);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean isSecureScreen() {
		return true;
	}

	@Override
	public void onViewModelInitialized(DonationFinishViewModel viewModel) {
		super.onViewModelInitialized(viewModel);

		// Without any extras none of the setters run, but the checkbox setup, the token request
		// and the toggle callback still happen.
		Bundle bundle = getIntent().getExtras();
		ChipinData chipinData;
		Award award;
		String amount;
		String donation;
		String organizerAmount;
		String userName;
		String userEmail;
		String awardAddress;

		if (bundle != null) {
			chipinData = bundle.getParcelable(CHIPIN_DATA_EXTRA);
			award = bundle.getParcelable(AWARD_EXTRA);
			amount = bundle.getString(AMOUNT_EXTRA);
			donation = bundle.getString(DONATION_EXTRA);
			organizerAmount = bundle.getString(ORGANIZER_AMOUNT_EXTRA);
			userName = bundle.getString(USER_NAME);
			userEmail = bundle.getString(USER_EMAIL);
			awardAddress = bundle.getString(AWARD_ADDRESS);

			getViewModel().setChipinData(chipinData);
			getViewModel().setUserData(userName, userEmail);
			getViewModel().setAmount(amount);
			getViewModel().setAward(award);
			getViewModel().setAwardAddress(awardAddress);
			getViewModel().setDonationValue(donation);
			getViewModel().setOrganizerAmount(organizerAmount);
			// The fee is computed last, from the same organizerAmount and amount strings already
			// passed to the setters. Either one is null if its extra was missing.
			getViewModel().calculateTransactionFee(organizerAmount, amount);
		}
		getViewModel().setupTermsCheckbox(getBinding().termsCheckbox);
		getViewModel().setupTermsPayUCheckbox(getBinding().rememberCheckbox);
		// The token is requested after both checkboxes are set up and before the collapse callback
		// is registered.
		getViewModel().getPayUToken();

		// Each change of agreementCollapsed calls descriptionText.toggle() again.
		getViewModel().getAgreementCollapsed().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				getBinding().descriptionText.toggle();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the screen. It reuses this
		// activity's launch intent, so the caller gets the original extras plus
		// DONATION_FINISH_EVENT set to BACK_BUTTON, with RESULT_OK.
		Intent intent = getActivity().getIntent();
		intent.putExtra(DONATION_FINISH_EVENT, DonationEvent.BACK_BUTTON);
		getActivity().setResult(RESULT_OK, intent);
		super.onBackPressed();
		getActivity().finish();

	}

}
