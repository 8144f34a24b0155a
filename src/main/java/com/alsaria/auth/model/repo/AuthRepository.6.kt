package com.alsaria.auth.model.repo

import app.extension.unwrapOrThrow
import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody
import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.data.hiring.License
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.alsaria.auth.model.data.login.PatchMeReqBody
import com.alsaria.auth.model.data.meetup.MeetupUserInfo
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import kotlinx.coroutines.flow.Flow
import network.getOrNull
import paging.BaseRepository
import repository.RepositoryException
import repository.Result
import repository.requestFlow

internal class AuthRepository(
    internal val local: AuthLocalDataSource,
    internal val remote: AuthRemoteDataSource,
) : BaseRepository(), AuthRepositoryApi {

    /**
     * A non-shop login only loads the wallet profile and returns. A shop login fetches the shop
     * profile and stores it under the current app user id.
     */
    suspend fun updateShop() {
        if (!isShopLogin()) {
            getWalletUserProfile()
            return
        }
        // If this throws, the local write below is never reached.
        val walletUserInfo = remote.getShopMe().unwrapOrThrow()
        local.updateWalletUserInfo(getAppUserId(), walletUserInfo)
    }

    /**
     * The PATCH result is not checked here; whether this reports success depends only on the GET
     * that follows.
     */
    override fun patchDeslaMe(body: DatingPatchMeReqBody): Flow<Result<Unit>> {
        return requestFlow {
            remote.patchDeslaMe(body).getOrNull()

            // Re-reading the profile after the PATCH means the local copy matches the server. If
            // the GET yields null, error code 5 is reported and nothing is written locally.
            val newInfo = remote.getDeslaMe().getOrNull()
            if (newInfo == null) {
                callOnException(RepositoryException("Desla GET /me return null", 5))
                return@requestFlow
            }

            // The stored token comes from the re-read profile, so token and profile are saved
            // together.
            local.updateDeslaUserInfo(
                appUserId = getAppUserId(),
                datingUserProfile = newInfo,
                token = newInfo.token
            )

            callOnSimpleSuccess()
        }
    }

    override fun patchHiringEducation(education: Education): Flow<Result<Unit>> {
        return requestFlow(
            block = PatchHiringEducationCoroutine(
                hiringEducation = education,
                api = this,
            ),
        )
    }

    override fun patchHiringLanguage(language: Language): Flow<Result<Unit>> {
        return requestFlow(
            block = PatchHiringLanguageCoroutine(
                language = language,
                api = this,
            ),
        )
    }

    override fun patchHiringLicense(license: License): Flow<Result<Unit>> {
        return requestFlow(
            block = PatchHiringLicenseCoroutine(
                license = license,
                api = this,
            ),
        )
    }

    override fun patchHiringUserData(hiringUserData: HiringUserData): Flow<Result<Unit>> {
        return requestFlow {
            // Nothing is written to local storage here, unlike the Meetup and Desla updates.
            remote.patchHiringUserData(hiringUserData).unwrapOrThrow()
            callOnSuccess(Unit)
        }
    }

    override fun patchHiringWorkExperience(workExperience: WorkExperience): Flow<Result<Unit>> {
        return requestFlow(
            block = PatchWorkExperienceFlow(
                workExperience,
                this
            )
        )
    }

    override fun patchMeetupMeSpecialties(specialities: List<String>): Flow<Result<MeetupUserInfo>> {
        return requestFlow {
            // The PATCH result is not used. The value that is cached and emitted comes from the
            // fresh GET, and a failure in either call stops the cache write.
            remote.patchMeetupMeSpecialties(specialities).unwrapOrThrow()
            val me = remote.getMeetupMe().unwrapOrThrow()
            local.updateMeetupUserInfo(getAppUserId(), me)
            callOnSuccess(me)
        }
    }

    override fun patchMyUserInfo(
        patchMeRequestBody: PatchMeReqBody,
        updateAlsariaLibs: Boolean,
    ): Flow<Result<Unit>> {
        return requestFlow {
            remote.patchMyUserInfo(patchMeRequestBody).unwrapOrThrow()
            // This runs only after the PATCH above has returned without throwing.
            if (updateAlsariaLibs) {
                updateAlsariaLibrariesInternal(true)
            }
            callOnSuccess(Unit)
        }
    }

    override fun postHiringEducation(education: Education): Flow<Result<Unit>> {
        return requestFlow(
            block = PostEducationFlow(
                hiringEducation = education,
                api = this,
            ),
        )
    }

    override fun postHiringLanguage(language: Language): Flow<Result<Unit>> {
        return requestFlow(
            block = PostLanguageFlow(
                language = language,
                api = this,
            ),
        )
    }

    override fun postHiringLicense(license: License): Flow<Result<Unit>> {
        return requestFlow(
            block = PostLicenseFlow(
                license = license,
                api = this,
            ),
        )
    }

    override fun postHiringWorkExperience(workExperience: WorkExperience): Flow<Result<Unit>> {
        return requestFlow(
            block = PostWorkExperienceFlow(
                workExperience = workExperience,
                api = this,
            ),
        )
    }
}
