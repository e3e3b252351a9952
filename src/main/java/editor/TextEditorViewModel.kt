package editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dramevex.allwishes3dGif.ui.model.ColorModel
import com.dramevex.allwishes3dGif.ui.model.FontsModel

/**
 * The colour and font lists of the card editor. The screen posts on colorsLive/fontsLive and
 * observes colorSelected/fontSelected: each pair is one LiveData under two names.
 */
class TextEditorViewModel : ViewModel() {
    val colors = ArrayList<ColorModel>()
    val colorsLive = MutableLiveData<ArrayList<ColorModel>>()
    val colorSelected: LiveData<ArrayList<ColorModel>> = colorsLive
    val fonts = ArrayList<FontsModel>()
    val fontsLive = MutableLiveData<ArrayList<FontsModel>>()
    val fontSelected: LiveData<ArrayList<FontsModel>> = fontsLive
}
