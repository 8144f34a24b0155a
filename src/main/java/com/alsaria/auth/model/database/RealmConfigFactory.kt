package com.alsaria.auth.model.database

import app.AppContext
import realm.config.e_2
import realm.config.f_2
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
import melvotor.w1_2
import extension.md5

/**
 * The file name comes from app.realmName, so each app name gets its own user file holding these
 * eight model classes.
 */
fun buildUserRealm(app: AppContext): e_2 {
    val builder =
        f_2(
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
    builder.c("${app.realmName}.realm")
    // schema version
    builder.a(11L)
    // migration
    builder.i = RealmMigrationHolder.realmMigration
    builder.j = false
    val config = builder.b()
    return w1_2(config)
}

/**
 * The dating models live in a separate file whose name depends only on the constant "dating", not
 * on the app. Its schema version counts apart from the user file's.
 */
fun buildDeslaRealm(): e_2 {
    val builder = f_2(
        setOf(
            RealmDatingUserInfo::class,
            RealmDatingCompanyInfo::class
        )
    )
    // realm file name
    builder.c("${md5("dating")}.realm")
    // schema version
    builder.a(2L)
    builder.h = true
    val config = builder.b()
    return w1_2(config)
}
