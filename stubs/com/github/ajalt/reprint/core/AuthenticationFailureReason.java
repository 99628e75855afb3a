// Stand-in for Reprint's failure reasons (see Reprint.java).
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    NO_FINGERPRINTS_REGISTERED, TIMEOUT, LOCKED_OUT, AUTHENTICATION_FAILED, UNKNOWN
}
