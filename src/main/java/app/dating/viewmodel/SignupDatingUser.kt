/*
 * Builds a DatingSignupReqBody from the form fields plus values read from the repositories, sends
 * it with signupDesla, and posts each emitted result to signupLive.
 */
package app.dating.viewmodel

import app.model.Gender
import com.alsaria.auth.model.data.desla.DatingSignupReqBody
import kotlinx.coroutines.flow.collect

/**
 * The app id and job come from the product stored in profileRepository, read on each call through
 * its Lazy value. companyId is null when no local company info is stored.
 */
suspend fun DatingAccountViewModel.SignupDatingUser(
    name: String,
    gender: Gender,
    birthday: Long,
    selfTags: List<String>,
    medias: List<String>,
    workPhoto: String?,
    dailyPhoto: String?,
    hobbyPhoto: String?
)  = authRepository
    .signupDesla(
        DatingSignupReqBody(
            name,
            gender,
            profileRepository.value.product.appId,
            authRepository.appUserId,
            profileRepository.value.product.job,
            birthday,
            selfTags,
            medias,
            workPhoto,
            dailyPhoto,
            hobbyPhoto,
            companyId = authRepository.localDeslaCompanyInfo?.companyId
        )
    )
    .collect { result ->
        signupLive.setValue(result)
    }
