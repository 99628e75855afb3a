/*
 * Declares the log levels, from NONE up to FULL.
 */
package com.payu.android.sdk.internal;

public final class LoggingConfig {
    private LoggingConfig() {
    }

    public enum LogLevel {
        NONE, BASIC, HEADERS, FULL
    }
}
