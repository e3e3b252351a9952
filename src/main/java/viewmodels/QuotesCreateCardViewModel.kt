package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dramevex.allwishes3dGif.ui.model.FontsModel

/** The fonts offered by the card editor. */
class QuotesCreateCardViewModel : ViewModel() {
    val fonts = ArrayList<FontsModel>()
    val fontsLive = MutableLiveData<ArrayList<FontsModel>>()
}
