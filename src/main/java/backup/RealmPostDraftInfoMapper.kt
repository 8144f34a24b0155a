package backup

import app.post.model.PostBackupInfo
import com.alsaria.social.mvvm.model.database.post.RealmPostBackupInfo
import io.realm.kotlin.ext.toRealmList

/**
 * Maps a backup (draft or unsent post) to its stored row, the reverse of
 * post.backup.toPostBackupInfo. Media Uris are stored as strings; the primary key is built from
 * the save time and the backup type.
 */
internal fun PostBackupInfo.toRealmPostDraftInfo() = RealmPostBackupInfo().apply {
    uniqueId = RealmPostBackupInfo.generateUniqueID(this@toRealmPostDraftInfo.saveAt, this@toRealmPostDraftInfo.backupType.value)
    saveAt = this@toRealmPostDraftInfo.saveAt
    userId = this@toRealmPostDraftInfo.userId
    title = this@toRealmPostDraftInfo.title
    text = content
    medias = this@toRealmPostDraftInfo.medias.map { it.toString() }.toRealmList()
    departmentsTag = this@toRealmPostDraftInfo.departmentsTag.toRealmList()
    facilityTag = this@toRealmPostDraftInfo.facilityTag.toRealmList()
    category = this@toRealmPostDraftInfo.category
    isAnonymous = this@toRealmPostDraftInfo.isAnonymous
    containsVote = this@toRealmPostDraftInfo.containsVote
    voteOptions = this@toRealmPostDraftInfo.voteOptions.toRealmList()
    tags = this@toRealmPostDraftInfo.tags.toRealmList()
    pollDuration = this@toRealmPostDraftInfo.pollDuration
    blockCharacter = this@toRealmPostDraftInfo.blockCharacter.toRealmList()
    backupType = this@toRealmPostDraftInfo.backupType.value
}
