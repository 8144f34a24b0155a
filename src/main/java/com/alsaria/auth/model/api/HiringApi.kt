/*
 * Retrofit endpoints for the hiring profile: reading and patching the user's data, getting a
 * signed message, logging in, and create, update and delete calls for four profile sections
 * (education, licenses, work experience, languages). The four section groups share one shape: POST
 * and PATCH send the section object as the body, while DELETE sends only the URL and headers.
 * Every call takes its full target from @Url, and all except login also take a header map.
 */
package com.alsaria.auth.model.api

import api.response.ApiResponse
import com.alsaria.auth.model.data.SignedMessageData
import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.HiringLoginReqBody
import com.alsaria.auth.model.data.hiring.HiringLoginResBody
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.data.hiring.License
import com.alsaria.auth.model.data.hiring.WorkExperience
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface HiringApi {
    /* User Data */

    @GET
    suspend fun getHiringUserData(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<HiringUserData>

    /**
     * The body is the same HiringUserData type that getHiringUserData returns, so a fetched object
     * can be edited and sent back.
     */
    @PATCH
    suspend fun patchHiringUserData(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body hiringUserData: HiringUserData
    ): ApiResponse<Unit>

    /* Education */

    @POST
    suspend fun postHiringEducation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body education: Education
    ): ApiResponse<Unit>

    /**
     * POST and PATCH take the same Education type, so which record a PATCH updates must be told by
     * the URL or by fields in the body, since nothing else is sent.
     */
    @PATCH
    suspend fun patchHiringEducation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body education: Education
    ): ApiResponse<Unit>

    /**
     * No body is sent, so the URL alone must identify the education entry to delete; the same
     * holds for the other DELETE calls below.
     */
    @DELETE
    suspend fun deleteHiringEducation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    /* Licence */

    @POST
    suspend fun postHiringLicense(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body license: License
    ): ApiResponse<Unit>

    @PATCH
    suspend fun patchHiringLicense(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body license: License
    ): ApiResponse<Unit>

    @DELETE
    suspend fun deleteHiringLicense(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    /* WorkExperience*/

    @POST
    suspend fun postHiringWorkExperience(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body workExperience: WorkExperience
    ): ApiResponse<Unit>

    @PATCH
    suspend fun patchHiringWorkExperience(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body workExperience: WorkExperience
    ): ApiResponse<Unit>

    @DELETE
    suspend fun deleteHiringWorkExperience(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>


    /* Language*/
    @POST
    suspend fun postHiringLanguage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body language: Language
    ): ApiResponse<Unit>

    @PATCH
    suspend fun patchHiringLanguage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body language: Language
    ): ApiResponse<Unit>

    @DELETE
    suspend fun deleteHiringLanguage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    /* Login */

    @GET
    suspend fun getSignedMessage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<SignedMessageData>

    /**
     * The only call in this interface without a header map, so it sends no per-call headers.
     */
    @POST
    suspend fun login(
        @Url url: String,
        @Body reqBody: HiringLoginReqBody
    ): ApiResponse<HiringLoginResBody>
}
