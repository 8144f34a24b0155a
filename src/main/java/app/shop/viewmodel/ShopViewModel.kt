/*
 * Connects wallet sign-in and the wallet profile lookup to the screen. signup and
 * getWalletUserInfo each collect an AuthRepository flow in viewModelScope into a state that starts
 * as Result.Loading. getLocalWalletUserInfo reads the stored profile directly, without launching
 * anything.
 */
package app.shop.viewmodel

import androidx.lifecycle.viewModelScope
import mvi.base.KoinBaseScreen
import com.alsaria.auth.model.data.realm.shop.RealmWalletUserInfo
import com.alsaria.auth.model.data.shop.WalletUserInfo
import com.alsaria.auth.model.repo.AuthRepository
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import repository.Result

class ShopViewModel : KoinBaseScreen() {
    private val repository by inject<ShopRepository>()

    // Resolved from the global Koin root scope.
    private val authRepository by GlobalContext.get().inject<AuthRepository>()

    /**
     * This starts as Loading, so observers see a loading state even before signup is called.
     */
    val signupState: MutableStateFlow<Result<WalletUserInfo>> =
        MutableStateFlow(Result.Loading())

    val signup: MutableStateFlow<Result<WalletUserInfo>> = signupState

    /**
     * This is a direct synchronous read, and callers must handle a null result.
     */
    fun getLocalWalletUserInfo(): RealmWalletUserInfo? {
        return authRepository.getLocalWalletUserProfile()
    }

    fun signup()  {
        viewModelScope.launch {
            // Each emitted Result overwrites signupState, so only the latest one is kept.
            authRepository.loginShop().collect { signupState.value = it }
        }
    }

    val walletUserInfoState: MutableStateFlow<Result<WalletUserInfo>> =
        MutableStateFlow(Result.Loading())

    /**
     * This is the same instance as walletUserInfoState, so observers of either property see the
     * same updates.
     */
    val walletUserInfo: MutableStateFlow<Result<WalletUserInfo>> = walletUserInfoState

    fun getWalletUserInfo() {
        viewModelScope.launch {
            authRepository.getWalletUserProfile().collect { result ->
                walletUserInfoState.value = result
            }
        }
    }
}
