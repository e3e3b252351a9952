/*
 * Shows the full festival list under a header. onCreate stores the binding in AppHolder, makes
 * sure the shared RootViewModel exists, sets the toolbar, and then hands every rootData value to
 * FestivalListObserver.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.share.ShareUtils
import app.ui.RecyclerWithHeaderBinding
import com.dramevex.allwishes3dGif.R
import viewmodels.RootViewModel
import handlers.FestivalListObserver

class FestivalSeeAll : AppCompatActivity() {
    lateinit var smMainViewModel: RootViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is kept in AppHolder, where FestivalListObserver fills its list
        val binding = RecyclerWithHeaderBinding.inflate(layoutInflater)
        AppHolder.binding = binding
        setContentView(binding.root)

        // RootViewModel is built only if no screen has stored it yet, using this activity's
        // provider and the application factory.
        if (RootViewModel.instance == null) {
            val appViewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)
            RootViewModel.instance = ViewModelProvider(this, appViewModelFactory)[RootViewModel::class.java]
        }

        // The binding is stored in AppHolder before rootData is observed, so the observer finds it
        // set.
        smMainViewModel = RootViewModel.instance!!
        ShareUtils.setupToolbar(this, binding.included.titleToolbar, getString(R.string.app_name))

        // FestivalListObserver receives this activity to render each rootData value.
        smMainViewModel.rootData.observe(this, FestivalListObserver(this))
    }
}
