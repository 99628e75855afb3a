/*
 * Consumes every long click, through one shared instance. WebViewLayoutListener sets it on the
 * description WebView, so long presses there get no further handling.
 */
package app.chipin;

import android.view.View;

import pl.dormevia.feature.chipin.ChipinActivity;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener instance = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        // value unused; the read only touches ChipinActivity
        int state = ChipinActivity.INITIAL_STATE;
        // Returning true marks the long click as handled.
        return true;
    }
}
