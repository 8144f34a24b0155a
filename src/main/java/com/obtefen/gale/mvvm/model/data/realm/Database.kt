/*
 * Keeps per-record timestamps in two separate Realm files, one for AnnouncementExtraInfo rows
 * matched by id and one for CompanyReviewExtraInfo rows matched by companyId. Each Realm opens
 * lazily on first use. Getters insert a zero-timestamp row when none matches, so callers get a
 * record to read or observe. The update methods stamp the current time in whole seconds, and
 * logout empties both files.
 */
package com.obtefen.gale.mvvm.model.data.realm

import app.extension.md5
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class Database {
    /**
     * Opened on first access, so constructing Database opens no file; later calls reuse the same
     * instance.
     */
    private val postExtraInfoRealm: Realm by lazy { getPostExtraInfoRealmInstance() }

    private val companyReviewRealm: Realm by lazy { getCompanyReviewRealmInstance() }

    private fun getPostExtraInfoRealmInstance(): Realm {
        val builder = RealmConfiguration.Builder(
            setOf(AnnouncementExtraInfo::class)
        )
        with(builder) {
            name("extraInfo".md5() + ".realm")
            schemaVersion(2)
            // A schema version change wipes this file instead of migrating it, so stored
            // timestamps reset.
            deleteRealmIfMigrationNeeded()
        }
        return Realm.open(builder.build())
    }

    private fun getCompanyReviewRealmInstance(): Realm {
        val builder = RealmConfiguration.Builder(
            setOf(CompanyReviewExtraInfo::class)
        )
        with(builder) {
            name("company_review".md5() + ".realm")
            schemaVersion(1)
            deleteRealmIfMigrationNeeded()
        }
        return Realm.open(builder.build())
    }

    /**
     * The lookup and insert share one blocking write transaction, so no other writer can insert
     * between them; a new row starts at timeStamp 0 and is returned by re-querying it.
     */
    fun getAnnouncementExtraInfo(announcementId: Int): AnnouncementExtraInfo? =
        postExtraInfoRealm.writeBlocking {
            return@writeBlocking query<AnnouncementExtraInfo>(
                "$ID == $0",
                announcementId
            ).first().find().let {
                if (it == null) {
                    AnnouncementExtraInfo().let { info ->
                        info.id = announcementId
                        info.timeStamp = 0
                        copyToRealm(info)
                        return@writeBlocking query<AnnouncementExtraInfo>(
                            "$ID == $0",
                            announcementId
                        ).first().find()
                    }
                } else {
                    return@writeBlocking it
                }
            }
        }

    /**
     * The blocking write finishes before the query is built, so the flow starts on an existing row
     * and then emits the matched object, or null when none matches, on each change.
     */
    fun getCompanyReviewExtraInfo(companyId: String): Flow<CompanyReviewExtraInfo?> =
        companyReviewRealm.writeBlocking {
            // Makes sure an entry exists before it is observed
            val extraInfo = query<CompanyReviewExtraInfo>(
                "$COMPANY_ID == $0",
                companyId
            ).first().find()

            if (extraInfo == null) {
                copyToRealm(
                    CompanyReviewExtraInfo().apply {
                        this.companyId = companyId
                        this.lastSeenTimestamp = 0
                    }
                )
            }
        }.let {
            return@let companyReviewRealm.query<CompanyReviewExtraInfo>(
                "$COMPANY_ID == $0",
                companyId
            ).first().asFlow().map { result ->
                result.obj
            }
        }

    /**
     * Clears the announcement file and then the company review file in two separate transactions,
     * so a failure in the second leaves the first already emptied.
     */
    suspend fun logout() {
        postExtraInfoRealm.write {
            delete(query<AnnouncementExtraInfo>().find())
        }
        companyReviewRealm.write {
            delete(query<CompanyReviewExtraInfo>().find())
        }
    }

    fun updateAnnouncement(announcementId: Int) {
        // Runs on GlobalScope, so this returns before the write commits; a read right after may
        // still see the old timestamp.
        GlobalScope.launch {
            postExtraInfoRealm.write {
                val info = query<AnnouncementExtraInfo>(
                    "$ID == $0",
                    announcementId
                ).first().find()
                // In seconds, as the company review timestamp and the repeat time it is added to.
                val currentTimeStamp = System.currentTimeMillis() / 1000L

                if (info == null) {
                    copyToRealm(AnnouncementExtraInfo().apply {
                        this.id = announcementId
                    })

                    // copyToRealm stores a copy, so setting the unmanaged instance would not
                    // persist; the re-query reaches the stored row within the same transaction.
                    query<AnnouncementExtraInfo>("$ID == $0", announcementId)
                        .first().find()?.timeStamp = currentTimeStamp
                } else {
                    info.timeStamp = currentTimeStamp
                }
            }
        }
    }

    /**
     * Suspends until the write commits; integer division truncates, so 1_700_000_123_456 ms
     * becomes 1_700_000_123 s.
     */
    suspend fun updateCompanyReviewLastSeenTimestamp(companyId: String) {
        // Stored in seconds
        val currentTimeStamp = System.currentTimeMillis().div(1000L)

        companyReviewRealm.write {
            query<CompanyReviewExtraInfo>(
                "$COMPANY_ID == $0",
                companyId
            ).first().find().let { nullableInfo ->
                if (nullableInfo == null) {
                    // UpdatePolicy.ERROR throws rather than overwrites on a primary key clash,
                    // which the null check above rules out inside this transaction.
                    copyToRealm(
                        CompanyReviewExtraInfo().apply {
                            this.companyId = companyId
                            this.lastSeenTimestamp = currentTimeStamp
                        },
                        UpdatePolicy.ERROR
                    )
                } else {
                    nullableInfo.lastSeenTimestamp = currentTimeStamp
                }
            }
        }
    }

    companion object {
        /**
         * Property names spliced into the query strings; they must match the model fields or the
         * queries fail at runtime.
         */
        private const val ID = "id"
        private const val COMPANY_ID = "companyId"
    }
}
