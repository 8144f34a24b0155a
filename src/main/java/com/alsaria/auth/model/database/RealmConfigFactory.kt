/*
 * Builds and opens two on-device Realm databases. One holds the account detail, bucket,
 * speciality, clinic and per-service user records, in a file named after the app context. The
 * other holds dating records and is thrown away rather than migrated when its schema changes. Each
 * call opens a new Realm that the caller must close.
 */
package com.alsaria.auth.model.database

import config.AppContext
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import com.alsaria.auth.model.data.realm.RealmBucketDetail
import com.alsaria.auth.model.data.realm.RealmClinic
import com.alsaria.auth.model.data.realm.RealmSpeciality
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.auth.model.data.realm.desla.RealmDatingCompanyInfo
import com.alsaria.auth.model.data.realm.desla.RealmDatingUserInfo
import com.alsaria.auth.model.data.realm.hiring.RealmHiringUserInfo
import com.alsaria.auth.model.data.realm.meetup.RealmMeetupUserInfo
import com.alsaria.auth.model.data.realm.megaphone.RealmMegaphoneUserInfo
import com.alsaria.auth.model.data.realm.shop.RealmWalletUserInfo
import app.extension.md5

fun buildUserRealm(app: AppContext): Realm {
    // Only classes in this set belong to the schema, so adding or changing one means raising the
    // schema version below so that the migration runs.
    val builder =
        RealmConfiguration.Builder(
            setOf(
                RealmUserDetailInfo::class,
                RealmBucketDetail::class,
                RealmSpeciality::class,
                RealmClinic::class,
                RealmWalletUserInfo::class,
                RealmMeetupUserInfo::class,
                RealmMegaphoneUserInfo::class,
                RealmHiringUserInfo::class
            )
        )
    // realm file name
    builder.name("${app.realmName}.realm")
    // schema version
    builder.schemaVersion(11L)
    // migration
    builder.migration(RealmMigrationHolder.getRealmMigration(), false)
    val config = builder.build()
    return Realm.open(config)
}

/**
 * The file name comes from a constant rather than from AppContext, so every account shares one
 * dating file.
 */
fun buildDeslaRealm(): Realm {
    val builder = RealmConfiguration.Builder(
        setOf(
            RealmDatingUserInfo::class,
            RealmDatingCompanyInfo::class
        )
    )
    // realm file name
    builder.name("${"dating".md5()}.realm")
    // schema version
    builder.schemaVersion(2L)
    // If the stored schema differs from version 2, the file and all its dating data are deleted
    // instead of migrated.
    builder.deleteRealmIfMigrationNeeded()
    val config = builder.build()
    return Realm.open(config)
}
