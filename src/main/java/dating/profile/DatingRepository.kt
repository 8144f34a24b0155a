package dating.profile

import android.content.Context
import app.extension.StringExtensions
import app.extension.moshi
import com.android.billingclient.api.Purchase
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.datasource.SelreDexHolder
import com.obtefen.desla.mvvm.model.data.DatingTagData
import dating.util.getZoneId
import flavor.AppFlavor
import fs.c_2
import java.util.Calendar
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatingRepository(private val context: Context, private val product: AppFlavor) : KoinComponent {

    private val profileSource by inject<SelreDexHolder>()

    // ── Dating tags ──────────────────────────────────────────────────────────

    fun loadDatingTags(): List<DatingTagData.TagType.Tag> {
        val json = context.assets.open("desla_tags.json").bufferedReader().use { it.readText() }
        val response = try { moshi.c(DatingTagData::class.java, c_2.a, null).fromJson(json) } catch (e: Exception) { null }
        return response?.data?.flatMap { it.items } ?: emptyList()
    }

    // ── Profile ──────────────────────────────────────────────────────────────

    fun fetchProfile(): MyDatingUserProfile? = profileSource.getMyDatingUserProfile()

    fun isVipActive(): Boolean {
        if (product == AppFlavor.Nstation) return true
        val vipExpiredAt = fetchProfile()?.vipExpiredAt ?: 0L
        val currentTime = Calendar.getInstance(TimeZone.getTimeZone(getZoneId())).timeInMillis / 1000
        return vipExpiredAt > currentTime || pendingPurchase != null || activePurchase != null
    }

    // ── Local storage ────────────────────────────────────────────────────────

    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    var pendingPurchase: Purchase? = null
    var activePurchase: Purchase? = null
    var lastPurchaseTime: Long = 0

    // ── Companion ────────────────────────────────────────────────────────────
    companion object {
        @JvmField val prefsName = StringExtensions.md5("dating")
        @JvmField val matchExpiryKey = StringExtensions.md5("get_matching_users_expired_at")
        @JvmField val longitudeKey = StringExtensions.md5("user_longitude")
        @JvmField val latitudeKey = StringExtensions.md5("user_latitude")
    }

}
