/*
 * Callback receiving the clicked view together with the award shown there.
 */
package pl.dormevia.model.listener;

import android.view.View;

import pl.dormevia.api.model.chipin.Award;

public interface OnAwardClickListener {
    void onAwardClicked(View view, Award item);
}
