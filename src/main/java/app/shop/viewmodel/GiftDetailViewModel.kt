/*
 * Loads one gift's details for a screen. getGiftInfo starts a coroutine in viewModelScope that
 * collects the repository flow and republishes each Result into giftInfoFlow, which stays null
 * until the first emission. giftId and giftInfo are plain fields that the caller sets.
 */
package app.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.alsaria.auth.model.repo.AuthRepository
import com.alsaria.shop.mvvm.model.data.GiftInfo
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mvi.base.KoinBaseScreen
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import repository.Result

class GiftDetailViewModel : KoinBaseScreen() {

    val repository: ShopRepository by inject()

    val authRepository: AuthRepository by GlobalContext.get().inject()
    var giftId = ""
    var giftInfo: GiftInfo? = null
    private val giftInfoState = MutableStateFlow<Result<GiftInfo>?>(null)

    val giftInfoFlow = giftInfoState

    /**
     * Calls don't cancel each other: each one launches its own collector, which writes to the same
     * state until its flow ends or viewModelScope is cleared.
     */
    fun getGiftInfo(id: String) {
        viewModelScope.launch {
            repository.getGiftInfo(id).collect {
                giftInfoState.value = it
            }
        }
    }
}
