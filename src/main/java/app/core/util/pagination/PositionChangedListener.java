package app.core.util.pagination;

/** Told how far the list's end is from the bottom, and where the bottom was before. */
public interface PositionChangedListener {
    void onPositionChanged(int distanceToBottom, int previousBottom);
}
