/*
 * Wraps the inherited database object behind one store for post data: category read times, post
 * updates, saved and favorite flags, upvote counts and per-post flows. Drafts and unsent posts
 * share one backup storage, told apart by a BackupType. They are addressed either by user id or by
 * insert time. Reads turn the stored records into PostBackupInfo through toPostBackupInfo.
 */
package postcache

import post.backup.toPostBackupInfo
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.database.post.RealmCategoryReadTime
import com.alsaria.social.mvvm.model.database.post.RealmPostInfo
import kotlinx.coroutines.flow.Flow
import app.post.model.PostBackupInfo
import app.social.base.SocialDatabaseBase

class PostBackupStore : SocialDatabaseBase() {

    fun getCategoryReadTime(category: String): RealmCategoryReadTime {
        return database.getCategoryReadTime(category)
    }

    fun updateCategoryReadTime(category: String) {
        database.updateCategoryReadTime(category)
    }

    suspend fun updatePost(post: PostInfo) {
        database.updatePost(post)
    }

    suspend fun updatePosts(posts: List<PostInfo>) {
        database.updatePosts(posts)
    }

    suspend fun isSavedPost(postId: String): Boolean {
        return database.isSavedPost(postId)
    }

    suspend fun updatePostFavoriteState(postId: String, isFavorite: Boolean) {
        database.updatePostFavoriteState(postId, isFavorite)
    }

    /**
     * Only the first matching draft record is used, and null means the user has no draft.
     */
    fun getDraft(userId: String): PostBackupInfo? {
        val realmPostBackupInfo = database
            .getPostBackupInfo(userId, PostBackupInfo.BackupType.Draft)
            .firstOrNull() ?: return null

        return realmPostBackupInfo.toPostBackupInfo()
    }

    suspend fun updateDraft(postBackupInfo: PostBackupInfo) {
        database.updateDraft(postBackupInfo)
    }

    /**
     * Removes the user's draft by user id, while the Long overload below removes a draft by its
     * insert time.
     */
    suspend fun deleteDraft(userId: String) {
        database.deletePostBackupInfo(userId, PostBackupInfo.BackupType.Draft)
    }

    /**
     * Gives an empty list when the user has none; otherwise each stored record is converted in the
     * order the query returns.
     */
    fun getUnsentPosts(userId: String): List<PostBackupInfo> {
        return database.getPostBackupInfo(userId, PostBackupInfo.BackupType.UnsentPost)
                   .toList()
                   .map { it.toPostBackupInfo() }
    }

    suspend fun insertUnsentPost(postBackupInfo: PostBackupInfo) {
        database.insertUnsentPost(postBackupInfo)
    }

    /**
     * Removal is keyed by insert time and limited to the UnsentPost type, so a draft with the same
     * time stays.
     */
    suspend fun deleteUnsentPost(insertTime: Long) {
        database.deletePostBackupInfo(insertTime, PostBackupInfo.BackupType.UnsentPost)
    }

    suspend fun deleteDraft(insertTime: Long) {
        database.deletePostBackupInfo(insertTime, PostBackupInfo.BackupType.Draft)
    }

    fun updatePostUpvoteCount(postId: String, count: Int) {
        database.updatePostUpvoteCount(postId, count)
    }

    /**
     * Gives a stream of the stored record for the post rather than a one-time read.
     */
    fun getRealmPostInfoFlow(postId: String): Flow<RealmPostInfo> = database.getRealmPostInfoFlow(postId)
}
