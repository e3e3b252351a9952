/*
 * Toggles the up and down arrow images as ViewPager2 pages are selected, hiding the up arrow on
 * the first page and the down arrow on the last.
 */
package app.share

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2

class PagerArrowListener(
	val imageUp: ImageView, val pagerData: ViewPager2, val imageDown: ImageView
) : ViewPager2.OnPageChangeCallback() {
	override fun onPageScrollStateChanged(state: Int) {
		super.onPageScrollStateChanged(state)
	}

	override fun onPageScrolled(
		position: Int, positionOffset: Float, positionOffsetPixels: Int
	) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels)
	}

	override fun onPageSelected(position: Int) {

		if (position == 0) {
			imageUp.visibility = View.INVISIBLE
		} else {
			imageUp.visibility = View.VISIBLE
		}

		// count is the last index: with 5 items it is 4, so the down arrow hides only at position
		// 4.
		val count = pagerData.adapter!!.itemCount - 1

		if (position < count) {
			imageDown.visibility = View.VISIBLE
		} else {
			imageDown.visibility = View.INVISIBLE
		}
	}
}
