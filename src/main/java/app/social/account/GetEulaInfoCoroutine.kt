/*
 * Extension that collects the auth repository's EULA info flow, writing each emission to
 * eulaInfoResult.
 */
package app.social.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SocialAccountViewModel.getEulaInfo() {
    viewModelScope.launch {
        authRepository.getEulaInfo().collect {
            eulaInfoResult.value = it
        }
    }
}
