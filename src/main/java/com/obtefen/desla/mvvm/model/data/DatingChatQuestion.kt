/*
 * Holds a chat question with two choices, an optional state and an optional list of answers, where
 * each answer carries a user. Moshi maps each field from its JSON key. Every type also writes
 * itself to an Android Parcel and rebuilds from one by hand. Nested types are written inline, with
 * no class name or null marker, so each parent's CREATOR calls the child's CREATOR directly. Each
 * CREATOR must read values in exactly the order the matching writeToParcel wrote them.
 */
package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import app.model.Gender

data class DatingChatQuestion(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "question") val question: String,
    @Json(name = "choices") val choices: Choices,
    @Json(name = "state") val state: Boolean?,
    @Json(name = "answers") val answers: List<Answer>?
) : Parcelable {

    data class Choices(
        @Json(name = "1") val first: String,
        @Json(name = "2") val second: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Choices> {
                // Reads the two strings in the order writeToParcel wrote them; a null in either
                // slot makes the !! throw.
                override fun createFromParcel(parcel: Parcel) = Choices(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Choices>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(first)
            parcel.writeString(second)
        }
    }

    data class Answer(
        @Json(name = "user") val user: User,
        @Json(name = "answer") val answer: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Answer> {
                // The user's fields come first in the parcel, because writeToParcel calls
                // user.writeToParcel before writing the answer text.
                override fun createFromParcel(parcel: Parcel) = Answer(
                    User.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Answer>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            user.writeToParcel(parcel, flags)
            parcel.writeString(answer)
        }
    }

    data class User(
        @Json(name = "user_id") val userId: String,
        @Json(name = "name") val name: String,
        @Json(name = "gender") val gender: Gender,
        @Json(name = "work_photo") val workPhoto: String?,
        @Json(name = "daily_photo") val dailyPhoto: String?,
        @Json(name = "hobby_photo") val hobbyPhoto: String?,

        @Json(name = "medias") val medias: List<String>?
    ) : Parcelable {
        /**
         * Returns a new list with the non-null work, daily and hobby photos in that order, then
         * every entry of medias; for example, work and hobby set with medias [a, b] gives [work,
         * hobby, a, b], and all null gives an empty list.
         */
        fun getAllMedias(): List<String> {
            val medias = mutableListOf<String>()
            workPhoto?.let { medias.add(it) }
            dailyPhoto?.let { medias.add(it) }
            hobbyPhoto?.let { medias.add(it) }
            medias.addAll(this.medias ?: emptyList())
            return medias
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<User> {
                // The photo strings are read without !!, so nulls survive the round trip, and
                // createStringArrayList returns null when writeStringList was given a null list.
                override fun createFromParcel(parcel: Parcel) = User(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Gender.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )

                override fun newArray(size: Int) = arrayOfNulls<User>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(name)
            // The gender is stored by its enum name and restored with Gender.valueOf, which throws
            // if the name is not a Gender constant.
            parcel.writeString(gender.name)
            parcel.writeString(workPhoto)
            parcel.writeString(dailyPhoto)
            parcel.writeString(hobbyPhoto)
            parcel.writeStringList(medias)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatingChatQuestion> {
            // Each nullable value begins with a presence int: 0 means null and nothing more is
            // read. For state, the flag is followed by one int, so 1,0 reads back as false. For
            // answers, the flag is followed by a size and then that many inline Answer records.
            override fun createFromParcel(parcel: Parcel) = DatingChatQuestion(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Choices.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                if (parcel.readInt() != 0) {
                    parcel.readInt().let { size ->
                        ArrayList<Answer>(size).also {
                            // Reads exactly size answers, because each record has no length or end
                            // marker of its own.
                            for (i in 0 until size) it.add(Answer.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<DatingChatQuestion>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(question)
        choices.writeToParcel(parcel, flags)
        // Nullable values are written as a presence flag followed by the value
        state?.let {
            parcel.writeInt(1)
            // For example, state true writes 1,1, false writes 1,0, and null writes a single 0.
            parcel.writeInt(if (state) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        answers?.let {
            parcel.writeInt(1)
            // The size goes before the items so that createFromParcel knows how many Answer
            // records to read back.
            parcel.writeInt(answers.size)
            answers.forEach { it.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
