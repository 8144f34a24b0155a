/*
 * Keeps one MyDatingUserProfile in memory. It is null until updateDeslaUserInfo stores a profile,
 * each later update replaces it, and logout clears it.
 */
package com.alsaria.auth.model.datasource

import com.alsaria.auth.model.data.desla.MyDatingUserProfile

class SelreDexHolder {
    private var userInfo: MyDatingUserProfile? = null

    fun getMyDatingUserProfile(): MyDatingUserProfile? = userInfo

    fun updateDeslaUserInfo(userInfo: MyDatingUserProfile) {
        this.userInfo = userInfo
    }

    fun logout() {
        userInfo = null
    }
}
