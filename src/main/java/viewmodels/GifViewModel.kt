package viewmodels

import androidx.lifecycle.ViewModel

/** The festival GIF screen's own view model; it holds nothing yet. */
class GifViewModel : ViewModel()
