/*
 * Converts a Specialty into a Specialty-type PostCategory; a null specialty gives an empty id, and
 * an unmatched department gives title -1.
 */
package app.category

import com.alsaria.auth.model.data.user.Specialty
import com.obtefen.gale.R
import department.DepartmentEntries

fun Specialty.toPostCategory() = PostCategory(
    PostCategoryType.Specialty,
    specialty ?: "",
    DepartmentEntries.from(specialty ?: "")?.valueResId ?: -1,
    R.color.apen_category_specialty_text,
    R.color.apen_category_specialty_bg
)
