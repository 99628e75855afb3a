/*
 * Holds the package manager used to resolve view intents, builds ACTION_VIEW intents for URLs, and
 * defines two code enums. ResultCode maps an integer to a case that dispatches to the matching
 * ResultVisitor callback. UcCode maps integers to its own cases. Both lookups fall back to a
 * default for codes they do not know.
 */
package com.payu.android.sdk.internal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class RedirectHandler {

    public static final String TAG = "cy";
    public PackageManager packageManager;

    public RedirectHandler(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public static Intent buildViewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public enum ResultCode {
        /**
         * SUCCESS is -1 and CANCEL is 0, the values of Activity.RESULT_OK and RESULT_CANCELED, so
         * activity result codes line up with these cases.
         */
        SUCCESS(-1) {
            @Override
            public final <T> T accept(ResultVisitor<T> visitor) {
                return (T) visitor.onSuccess();
            }
        },
        CANCEL(0) {
            @Override
            public final <T> T accept(ResultVisitor<T> visitor) {
                return (T) visitor.onCancel();
            }
        },
        CANT_DO(2) {
            @Override
            public final <T> T accept(ResultVisitor<T> visitor) {
                return (T) visitor.onCantDo();
            }
        },
        ERROR(1) {
            @Override
            public final <T> T accept(ResultVisitor<T> visitor) {
                return (T) visitor.onError();
            }
        };

        public final int code;

        ResultCode(int code) {
            this.code = code;
        }

        public abstract <T> T accept(ResultVisitor<T> visitor);

        /**
         * Linear search over the cases; an unmatched code such as 7 resolves to ERROR and so
         * reaches onError.
         */
        public static ResultCode fromCode(int code) {
            for (ResultCode result : values()) {
                if (result.getResultCode() == code) {
                    return result;
                }
            }
            return ERROR;
        }

        public int getResultCode() {
            return code;
        }
    }

    public enum UcCode {
        UC_UNKNOWN(0),
        UC_WEB(2),
        UC_ABORT(1);

        public final int code;

        UcCode(int code) {
            this.code = code;
        }

        /**
         * An unmatched code such as 5 gives UC_UNKNOWN.
         */
        public static UcCode fromCode(int code) {
            for (UcCode result : values()) {
                if (result.getCode() == code) {
                    return result;
                }
            }
            return UC_UNKNOWN;
        }

        public final int getCode() {
            return code;
        }
    }
}
