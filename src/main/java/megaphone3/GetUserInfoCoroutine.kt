package megaphone3

import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MegaphoneChatViewModel.getUserInfoCoroutine(userId: String) {
    authRepository.value.getMpUserInfo(userId).collect(UserInfoCollector(this))
}

private class UserInfoCollector(
    private val viewModel: MegaphoneChatViewModel,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Each emitted result replaces userInfoLiveData, so only the latest one is held.
        viewModel.userInfoLiveData.value = value
    }
}
