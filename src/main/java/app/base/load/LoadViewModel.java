/*
 * Base for loading screens. loadData runs MinimumDelayCallable on the io scheduler and delivers
 * its result on the main thread. Success goes to SplashRedirectConsumer, and any error goes to
 * FinishOnErrorConsumer, which closes the activity.
 */
package app.base.load;

import app.base.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class LoadViewModel extends BaseViewModel {

    public static final long MINIMUM_DELAY_MS = 2000;

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    public void loadData() {
        // subscribeOn keeps the blocking sleep off the main thread, and observeOn makes both
        // consumers run on the main thread.
        Single.fromCallable(new MinimumDelayCallable(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashRedirectConsumer(this), new FinishOnErrorConsumer(this));
    }
}
