/*
 * Two constant id arrays, of two and eleven entries, each in ascending order. Code that indexes
 * into them depends on that order.
 */
package app.indicator.util;

// Styleable attribute resource ids
public final class IndicatorAttrs {

  public static final int[] ATTRS_BASIC = new int[]{
      2130968778,
      2130969000
  };

  public static final int[] ATTRS_EXTENDED = new int[]{
      2130968636,
      2130968925,
      2130968926,
      2130969009,
      2130969399,
      2130969402,
      2130969405,
      2130969406,
      2130969407,
      2130969575,
      2130969582
  };
}
