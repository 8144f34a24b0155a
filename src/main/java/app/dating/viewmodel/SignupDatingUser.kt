package app.dating.viewmodel

import app.model.Gender
import com.alsaria.auth.model.data.desla.DatingSignupReqBody
import kotlinx.coroutines.flow.collect

/**
 * Arguments are positional, so their order must match the DatingSignupReqBody constructor. invite
 * is null when no local company info is stored.
 */
suspend fun DatingAccountViewModel.SignupDatingUser(
    photoTag: String?,
    gender: Gender,
    birthYearDating: Long,
    interestedIn: List<String>?,
    hobbies: List<String>?,
    intro: String?,
    job: String?,
    company: String?
)  = authRepository
    .signupDesla(
        DatingSignupReqBody(
            photoTag,
            gender,
            profileRepository.value.product.appId,
            authRepository.appUserId,
            profileRepository.value.product.job,
            birthYearDating,
            interestedIn,
            hobbies,
            intro,
            job,
            company,
            invite = authRepository.localDeslaCompanyInfo?.companyId
        )
    )
    .collect { result ->
        signupLive.j(result)
    }
