/*
 * Maps a user's profile character, gender and app context to display data: anonymous avatar and
 * name resource ids, and the affiliation label shown for the user.
 */
package app.text

import android.content.Context
import androidx.annotation.StringRes
import department.DepartmentEntries
import apen.AlmaMaterEntries as UniversityEntries
import nstation.NstationAlmaMater as CollegeEntries
import nstation.NstationDepartment as SchoolDepartmentEntries
import config.AppContext
import app.model.Gender
import app.ui.BaseActivity
import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharAlmaMater as PharEntries
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter.ProfessionCharacter
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter.StudentCharacter
import com.alsaria.social.mvvm.model.data.enums.character.femaleAnonymousAvatarRes
import com.alsaria.social.mvvm.model.data.enums.character.femaleAnonymousNameRes
import com.alsaria.social.mvvm.model.data.enums.character.maleAnonymousAvatarRes
import com.alsaria.social.mvvm.model.data.enums.character.maleAnonymousNameRes

fun IUserInfo.getAnonymousAvatarRes(context: Context): Int {
    // An unrecognised character falls back to ProfessionCharacter, so a resource id is always
    // returned.
    val profileCharacter = ProfileCharacter.from(context, this.character)
        ?: ProfessionCharacter

    // Any gender other than Male, including an unset one, selects the female resource.
    return if (this.gender == Gender.Male) {
        profileCharacter.maleAnonymousAvatarRes
    } else {
        profileCharacter.femaleAnonymousAvatarRes
    }
}

@StringRes
fun IUserInfo.getAnonymousNameRes(context: Context): Int {
    // This uses the same fallback and gender rule as the avatar lookup, so the anonymous name and
    // avatar stay paired.
    val profileCharacter = ProfileCharacter.from(context, this.character)
        ?: ProfessionCharacter

    return if (this.gender == Gender.Male) {
        profileCharacter.maleAnonymousNameRes
    } else {
        profileCharacter.femaleAnonymousNameRes
    }
}

fun UserSimpleInfo.getAffiliationName(context: BaseActivity<*>, app: AppContext): String {
    // Only StudentCharacter counts as university; an unrecognised character takes the non-student
    // branch.
    val isUniversity = ProfileCharacter.from(context, character) == StudentCharacter

    // The when has no else branch, so compilation requires every AppContext value to be covered
    // here.
    return when (app) {
        AppContext.Apen ->
            if (isUniversity) UniversityEntries.getDisplayName(context, almaMater)
            else DepartmentEntries.getDisplayName(context, department)

        AppContext.Nstation ->
            if (isUniversity) CollegeEntries.getDisplayName(context, almaMater)
            else SchoolDepartmentEntries.getDisplayName(context, department)

        // For Phar, non-students show their position rather than their department.
        AppContext.Phar ->
            if (isUniversity) PharEntries.getDisplayName(context, almaMater)
            else PharPosition.getDisplayName(context, position)
    }
}
