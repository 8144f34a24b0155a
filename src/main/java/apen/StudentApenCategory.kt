/*
 * Defines the student post categories, parallel to the general ones but tagged with the student
 * type when converted to a PostCategory. Every key except Student itself carries a Student prefix,
 * so these keys stay apart from the general ones. from maps a stored key back to a constant, and
 * getListByUserInfo returns every entry no matter who the user is.
 */
package apen

import app.category.CategoryItem
import app.category.PostCategory
import app.category.PostCategoryType
import com.obtefen.gale.R

enum class StudentApenCategory(
    override val value: String,
    override val title: Int,
    override val textColor: Int,
    override val backgroundColor: Int
) : CategoryItem {
    Student(
        "Student",
        R.string.apen_category_student,
        R.color.apen_category_student_text,
        R.color.apen_category_student_bg
    ),
    /**
     * The key is "StudentMedical", not "Medical", so from("Medical") here returns null while
     * ApenCategory.from("Medical") returns ApenCategory.Medical.
     */
    Medical(
        "StudentMedical",
        R.string.apen_category_student_medical,
        R.color.apen_category_student_medical_text,
        R.color.apen_category_student_medical_bg
    ),
    Gossip(
        "StudentGossip",
        R.string.apen_category_student_gossip,
        R.color.apen_category_student_gossip_text,
        R.color.apen_category_student_gossip_bg
    ),
    Play(
        "StudentPlay",
        R.string.apen_category_student_play,
        R.color.apen_category_student_play_text,
        R.color.apen_category_student_play_bg
    ),
    Intern(
        "StudentIntern",
        R.string.apen_category_student_intern,
        R.color.apen_category_student_intern_text,
        R.color.apen_category_student_intern_bg
    ),
    Trade(
        "StudentTrade",
        R.string.apen_category_student_trade,
        R.color.apen_category_student_trade_text,
        R.color.apen_category_student_trade_bg
    ),
    Dating(
        "StudentDating",
        R.string.apen_category_student_dating,
        R.color.apen_category_student_dating_text,
        R.color.apen_category_student_dating_bg
    );

    /**
     * PostCategoryType.Student marks the result as coming from this set rather than from
     * ApenCategory.
     */
    override fun toPostCategory(): PostCategory {
        return PostCategory(
            PostCategoryType.Student, value, title, textColor, backgroundColor
        )
    }

    companion object {
        // Strings are compared case-insensitively; any failure yields null.
        fun from(value: String): StudentApenCategory? {
            return try {
                when (String::class) {
                    String::class -> StudentApenCategory.values().firstOrNull {
                        // Only the key is matched, not the constant name: from("studentdating")
                        // returns Dating, but from("Dating") returns null.
                        it.value.lowercase() == value.lowercase()
                    }
                    Int::class, Long::class, Double::class, Boolean::class -> StudentApenCategory.values()
                        .firstOrNull {
                            it.value == value
                        }
                    else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Unlike the general list, nothing is filtered or added based on user info. All seven
         * entries come back in declaration order as a new list.
         */
        fun getListByUserInfo(): List<StudentApenCategory> {
            return entries.toList()
        }
    }
}
