/*
 * Converts a stored Realm post backup into PostBackupInfo, copying fields directly except for
 * three. text becomes content, each media string is parsed into a Uri, and the backupType string
 * goes through BackupType.from.
 */
package post.backup

import android.net.Uri
import app.post.model.PostBackupInfo
import com.alsaria.social.mvvm.model.database.post.RealmPostBackupInfo

internal fun RealmPostBackupInfo.toPostBackupInfo() = PostBackupInfo(
    saveAt = this.saveAt,
    userId = this.userId,
    title = this.title,
    content = this.text,
    medias = this.medias.map { Uri.parse(it) },
    departmentsTag = this.departmentsTag,
    facilityTag = this.facilityTag,
    category = this.category,
    isAnonymous = this.isAnonymous,
    containsVote = this.containsVote,
    voteOptions = this.voteOptions,
    tags = this.tags,
    pollDuration = this.pollDuration,
    blockCharacter = this.blockCharacter,
    backupType = PostBackupInfo.BackupType.from(value = this.backupType)
)
