/*
 * Sets a View's visibility from a boolean: setShow and setHide use GONE, which drops the view from
 * layout, while setInvisible uses INVISIBLE, which keeps its space.
 */
package cz.garberix.jakub.viewmodelbinding;

import android.view.View;

public class BindingAdapters {

  public static void setShow(View target, boolean show) {
    target.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public static void setHide(View target, boolean hide) {
    setShow(target, !hide);
  }

  public static void setInvisible(View target, boolean invisible) {
    target.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
  }

}
