package com.alsaria.auth.model.repo

import com.alsaria.auth.model.data.desla.verify.VerifyEmailReqBody
import com.alsaria.auth.model.data.desla.verify.VerifyEmailResBody
import com.alsaria.auth.model.data.desla.verify.VerifyMyCodeReqBody
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import extension.unwrapOrThrow
import kotlinx.coroutines.flow.Flow
import repository.BaseRepository
import result.Result

class AuthRepository(
    private val local: AuthLocalDataSource,
    private val remote: AuthRemoteDataSource
) : BaseRepository(), AuthRepositoryApi {

    override fun verifyDeslaEmail(verifyEmailReqBody: VerifyEmailReqBody): Flow<Result<VerifyEmailResBody>> {
        return requestFlow {
            val res = remote.verifyDeslaEmail(verifyEmailReqBody)
            val body = res.unwrapOrThrow()
            callOnSuccess(this, body)
        }
    }

    override fun verifyDeslaMyCode(companyId: String, verifyMyCodeReqBody: VerifyMyCodeReqBody): Flow<Result<Unit>> {
        return requestFlow {
            // If this throws, the rest of the block never runs, so the profile and company are
            // stored only after the code is verified.
            remote.verifyDeslaMyCode(verifyMyCodeReqBody).unwrapOrThrow()
            // Refresh the stored profile and token, then remember the verified company
            val userProfile = remote.getDeslaMe().unwrapOrThrow()
            local.updateDeslaUserInfo(appUserId, userProfile, userProfile.token)
            // companyId is never sent to remote; it is only stored locally, after the profile
            // update has run.
            local.updateDeslaCompanyInfo(appUserId, companyId)
            callOnSuccess(this, Unit)
        }
    }
}
