package app.quotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dramevex.allwishes3dGif.ui.model.GradientModel

/** The quote list screen's data: the downloaded quotes, shown and handed to the click observer. */
class QuoteListViewModel : ViewModel() {
    val gradientList = ArrayList<GradientModel>()
    val gradientLiveData = MutableLiveData<ArrayList<GradientModel>>()
    val quotes = MutableLiveData<List<String>>()
    val downloadedQuote = MutableLiveData<List<String>>()
}
