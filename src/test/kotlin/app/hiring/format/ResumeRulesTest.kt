/*
 * Plain JUnit checks, without Robolectric, of three helpers: the required-field check on
 * HiringUserData, Education's date and school formatting, and ErrorMapper's parsing of a server
 * error body.
 */
package app.hiring.format

import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.HiringUserData
import mapper.ErrorMapper
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.datepicker.parseToEpochSeconds

/** The rules the résumé editor and survey rest on: required fields, date ranges, server errors. */
class ResumeRulesTest {
    /**
     * complete fills every field the check requires, so each case below blanks one of them through
     * copy.
     */
    private val complete = HiringUserData(name = "Lin", birthday = 0L, email = "lin@example.org", phone = "0912")

    @Test
    fun userDataIsInvalidWhileARequiredFieldIsMissing() {
        assertFalse(complete.checkInValidUserData())
        // A name of only spaces still counts as given; only an empty name makes the data invalid.
        assertFalse(complete.copy(name = "  ").checkInValidUserData())
        assertTrue(complete.copy(name = "").checkInValidUserData())
        assertTrue(complete.copy(email = null).checkInValidUserData())
        assertTrue(complete.copy(phone = null).checkInValidUserData())
        assertTrue(complete.copy(birthday = null).checkInValidUserData())
    }

    @Test
    fun educationDateLeavesAMissingSideEmpty() {
        val admission = "2019/09/01".parseToEpochSeconds("yyyy/MM/dd")
        val graduation = "2023/06/30".parseToEpochSeconds("yyyy/MM/dd")
        assertEquals("2019/09 ~ 2023/06", Education(admissionDate = admission, graduationDate = graduation).formatDate())
        // A missing graduation date leaves the right side empty but keeps the separator; with
        // neither date, only the separator and its spaces remain.
        assertEquals("2019/09 ~ ", Education(admissionDate = admission).formatDate())
        assertEquals(" ~ ", Education().formatDate())
        assertEquals("NTU | Nursing", Education(school = "NTU", department = "Nursing").formatSchoolAndDepartment())
    }

    @Test
    fun serverErrorBodyIsReadOrNull() {
        val error = ErrorMapper.toAlsariaError("""{"request_id":"r1","error":"expired"}""".toResponseBody())
        assertEquals("r1", error?.requestId)
        assertEquals("expired", error?.error)
        // A body that is not the expected JSON yields null rather than an exception.
        assertNull(ErrorMapper.toAlsariaError("<html>bad gateway</html>".toResponseBody()))
    }
}
