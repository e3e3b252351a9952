/*
 * Handles a tap on a festival row by passing that festival's name to the activity's view model and
 * then starting FestivalActivity.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.content.Intent

import app.share.OnItemClickListener

import com.dramevex.allwishes3dGif.new_models.Festival

class FestivalItemClickListener(
    private val activity: SmMainActivity,
    private val festivals: List<Festival>
) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        // The position must lie within festivals, or the list lookup throws; the view model is
        // updated before the new activity is started.
        activity.smMainViewModel.updateFestivalPaths(festivals[position].name)
        println("MYPOSITIONYY $position")
        println("MYPOSITIONYY ${festivals[position].name}")
        Intent(activity, FestivalActivity::class.java).also { intent ->
            activity.startActivity(intent)
        }
    }
}
