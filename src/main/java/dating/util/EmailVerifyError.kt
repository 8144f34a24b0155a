/*
 * Maps email-verification error codes to enum constants and to localized messages. from matches a
 * code string against each constant's value, ignoring case, and gives null for a null or unknown
 * code. getContent then turns the constant into display text through a Context.
 */
package dating.util

import android.content.Context
import com.obtefen.gale.R
import ui.state.ValueHolder

/**
 * Each constant's value is the code string that from matches against, and it also fulfils
 * ValueHolder's value.
 */
enum class EmailVerifyError(override val value: String) : ValueHolder<String> {
    VerifyErrorNil(value = "verify_error_nil"),
    VerifyServiceError(value = "verify_server_error"),
    EmailFormatError(value = "email_format_error"),
    EmailAlreadyUsed(value = "email_in_use"),
    EmailCompanyNotFound(value = "email_company_not_found"),
    SendEmailRateExceed(value = "send_email_rate_exceed"),
    VerifyCodeRateExceed(value = "verify_code_rate_exceed"),
    WrongVerifyCode(value = "wrong_verify_code"),
    VerifyCodeExpired(value = "verify_code_expired");

    /**
     * The when covers every constant as an expression, so adding a constant without a resource
     * branch fails to compile.
     */
    fun getContent(context: Context) = context.getString(
        when (this) {
            VerifyErrorNil -> R.string.login_verify_result_verify_error_nil
            VerifyServiceError -> R.string.login_verify_result_verify_server_error
            EmailFormatError -> R.string.login_verify_result_email_format_error
            EmailCompanyNotFound -> R.string.login_verify_result_email_company_not_found
            EmailAlreadyUsed -> R.string.login_verify_result_email_in_use
            SendEmailRateExceed -> R.string.login_verify_result_send_email_rate_exceed
            VerifyCodeRateExceed -> R.string.login_verify_result_verify_code_rate_exceed
            WrongVerifyCode -> R.string.login_verify_result_wrong_verify_code
            VerifyCodeExpired -> R.string.login_verify_result_verify_code_expired
        }
    )

    companion object {
        fun from(value: String?): EmailVerifyError? {
            // A null input short-circuits to null, and runCatching turns any thrown exception into
            // null via getOrNull.
            return value?.runCatching {
                entries.firstOrNull {
                    // Both sides are lowercased, so "EMAIL_IN_USE" resolves to EmailAlreadyUsed; a
                    // code that matches no value gives null.
                    it.value.lowercase() == this.lowercase()
                }
            }?.getOrNull()
        }
    }
}
