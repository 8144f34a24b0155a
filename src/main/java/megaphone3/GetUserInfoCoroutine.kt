/*
 * Fetches a user's profile from the auth repository, read through its value property, and collects
 * the flow, placing each emitted Result in userInfoLiveData, and suspends until completion.
 */
package megaphone3

import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.getUserInfoCoroutine(userId: String) {
    authRepository.value.getMpUserInfo(userId).collect(UserInfoCollector(this))
}

private class UserInfoCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<MegaphoneUser>> {
    override suspend fun emit(value: Result<MegaphoneUser>) {
        viewModel.userInfoLiveData.value = value
    }
}
