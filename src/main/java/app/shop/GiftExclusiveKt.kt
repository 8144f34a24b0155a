/*
 * Derives exclusivity labels for a gift from its whitelist, lowercasing each entry before
 * matching. Character checks compare entries with the app's student and professional character
 * values. Specialty checks run only for Apen and compare entries with every department value plus
 * "Clinic". getExclusiveTitle prefers the character label over the specialty label, and a null
 * whitelist gives null or false throughout.
 */
package app.shop

import com.alsaria.shop.mvvm.model.data.GiftInfo
import config.AppContext
import department.DepartmentEntries

/**
 * 產品獨家專屬
 */
fun GiftInfo.getExclusiveTitle(app: AppContext): String? {
    whitelist ?: return null
    val characterTitle = getCharacterExclusiveTitle(app)
    val specialtyTitle = getSpecialtyExclusiveTitle(app)

    // The character title wins, so a whitelist naming both the student character and a department
    // yields 學生限定 rather than 科別限定.
    return characterTitle ?: specialtyTitle
}

// 身分
fun GiftInfo.isCharacterExclusive(app: AppContext): Boolean =
    whitelist?.map { it.lowercase() }?.let {
        it.contains(app.studentCharacter) || it.contains(app.professionalCharacter)
    } ?: false

fun GiftInfo.getCharacterExclusiveTitle(app: AppContext): String? {
    whitelist ?: return null

    return when {
        // Student is tested first, so a whitelist naming both characters gets the student label.
        whitelist.map { it.lowercase() }.contains(app.studentCharacter) -> "學生限定"
        whitelist.map { it.lowercase() }.contains(app.professionalCharacter) -> {
            // The professional label depends on the app variant, and this when covers Apen, Phar
            // and Nstation.
            when (app) {
                AppContext.Apen -> "醫師限定"
                AppContext.Phar -> "藥師限定"
                AppContext.Nstation -> "護理師限定"
            }
        }
        else -> null
    }
}

// 科別
fun GiftInfo.isSpecialtyExclusive(app: AppContext): Boolean =
    whitelist?.let {
        when(app) {
            AppContext.Apen -> {
                // Both sides are lowercased before comparing, so matching ignores case.
                val specialtyNames = DepartmentEntries.entries.map(DepartmentEntries::value) + "Clinic"
                specialtyNames.map { specialtyName -> specialtyName.lowercase() }.any { specialty ->
                    whitelist.map { it.lowercase() }.contains(specialty)
                }
            }
            else -> false
        }
    } ?: false


fun GiftInfo.getSpecialtyExclusiveTitle(app: AppContext): String? {
    whitelist ?: return null

    // Only Apen has specialty labels; every other app gets null even with a whitelist.
    return when(app) {
        AppContext.Apen -> {
            val specialtyNames = DepartmentEntries.entries.map(DepartmentEntries::value) + "Clinic"
            if (specialtyNames.map { it.lowercase() }.any { specialty ->
                    whitelist.map { it.lowercase() }.contains(specialty)
                }) "科別限定"
            else null
        }
        else -> null
    }
}
