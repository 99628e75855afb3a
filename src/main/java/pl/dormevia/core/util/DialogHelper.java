/*
 * Shows alert, two-button, custom-view, progress and error dialogs from the Material Dialogs
 * library through one shared instance, which tracks at most one dialog in its dialog field. Every
 * show method first calls hideDialog, so opening a new dialog dismisses the one still showing
 * before the field is replaced. Dismiss listeners compare the dismissed dialog with the field and
 * clear the field only when they match, so a late dismiss of an older dialog cannot clear a newer
 * one. Error dialogs read their callback from a field rather than from the call that built them.
 */
package pl.dormevia.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import timber.log.Timber;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.Objects;

import pl.dormevia.R;

public class DialogHelper {
    /**
     * Created eagerly, so the dialog and listener fields below are shared by every caller of
     * getInstance.
     */
    public static DialogHelper ourInstance = new DialogHelper();
    /**
     * The dialog last built by a show method, or null once it has been hidden or a dismiss handler
     * matched it.
     */
    public MaterialDialog dialog = null;

    /**
     * Read by dismissAndNotifyListener when an error dialog closes. Only the showErrorDialog
     * overloads that take a listener set it, and nothing resets it, so a later error dialog shown
     * without a listener still calls the last one set.
     */
    public OnDismissListener onDismissListener;

    public static DialogHelper getInstance() {
        return ourInstance;
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public void hideDialog() {
        // A dialog that is built but not showing stays in the field; only a showing one is
        // dismissed and cleared.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // A failing dismiss is only logged, and the field is still cleared on the next
                // line.
                Timber.e(e, e.getLocalizedMessage());
            }
            dialog = null;
        }
    }

    public void hideDialog(Context context) {
        // Dismisses the tracked dialog only when its context differs from the one given, so a
        // caller keeps a dialog built on its own context. Unlike hideDialog(), an exception from
        // dismiss is not caught here.
        if (dialog != null && !Objects.equals(dialog.getContext(), context) && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isDialogExist() {
        return dialog != null;
    }

    public void showBiDialog(Context context, String title, String text, String positiveButton, MaterialDialog.SingleButtonCallback
            onPositiveButtonClick) {
        showBiDialog(context, title, text, positiveButton, onPositiveButtonClick, null);
    }

    public void showBiDialog(Context context, String title, String text, String positiveButton, MaterialDialog.SingleButtonCallback
            onPositiveButtonClick, MaterialDialog.SingleButtonCallback onNegativeButtonClick) {
        // Dismisses any dialog still showing before the new one takes over the field.
        hideDialog();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);
        builder.content(text);
        builder.titleColorRes(R.color.dormevia_black);
        builder.positiveColor(ContextCompat.getColor(builder.getContext(), R.color.dormevia_blue));
        builder.positiveText(positiveButton);
        builder.negativeText(R.string.cancel);
        builder.cancelable(true);
        builder.canceledOnTouchOutside(true);
        // The cancel button runs the optional callback and then dismisses the dialog itself.
        builder.onNegative((clickedDialog, action) -> dispatchButtonClick(onNegativeButtonClick, clickedDialog, action));
        builder.onPositive(onPositiveButtonClick);
        // Every dismissal, including back press or a touch outside since both are enabled above,
        // goes through dismissWithNegative.
        builder.dismissListener(dialog -> dismissWithNegative(onNegativeButtonClick, dialog));
        dialog = builder.build();
        TextView titleTextView = dialog.getTitleView();
        TextView contentTextView = dialog.getContentView();

        // Fonts and sizes are set on the built dialog's title and content views: medium weight at
        // 19sp for the title, regular weight at 13sp for the body.
        CalligraphyUtils.applyFontToTextView(context, titleTextView, context.getString(R.string.font_poppins_medium));
        CalligraphyUtils.applyFontToTextView(context, contentTextView, context.getString(R.string.font_poppins_regular));

        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        dialog.show();
    }

    public void showCustomDialog(Context context, View customView) {
        showCustomDialog(context, customView, true);
    }

    /**
     * canceled controls both back-press and outside-touch cancelling; the two-argument overload
     * passes true.
     */
    public void showCustomDialog(Context context, View customView, boolean canceled) {
        hideDialog();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(customView, false);
        builder.cancelable(canceled);
        builder.canceledOnTouchOutside(canceled);
        builder.dismissListener(dialog -> dismissIfCurrent(dialog));
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Ignores a null context, but the four-argument overload below has no such check and passes
     * its context straight to the builder.
     */
    public void showDialog(Context context, String title, String text) {
        if (context != null) {
            showDialog(context, title, text, null);
        }
    }

    /**
     * The user can close this dialog only with its OK button. onDismiss may be null; when set, it
     * is called on every dismissal, even if this dialog is no longer the tracked one.
     */
    public void showDialog(Context context, String title, String text, OnDismissListener onDismiss) {
        hideDialog();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);
        builder.content(text);
        builder.positiveText(R.string.ok);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.dismissListener(dialog -> dismissAndNotify(onDismiss, dialog));
        dialog = builder.build();
        dialog.show();
    }

    public void showDialog(Context context, int title, int text) {
        if (context != null) {
            showDialog(context, context.getString(title), context.getString(text));
        }
    }

    public void showErrorDialog(Context context, int text, OnDismissListener onDismiss) {
        // The listener is stored before the null check, so it is kept even when a null context
        // means no dialog is shown.
        this.onDismissListener = onDismiss;
        if (context != null) {
            showErrorDialog(context, context.getString(text));
        }
    }

    public void showErrorDialog(Context context, String text, OnDismissListener onDismiss) {
        this.onDismissListener = onDismiss;
        if (context != null) {
            showErrorDialog(context, text);
        }
    }

    /**
     * Acts only if the dismissed dialog is still the tracked one. It then reports the close to the
     * optional callback as NEGATIVE, dismisses the dialog and clears the field.
     */
    private void dismissWithNegative(final MaterialDialog.SingleButtonCallback onNegativeButtonClick, DialogInterface currentDialog) {
        MaterialDialog shownDialog = dialog;
        if (shownDialog != null && Objects.equals(shownDialog, currentDialog)) {
            if (onNegativeButtonClick != null) {
                onNegativeButtonClick.onClick(dialog, DialogAction.NEGATIVE);
            }
            shownDialog.dismiss();
            dialog = null;
        }
    }

    private void dispatchButtonClick(MaterialDialog.SingleButtonCallback onNegativeButtonClick, MaterialDialog dialog, DialogAction dialogAction) {
        if (onNegativeButtonClick != null) {
            onNegativeButtonClick.onClick(dialog, dialogAction);
        }
        dialog.dismiss();
    }

    /**
     * Dismiss handler for custom-view dialogs; a newer dialog in the field is left in place.
     */
    private void dismissIfCurrent(DialogInterface currentDialog) {
        if (dialog != null && Objects.equals(dialog, currentDialog)) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Like dismissIfCurrent, but it also calls onDismiss whether or not the dismissed dialog was
     * still tracked.
     */
    private void dismissAndNotify(OnDismissListener onDismiss, DialogInterface currentDialog) {
        if (dialog != null && Objects.equals(dialog, currentDialog)) {
            dialog.dismiss();
            dialog = null;
        }

        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    /**
     * Works like dismissAndNotify, but reads the shared onDismissListener field at dismiss time
     * instead of a listener captured when the dialog was built.
     */
    private void dismissAndNotifyListener(DialogInterface currentDialog) {
        if (dialog != null && Objects.equals(dialog, currentDialog)) {
            dialog.dismiss();
            dialog = null;
        }

        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
    /**
     * Builds an indeterminate progress dialog titled with the app name. It sets no dismiss
     * listener and the user cannot cancel it, so it stays in the field until hideDialog or another
     * show method replaces it.
     */
    public void showProgressDialog(Context context, String text) {
        hideDialog();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.app_name);
        builder.content(text);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        // Throws IllegalStateException when a custom view is set.
        builder.progress(true, 0);
        dialog = builder.build();
        dialog.show();
    }

    public void showProgressDialog(Context context, int text) {
        if (context != null) {
            showProgressDialog(context, context.getString(text));
        }
    }

    //Error Dialog
    public void showErrorDialog(Context context, String text) {
        // Any current dialog is hidden even when context is null and nothing new is shown.
        hideDialog();
        if (context == null) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(context.getString(R.string.error_occurred));
        builder.content(text);
        builder.positiveText(R.string.ok);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        // Closing runs dismissAndNotifyListener, which calls whatever listener onDismissListener
        // holds at that moment.
        builder.dismissListener(this::dismissAndNotifyListener);

        dialog = builder.build();
        dialog.show();
    }

    public void showErrorDialog(Context context, int text) {
        if (context != null) {
            showErrorDialog(context, context.getString(text));
        }
    }

    /**
     * Callback with no arguments, fired when a simple dialog or an error dialog is dismissed.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
