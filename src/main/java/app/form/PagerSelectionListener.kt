/*
 * Forwards ViewPager page selections to the page indicator's view model and ignores scroll
 * progress and scroll state.
 */
package app.form

import androidx.viewpager.widget.ViewPager
import app.databinding.PageIndicatorBinding

class PagerSelectionListener(val listener: PageSelectionHandler?) : ViewPager.OnPageChangeListener {

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

	}

	override fun onPageSelected(position: Int) {
		if (listener != null) {
			// The handler must be a PageIndicatorBinding.PageChangeHandler with a view model; the
			// button shows only on page index 3, so pages 0 to 2 hide it.
			val handler = listener as PageIndicatorBinding.PageChangeHandler?
			handler!!.viewModel!!.showButton.set(
				position == 3
			)

			val currentPage = handler!!.viewModel!!.currentPage
			if (position != currentPage.get()) {
				currentPage.set(position)
			}
		}
	}

	override fun onPageScrollStateChanged(state: Int) {

	}
}
