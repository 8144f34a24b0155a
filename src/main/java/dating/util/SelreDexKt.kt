/*
 * Derives display values for a UserProfile: birth date, age, zodiac sign, online status, distance
 * text, job label, photo order and allowed swipe directions. It also converts the profile to a
 * DatingUserProfile. All date work uses the single fixed zone in zoneId, which getZoneId exposes.
 * getBirthDate feeds getAge and getZodiacSign, and getAllMedias feeds getFirstPhoto.
 * getActionDirections builds the list that the scroll-direction checks read.
 */
package dating.util

import android.content.Context
import app.dating.info.ZodiacSign
import app.profile.UserProfile
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.gale.R
import app.dating.model.UserStatus
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.TimeZone
import com.yuyakaido.android.cardstackview.Direction as SwipeDirection

/**
 * Returns mainPhoto when it is set, since getAllMedias puts it first; returns null when the
 * profile has no media at all.
 */
internal fun UserProfile.getFirstPhoto() = getAllMedias().firstOrNull()

/**
 * Copies each listed field one to one, with no renaming or transformation.
 */
internal fun UserProfile.toDatingUserProfile() = DatingUserProfile(
    userId = this.userId,
    name = this.name,
    gender = this.gender,
    birthday = this.birthday,
    selfTags = this.selfTags,
    idealTags = this.idealTags,
    medias = this.medias,
    intro = this.intro,
    job = this.job,
    action = this.action,
    cardFrame = this.cardFrame,
    mainPhoto = this.mainPhoto,
    workPhoto = this.workPhoto,
    dailyPhoto = this.dailyPhoto,
    hobbyPhoto = this.hobbyPhoto,
    loginedAt = this.loginedAt,
    distance = this.distance,
    findRelation = this.findRelation,
    pet = this.pet,
    workout = this.workout,
    smoke = this.smoke,
    drink = this.drink,
    holiday = this.holiday,
    foodie = this.foodie,
    bloodType = this.bloodType,
    character = this.character,
    isVip = this.isVip
)

internal fun UserProfile.getPersonalInfoPercentage(): Int {
    val all = listOf(pet, workout, smoke, drink, holiday, foodie, bloodType)
    // Counts how many of the seven lifestyle fields are set and gives a whole percent rounded
    // down: 3 of 7 gives 300 / 7 = 42, and all 7 give 100.
    return all.count { it != null } * 100 / all.size
}

/**
 * True exactly when getPersonalInfoPercentage would be above zero, because it checks the same
 * seven fields.
 */
internal fun UserProfile.hasPersonalInfo() = listOf(
    pet,
    workout,
    smoke,
    drink,
    holiday,
    foodie,
    bloodType
).any { it != null }

/**
 * YEARS.between counts only completed years, from midnight of the birth day in zoneId to now, so
 * the day before a 24th birthday still shows 23.
 */
internal fun UserProfile.getAge(context: Context) = context.getString(
    R.string.dating_user_age,
    ChronoUnit.YEARS.between(getBirthDate(), ZonedDateTime.now(zoneId))
)

internal fun UserProfile.getBirthDate(): ZonedDateTime {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone(zoneId))
    // birthday is treated as epoch seconds and scaled to milliseconds for Calendar.
    calendar.timeInMillis = birthday.times(other = 1000L)
    // Calendar months are zero-based, hence the +1; the clock time is dropped, so the result is
    // midnight of the birth day in zoneId.
    return ZonedDateTime.of(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        0,
        0,
        0,
        0,
        zoneId
    )
}

internal fun UserProfile.getZodiacSign(): ZodiacSign {
    val date = getBirthDate()
    val month = date.monthValue
    val day = date.dayOfMonth

    // Each month splits at the first day of the next sign: day 19 of month 1 gives Capricorn, and
    // day 20 gives Aquarius.
    return when (month) {
        1 -> if (day < 20) ZodiacSign.Capricorn else ZodiacSign.Aquarius
        2 -> if (day < 19) ZodiacSign.Aquarius else ZodiacSign.Pisces
        3 -> if (day < 21) ZodiacSign.Pisces else ZodiacSign.Aries
        4 -> if (day < 21) ZodiacSign.Aries else ZodiacSign.Taurus
        5 -> if (day < 21) ZodiacSign.Taurus else ZodiacSign.Gemini
        6 -> if (day < 22) ZodiacSign.Gemini else ZodiacSign.Cancer
        7 -> if (day < 23) ZodiacSign.Cancer else ZodiacSign.Leo
        8 -> if (day < 23) ZodiacSign.Leo else ZodiacSign.Virgo
        9 -> if (day < 23) ZodiacSign.Virgo else ZodiacSign.Libra
        10 -> if (day < 23) ZodiacSign.Libra else ZodiacSign.Scorpio
        11 -> if (day < 22) ZodiacSign.Scorpio else ZodiacSign.Sagittarius
        12 -> if (day < 22) ZodiacSign.Sagittarius else ZodiacSign.Capricorn
        else -> ZodiacSign.Sagittarius
    }
}

internal fun UserProfile.getUserStatus(): UserStatus {
    // Current epoch seconds; timeInMillis does not depend on the Calendar's zone, so loginedAt is
    // compared as epoch seconds.
    val curTimestamp = Calendar.getInstance(TimeZone.getTimeZone(zoneId))
        .timeInMillis / 1000

    // Integer division rounds down to whole hours, so 30 hours 59 minutes offline counts as 30.
    val offlineHour = (curTimestamp - loginedAt) / 3600

    // Up to 24 hours is Online. Because 24 is caught first, 25 to 168 hours (seven days) is
    // Active, and anything beyond is Inactive. A login time in the future gives a negative value
    // and therefore Online.
    return when {
        offlineHour <= 24 -> UserStatus.Online
        offlineHour in (24 until 169) -> UserStatus.Active
        else -> UserStatus.Inactive
    }
}

internal fun UserProfile.getDisplayDistance(context: Context): String? {
    return distance?.let { d ->
        if (d > 2000) {
            val km = d / 1000f
            when {
                km > 500f -> context.getString(R.string.dating_profile_info_distance_km, "500+")
                km > 300f -> context.getString(R.string.dating_profile_info_distance_km, "300+")
                km > 200f -> context.getString(R.string.dating_profile_info_distance_km, "200+")
                else -> context.getString(
                    R.string.dating_profile_info_distance_km,
                    String.format("%.1f", km)
                )
            }
        } else {
            context.getString(R.string.dating_profile_info_distance_m, d)
        }
    }
}

internal fun UserProfile.getJobType(context: Context): String? {
    // character takes precedence, and job is consulted only when character is null.
    return when {
        character != null -> character?.nameSimple
        job != null -> job?.getDisplayName(context)
        else -> null
    }
}

/**
 * Builds a new list on each call: work, daily and hobby photos, then medias, with mainPhoto moved
 * to the front. For example, work A, medias [B, C] and main C give [C, A, B].
 */
internal fun UserProfile.getAllMedias(): MutableList<String> {
    return mutableListOf<String>().apply {
        if (workPhoto != null) {
            add(workPhoto.orEmpty())
        }

        if (dailyPhoto != null) {
            add(dailyPhoto.orEmpty())
        }

        if (hobbyPhoto != null) {
            add(hobbyPhoto.orEmpty())
        }

        addAll(medias.orEmpty())
        // Removes only the first copy of mainPhoto, so it is not listed twice after being
        // reinserted; with a null mainPhoto nothing is removed.
        remove(mainPhoto)

        if (mainPhoto != null) {
            add(0, mainPhoto.orEmpty())
        }
    }
}

/**
 * Adds a direction for each non-null action slot, always in the order Left, Top, Right, Bottom.
 */
internal fun UserProfile.getActionDirections(): List<SwipeDirection> {
    return mutableListOf<SwipeDirection>().apply {
        if (action.left != null) add(SwipeDirection.Left)
        if (action.top != null) add(SwipeDirection.Top)
        if (action.right != null) add(SwipeDirection.Right)
        if (action.bottom != null) add(SwipeDirection.Bottom)
    }
}

/**
 * A fixed zone shared by every date calculation in this file, whatever the device's zone.
 */
private val zoneId = ZoneId.of("Asia/Taipei")

fun getZoneId(): ZoneId {
    return zoneId
}
