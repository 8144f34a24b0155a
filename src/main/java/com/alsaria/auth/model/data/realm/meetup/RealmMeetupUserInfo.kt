/*
 * A Realm object for one meetup user, keyed by the unique appUserId, with the user's ids, picture,
 * token and a list of speciality strings.
 */
package com.alsaria.auth.model.data.realm.meetup

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class RealmMeetupUserInfo() : RealmObject {
    @PrimaryKey
    public var appUserId: kotlin.String = ""

    public var userId: kotlin.String = ""

    public var picture: kotlin.String? = null

    public var appId: kotlin.String = ""

    public var externalUserId: kotlin.String = ""

    /**
     * This is nullable yet starts at zero, so a stored null stays distinct from a count of zero.
     */
    public var unreadCount: kotlin.Int? = 0

    public var specialities: RealmList<kotlin.String> = realmListOf()

    public var token: kotlin.String = ""
}
