/*
 * Single-method callback interface whose onInterrupt takes no arguments and returns nothing.
 */
package pl.dormevia.core.util;

public interface OnInterruptListener {
    void onInterrupt();
}
