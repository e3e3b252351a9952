/*
 * Observes the root data for the festival see-all screen and fills its grid. The cover address
 * base is read from remote config only while it is still unset. A tap stores the festival's name
 * in the activity's view model before it starts the festival screen.
 */
package handlers

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.adapters.FestivalAdapter
import app.config.AppConfig
import app.share.OnItemClickListener
import com.dramevex.allwishes3dGif.new_models.Root
import com.dramevex.allwishes3dGif.ui.activies.AppHolder
import com.dramevex.allwishes3dGif.ui.activies.FestivalActivity
import com.dramevex.allwishes3dGif.ui.activies.FestivalSeeAll
import premium.AppContainer

/** Lists every festival of the root data (covers as on the main screen); a tap chooses that festival and opens its hub. */
class FestivalListObserver(private val activity: FestivalSeeAll) : Observer<Root?> {
    override fun onChanged(value: Root?) {
        val festivals = value?.festival ?: return
        if (AppConfig.baseUrl == null) {
            AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString("base_url", "https://storage.example")
        }
        // A space in an icon becomes an underscore, so "New Year.png" gives
        // "<base>/covers/Festival/New_Year.png"; taps index the unmapped list, whose positions
        // match these copies.
        val shown = festivals.map { it.copy(icon = AppConfig.baseUrl!! + "/covers/Festival/" + it.icon.replace(" ", "_")) }
        val binding = AppHolder.binding!!
        binding.recyclerView.adapter = FestivalAdapter(activity, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                activity.smMainViewModel.updateFestivalPaths(festivals[position].name)
                activity.startActivity(Intent(activity, FestivalActivity::class.java))
            }
        }, shown)
        binding.content.progressBar.visibility = View.GONE
    }
}
