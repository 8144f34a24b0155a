package com.alsaria.auth.model.repo

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.alsaria.app.AppContext
import com.alsaria.app.extension.unwrapOrThrow
import com.alsaria.app.model.DepartmentEntries
import com.alsaria.app.model.FacilityEntries
import com.alsaria.auth.model.data.hiring.HiringLoginResBody
import com.alsaria.auth.model.data.meetup.MeetupLoginResBody
import com.alsaria.auth.model.data.megaphone.MpPatchMeReqBody
import com.alsaria.auth.model.data.shop.WalletUserInfo
import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import com.alsaria.paging.BaseRepository
import com.alsaria.repository.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import java.util.Locale
import javax.inject.Inject

internal class AuthRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val local: AuthLocalDataSource,
    internal val remote: AuthRemoteDataSource,
    private val character: CharacterRemoteDataSource,
    private val app: AppContext,
) : BaseRepository(), AuthRepositoryApi {

    override fun loginHiring(): Flow<Result<HiringLoginResBody>> = requestFlow {
        callOnSuccess(fetchHiringLogin())
    }

    override fun loginMeetup(): Flow<Result<MeetupLoginResBody>> = requestFlow {
        callOnSuccess(fetchMeetupLogin())
    }

    override fun loginShop(): Flow<Result<WalletUserInfo>> = requestFlow {
        callOnSuccess(fetchWalletUserInfo())
    }

    override fun logout(): Flow<Result<Unit>> = requestFlow {
        local.logout()
        callOnSimpleSuccess()
    }

    suspend fun updateMeetup(info: IUserInfo) {
        // Specialties with no matching DepartmentEntries are dropped, and at most the first three
        // localized names are kept.
        val specialties =
            info.specialties?.mapNotNull { s ->
                DepartmentEntries.from(s.specialty ?: "")
            }?.map {
                context.getString(it.valueResId)
            }?.take(3)
        // When not logged in to Meetup, this only logs in and returns; the computed specialties
        // are not sent on this call.
        if (!isMeetupLogin) {
            fetchMeetupLogin()
            return
        }
        // An empty or null result sends no specialties patch.
        if (!specialties.isNullOrEmpty()) {
            remote.patchMeetupMeSpecialties(specialties)
        }
        val meetupInfo = remote.getMeetupMe().unwrapOrThrow()
        local.updateMeetupUserInfo(appUserId, meetupInfo)
    }

    suspend fun updateMegaphone(info: IUserInfo) {
        val category = when (app) {
            AppContext.Alsaria -> DepartmentEntries.getCategoryName(context, info.department)
            AppContext.Hiring -> FacilityEntries.getCategoryName(context, info.department)
            AppContext.Dev -> null
        }
        val healthcareType = when (app) {
            // For Alsaria, a non-empty clinic list wins over a set facility.
            AppContext.Alsaria -> when {
                !info.clinics.isNullOrEmpty() -> "clinic"
                info.facility != null -> "hospital"
                else -> null
            }

            AppContext.Hiring -> when {
                info.facility == null -> null

                // Hiring treats an "LMD" facility (any letter case) as a clinic and every other
                // facility as a hospital. For example, "lmd" gives "clinic".
                info.facility?.lowercase(Locale.ROOT) != "LMD".lowercase(Locale.ROOT) -> "hospital"

                else -> "clinic"
            }

            AppContext.Dev -> null
        }

        // Suspends until FCM returns a token; a failed token task throws here.
        val token = FirebaseMessaging.getInstance().token.await()
        // isAdmin is sent as the string "true" or "false"; missing user details give "false".
        val body = MpPatchMeReqBody(
            name = info.userName,
            gender = info.gender?.value,
            avatarUrl = info.picture,
            category = info.department,
            categoryName = category,
            healthcareType = healthcareType,
            jobTitle = info.position,
            biography = info.character,
            token = token,
            isAdmin = (local.userDetailInfo?.isAdmin == true).toString(),
        )

        // Without a Megaphone login, the profile is patched right after logging in, but local
        // Megaphone info is not refreshed here.
        if (!isMegaphoneLogin) {
            fetchMpLogin()
            remote.patchMpMe(body)
            return
        }
        remote.patchMpMe(body)
        val mpInfo = remote.getMpMe().unwrapOrThrow()
        local.updateMegaphoneUserInfo(mpInfo.externalUserId, mpInfo)
    }
}
