/*
 * Fetches the review status of the user's character update and submits character updates. Both
 * calls go to myCharacterUrl with app auth headers, and each client ApiResponse is returned
 * unchanged without caching or error handling.
 */
package com.alsaria.auth.model.datasource

import api.response.ApiResponse
import auth.AuthBase
import com.alsaria.social.mvvm.model.data.character.GetMyCharacterUpdateReviewStatusResBody
import com.alsaria.social.mvvm.model.data.character.UpdateMyCharacterReqBody

class CharacterRemoteDataSource : AuthBase() {
    suspend fun getMyCharacterUpdateReviewStatus(): ApiResponse<GetMyCharacterUpdateReviewStatusResBody> =
        apiManager.characterApi.getMyCharacterUpdateReviewStatus(
            apiUrls.myCharacterUrl(),
            authHeaders.getAppAuthHeaders()
        )

    suspend fun updateMyCharacter(updateMyCharacterReqBody: UpdateMyCharacterReqBody): ApiResponse<Unit> =
        apiManager.characterApi.updateMyCharacter(
            apiUrls.myCharacterUrl(),
            authHeaders.getAppAuthHeaders(),
            updateMyCharacterReqBody
        )
}
