/*
 * Packs the profile parameters into a PatchMeReqBody, sends it to patchMyUserInfo with the flag
 * true, and stores each result in linkResult.
 */
package app.social.account

import app.model.Gender
import app.notification3.NotificationScope
import com.alsaria.auth.model.data.login.PatchMeReqBody

internal suspend fun updateUserInfoCoroutine(
    nickname: String?,
    firstName: String?,
    lastName: String?,
    gender: Gender?,
    phoneNumber: String?,
    emailAddress: String?,
    countryCode: NotificationScope?,
    journey: String?,
    dateOfBirthStamp: Long?,
    avatarUrl: String?,
    viewModel: SocialAccountViewModel
) {
    // Parameters land in differently named Updater fields: lastName to link, firstName to bio,
    // phoneNumber to realId, emailAddress to licenseUrl, journey to picture, avatarUrl to cover;
    // null gender or countryCode pass null.
    PatchMeReqBody(
        PatchMeReqBody.Updater(
            userName = nickname,
            link = lastName,
            bio = firstName,
            gender = gender?.value,
            realId = phoneNumber,
            licenseUrl = emailAddress,
            notifType = countryCode?.value,
            picture = journey,
            birthday = dateOfBirthStamp,
            cover = avatarUrl
        )
    ).let { req ->
        viewModel.authRepository.patchMyUserInfo(req, true).collect(
            UpdateUserInfoCollector(viewModel)
        )
    }
}
