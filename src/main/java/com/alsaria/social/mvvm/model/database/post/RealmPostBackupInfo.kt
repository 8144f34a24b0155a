/*
 * Stores a backup of a post draft in Realm: its text, media, tags, poll options and backup type,
 * under a string key that the companion helper builds from the save time and the backup type.
 */
package com.alsaria.social.mvvm.model.database.post

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class RealmPostBackupInfo() : RealmObject {
    /**
     * Records whose save time and backup type are the same get the same key.
     */
    @PrimaryKey
    public var uniqueId: String = ""
    public var saveAt: Long = 0L
    public var userId: String = ""
    public var title: String? = null
    public var text: String = ""
    public var medias: RealmList<String> = realmListOf()
    public var departmentsTag: RealmList<String> = realmListOf()
    public var facilityTag: RealmList<String> = realmListOf()
    public var category: String = ""
    public var isAnonymous: Boolean = true
    public var containsVote: Boolean = false
    public var voteOptions: RealmList<String> = realmListOf()
    public var tags: RealmList<String> = realmListOf()
    public var pollDuration: Long? = null
    public var blockCharacter: RealmList<String> = realmListOf()
    public var backupType: String = ""

    companion object {
        // The primary key is the save time followed by the backup type.
        fun generateUniqueID(saveAt: Long?, backupType: String): String {
            // Interpolation builds the key, so saveAt 42 with "auto" gives "42auto", and a null
            // saveAt gives "nullauto".
            return String.format("$saveAt$backupType")
        }
    }
}
