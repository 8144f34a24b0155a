package dating.profile

import android.content.Context
import app.extension.md5
import app.extension.moshi
import com.android.billingclient.api.Purchase
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.datasource.SelreDexHolder
import app.profile.UserProfile
import com.obtefen.desla.mvvm.model.data.DatingTagData
import dating.util.getZoneId
import flavor.AppFlavor
import java.util.Calendar
import java.util.TimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatingRepository(private val context: Context, val product: AppFlavor) : KoinComponent {
    /** The app this repository runs in (its package opens the app from a notification). */
    val environment: Context get() = context

    private val profileSource by inject<SelreDexHolder>()

    // ── Dating tags ──────────────────────────────────────────────────────────

    fun loadDatingTags(): List<DatingTagData.TagType.Tag> {
        val json = context.assets.open("desla_tags.json").bufferedReader().use { it.readText() }
        val response = try { moshi.adapter(DatingTagData::class.java).fromJson(json) } catch (e: Exception) { null }
        return response?.data?.flatMap { it.items } ?: emptyList()
    }

    // The tag list is read under several names.
    val tags: List<DatingTagData.TagType.Tag> get() = loadDatingTags()

    fun tags(): List<DatingTagData.TagType.Tag> = loadDatingTags()

    fun allTags(): List<DatingTagData.TagType.Tag> = loadDatingTags()

    fun getDatingSelfTags(): List<DatingTagData.TagType.Tag> = loadDatingTags()

    // ── Profile ──────────────────────────────────────────────────────────────

    fun fetchProfile(): MyDatingUserProfile? = profileSource.getMyDatingUserProfile()

    // The signed-in profile is read under several names; all of them read the same holder.
    val currentProfile: MyDatingUserProfile? get() = fetchProfile()

    fun getMyDatingUserProfile(): MyDatingUserProfile? = fetchProfile()

    fun getMyProfile(): MyDatingUserProfile? = fetchProfile()

    fun myProfile(): MyDatingUserProfile? = fetchProfile()

    fun getCurrentUserProfile(): MyDatingUserProfile? = fetchProfile()

    @JvmName("getCurrentProfileNow")
    fun getCurrentProfile(): MyDatingUserProfile? = fetchProfile()

    fun getProfile(): MyDatingUserProfile? = fetchProfile()

    fun getMySelreDex(): MyDatingUserProfile? = fetchProfile()

    fun getDatingMyProfile(): MyDatingUserProfile? = fetchProfile()

    fun getDatingUserProfile(): MyDatingUserProfile? = fetchProfile()

    fun getUserProfile(): MyDatingUserProfile? = fetchProfile()

    /** The cards the own-card preview shows: the own profile, as the others see it (none before login). */
    fun getCards(): List<UserProfile> = listOfNotNull(fetchProfile())

    val isLoggedIn: Boolean get() = fetchProfile() != null

    val currentFlavor: AppFlavor get() = product

    // The service the products and coupons are asked for is the product this build is.
    val serviceId: String get() = product.name.lowercase()

    fun isVipActive(): Boolean {
        if (product == AppFlavor.Nstation) return true
        val vipExpiredAt = fetchProfile()?.vipExpiredAt ?: 0L
        val currentTime = Calendar.getInstance(TimeZone.getTimeZone(getZoneId())).timeInMillis / 1000
        return vipExpiredAt > currentTime || pendingPurchase != null || activePurchase != null
    }

    fun isVip(): Boolean = isVipActive()

    val isPremium: Boolean get() = isVipActive()

    val selreDex: MyDatingUserProfile? get() = fetchProfile()

    fun isPro(): Boolean = isVipActive()

    fun isUnlocked(): Boolean = isVipActive()

    val isAvailable: Boolean get() = isVipActive()

    // ── Local storage ────────────────────────────────────────────────────────

    val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    val sharedPreferences get() = prefs

    // The last location saved by the home screen; 0 when none was saved.
    val longitude: Float get() = prefs.getFloat(longitudeKey, 0f)

    val latitude: Float get() = prefs.getFloat(latitudeKey, 0f)

    var pendingPurchase: Purchase? = null
    var activePurchase: Purchase? = null
    var lastPurchaseTime: Long = 0

    // ── Companion ────────────────────────────────────────────────────────────
    companion object {
        @JvmField val prefsName = "dating".md5()
        @JvmField val matchExpiryKey = "get_matching_users_expired_at".md5()
        @JvmField val longitudeKey = "user_longitude".md5()
        @JvmField val latitudeKey = "user_latitude".md5()
    }

}
