package viewmodel

import androidx.lifecycle.MutableLiveData
import mvi.base.KoinBaseScreen

/**
 * Holds which store section StoreActivity shows. The tabs and the intent only set
 * selectedSection; the activity's observer updates the screen from it.
 */
class StoreViewModel : KoinBaseScreen() {

    /**
     * Null until the activity picks a section from its intent.
     */
    val selectedSection: MutableLiveData<Section?> = MutableLiveData(null)

    /**
     * The store's sections, passed as a Serializable intent extra.
     */
    enum class Section {
        Award, Coin, MyOrder
    }
}
