/*
 * Runs the start-up check each time the screen resumes, passing the current connectivity state to
 * the view model. A SplashCheckListener receives the results and a no-op error listener receives
 * errors. Back presses are ignored, and a non-OK result for request code 666 closes the whole task
 * and exits the process.
 */
package pl.dormevia.feature.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseValidatedActivity;
import app.databinding.SplashActivityBinding;
import app.splash.NoOpErrorListener;
import app.splash.SplashCheckListener;

import pl.dormevia.R;
import pl.dormevia.core.util.NetworkUtil;

public class SplashActivity extends BaseValidatedActivity<SplashActivityBinding, SplashViewModel> {

    @Override
    public void onBackPressed() {
        // no-op
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupViewModel(R.layout.activity_splash, SplashViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().getDataLocal(NetworkUtil.INSTANCE.hasInternetConnection(), new SplashCheckListener<SplashViewModel>(getViewModel()), NoOpErrorListener.INSTANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result, or any other request code, gets only the base handling.
        if(requestCode == 666 && resultCode != Activity.RESULT_OK) {
            finishAffinity();
            System.exit(0);
        }
    }
}
