/*
 * Shows one chip-in with a bottom sheet, a pull-to-refresh list and an options menu. The static
 * start method launches it with the chip-in id as an extra. onCreate binds the layout and view
 * model, shows a success message when a creation flag is passed, and wires the sheet, refresh and
 * layout listeners. refresh() reloads the chip-in through the view model. Back presses close an
 * open sheet before leaving the screen. Focus changes on the comment field scroll the list when
 * that field is hidden.
 */
package pl.dormevia.feature.chipin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;

import app.base.BaseValidatedActivity;
import app.databinding.ChipinActivityBinding;
import app.chipin.WebViewLayoutListener;
import app.chipin.ChipinRefreshListener;

import pl.dormevia.R;
import pl.dormevia.core.util.KeyboardUtils;
import pl.dormevia.util.DormeviaDialogDepository;

public class ChipinActivity extends BaseValidatedActivity<ChipinActivityBinding, ChipinViewModel> {
	/**
	 * Extra key under which start puts the chip-in id string on the launch intent.
	 */
	private static final String CHIPIN_ID_EXTRA = "ChipinActivity:CHIPIN_ID_EXTRA";
	/**
	 * Public key: a launcher can set it to true to have the creation success message shown when
	 * this screen opens.
	 */
	public static final String CHIPIN_CREATED_EXTRA = "ChipinActivity:CHIPIN_CREATED_EXTRA";

	public static final int INITIAL_STATE = 0;
	public DormeviaDialogDepository dialogDepository;

	public static void start(Activity activity, String chipinId) {
		Intent intent = new Intent(activity, ChipinActivity.class);
		intent.putExtra(CHIPIN_ID_EXTRA, chipinId);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setupViewModel(R.layout.activity_chipin, ChipinViewModel.class);
		super.onCreate(savedInstanceState);
		dialogDepository = new DormeviaDialogDepository(this);

		// The extra is checked for presence first, and its value defaults to false, so an absent
		// or false flag shows no message.
		if (getIntent().hasExtra(CHIPIN_CREATED_EXTRA)) {
			boolean created = getIntent().getBooleanExtra(CHIPIN_CREATED_EXTRA, false);

			if (created) {
				// Posting to the root view with a 20 ms delay runs showSuccessMessage on the UI
				// thread after onCreate has returned, with a null second argument.
				getBinding().getRoot().postDelayed(() -> showSuccessMessage(getString(R.string.create_chipin_success), null), 20);
			}
		}

		// hide the keyboard whenever the bottom sheet is dismissed
		BottomSheetLayout bottomSheet = getBinding().bottomSheet;
		// Whenever the sheet is dismissed, by back or by any other means, the keyboard is hidden
		// through this listener.
		OnSheetDismissedListener dismissListener = sheet -> KeyboardUtils.INSTANCE.hideKeyboard(this);
		bottomSheet.addOnSheetDismissedListener(dismissListener);
		getBinding().refreshLayout.setProgressBackgroundColorSchemeResource(R.color.dormevia_pink);
		getBinding().refreshLayout.setColorSchemeColors(Color.WHITE);
		// Each global layout pass of the list notifies a WebViewLayoutListener that holds this
		// activity.
		getBinding().recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new WebViewLayoutListener(this));
		getBinding().refreshLayout.setOnRefreshListener(new ChipinRefreshListener(this));
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Reloads the chip-in data through the view model, with no arguments.
	 */
	public void refresh() {
		getViewModel().loadChipin();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The chip-in menu is inflated into the given menu, and the return value is then left to
		// super.
		getMenuInflater().inflate(R.menu.menu_dormevia_chipin, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// While the sheet is showing, back dismisses it and hides the keyboard instead of
		// leaving the activity.
		if (getBinding().bottomSheet.isSheetShowing()) {
			getBinding().bottomSheet.dismissSheet();
			KeyboardUtils.INSTANCE.hideKeyboard(this);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * After 300 ms, the list's hit rect is taken into bounds, and getLocalVisibleRect then writes
	 * the view's visible part into the same rect. If that call reports v as not visible at all,
	 * the list scrolls down by 2.3 times v's height, cut down to an int. For example, a 10 px
	 * field scrolls the list by 23 px.
	 */
	public void onCommentEditTextFocusChanged(View v) {
		getBinding().recyclerView.postDelayed(() -> {
			Rect bounds = new Rect();
			getBinding().recyclerView.getHitRect(bounds);
			if (!v.getLocalVisibleRect(bounds)) {
				getBinding().recyclerView.scrollBy(0, (int) (v.getHeight() * 2.3));
			}
		}, 300);
	}
}
