/*
 * Sends the code as the request body, with verificationId passed separately, and posts each result
 * to updateResult.
 */
package app.dating.viewmodel

import com.alsaria.auth.model.data.desla.verify.VerifyMyCodeReqBody

internal suspend fun DatingViewModel.verifyMyCode(code: String, verificationId: String) {
    val body = VerifyMyCodeReqBody(code)
    authRepo.verifyDeslaMyCode(verificationId, body).collect {
        updateResult.value = it
    }
}
