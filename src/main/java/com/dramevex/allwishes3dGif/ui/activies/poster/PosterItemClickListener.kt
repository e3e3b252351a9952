/*
 * Handles a poster tap by storing the tapped card's name under "catName" in the shared Bundle,
 * then navigating from poster home to the background list with it.
 */
package com.dramevex.allwishes3dGif.ui.activies.poster

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.share.OnItemClickListener
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.PostCard
import kotlin.jvm.internal.Ref

class PosterItemClickListener(
    val bundleRef: Ref.ObjectRef<Bundle>,
    val cards: List<PostCard>,
    val fragment: PosterHomeFragment
) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Position indexes cards directly, so an out-of-range position throws.
        bundleRef.element.putString("catName", cards[position].name)
        val navController = fragment.findNavController()
        // Throws if the fragment is no longer attached to an activity
        fragment.requireActivity()
        navController.navigate(R.id.action_posterHomeFragment_to_backgroundListFragment, bundleRef.element)
    }
}
