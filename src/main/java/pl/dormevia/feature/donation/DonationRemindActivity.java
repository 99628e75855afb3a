/*
 * Reminder screen in the donation flow. It takes the same chip-in, award, amount and donor fields
 * as the finish screen, under its own extra keys, and is started for a result under
 * DONATION_REMIND_RC. Once the view model is ready, all eight values are passed to it in one
 * setData call and the spinner is set up.
 */
package pl.dormevia.feature.donation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cz.garberix.jakub.viewmodelbinding.ViewInterface;

import app.base.BaseValidatedActivity;
import app.databinding.DonationRemindActivityBinding;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;

public class DonationRemindActivity extends BaseValidatedActivity<DonationRemindActivityBinding,DonationRemindViewModel> {
	public static final int DONATION_REMIND_RC = 2;


	public static final String CHIPIN_DATA_EXTRA = "DonationRemindActivity:CHIPIN_DATA_EXTRA";
	public static final String AWARD_EXTRA = "DonationRemindActivity:AWARD_EXTRA";

	public static final String AMOUNT_EXTRA = "DonationRemindActivity:AMOUNT_EXTRA";
	public static final String DONATION_EXTRA = "DonationRemindActivity:DONATION_EXTRA";
	public static final String ORGANIZER_AMOUNT_EXTRA = "DonationRemindActivity:ORGANIZER_AMOUNT_EXTRA";
	public static final String DONATION_REMIND_EVENT = "DonationRemindActivity:DONATION_REMIND_EVENT";

	public static final String USER_NAME_EXTRA = "DonationRemindActivity:USER_NAME_EXTRA";
	public static final String USER_EMAIL_EXTRA = "DonationRemindActivity:USER_EMAIL_EXTRA";
	public static final String AWARD_ADDRESS_EXTRA = "DonationRemindActivity:AWARD_ADDRESS_EXTRA";

	/**
	 * The parameter order matches DonationFinishActivity.startForResult, so callers can pass the
	 * same values to either screen.
	 */
	public static void startForResult(ViewInterface parentView, ChipinData chipinData, Award award, String amount, String donation, String organizerAmount,
			String userName, String userEmail, String awardAddress) {
		Intent intent = new Intent(parentView.getContext(), DonationRemindActivity.class);
		intent.putExtra(CHIPIN_DATA_EXTRA, chipinData);
		intent.putExtra(AWARD_EXTRA, (Parcelable) award);
		intent.putExtra(AMOUNT_EXTRA, amount);
		intent.putExtra(DONATION_EXTRA, donation);
		intent.putExtra(ORGANIZER_AMOUNT_EXTRA, organizerAmount);
		intent.putExtra(USER_NAME_EXTRA, userName);
		intent.putExtra(USER_EMAIL_EXTRA, userEmail);
		intent.putExtra(AWARD_ADDRESS_EXTRA, awardAddress);

		parentView.startActivityForResult(intent, DONATION_REMIND_RC);
		parentView.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setupViewModel(R.layout.activity_donation_remind, DonationRemindViewModel.class);
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onViewModelInitialized(DonationRemindViewModel viewModel) {
		super.onViewModelInitialized(viewModel);

		// When getExtras returns null, nothing below runs: the view model gets no data and the
		// spinner is not set up.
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
			userName = bundle.getString(USER_NAME_EXTRA);
			userEmail = bundle.getString(USER_EMAIL_EXTRA);
			awardAddress = bundle.getString(AWARD_ADDRESS_EXTRA);

			// setData takes the values in this order: chipinData, award, amount, donation,
			// organizerAmount, userName, userEmail, awardAddress. Any of them is null when its
			// extra was absent from the bundle.
			getViewModel().setData(chipinData, award, amount, donation, organizerAmount, userName, userEmail, awardAddress);

			// The spinner is configured only inside the bundle check, so a launch without extras
			// leaves it at its layout defaults.
			getViewModel().setupSpinner(getBinding().spinner);
		}
	}
}
