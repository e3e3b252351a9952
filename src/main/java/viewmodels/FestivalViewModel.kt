package viewmodels

import androidx.lifecycle.ViewModel

/** The festival cards screen's own view model; it holds nothing yet. */
class FestivalViewModel : ViewModel()
