/*
 * Defines the closed set of profile kinds and, for each kind, which profile fields are shown and
 * which actions are allowed. Each kind is a data object with fixed flags and string resources. The
 * companion's from maps a localized key string back to a kind, so the key resources and that
 * lookup must stay in step.
 */
package com.alsaria.social.mvvm.model.data.enums.character

import android.content.Context
import com.obtefen.gale.R

sealed interface ProfileCharacter {
    /**
     * The resolved text of keyRes is what from compares incoming values against.
     */
    val keyRes: Int
    val valueRes: Int

    /**
     * Field visibility flags; only ProfessionCharacter shows department, position and facility.
     */
    val showAlmaMater: Boolean
    val showDepartment: Boolean
    val showPosition: Boolean
    val showFacility: Boolean

    /**
     * Action flags; Profession and Student enable all four, while Vendor enables none.
     */
    val enableBravo: Boolean
    val enableVote: Boolean
    val enableSave: Boolean
    val enableShare: Boolean

    @Suppress("unused")
    data object ProfessionCharacter : ProfileCharacter {
        override val keyRes: Int = R.string.profile_character_profession_key
        override val valueRes: Int = R.string.profile_character_profession_value

        override val showAlmaMater: Boolean = true
        override val showDepartment: Boolean = true
        override val showPosition: Boolean = true
        override val showFacility: Boolean = true

        override val enableBravo: Boolean = true
        override val enableVote: Boolean = true
        override val enableSave: Boolean = true
        override val enableShare: Boolean = true

        /**
         * Returns a short fixed name instead of the data object's default text,
         * ProfessionCharacter.
         */
        override fun toString(): String {
            return "Profession"
        }
    }

    /**
     * Shows only the alma mater field but keeps every action enabled.
     */
    data object StudentCharacter : ProfileCharacter {
        override val keyRes: Int = R.string.profile_character_student_key
        override val valueRes: Int = R.string.profile_character_student_value

        override val showAlmaMater: Boolean = true
        override val showDepartment: Boolean = false
        override val showPosition: Boolean = false
        override val showFacility: Boolean = false

        override val enableBravo: Boolean = true
        override val enableVote: Boolean = true
        override val enableSave: Boolean = true
        override val enableShare: Boolean = true

        override fun toString(): String {
            return "Student"
        }
    }

    /**
     * Hides every profile field and disables every action.
     */
    @Suppress("unused")
    data object VendorCharacter : ProfileCharacter {
        override val keyRes: Int = R.string.profile_character_vendor_key
        override val valueRes: Int = R.string.profile_character_vendor_value

        override val showAlmaMater: Boolean = false
        override val showDepartment: Boolean = false
        override val showPosition: Boolean = false
        override val showFacility: Boolean = false

        override val enableBravo: Boolean = false
        override val enableVote: Boolean = false
        override val enableSave: Boolean = false
        override val enableShare: Boolean = false

        override fun toString(): String {
            return "Vendor"
        }
    }

    companion object {
        /**
         * Compares the value with each key string resolved in the current locale, checking
         * profession, then student, then vendor. For example, a value equal to
         * getString(R.string.profile_character_student_key) yields StudentCharacter. A null or
         * unmatched value falls to else and returns null. If two keys resolve to the same text,
         * the earlier branch wins.
         */
        fun from(context: Context, value: String?) = when (value) {
            context.getString(R.string.profile_character_profession_key) -> ProfessionCharacter
            context.getString(R.string.profile_character_student_key) -> StudentCharacter
            context.getString(R.string.profile_character_vendor_key) -> VendorCharacter
            else -> null
        }
    }
}
