package app.profile

import com.torletia.base.mvvm.model.data.rate.Company
import com.alsaria.auth.model.data.desla.DatingActionData
import app.dating.info.BloodType
import app.dating.info.DayOff
import app.dating.info.DrinkingHabit
import app.dating.info.EatingHabit
import app.dating.info.FitnessLevel
import app.dating.info.PetOwnership
import app.dating.info.RelationshipGoal
import app.dating.info.SmokingHabit
import app.enums.JobTitle
import app.model.Gender

/**
 * Only the user id, name, gender and action are non-null; the other values carry no such
 * guarantee. Kotlin form of UserProfile.java, so the dating data classes can override its
 * members as properties.
 */
interface UserProfile {

    val userId: String

    val name: String

    val gender: Gender

    /**
     * Boxed Boolean, so callers must handle null rather than assume false.
     */
    val isVip: Boolean?

    /**
     * Boxed Long, so distance can be null, unlike the primitive birthday and login times.
     */
    val distance: Long?

    val action: DatingActionData

    val mainPhoto: String?

    val intro: String?

    val birthday: Long

    val loginedAt: Long

    val job: JobTitle?

    val findRelation: RelationshipGoal?

    val character: Company?

    val cardFrame: String?

    val medias: List<String>?

    val bloodType: BloodType?

    val selfTags: List<String>?

    val workPhoto: String?

    val drink: DrinkingHabit?

    val smoke: SmokingHabit?

    val pet: PetOwnership?

    val workout: FitnessLevel?

    val holiday: DayOff?

    val dailyPhoto: String?

    val foodie: EatingHabit?

    val hobbyPhoto: String?

    val idealTags: List<String>?
}
