package com.obtefen.desla.mvvm.model.api

import api.response.ApiResponse
import com.torletia.base.mvvm.model.data.rate.Company
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody
import com.obtefen.desla.mvvm.model.data.PostUserFeelReqBody
import s10.a_2
import s10.f_2
import s10.j_2
import s10.n_2
import s10.o_2
import s10.t_2
import s10.u_2
import s10.y_2

/**
 * Every call takes its full endpoint as url and its headers as a map, so callers build both.
 */
interface DatingApi {


    @o_2
    suspend fun postUserFeel(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: PostUserFeelReqBody
    ): ApiResponse<Unit>

    @f_2
    suspend fun getBlockDatingUsers(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ):ApiResponse<List<DatingUser>>

    @f_2
    suspend fun getDatingUsers(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ):ApiResponse<List<DatingUser>>

    @f_2
    suspend fun getFilteredUsers(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @u_2 queries: Map<String, String>
    ): ApiResponse<GetFilteredUsersResBody>

    @f_2
    suspend fun getMatchingUsers(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("longitude") longitude: Double?,
        @t_2("latitude") latitude: Double?
    ):ApiResponse<DatingMatchingUsersData>

    @f_2
    suspend fun getCharacterList(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ):ApiResponse<List<Company>>

    @o_2
    suspend fun blockUser(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: BlockUserReqBody
    ):ApiResponse<Unit>

    /**
     * Returns the profile instead of Unit, so callers can update from the response.
     */
    @n_2
    suspend fun getFreeVip(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<MyDatingUserProfile>
}
