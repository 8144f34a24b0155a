package com.alsaria.auth.model.data.realm.megaphone

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class RealmMegaphoneUserInfo() : RealmObject {
    @PrimaryKey
    public var appUserId: kotlin.String = ""

    public var userId: kotlin.String = ""

    public var name: kotlin.String = ""

    public var picture: kotlin.String = ""

    public var unreadCount: kotlin.Int = 0

    public var token: kotlin.String = ""
}
