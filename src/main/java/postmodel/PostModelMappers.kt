package postmodel

import android.net.Uri
import app.post.model.PostBackupInfo
import com.alsaria.social.mvvm.model.data.post.PublishPostReqBody

/**
 * A post's favourite mark after a save or unsave: whether [postId] is now favorited.
 */
data class PostFavoriteState(
    val postId: String,
    val isFavorited: Boolean,
)

/**
 * The backup of a post that could not be published, stamped with [saveAt]. The request's text is
 * kept as the backup's content and [mediaUris] replace the request's uploaded media.
 */
fun PublishPostReqBody.toPostBackInfo(
    saveAt: Long,
    userId: String,
    mediaUris: List<Uri>,
    backupType: PostBackupInfo.BackupType,
) = PostBackupInfo(
    saveAt = saveAt,
    userId = userId,
    title = title,
    content = text,
    medias = mediaUris,
    departmentsTag = departmentsTag,
    facilityTag = facilityTag,
    category = category,
    isAnonymous = isAnonymous,
    containsVote = containsVote,
    voteOptions = voteOptions,
    tags = tags,
    pollDuration = pollDuration,
    backupType = backupType,
    blockCharacter = blockCharacter,
)

/**
 * The request that publishes a backed-up post again; its media go as their Uri strings.
 */
fun PostBackupInfo.toPublishPostReqBody() = PublishPostReqBody(
    title = title,
    text = content,
    medias = medias.map { it.toString() },
    departmentsTag = departmentsTag,
    facilityTag = facilityTag,
    category = category,
    isAnonymous = isAnonymous,
    containsVote = containsVote,
    voteOptions = voteOptions,
    tags = tags,
    pollDuration = pollDuration,
    blockCharacter = blockCharacter,
)
