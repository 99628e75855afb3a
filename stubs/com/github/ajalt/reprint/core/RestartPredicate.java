// Stand-in for Reprint's rule whether to listen again after a failure (see Reprint.java).
package com.github.ajalt.reprint.core;

public interface RestartPredicate {
    boolean invoke(AuthenticationFailureReason reason, int restartCount);
}
