/*
 * Shows quote strings in a RecyclerView with ad-container rows placed at fixed positions.
 * getItemViewType picks the row type from the position alone. onCreateViewHolder builds either an
 * ad holder or a hand-assembled quote-card binding. onBindViewHolder fills quote cards from items,
 * using itemIndex to skip past the ad rows. Taps on a card's text, share icon and edit icon each
 * go to their own listener object, which receives the holder.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.listeners.QuoteCardClickListener
import app.listeners.QuoteShareClickListener
import app.listeners.QuoteTextClickListener
import app.ui.AdContainerBinding
import app.ui.MaterialCardBinding

import com.google.android.material.card.MaterialCardView
import com.dramevex.allwishes3dGif.R

import viewmodels.RootViewModel

/**
 * Ad slots come between the items: after every five quotes one more position is counted, and
 * [itemIndex] maps a list position back to its quote.
 */
class QuotesAdapter(private val activity: Context, private val smMainViewModel: RootViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set when the adapter is attached to a RecyclerView; null before that.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Holds only the quote texts, without ad slots; list positions are mapped into it through
     * itemIndex.
     */
    val items = ArrayList<String>()
    var textSize = 12f


    /**
     * Background colour of each bound quote's text view.
     */
    var highlightColor = Color.parseColor("#b280fd")

    /**
     * Sets the row pattern: five quotes then one ad, so the ads fall at list positions 5, 11, 17
     * and so on.
     */
    private val adPosition = 6

    /**
     * Read by QuoteClickHandler through a safe call, so while it is null quote clicks do nothing.
     */
    var itemClickListener: OnQuoteClickListener? = null

    interface OnQuoteClickListener {
       fun onQuoteClick(view: View, text: String)
    }

    companion object {
        private const val TYPE_AD = 0
        private const val TYPE_QUOTE = 1
    }

    inner class AdViewHolder(adBinding: AdContainerBinding) : RecyclerView.ViewHolder(adBinding.root)
    inner class QuoteViewHolder(val binding: MaterialCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this@QuotesAdapter.recyclerView = recyclerView
    }

    /**
     * Example: position 5 gives (5 + 1) % 6 == 0, so it is an ad; position 4 gives 5 % 6 = 5, so
     * it is a quote.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position > 1 && (position + 1) % adPosition == 0) TYPE_AD else TYPE_QUOTE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            val binding = AdContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )

            AdViewHolder(binding)
        } else {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.quotes_list_adapter,
                parent,
                false
            )

            // Every view of the quote card is required; a missing one fails with its resource name
            ViewBindings.findChildViewById<CardView>(view, R.id.card)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card))
            val panel = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.panel)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.panel))
            val share = ViewBindings.findChildViewById<ImageView>(view, R.id.share)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.share))
            val textEdit = ViewBindings.findChildViewById<ImageView>(view, R.id.texteditid)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.texteditid))
            val textLayout = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.textlayoutid)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textlayoutid))
            val tv = ViewBindings.findChildViewById<TextView>(view, R.id.tv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv))

            // The layout root must be a ConstraintLayout, or this cast throws; the card view is
            // only checked for presence and is not passed on.
            val binding = MaterialCardBinding(view as ConstraintLayout, panel, share, textEdit, textLayout, tv)

            QuoteViewHolder(binding)
        }


    }

    override fun getItemCount(): Int {
        // Adds one slot for each full group of five quotes: 12 quotes give 12 + 12 / 5 = 14 rows,
        // with ads at 5 and 11.
        return items.size + items.size / (adPosition - 1)
    }

    /** The quote at a list position: the ad slots before it are not counted. */
    fun itemIndex(position: Int) = position - (position + 1) / adPosition

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Ad rows need no data, so the holder is only cast here.
        if (holder.itemViewType == TYPE_AD) {
            holder as AdViewHolder
        } else {
            val viewHolder = holder as QuoteViewHolder
            // Ad slots before the position are subtracted: position 7 gives 7 - 8 / 6 = 6, the
            // seventh quote, because one ad sits at position 5.
            val quoteText = items[itemIndex(position)]


            viewHolder.binding.run {


                textView.text = quoteText
                textView.setBackgroundColor(highlightColor)
                textView.textSize = textSize

                // The listener receives the adapter and the holder rather than a precomputed
                // index.
                textView.setOnClickListener(QuoteTextClickListener(this@QuotesAdapter,viewHolder))
                textView.textSize = 17F

                // shareIcon is R.id.share, editIcon R.id.texteditid.
                shareIcon.setOnClickListener(QuoteShareClickListener(this@QuotesAdapter, viewHolder))


                editIcon.setOnClickListener(QuoteCardClickListener(viewHolder, 0))

            }




            }
        }

    }
