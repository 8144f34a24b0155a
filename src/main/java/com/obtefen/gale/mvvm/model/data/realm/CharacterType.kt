/*
 * Resolves a user detail record's ProfileCharacter by calling the mapper overload with the shared
 * TorletiaApplication.application value.
 */
package com.obtefen.gale.mvvm.model.data.realm

import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.obtefen.gale.component.application.TorletiaApplication
import app.model.mapper.getCharacterType

fun RealmUserDetailInfo.getCharacterType(): ProfileCharacter {
    return this.getCharacterType(TorletiaApplication.application)
}
