package com.alsaria.social.mvvm.model.api

import api.response.ApiResponse
import com.alsaria.social.mvvm.model.data.character.GetMyCharacterUpdateReviewStatusResBody
import com.alsaria.social.mvvm.model.data.character.UpdateMyCharacterReqBody
import s10.a_2
import s10.f_2
import s10.j_2
import s10.o_2
import s10.y_2

/**
 * The caller passes the full url and headers on each call; nothing about the address is fixed
 * here.
 */
interface CharacterApi {
    @f_2
    suspend fun getMyCharacterUpdateReviewStatus(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<GetMyCharacterUpdateReviewStatusResBody>

    /**
     * The reply carries no payload, only the ApiResponse wrapper around Unit.
     */
    @o_2
    suspend fun updateMyCharacter(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: UpdateMyCharacterReqBody
    ): ApiResponse<Unit>
}
