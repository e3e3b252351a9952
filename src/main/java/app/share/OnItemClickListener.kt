/*
 * Callback through which list adapters report a tapped row's position.
 */
package app.share

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
