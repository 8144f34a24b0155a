/*
 * Keeps local post state, category read times, post backups and search history in two lazily
 * opened Realm databases. The post file holds the first three kinds of data and the search history
 * file holds the last. Most writers follow one find-or-create pattern inside a single write
 * transaction: they query by key, build a fresh object if none exists, mutate it, and copy it in
 * only when new, so existing rows are changed in place. Two updaters run on GlobalScope and return
 * before their write commits.
 */
package com.alsaria.social.mvvm.model.database

import config.AppContext
import app.post.model.PostBackupInfo
import app.post.model.PostBackupInfo.BackupType
import backup.toRealmPostDraftInfo
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.database.post.RealmCategoryReadTime
import com.alsaria.social.mvvm.model.database.post.RealmPostBackupInfo
import com.alsaria.social.mvvm.model.database.post.RealmPostInfo
import com.alsaria.social.mvvm.model.database.search.SearchHistory
import app.extension.md5
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class SocialDatabase(private val app: AppContext) {
    companion object {
        private const val ID = "id"
        private const val CATEGORY = "category"
        private const val KEYWORD = "keyword"
    }

    /**
     * Opens on first access. Because deleteRealmIfMigrationNeeded is set, changing any of the
     * three classes or the schema version wipes the stored post data instead of migrating it.
     */
    private val postRealm: Realm by lazy {
        RealmConfiguration.Builder(
            setOf(
                RealmPostInfo::class,
                RealmCategoryReadTime::class,
                RealmPostBackupInfo::class
            )
        ).apply {
            name("post".md5() + ".realm")
            schemaVersion(2)
            deleteRealmIfMigrationNeeded()
        }.build().let {
            Realm.open(it)
        }
    }

    /**
     * Kept in a separate file, so a schema change here wipes only the search history, never the
     * post data.
     */
    private val searchHistoryRealm: Realm by lazy {
        RealmConfiguration.Builder(setOf(SearchHistory::class)).apply {
            name("search_history".md5() + ".realm")
            schemaVersion(1)
            deleteRealmIfMigrationNeeded()
        }.build().let { Realm.open(it) }
    }

    /**
     * Deletes every backup row matching this user and type, and does nothing when none match. The
     * type is compared through its value property.
     */
    suspend fun deletePostBackupInfo(userId: String, backupType: BackupType) {
        postRealm.write {
            query<RealmPostBackupInfo>(
                "userId == $0 AND backupType == $1", userId, backupType.value
            ).find().let {
                delete(it)
            }
        }
    }

    /**
     * Same as the user-keyed variant, but keyed on save time. Every backup that shares this saveAt
     * and type is removed.
     */
    suspend fun deletePostBackupInfo(saveAt: Long, backupType: BackupType) {
        postRealm.write {
            query<RealmPostBackupInfo>(
                "saveAt == $0 AND backupType == $1", saveAt, backupType.value
            ).find().let {
                delete(it)
            }
        }
    }

    /**
     * Upserts by keyword. A repeated search only refreshes the timestamp of the existing entry, so
     * the history holds one row per keyword. ERROR makes copyToRealm fail rather than overwrite if
     * a clashing object is already stored.
     */
    suspend fun addSearchHistory(keyword: String) {
        val currentTimestamp = System.currentTimeMillis()

        searchHistoryRealm.write {
            val history = query<SearchHistory>("$KEYWORD == $0", keyword).first().find()

            if (history == null) {
                copyToRealm(
                    SearchHistory().apply {
                        this.keyword = keyword
                        timestamp = currentTimestamp
                    },
                    updatePolicy = UpdatePolicy.ERROR
                )
            } else {
                history.timestamp = currentTimestamp
            }
        }
    }

    /**
     * Blocks the calling thread until the transaction commits. A missing category gets a new row
     * with only its category set, so its timestamp keeps the class default.
     */
    fun getCategoryReadTime(category: String): RealmCategoryReadTime = postRealm.writeBlocking {
        var realmCategoryReadTime =
            query<RealmCategoryReadTime>("$CATEGORY == $0", category).first().find()

        if (realmCategoryReadTime == null) {
            realmCategoryReadTime = RealmCategoryReadTime().apply {
                this.category = category
                copyToRealm(this)
            }
        }

        realmCategoryReadTime
    }

    /**
     * Runs outside any transaction and returns the rows as of the latest committed version at call
     * time.
     */
    fun getPostBackupInfo(userId: String, backupType: BackupType) =
        postRealm.query<RealmPostBackupInfo>(
            "userId == $0 AND backupType == $1", userId, backupType.value
        ).find()

    /**
     * Cold flow. On each collection it first makes sure a row exists, creating an unsaved one if
     * needed, and then streams changes to that row. mapNotNull drops emissions with no object,
     * such as after logout deletes the row. The flow never completes on its own.
     */
    fun getRealmPostInfoFlow(postId: String) = flow {
        postRealm.write {
            var realmPostInfo = query<RealmPostInfo>("$ID == $0", postId).first().find()
            if (realmPostInfo == null) {
                realmPostInfo = RealmPostInfo().apply {
                    this.id = postId
                    saved = false
                    copyToRealm(this)
                }
            }
        }

        postRealm.query<RealmPostInfo>("$ID == $0", postId).first().asFlow().mapNotNull {
            it.obj
        }.collect {
            emit(it)
        }
    }

    /**
     * TRUEPREDICATE matches every entry. The query sets no sort, so callers must order the results
     * themselves.
     */
    fun getSearchHistory() = searchHistoryRealm.query<SearchHistory>("TRUEPREDICATE").find()

    /**
     * ERROR makes the insert fail rather than overwrite an existing backup with the same key.
     */
    suspend fun insertUnsentPost(postBackupInfo: PostBackupInfo) {
        postRealm.write {
            copyToRealm(postBackupInfo.toRealmPostDraftInfo(), updatePolicy = UpdatePolicy.ERROR)
        }
    }

    /**
     * A missing post is recorded with saved = false, so the first call returns false and leaves a
     * row behind. isSaved is captured inside the transaction and returned after it commits.
     */
    suspend fun isSavedPost(postId: String): Boolean {
        var isSaved = false

        postRealm.write {
            var isNew = false
            var realmPostInfo = query<RealmPostInfo>("$ID == $0", postId).first().find()
            if (realmPostInfo == null) {
                realmPostInfo = RealmPostInfo().apply {
                    this.id = postId
                    this.saved = false
                }
                isNew = true
            }

            isSaved = realmPostInfo.saved
            if (isNew) {
                copyToRealm(realmPostInfo)
            }
        }

        return isSaved
    }

    /**
     * Clears post info, category read times and search history, but keeps RealmPostBackupInfo
     * rows. The two files are written in separate transactions, so a failure in the second leaves
     * the first already cleared.
     */
    suspend fun logout() {
        postRealm.write {
            delete(query<RealmPostInfo>("TRUEPREDICATE").find())
            delete(query<RealmCategoryReadTime>("TRUEPREDICATE").find())
        }

        searchHistoryRealm.write {
            delete(query<SearchHistory>("TRUEPREDICATE").find())
        }
    }

    /**
     * Fire-and-forget: the call returns before the write commits, and errors surface in
     * GlobalScope rather than to the caller. Creates the row if needed and stamps it with the
     * current time.
     */
    fun updateCategoryReadTime(category: String) {
        GlobalScope.launch {
            postRealm.write {
                var isNew = false
                val realmCategoryReadTime =
                    query<RealmCategoryReadTime>("$CATEGORY == $0", category).first().find()
                        ?: RealmCategoryReadTime().apply {
                            this.category = category
                            isNew = true
                        }

                realmCategoryReadTime.timestamp = System.currentTimeMillis()
                if (isNew) {
                    copyToRealm(realmCategoryReadTime)
                }
            }
        }
    }

    /**
     * Deletes all of this user's Draft rows, then inserts the given backup. UpdatePolicy.ALL lets
     * a clashing key overwrite instead of failing. Both steps share one transaction, so they
     * commit together.
     */
    suspend fun updateDraft(postBackupInfo: PostBackupInfo) {
        postRealm.write {
            val draftList =
                query<RealmPostBackupInfo>(
                    "userId == $0 AND backupType == $1",
                    postBackupInfo.userId,
                    BackupType.Draft.value
                ).find()
            delete(draftList)

            copyToRealm(postBackupInfo.toRealmPostDraftInfo(), updatePolicy = UpdatePolicy.ALL)
        }
    }

    /**
     * Replaces all four cached fields with the server values rather than adding to them. A missing
     * post gets a new row first.
     */
    suspend fun updatePost(postInfo: PostInfo) {
        postRealm.write {
            var isNew = false
            var realmPostInfo =
                query<RealmPostInfo>("$ID == $0", postInfo.postId).first().find()
            if (realmPostInfo == null) {
                realmPostInfo = RealmPostInfo().apply {
                    this.id = postInfo.postId
                }
                isNew = true
            }

            realmPostInfo.apply {
                this.saved = postInfo.isFavorited
                this.totalUpvoteCount = postInfo.upvote
                this.userUpvoteCount = postInfo.isUpvoted
                this.superLikeCount = postInfo.superlikes
            }

            if (isNew) {
                copyToRealm(realmPostInfo)
            }
        }
    }

    /**
     * Changes only the saved flag. A newly created row keeps the class defaults for its counters.
     */
    suspend fun updatePostFavoriteState(postId: String, saved: Boolean) {
        postRealm.write {
            var isNew = false
            val realmPostInfo = query<RealmPostInfo>("$ID == $0", postId).first().find() ?: RealmPostInfo().apply {
                this.id = postId
                isNew = true
            }

            realmPostInfo.saved = saved
            if (isNew) {
                copyToRealm(realmPostInfo)
            }
        }
    }

    /**
     * Adds to the stored counts rather than replacing them, and runs fire-and-forget on
     * GlobalScope. Example: with stored total 5, user 9 and super likes 0, a call with 1 gives
     * total 6, user 10 and super likes 1. A second call with 1 gives user 11 and super likes 2. A
     * negative upvoteCount lowers both vote counts.
     */
    fun updatePostUpvoteCount(postId: String, upvoteCount: Int) {
        GlobalScope.launch {
            postRealm.write {
                var isNew = false
                val realmPostInfo = query<RealmPostInfo>("$ID == $0", postId).first().find()
                    ?: RealmPostInfo().apply {
                        this.id = postId
                        isNew = true
                    }

                // The old values are read into locals before apply reassigns the fields.
                val totalUpvoteCount = realmPostInfo.totalUpvoteCount
                val userUpvoteCount = realmPostInfo.userUpvoteCount
                val superLikeCount = realmPostInfo.superLikeCount

                val newUserUpvoteCount = userUpvoteCount + upvoteCount
                // once the user's upvotes reach 10, each further update adds one super like
                val newSuperLikeCount = superLikeCount + if (newUserUpvoteCount < 10) 0 else 1

                realmPostInfo.apply {
                    this.totalUpvoteCount = totalUpvoteCount + upvoteCount
                    this.userUpvoteCount = newUserUpvoteCount
                    this.superLikeCount = newSuperLikeCount
                }

                if (isNew) {
                    copyToRealm(realmPostInfo)
                }
            }
        }
    }

    /**
     * The whole list is written in one transaction, so all rows commit together or none do. Each
     * entry's four fields overwrite the stored ones, the same way as updatePost.
     */
    suspend fun updatePosts(postInfoList: List<PostInfo>) {
        postRealm.write {
            postInfoList.forEach { info ->
                var isNew = false
                var realmPostInfo = query<RealmPostInfo>("$ID == $0", info.postId).first().find()
                if (realmPostInfo == null) {
                    realmPostInfo = RealmPostInfo().apply { this.id = info.postId }
                    isNew = true
                }

                realmPostInfo.apply {
                    this.saved = info.isFavorited
                    this.totalUpvoteCount = info.upvote
                    this.userUpvoteCount = info.isUpvoted
                    this.superLikeCount = info.superlikes
                }

                if (isNew) {
                    copyToRealm(realmPostInfo)
                }
            }
        }
    }
}
