package com.example.texteditor.presentation.text_category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import viewmodels.RootViewModel

/**
 * The quote categories are the root data's Frame categories, as TextEditorhome lists them.
 */
class QuoteCategoryViewModel(application: Application) : AndroidViewModel(application) {

    fun getQuoteCategories(): LiveData<List<String>> {
        if (RootViewModel.instance == null) {
            RootViewModel.instance = RootViewModel(getApplication())
        }
        return RootViewModel.instance!!.rootData.map { root -> root?.frame?.map { it.name } ?: emptyList() }
    }
}
