package app.dialog.list;

// Styleable attribute resource ids
public final class DialogAttrs {

  /**
   * Single-entry array, so index 0 is the only valid position.
   */
  public static final int[] ATTRS = {
    2130969188,
  };
}
