/*
 * Hosts the poster category screens, checks its toolbar hierarchy, and drives navigation through a
 * NavHostFragment. onCreate inflates the layout, verifies the nested app bar, toolbar and title
 * views, builds ContentContainerBinding, and installs the toolbar as the support action bar with
 * the app name as title. It then takes the NavController from nav_host_fragment and ties it to the
 * action bar. A destination-change listener is registered only between onResume and onPause, and
 * up navigation goes through the NavController first.
 */
package com.dramevex.allwishes3dGif.ui.activies.poster

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBindings
import app.poster.listeners.DestinationChangeListener
import app.poster.listeners.DispatchClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dramevex.allwishes3dGif.R
import app.ui.ContentContainerBinding
import app.ui.ToolbarContentBinding
import app.ui.ToolbarsBinding

class PosterCatListActivity : AppCompatActivity() {
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off decor fitting before super.onCreate, so content is drawn behind the system
        // bars and the layout must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // Inflate the layout and check its required views
        val view = layoutInflater.inflate(R.layout.activity_poster_cat_list, null, false)
        // findChildViewById searches the root's children, so this finds the app_bar view below the
        // root.
        val appBarContainer = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_bar))
        // The same search inside that container requires a second, nested AppBarLayout that also
        // has the id app_bar.
        if (ViewBindings.findChildViewById<AppBarLayout>(appBarContainer, R.id.app_bar) == null) {
            throw NullPointerException("Missing required view with ID: " + appBarContainer.resources.getResourceName(R.id.app_bar))
        }
        val toolbarView = ViewBindings.findChildViewById<View>(appBarContainer, R.id.included_tool_bar)
            ?: throw NullPointerException("Missing required view with ID: " + appBarContainer.resources.getResourceName(R.id.included_tool_bar))
        if (ViewBindings.findChildViewById<TextView>(toolbarView, R.id.maintooText) == null) {
            throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.maintooText))
        }
        val toolbar = toolbarView as MaterialToolbar
        val root = view as ConstraintLayout
        // The same toolbar instance fills both slots of ToolbarsBinding, and the app bar container
        // must be a ConstraintLayout for the cast to succeed.
        binding = ContentContainerBinding(
            root,
            ToolbarContentBinding(appBarContainer as ConstraintLayout, ToolbarsBinding(toolbar, toolbar))
        )
        // Attaches the verified hierarchy; the toolbar and nav host lookups below depend on it.
        setContentView(root)

        //--------------- Setup Toolbar main ------------------
        val title = getString(R.string.app_name)
        // Turns secondaryToolbar into the support action bar so supportActionBar is non-null for
        // the !! below.
        setSupportActionBar(binding.contentContainer.toolbar.secondaryToolbar)
        //--------------- Setup Toolbar main End------------------
        //--------------- Show back arrow ------------------

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //--------------- Show back arrow End ------------------

        //--------------- Set Title ------------------
        val titleTextView: TextView = binding.contentContainer.toolbar.secondaryToolbar.findViewById(R.id.maintooText)
        // An empty app_name leaves whatever text the layout gave maintooText.
        if (title.isNotEmpty()) {
            titleTextView.text = title
        }
        //--------------- Set Title End ------------------



        //--------------- Back button ------------------
        binding.contentContainer.toolbar.secondaryToolbar.setNavigationOnClickListener(DispatchClickListener(this,0))
        //--------------- Back button End------------------

        setSupportActionBar(binding.contentContainer.toolbar.secondaryToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Throws if nav_host_fragment is absent or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Lets the action bar follow NavController destinations, updating its title and showing
        // the up arrow off top-level destinations.
        setupActionBarWithNavController(navController)

        // Each setSupportActionBar call installs its own navigation click handler on the toolbar.
        // Setting DispatchClickListener after the last call keeps it as the handler that stays in
        // effect.
        binding.contentContainer.toolbar.secondaryToolbar.setNavigationOnClickListener(DispatchClickListener(this,0))

    }

    /**
     * Kept in a field so the exact instance added in onResume can be removed in onPause.
     */
    private val destinationListener = DestinationChangeListener(this)

    override fun onResume() {
        // Registered each time the activity resumes and removed on pause, so callbacks arrive only
        // while resumed and the listener is never added twice.
        navController.addOnDestinationChangedListener(destinationListener)
        super.onResume()
    }

    override fun onPause() {
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

   /**
    * Pops the navigation back stack when possible; if nothing is popped, it falls back to the
    * activity's default up handling.
    */
   override fun onSupportNavigateUp(): Boolean {
       return navController.navigateUp() || super.onSupportNavigateUp()
   }

    /**
     * Set once in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentContainerBinding

    companion object {
        const val initialValue = 0
    }
}
