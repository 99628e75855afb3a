/*
 * Builds an expiry-date input with a translated title above one bordered box. The box holds a
 * two-digit month field, a "/" and a four-digit year field, laid out so they read as a single
 * control. Both fields accept numbers only. Error state is kept as the view's selected flag. Focus
 * and click listeners set on the view are also passed to both inner fields.
 */
package com.payu.android.sdk.internal;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

@SuppressWarnings("deprecation")
public final class ExpiryDateView extends RelativeLayout {

	/**
	 * Fixed ids for the two fields; getMonthEditTextId and getYearEditTextId return them.
	 */
	private static final int EDIT_TEXT_EXPIRY_MONTH = 0xF0003;
	private static final int EDIT_TEXT_EXPIRY_YEAR = 0xF0004;

	public final Translation translation = TranslationFactory.getInstance();

	public EditText yearEditText;
	public EditText monthEditText;

	public DrawableFactory controller;

	public TextWatcher textWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (isErrorState()) {
				setErrorState(false);
			}
		}
	};
	public ExpiryDateModel expiryDate;

	public ExpiryDateView(Context context, DrawableFactory controller) {
		super(context);
		this.controller = controller;
		
		expiryDate = new ExpiryDateModel(new CalendarUtils(), DefaultClock.getInstance());
		monthEditText = new EditText(context);
		yearEditText = new EditText(context);

		// The month field uses the literal hint "MM" and a limit of 2 characters. The year field
		// uses a translated hint and a limit of 4 characters. Each field's ErrorClearingWatcher is
		// built with the opposite field, not its own.
		setupField(monthEditText, EDIT_TEXT_EXPIRY_MONTH, "MM", 2, new ErrorClearingWatcher(
				yearEditText));
		setupField(yearEditText, EDIT_TEXT_EXPIRY_YEAR, translation
				.translate(TranslationKey.YEAR_HINT_TEXT), 4, new ErrorClearingWatcher(
				monthEditText));
		// The year is left-aligned and the month right-aligned, so the digits of both hug the
		// slash between them.
		yearEditText.setGravity(Gravity.LEFT);

		// Sets right gravity on every platform version; the method has no version check.
		setRightTextGravityOnHoneycombAndUpper(monthEditText);

		RelativeLayoutBuilder viewBuilder = new RelativeLayoutBuilder(context, this).newTextView(WRAP_CONTENT, WRAP_CONTENT)
				.setTextSize(DimenSpec.GROUP_TITLE_TEXT_SIZE)
				.setText(translation.translate(TranslationKey.CARD_EXPIRATION_DATE))
				.setBottomMargin(DimenSpec.MARGIN_SMALL).build();

		// The container gets the edit-text background and padding because setupField strips each
		// field's own background and zeroes its padding, so the box draws one frame around both
		// fields.
		RelativeLayout container = new RelativeLayout(context);
		container.setGravity(Gravity.CENTER);
		
		container.setBackgroundDrawable(DrawableFactory
				.buildEditTextDrawable(context));
		int padding = DimenSpec.EDIT_TEXT_VERTICAL_PADDING.getPx(context);
		int horizontalPadding = DimenSpec.EDIT_TEXT_HORIZONTAL_PADDING
				.getPx(context);
		container.setPadding(horizontalPadding, padding, horizontalPadding,
				padding);

		// The slash is passed through the same EditTextDecorator as the fields, so its text style
		// matches the digits beside it.
		RelativeLayoutBuilder.TextViewBuilder slashBuilder = new RelativeLayoutBuilder(context, container)
				.wrapView(monthEditText, WRAP_CONTENT, WRAP_CONTENT)
				.setRightMargin(DimenSpec.MARGIN_SMALL).build()
				.newTextView(WRAP_CONTENT, WRAP_CONTENT).setText("/");
		new EditTextDecorator().decorate(slashBuilder.textView);
		// RIGHT_OF and ALIGN_TOP rules set month, slash and year in order from left to right with
		// their tops lined up; the year keeps a small left margin.
		slashBuilder.alignToView(RIGHT_OF).alignToView(ALIGN_TOP).build()
				.wrapView(yearEditText, WRAP_CONTENT, WRAP_CONTENT).alignToView(ALIGN_TOP)
				.alignToView(RIGHT_OF).setLeftMargin(DimenSpec.MARGIN_SMALL).build();

		// The box is added to the outer layout under the title with a BELOW rule.
		viewBuilder.wrapView(container, MATCH_PARENT, WRAP_CONTENT)
				.alignToView(BELOW).build();
	}

	private void setRightTextGravityOnHoneycombAndUpper(TextView textView) {
		textView.setGravity(Gravity.RIGHT);
	}

	public final int getMonthEditTextId() {
		return monthEditText.getId();
	}

	/**
	 * The view's selected flag stands for the error state, so state-based backgrounds can react to
	 * it without a separate field.
	 */
	private boolean isErrorState() {
		return isSelected();
	}

	public final void setErrorState(boolean errorState) {
		setSelected(errorState);
	}

	public final int getYearEditTextId() {
		return yearEditText.getId();
	}

	/**
	 * Returns the raw text with no trimming or parsing; it can be empty or shorter than two
	 * digits.
	 */
	public final String getValidToMonth() {
		return monthEditText.getText().toString();
	}

	public final String getValidToYear() {
		return yearEditText.getText().toString();
	}

	/**
	 * Taps and focus land on the child fields, so a listener set only on this layout would seldom
	 * fire; passing it to both fields makes the pair act as one control.
	 */
	@Override
	public final void setOnFocusChangeListener(OnFocusChangeListener onFocusListener) {
		super.setOnFocusChangeListener(onFocusListener);
		monthEditText.setOnFocusChangeListener(onFocusListener);
		yearEditText.setOnFocusChangeListener(onFocusListener);
	}

	@Override
	public final void setOnClickListener(View.OnClickListener onClickListener) {
		super.setOnClickListener(onClickListener);
		monthEditText.setOnClickListener(onClickListener);
		yearEditText.setOnClickListener(onClickListener);
	}

	/**
	 * The order of calls matters. The id is set first so the field can be found by id. Padding and
	 * background are cleared because the enclosing container draws the frame. The input type
	 * brings up the numeric keyboard, and the decorator runs last.
	 */
	public static void setupField(EditText editText, int id, String hint,
			int maxLength, TextWatcher textWatcher) {
		editText.setId(id);
		editText.setHint(hint);
		editText.setPadding(0, 0, 0, 0);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.addTextChangedListener(textWatcher);
		InputHelper.setMaxLength(editText, maxLength);
		editText.setBackgroundDrawable(null);
		new EditTextDecorator().decorate(editText);
	}

}
