/*
 * Computes pixel sizes and positions for a line of items described by an instance of a.
 * getMeasuredSize picks width when b() is HORIZONTAL and height otherwise. Along the main axis,
 * each of these uses getCoordinate; across it, they use attrs.c. Width then adds attrs.e, and
 * height adds attrs.f.
 */
package app.indicator.util;

import android.content.res.Resources;
import android.util.TypedValue;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

import f.n.d.c.a;

public final class IndicatorSizeUtils {

  public static int dpToPx(int dp) {
    // Uses the system display metrics, not an activity's, and truncates the result: 3 dp at
    // density 1.5 gives 4.5, which becomes 4.
    return (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
  }

  public static int getMeasuredSize(a attrs, int position) {
    if (attrs == null) {
      return 0;
    }

    if (attrs.b() == Orientation.HORIZONTAL) {
      return getWidth(attrs, position);

    } else {
      return getHeight(attrs, position);
    }
  }

  /**
   * For each item, adds size + spacing/2 to reach it, returning there when i equals position, then
   * adds size + spacing/2 + padding to pass it. With size 6, spacing 8 and padding 2, positions 0,
   * 1 and 2 give 10, 32 and 54. A position outside 0..count-1 runs the whole loop (66 for count
   * 3), and DROP then adds 2*size, giving 78.
   */
  public static int getCoordinate(a attrs, int position) {
    int count = attrs.q;
    int size = attrs.c;
    int spacing = attrs.i;
    int padding = attrs.d;

    int coordinate = 0;

    for (int i = 0; i < count; i++) {
      coordinate += size + spacing /2;

      if (position == i) {
        return coordinate;
      }

      coordinate += size + spacing / 2 + padding;
    }

    if (attrs.a() == AnimationType.DROP) {
      coordinate += 2 * size;
    }

    return coordinate;
  }

  public static int getWidth(a attrs, int position) {
    if (attrs == null) {
      return 0;
    }

    int width;

    if (attrs.b() == Orientation.HORIZONTAL) {
      width = getCoordinate(attrs, position);

    } else {
      // Across the main axis only one item's size counts, tripled for DROP, e.g. 6 becomes 18.
      width = attrs.c;
      if (attrs.a() == AnimationType.DROP) {
        width *= 3;
      }
    }

    width += attrs.e;
    return width;
  }

  public static int getHeight(a attrs, int position) {
    if (attrs == null) {
      return 0;
    }

    int height;

    if (attrs.b() == Orientation.HORIZONTAL) {
      height = attrs.c;
      if (attrs.a() == AnimationType.DROP) {
        height *= 3;
      }
    } else {
      height = getCoordinate(attrs, position);
    }

    height += attrs.f;
    return height;
  }
}
