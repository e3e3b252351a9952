package viewmodels

import androidx.lifecycle.ViewModel

/** The card editor's personalize view model; it holds nothing yet. */
class PersonalizeViewModel : ViewModel()
