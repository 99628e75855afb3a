package app.util.pagination

/**
 * Told by PagedSnapHelper which item a fling settles on.
 */
interface SnapCallback {
    fun onSnapPositionChange(position: Int)
}
