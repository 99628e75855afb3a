package com.payu.android.sdk.internal;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generates view ids, starting at 1 and wrapping back to 1 past 0xFFFFF.
 */
public final class IdGenerator {
    public static IdGenerator instance;

    public AtomicInteger counter = new AtomicInteger(1);

    public IdGenerator(int startValue) {
    }

    public static IdGenerator getInstance() {
        if (instance == null) {
            instance = new IdGenerator(1);
        }
        return instance;
    }

    /**
     * Compare-and-set loop that retries if another thread moved counter. It returns the value
     * before the increment: 1, 2, … 0xFFFFF, then 1 again, so ids repeat after 1048575 calls.
     */
    public int nextId() {
        for (; ; ) {
            final int result = counter.get();
            int newValue = result + 1;

            // Wrap around to stay within the id range
            if (newValue > 0xFFFFF) newValue = 1;

            if (counter.compareAndSet(result, newValue)) {
                return result;
            }

        }
    }
}
