/*
 * Builds a labelled cardholder-name input with a translated title above a single EditText. The
 * EditText takes at most 64 characters and has a translated hint. getName reads the entry back,
 * trimmed.
 */
package com.payu.android.sdk.internal;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

public final class CardholderNameView extends RelativeLayout {

	/**
	 * Set on the edit text through setViewId, so the field can be found by id and Android can save
	 * and restore its text across recreation.
	 */
	private static final int CARD_HOLDER_EDIT_TEXT = 0xF00011;
	public final Translation translation;
	public EditText nameEditText;

	public CardholderNameView(Context context) {
		super(context);
		translation = TranslationFactory.getInstance();
		nameEditText = new EditText(context);
		InputHelper.setMaxLength(nameEditText, 64);
		nameEditText.setHint(translation.translate(TranslationKey.OPTIONAL));

		RelativeLayoutBuilder builder = new RelativeLayoutBuilder(context, this);

		builder
			.newTextView(MATCH_PARENT, WRAP_CONTENT)
			.setTextSize(DimenSpec.GROUP_TITLE_TEXT_SIZE)
			.setText(
					translation
							.translate(TranslationKey.CARD_NAME))
			.build()
			.wrapView(nameEditText, MATCH_PARENT, WRAP_CONTENT)
			.setViewId(CARD_HOLDER_EDIT_TEXT)
			.alignToView(BELOW)
			.build();
	}

	/**
	 * Trimmed, so an entry of only spaces comes back as an empty string.
	 */
	public final String getName() {
		return nameEditText.getText().toString().trim();
	}
}
