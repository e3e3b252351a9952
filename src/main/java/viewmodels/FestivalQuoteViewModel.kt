package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The quotes of the festival's quote file, once fetched (an empty list when the fetch failed). */
class FestivalQuoteViewModel : ViewModel() {
    val quoteList = MutableLiveData<List<String>?>()
}
