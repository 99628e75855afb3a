package app.form

/**
 * What the welcome pager's over-scroll reports to; ProgressStateListener casts it to
 * PageIndicatorBinding.OverScrollHandler.
 */
interface OverScrollListener
