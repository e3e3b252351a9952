package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dramevex.allwishes3dGif.ui.model.PosterShareModel

/** The poster design rendered with and without the photo, handed from the card maker to the share and save screens. */
class SharedPosterViewModel : ViewModel() {
    val shareWithPhoto = MutableLiveData<PosterShareModel>()
}
