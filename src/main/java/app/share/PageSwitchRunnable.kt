/*
 * Resets the wrapped ViewPager2 to its first page each time it runs, since position is fixed at 0.
 */
package app.share

import androidx.viewpager2.widget.ViewPager2

class PageSwitchRunnable(
    private val viewPager: ViewPager2
) : Runnable {

    private val position: Int = 0

    override fun run() {
        viewPager.currentItem = position
    }
}
