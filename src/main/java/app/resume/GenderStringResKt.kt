/*
 * Maps each Gender to its resume string resource ID.
 */
package app.resume

import app.model.Gender
import com.obtefen.gale.R

val Gender.stringRes: Int
    get() = when (this) {
        Gender.Female -> R.string.resume_girl
        Gender.Male -> R.string.resume_boy
    }
