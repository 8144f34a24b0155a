/*
 * Defines a dating profile record that Moshi fills from snake_case JSON keys and that Android
 * components can pass to each other as a Parcelable. writeToParcel writes every field into a
 * Parcel in a fixed order. ProfileCreator rebuilds the object by reading that same order back by
 * position. Enums travel as their constant names, and nullable numbers, booleans and enums carry
 * an extra int flag. Nullable strings, string lists and nested Parcelables rely on the Parcel's
 * own null handling, so the write and read sequences must always be changed together.
 */
package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable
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
import app.profile.UserProfile
import com.torletia.base.mvvm.model.data.rate.Company
import com.alsaria.auth.model.data.desla.DatingActionData
import com.squareup.moshi.Json as JsonName

/**
 * Each property overrides a UserProfile member, and the JsonName alias of Moshi's Json annotation
 * gives the wire key when it differs from the Kotlin name, such as logined_at or is_vip.
 */
data class DatingUserProfile(
    @JsonName(name = "user_id")
    override val userId: String,
    @JsonName(name = "name")
    override val name: String,
    @JsonName(name = "gender")
    override val gender: Gender,
    @JsonName(name = "birthday")
    override val birthday: Long,
    @JsonName(name = "self_tags")
    override val selfTags: List<String>?,
    @JsonName(name = "ideal_tags")
    override val idealTags: List<String>?,
    @JsonName(name = "medias")
    override val medias: List<String>?,
    @JsonName(name = "intro")
    override val intro: String?,
    @JsonName(name = "job")
    override val job: JobTitle?,
    @JsonName(name = "action")
    override val action: DatingActionData,
    @JsonName(name = "card_frame")
    override val cardFrame: String?,
    @JsonName(name = "main_photo")
    override val mainPhoto: String?,
    @JsonName(name = "work_photo")
    override val workPhoto: String?,
    @JsonName(name = "daily_photo")
    override val dailyPhoto: String?,
    @JsonName(name = "hobby_photo")
    override val hobbyPhoto: String?,
    @JsonName(name = "logined_at")
    override val loginedAt: Long,
    @JsonName(name = "distance")
    override val distance: Long?,
    @JsonName(name = "find_relation")
    override val findRelation: RelationshipGoal?,
    @JsonName(name = "pet")
    override val pet: PetOwnership?,
    @JsonName(name = "workout")
    override val workout: FitnessLevel?,
    @JsonName(name = "smoke")
    override val smoke: SmokingHabit?,
    @JsonName(name = "drink")
    override val drink: DrinkingHabit?,
    @JsonName(name = "holiday")
    override val holiday: DayOff?,
    @JsonName(name = "foodie")
    override val foodie: EatingHabit?,
    @JsonName(name = "blood_type")
    override val bloodType: BloodType?,
    @JsonName(name = "character")
    override val character: Company?,
    @JsonName(name = "is_vip")
    override val isVip: Boolean?
) : Parcelable, UserProfile {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, because the Android Parcelable
         * machinery looks up a field with exactly that name when it unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DatingUserProfile> = ProfileCreator()
    }

    // Zero means the Parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel keeps no field names, so this sequence is the whole format. Inserting or
        // reordering a write without making the same change in createFromParcel would shift every
        // later read.
        parcel.writeString(this.userId)
        parcel.writeString(this.name)
        // Gender is stored by constant name and restored with valueOf, so renaming a constant
        // makes unparcelling throw IllegalArgumentException.
        parcel.writeString(this.gender.name)
        parcel.writeLong(this.birthday)
        // writeStringList records null distinctly from an empty list, so createStringArrayList
        // gives back null for a null field.
        parcel.writeStringList(this.selfTags)
        parcel.writeStringList(this.idealTags)
        parcel.writeStringList(this.medias)
        // writeString encodes null itself, so intro and the photo strings below need no presence
        // flag.
        parcel.writeString(this.intro)
        // A null job writes only the int 0, and the reader then skips readString. A present job
        // writes 1 and then, for example, its constant name.
        if(this.job == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.job.name)
        }
        // action is non-null, and the reader asserts that with !!. It is loaded with this class's
        // class loader.
        parcel.writeParcelable(this.action, flags)
        parcel.writeString(this.cardFrame)
        parcel.writeString(this.mainPhoto)
        parcel.writeString(this.workPhoto)
        parcel.writeString(this.dailyPhoto)
        parcel.writeString(this.hobbyPhoto)
        parcel.writeLong(this.loginedAt)
        // writeLong cannot express null, so distance needs the flag.
        if(this.distance == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeLong(this.distance)
        }
        if(this.findRelation == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.findRelation.name)
        }
        if(this.pet == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.pet.name)
        }
        if(this.workout == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.workout.name)
        }
        if(this.smoke == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.smoke.name)
        }
        if(this.drink == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.drink.name)
        }
        if(this.holiday == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.holiday.name)
        }
        if(this.foodie == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.foodie.name)
        }
        if(this.bloodType == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(this.bloodType.name)
        }
        // writeParcelable writes its own null marker, so a missing character needs no extra flag
        // here.
        parcel.writeParcelable(this.character, flags)
        // isVip is tri-state on the wire: null is [0], true is [1, 1] and false is [1, 0].
        if(this.isVip == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(if(this.isVip) 1 else 0)
        }
    }


    class ProfileCreator : Parcelable.Creator<DatingUserProfile>{
        /**
         * Arguments are read positionally in the order of the constructor. The !! on required
         * strings throws if the data was written in a different order.
         */
        override fun createFromParcel(parcel: Parcel): DatingUserProfile =
            DatingUserProfile(
                parcel.readString()!!,
                parcel.readString()!!,
                Gender.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else JobTitle.valueOf(parcel.readString()!!),
                parcel.readParcelable<DatingActionData>(DatingUserProfile::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else RelationshipGoal.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else PetOwnership.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else FitnessLevel.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else SmokingHabit.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else DrinkingHabit.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else DayOff.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else EatingHabit.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else BloodType.valueOf(parcel.readString()!!),
                parcel.readParcelable<Company>(DatingUserProfile::class.java.classLoader),
                if(parcel.readInt() == 0) null else if(parcel.readInt() == 0) false else true
            )

        /**
         * newArray returns null-filled slots that the framework fills when it unparcels arrays of
         * profiles.
         */
        override fun newArray(size: Int): Array<DatingUserProfile?> = arrayOfNulls(size)
    }
}
