/*
 * Lists greeting categories from the shared root data and shows a progress indicator until the
 * first data arrives. The view model is kept in RootViewModel.instance, so later screens reuse the
 * same object. Each emission of rootData replaces the whole adapter with one built from the new
 * greeting list and hides the progress view.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.adapters.GreetingCatAdapter
import app.share.ShareUtils
import app.ui.ProgressRecyclerBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.Greeting
import viewmodels.RootViewModel
import android.view.View

class GreetingCatList : AppCompatActivity() {
    lateinit var binding: ProgressRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        ShareUtils.setupToolbar(this, binding.included.titleToolbar, getString(R.string.app_name))



        // The view model is created once and shared through RootViewModel.instance
        if (RootViewModel.instance == null) {
            RootViewModel.instance = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(this.applicationContext as Application)
            ).get(
                RootViewModel::class.java
            )
        }
        // The block above assigns instance when it is null, so the non-null assertion holds at
        // this point.
        val smMainViewModel = RootViewModel.instance!!
        smMainViewModel.rootData
            .observe(this) { rootModal ->
                val greetingList: List<Greeting> =
                    rootModal?.greeting ?: emptyList()

                // The click listener gets the same list as the adapter, so positions reported by
                // the adapter index into matching data.
                binding.recyclerView.adapter = GreetingCatAdapter(
                    greetingList,
                    this@GreetingCatList,
                    CatClickListener(
                        this@GreetingCatList,
                        greetingList
                    )
                )
                binding.progress.visibility = View.GONE
            }


    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes the screen as the back action would, then lets the superclass report the
        // navigation result.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
