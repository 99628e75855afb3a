// Stand-in for Reprint's RxJava 2 module (com.github.ajalt.reprint:rxjava2): authentication as a
// Flowable of results, cancelled with the subscription (see ../core/Reprint.java).
package com.github.ajalt.reprint.rxjava2;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.AuthenticationResult;
import com.github.ajalt.reprint.core.Reprint;
import com.github.ajalt.reprint.core.RestartPredicate;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public final class RxReprint {
    private RxReprint() {
    }

    public static Flowable<AuthenticationResult> authenticate(final RestartPredicate restartPredicate) {
        return Flowable.<AuthenticationResult>create(emitter -> Reprint.authenticate(new AuthenticationListener() {
            @Override
            public void onSuccess(int moduleTag) {
                emitter.onNext(new AuthenticationResult(AuthenticationResult.Status.SUCCESS, null, null));
                emitter.onComplete();
            }

            @Override
            public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
                emitter.onNext(new AuthenticationResult(fatal ? AuthenticationResult.Status.FATAL_FAILURE
                        : AuthenticationResult.Status.NONFATAL_FAILURE, failureReason, errorMessage));
                if (fatal) {
                    emitter.onComplete();
                }
            }
        }, restartPredicate), BackpressureStrategy.LATEST).doOnCancel(Reprint::cancelAuthentication);
    }
}
