/*
 * Clears an ad container view group and resizes it to a width and height read from dimension
 * resources, with one public method for each ad format's pair of resources.
 */
package com.sm.smadlib.utils

import android.content.Context
import android.view.ViewGroup
import com.sm.smadlib.R

object Util {

    /**
     * The container must already have layout params, and assigning them back makes the view lay
     * itself out again at the new size.
     */
    private fun prepareContainer(container: ViewGroup, dimenWidth: Int, dimenHeight: Int) {
        container.removeAllViews()
        val containerParam = container.layoutParams
        containerParam.width = getDimen(container.context, dimenWidth)
        containerParam.height = getDimen(container.context, dimenHeight)
        container.layoutParams = containerParam
    }

    fun prepareNContainer(container: ViewGroup) {
        prepareContainer(container, R.dimen.native_width, R.dimen.native_height)
    }

    fun prepareNBContainer(container: ViewGroup) {
        prepareContainer(container, R.dimen.native_banner_width, R.dimen.native_banner_height)
    }
    fun prepareBContainer(container: ViewGroup) {
        prepareContainer(container, R.dimen.banner_width, R.dimen.banner_height)
    }
    fun prepareLBContainer(container: ViewGroup) {
        prepareContainer(container, R.dimen.large_banner_width, R.dimen.large_banner_height)
    }
    fun prepareMBContainer(container: ViewGroup) {
        prepareContainer(container, R.dimen.m_rect_banner_width, R.dimen.m_rect_banner_height)
    }
    private fun getDimen(context: Context, id: Int): Int {
        // getDimension returns a pixel float scaled for display density, and toInt truncates it,
        // so 49.9 becomes 49.
        return context.resources.getDimension(id).toInt()
    }
    fun readlog() {
    }
}
