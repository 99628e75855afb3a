// Stand-in for Reprint's restart rules (see Reprint.java).
package com.github.ajalt.reprint.core;

public final class RestartPredicates {
    private RestartPredicates() {
    }

    /** Listens again after a sensor timeout, at most the given number of times. */
    public static RestartPredicate restartTimeouts(final int restartCount) {
        return (reason, count) -> reason == AuthenticationFailureReason.TIMEOUT && count < restartCount;
    }
}
