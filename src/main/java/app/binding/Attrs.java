/*
 * Publishes a one-element array of attribute ids as a shared static constant.
 */
package app.binding;

public final class Attrs {
    public static final int[] styleableIds = new int[] { 0x7f040303 };
}
