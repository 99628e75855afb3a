/*
 * The static methods request or remove dialogs through Activity.showDialog and removeDialog with
 * the two fixed ids. The instance methods take the arguments Activity passes to onCreateDialog and
 * onPrepareDialog, and build or refill the dialog. The alert's current Bundle lives in alertArgs,
 * which createDialog, updateDialog, the button handlers and showButtons all share, so a reused
 * alert shows and reports whatever its latest Bundle holds. Button texts and visibility are
 * applied when the alert is shown, or at once when it is refilled while showing.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Builds the SDK's managed dialogs (Activity.showDialog): one alert and one progress dialog per
 * screen, described by a Bundle. Button presses and cancels are reported to the listeners with
 * the id the caller gave the dialog.
 */
public class DialogHelper2 {
    /**
     * These are the ids passed to showDialog and removeDialog, and isDialogId accepts exactly
     * these two.
     */
    public static final int ALERT_DIALOG_ID = 1121;
    public static final int PROGRESS_DIALOG_ID = 1122;

    /**
     * Bundle keys written by DialogArgsBuilder and showProgressDialog, then read back when the
     * dialogs are built, refilled and answered.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POSITIVE = "positive";
    private static final String NEUTRAL = "neutral";
    private static final String NEGATIVE = "negative";
    private static final String EXTERNAL_ID = "externalId";
    private static final String CANCELABLE = "cancelable";

    /**
     * When set, each of these wins over listener for its kind of event; null means fall back to
     * listener.
     */
    public OnPositiveButtonListener positiveButtonListener;
    public OnNeutralButtonListener neutralButtonListener;
    public OnDialogCancelListener cancelListener;
    /**
     * A screen that listens to all of its dialog's buttons; used for each listener not set apart.
     */
    public Object listener;
    /**
     * Replaced whenever an alert is created or refilled; the handlers read it at click time, so a
     * missing id reads as 0.
     */
    public Bundle alertArgs = new Bundle();

    public static boolean isDialogId(int id) {
        return id == ALERT_DIALOG_ID || id == PROGRESS_DIALOG_ID;
    }

    @SuppressWarnings("deprecation")
    public static void showAlertDialog(Activity activity, DialogArgsBuilder builder) {
        // A finishing activity gets no dialog, and the call is silently dropped.
        if (!activity.isFinishing()) {
            activity.showDialog(ALERT_DIALOG_ID, builder.build());
        }
    }

    @SuppressWarnings("deprecation")
    public static void showProgressDialog(Activity activity, CharSequence title, CharSequence message, boolean cancelable) {
        Bundle args = new Bundle();
        args.putCharSequence(TITLE, title);
        args.putCharSequence(MESSAGE, message);
        args.putBoolean(CANCELABLE, cancelable);
        if (!activity.isFinishing()) {
            activity.showDialog(PROGRESS_DIALOG_ID, args);
        }
    }

    @SuppressWarnings("deprecation")
    public static void dismissDialogs(Activity activity) {
        // removeDialog also forgets the cached dialogs, so the next showDialog for an id creates
        // the dialog anew.
        activity.removeDialog(ALERT_DIALOG_ID);
        activity.removeDialog(PROGRESS_DIALOG_ID);
    }

    @SuppressWarnings("deprecation")
    public Dialog createDialog(Activity activity, int id, Bundle args) {
        // A null Bundle becomes an empty one: no title or message and, for progress, not
        // cancelable.
        Bundle safeArgs = args == null ? new Bundle() : args;
        // Only the progress id is tested, so any other id builds an alert.
        if (id == PROGRESS_DIALOG_ID) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(true);
            // The progress dialog is filled through the same path prepareDialog uses.
            updateDialog(id, dialog, safeArgs);
            return dialog;
        }
        // Makes this Bundle the one the buttons, the cancel path and showButtons read.
        alertArgs = safeArgs;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(safeArgs.getCharSequence(TITLE))
                .setMessage(safeArgs.getCharSequence(MESSAGE))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A back-key or outside cancel reports through the same path as the
                        // negative button.
                        notifyCancel();
                    }
                });
        // Every button is created so that a later dialog of this screen may show it.
        builder.setPositiveButton(" ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An explicit positiveButtonListener wins, then listener if it implements the
                // interface; otherwise the press is dropped. The id is read from alertArgs at
                // click time.
                OnPositiveButtonListener positive = positiveButtonListener != null ? positiveButtonListener
                        : listener instanceof OnPositiveButtonListener ? (OnPositiveButtonListener) listener : null;
                if (positive != null) {
                    positive.onDialogPositiveButtonPress(DialogType.ALERT, alertArgs.getInt(EXTERNAL_ID));
                }
            }
        });
        builder.setNeutralButton(" ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same precedence as the positive button, for the neutral listener.
                OnNeutralButtonListener neutral = neutralButtonListener != null ? neutralButtonListener
                        : listener instanceof OnNeutralButtonListener ? (OnNeutralButtonListener) listener : null;
                if (neutral != null) {
                    neutral.onDialogNeutralButtonPress(DialogType.ALERT, alertArgs.getInt(EXTERNAL_ID));
                }
            }
        });
        builder.setNegativeButton(" ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button reports a cancel, so listeners cannot tell it apart from
                // dismissing the dialog.
                notifyCancel();
            }
        });
        AlertDialog dialog = builder.create();
        // The buttons exist only once the dialog is shown, so their texts and visibility are set
        // here rather than at build time.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shown) {
                showButtons((AlertDialog) shown);
            }
        });
        return dialog;
    }

    public void prepareDialog(int id, Dialog dialog, Bundle args) {
        updateDialog(id, dialog, args);
    }

    public void updateDialog(int id, Dialog dialog, Bundle args) {
        // A null Bundle leaves both the dialog and alertArgs as they were.
        if (args == null) {
            return;
        }
        // ProgressDialog extends AlertDialog, so this test must come first; in the other order,
        // progress arguments would replace alertArgs.
        if (dialog instanceof ProgressDialog) {
            ProgressDialog progressDialog = (ProgressDialog) dialog;
            progressDialog.setTitle(args.getCharSequence(TITLE));
            progressDialog.setMessage(args.getCharSequence(MESSAGE));
            // A Bundle without the flag gives false, so the dialog is not cancelable.
            progressDialog.setCancelable(args.getBoolean(CANCELABLE));
        } else if (dialog instanceof AlertDialog) {
            alertArgs = args;
            AlertDialog alertDialog = (AlertDialog) dialog;
            alertDialog.setTitle(args.getCharSequence(TITLE));
            alertDialog.setMessage(args.getCharSequence(MESSAGE));
            // A showing alert is refreshed now; a hidden one gets its buttons from the show
            // listener.
            if (alertDialog.isShowing()) {
                showButtons(alertDialog);
            }
        }
    }

    private void showButtons(AlertDialog dialog) {
        showButton(dialog, DialogInterface.BUTTON_POSITIVE, POSITIVE);
        showButton(dialog, DialogInterface.BUTTON_NEUTRAL, NEUTRAL);
        showButton(dialog, DialogInterface.BUTTON_NEGATIVE, NEGATIVE);
    }

    private void showButton(AlertDialog dialog, int which, String key) {
        android.widget.Button button = dialog.getButton(which);
        // getButton gives null when the dialog has no such button, and then nothing changes.
        if (button != null) {
            CharSequence text = alertArgs.getCharSequence(key);
            button.setText(text);
            // A button with no text in alertArgs is hidden, e.g. a builder that set only
            // setPositiveButton shows just that button.
            button.setVisibility(text == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    private void notifyCancel() {
        // The order of precedence is cancelListener, then listener if it implements the interface;
        // otherwise no one is told.
        OnDialogCancelListener cancel = cancelListener != null ? cancelListener
                : listener instanceof OnDialogCancelListener ? (OnDialogCancelListener) listener : null;
        if (cancel != null) {
            cancel.onDialogCancel(DialogType.ALERT, alertArgs.getInt(EXTERNAL_ID));
        }
    }

    public enum DialogType {
        ALERT, PROGRESS
    }

    public interface OnPositiveButtonListener {
        void onDialogPositiveButtonPress(DialogType type, int buttonId);
    }

    public interface OnNeutralButtonListener {
        void onDialogNeutralButtonPress(DialogType type, int buttonId);
    }

    public interface OnDialogCancelListener {
        void onDialogCancel(DialogType type, int externalId);
    }

    /**
     * Describes an alert: texts, which buttons it has, and the id its listeners are told.
     */
    public static class DialogArgsBuilder {
        /**
         * Each setter overwrites its key, so the last call wins.
         */
        public final Bundle args = new Bundle();

        public DialogArgsBuilder setTitle(CharSequence title) {
            args.putCharSequence(TITLE, title);
            return this;
        }

        public DialogArgsBuilder setMessage(CharSequence message) {
            args.putCharSequence(MESSAGE, message);
            return this;
        }

        /**
         * An alias that writes the same key as setMessage.
         */
        public DialogArgsBuilder setMessage2(CharSequence message) {
            return setMessage(message);
        }

        public DialogArgsBuilder setPositiveButton(CharSequence text) {
            args.putCharSequence(POSITIVE, text);
            return this;
        }

        public DialogArgsBuilder setNeutralButton(CharSequence text) {
            args.putCharSequence(NEUTRAL, text);
            return this;
        }

        public DialogArgsBuilder setNegativeButton(CharSequence text) {
            args.putCharSequence(NEGATIVE, text);
            return this;
        }

        public DialogArgsBuilder setExternalId(int externalId) {
            args.putInt(EXTERNAL_ID, externalId);
            return this;
        }

        /**
         * An alias of setExternalId; the value is what listeners receive, not a dialog id for
         * showDialog.
         */
        public DialogArgsBuilder setId(int id) {
            return setExternalId(id);
        }

        public Bundle build() {
            // Returns a copy, so later setter calls do not change a Bundle already shown.
            return new Bundle(args);
        }
    }
}
