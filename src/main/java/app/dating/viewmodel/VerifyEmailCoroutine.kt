/*
 * Wraps the email in a request body and posts each verification result to verifyEmailResult.
 */
package app.dating.viewmodel

import com.alsaria.auth.model.data.desla.verify.VerifyEmailReqBody

internal suspend fun DatingViewModel.verifyEmail(email: String) {
    val body = VerifyEmailReqBody(email)
    authRepo.verifyDeslaEmail(body).collect {
        verifyEmailResult.value = it
    }
}
