/*
 * Item click handler that opens SmHomeActivity for the tapped greeting, passing only its name
 * under "CATNAMEKEY".
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.content.Intent
import app.share.OnItemClickListener
import com.dramevex.allwishes3dGif.new_models.Greeting

/** A tapped greeting category opens the greeting home for it. */
class CatClickListener(private val activity: GreetingCatList, private val greetings: List<Greeting>) :
    OnItemClickListener {
    override fun onItemClick(position: Int) {
        val intent = Intent(activity, SmHomeActivity::class.java)
        // A position outside greetings throws IndexOutOfBoundsException before any activity
        // starts.
        intent.putExtra("CATNAMEKEY", greetings[position].name)
        activity.startActivity(intent)
    }
}
