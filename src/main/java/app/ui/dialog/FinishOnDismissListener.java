/*
 * Dismiss listener that finishes the stored context when it is an Activity whose class simple name
 * is not one of four excluded screen names.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import pl.dormevia.core.util.DialogHelper;

public final class FinishOnDismissListener implements DialogHelper.OnDismissListener {

    public final Context context;

    public FinishOnDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss() {
        // Closes the activity unless it is one of the listed screens
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // getSimpleName compares the exact class name, so a subclass of an excluded activity
            // is still finished; a non-Activity context does nothing.
            String activityName = activity.getClass().getSimpleName();
            if (!activityName.equals("HomeActivity") && !activityName.equals("RegisterActivity")
                    && !activityName.equals("LoginActivity") && !activityName.equals("AddRewardActivity")) {
                activity.finish();
            }
        }
    }

}
