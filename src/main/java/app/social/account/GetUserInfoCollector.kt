/*
 * Forwards each user-info result from the repository flow into the view model's userInfoResult,
 * replacing the earlier value.
 */
package app.social.account

import kotlinx.coroutines.flow.FlowCollector
import repository.Result
import com.alsaria.auth.model.data.user.UserInfo

internal class GetUserInfoCollector(
    private val viewModel: SocialAccountViewModel
) : FlowCollector<Result<UserInfo>> {
    override suspend fun emit(value: Result<UserInfo>) {
        viewModel.userInfoResult.value = value
    }
}
