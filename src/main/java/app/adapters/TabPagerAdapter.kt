/*
 * Supplies the saved-content fragments for a tab pager, building a new fragment for each of
 * positions 0 to 4 in a fixed order.
 */
package app.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.savefragments.CardSaveFragment
import app.ui.savefragments.FrameSaveFragment
import app.ui.savefragments.GifSaveFragment
import app.ui.savefragments.QuotesSaveFragment
import app.ui.savefragments.StickerSaveFragment

class TabPagerAdapter(
    context: Context,
    fm: FragmentManager,
    private val pageCount: Int
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> GifSaveFragment()
            1 -> CardSaveFragment()
            2 -> QuotesSaveFragment()
            3 -> FrameSaveFragment()
            4 -> StickerSaveFragment()
            else -> getItem(position)
        }

    }

    override fun getCount(): Int {
        // The caller's pageCount decides how many tabs appear; with 3, only the GIF, card and
        // quotes pages are built.
        return pageCount
    }

}
