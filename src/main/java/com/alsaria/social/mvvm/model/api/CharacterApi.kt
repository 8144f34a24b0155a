/*
 * Declares the Retrofit endpoints for reading the review status of the user's character update and
 * for submitting an update. Callers supply the full URL and the header map on every call. Both
 * methods suspend and return the server body wrapped in ApiResponse.
 */
package com.alsaria.social.mvvm.model.api

import api.response.ApiResponse
import com.alsaria.social.mvvm.model.data.character.GetMyCharacterUpdateReviewStatusResBody
import com.alsaria.social.mvvm.model.data.character.UpdateMyCharacterReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface CharacterApi {
    @GET
    suspend fun getMyCharacterUpdateReviewStatus(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<GetMyCharacterUpdateReviewStatusResBody>

    /**
     * The update result carries no payload, so only the ApiResponse wrapper tells success from
     * failure.
     */
    @POST
    suspend fun updateMyCharacter(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpdateMyCharacterReqBody
    ): ApiResponse<Unit>
}
