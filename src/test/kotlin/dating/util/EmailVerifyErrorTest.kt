/*
 * Checks EmailVerifyError.from on four inputs: a lowercase and an uppercase server code each give
 * their entry, while an unknown code and null both give null.
 */
package dating.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The e-mail verification job reads the server's error code through EmailVerifyError.from. */
class EmailVerifyErrorTest {
    @Test
    fun serverCodesMapIgnoringCaseAndUnknownOnesGiveNull() {
        assertEquals(EmailVerifyError.EmailAlreadyUsed, EmailVerifyError.from("email_in_use"))
        assertEquals(EmailVerifyError.WrongVerifyCode, EmailVerifyError.from("WRONG_VERIFY_CODE"))
        assertNull(EmailVerifyError.from("no_such_code"))
        assertNull(EmailVerifyError.from(null))
    }
}
