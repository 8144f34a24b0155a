/*
 * Picks the anonymous avatar and name resources by gender for a profile kind. The student kind
 * gets student-specific resources, and every other kind shares the generic ones. All four getters
 * apply the same equality test on their own.
 */
package com.alsaria.social.mvvm.model.data.enums.character

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * The annotation marks the returned Int as a drawable resource id so lint can check how it is
 * used.
 */
@get:DrawableRes
val ProfileCharacter.maleAnonymousAvatarRes: Int
    get() {
        // StudentCharacter gives icon_male_student, while ProfessionCharacter or VendorCharacter
        // fall through to icon_male.
        return if (this == ProfileCharacter.StudentCharacter) {
            R.drawable.icon_male_student
        } else {
            R.drawable.icon_male
        }
    }

@get:StringRes
val ProfileCharacter.maleAnonymousNameRes: Int
    get() {
        return if (this == ProfileCharacter.StudentCharacter) {
            R.string.common_anonymous_male_student
        } else {
            R.string.common_anonymous_male
        }
    }

@get:DrawableRes
val ProfileCharacter.femaleAnonymousAvatarRes: Int
    get() {
        return if (this == ProfileCharacter.StudentCharacter) {
            R.drawable.icon_female_student
        } else {
            R.drawable.icon_female
        }
    }

@get:StringRes
val ProfileCharacter.femaleAnonymousNameRes: Int
    get() {
        return if (this == ProfileCharacter.StudentCharacter) {
            R.string.common_anonymous_female_student
        } else {
            R.string.common_anonymous_female
        }
    }
