package com.alsaria.social.mvvm.model.database.post

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Per-post state kept on the device: the saved mark and the upvote and super-like counts.
 * Realm builds instances through this no-argument constructor, so every field needs a default.
 */
public open class RealmPostInfo() : RealmObject {
    @PrimaryKey
    public var id: String = ""
    public var saved: Boolean = false
    public var totalUpvoteCount: Int = 0
    public var userUpvoteCount: Int = 0
    public var superLikeCount: Int = 0
}
