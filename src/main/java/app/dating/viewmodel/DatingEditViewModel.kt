package app.dating.viewmodel

import androidx.lifecycle.MutableLiveData
import app.dating.info.ItemOption
import base.BaseViewModel

/**
 * The option picked in one dating info section; the option rows restyle themselves when it
 * changes.
 */
class DatingEditViewModel : BaseViewModel() {

    val selectedItem = MutableLiveData<ItemOption?>()

    fun select(option: ItemOption?) {
        selectedItem.value = option
    }
}
