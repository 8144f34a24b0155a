/*
 * Wraps only the versionLatest field of the given EulaInfo in an update request and feeds the
 * repository's results to UpdateEulaInfoCollector.
 */
package app.social.account

import com.alsaria.auth.model.data.user.EulaInfo
import com.alsaria.auth.model.data.user.UpdateEulaInfoReqBody

internal suspend fun updateEulaInfoCoroutine(isVersionLatest: EulaInfo, viewModel: SocialAccountViewModel) {
    viewModel.authRepository.updateEulaInfo(
        UpdateEulaInfoReqBody(
            isVersionLatest.versionLatest
        )
    ).collect(UpdateEulaInfoCollector(viewModel))
}
