/*
 * Holds one language entry of a hiring profile. It covers four skill levels, an optional
 * certificate with its dates and license details, and the owning candidate id, each mapped to a
 * snake_case JSON key. The same values also pass between Android components through a Parcel,
 * where writeToParcel and CREATOR must walk the fields in one fixed order. dataState travels in
 * the parcel but is marked transient for JSON.
 */
package com.alsaria.auth.model.data.hiring

import android.os.Parcel
import android.os.Parcelable
import app.hiring.format.DataStateHolder
import app.labels.DataState
import app.labels.DegreeOption
import app.labels.ProficiencyLevel
import com.squareup.moshi.Json as JsonName
import kotlin.jvm.Transient

/**
 * The four skill levels default to INTERMEDIATE and can never be null, while every other JSON
 * field may be absent; dataState starts as Unchanged when not given.
 */
data class Language(
    @JsonName(name = "id")
    val id: String? = null,
    @JsonName(name = "language")
    val language: DegreeOption? = null,
    @JsonName(name = "listen_proficiency")
    val listeningLevel: ProficiencyLevel = ProficiencyLevel.INTERMEDIATE,
    @JsonName(name = "speak_proficiency")
    val speakingLevel: ProficiencyLevel = ProficiencyLevel.INTERMEDIATE,
    @JsonName(name = "read_proficiency")
    val readingLevel: ProficiencyLevel = ProficiencyLevel.INTERMEDIATE,
    @JsonName(name = "write_proficiency")
    val writingLevel: ProficiencyLevel = ProficiencyLevel.INTERMEDIATE,
    @JsonName(name = "certificate")
    val certificateName: String? = null,
    @JsonName(name = "organization")
    val organization: String? = null,
    @JsonName(name = "issue_date")
    val issueDate: Long? = null,
    @JsonName(name = "expire_date")
    val expireDate: Long? = null,
    @JsonName(name = "license_number")
    val licenseNumber: String? = null,
    @JsonName(name = "license_website")
    val licenseWebsite: String? = null,
    @JsonName(name = "test_score")
    val testScore: String? = null,
    @JsonName(name = "candidate_id")
    val candidateId: String? = null,
    @Transient
    override val dataState: DataState = DataState.Unchanged
) : Parcelable, DataStateHolder {

	/**
	 * Returns 0 because no field holds a file descriptor or other special object.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flag: Int) {
		parcel.writeString(id)
		// A 0/1 marker tells the reader whether a nullable value follows
		if (language == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The option writes its own fields inline, and the reader hands those same bytes to
			// DegreeOption.CREATOR.
			language.writeToParcel(parcel, flag)
		}
		// Levels are written by name, so createFromParcel can rebuild them with valueOf; the names
		// on both sides must match exactly.
		parcel.writeString(listeningLevel.name)
		parcel.writeString(speakingLevel.name)
		parcel.writeString(readingLevel.name)
		parcel.writeString(writingLevel.name)
		parcel.writeString(certificateName)
		parcel.writeString(organization)
		// A null issueDate writes only 0, so the reader takes no long for it; a set date writes 1
		// and then the long.
		if (issueDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(issueDate)
		}
		if (expireDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(expireDate)
		}
		parcel.writeString(licenseNumber)
		parcel.writeString(licenseWebsite)
		parcel.writeString(testScore)
		parcel.writeString(candidateId)
		parcel.writeString(dataState.name)
	}

	companion object {
		@Suppress("unused")
		@field:JvmField
		val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {

			// Reads fields in exactly the order writeToParcel wrote them, since reading one out of
			// place shifts every later value. The !! on the level and state names holds because
			// the writer never writes null for them.
			override fun createFromParcel(parcel: Parcel): Language {
				return Language(
					parcel.readString(),
					if (parcel.readInt() == 0) {
						null
					} else {
						DegreeOption.CREATOR.createFromParcel(parcel)
					},
					ProficiencyLevel.valueOf(parcel.readString()!!),
					ProficiencyLevel.valueOf(parcel.readString()!!),
					ProficiencyLevel.valueOf(parcel.readString()!!),
					ProficiencyLevel.valueOf(parcel.readString()!!),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readLong()
					},
					if (parcel.readInt() == 0) {
						null
					} else {
						parcel.readLong()
					},
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					DataState.valueOf(parcel.readString()!!)
				)
			}

			override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
		}
	}
}
