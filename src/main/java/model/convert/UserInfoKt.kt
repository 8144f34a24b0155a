/*
 * True if either specialties or clinics is non-null and non-empty.
 */
package model.convert

import com.alsaria.auth.model.data.user.IUserInfo

val IUserInfo.hasSpecialitiesOrClinics: Boolean get () = !(specialties.isNullOrEmpty() && clinics.isNullOrEmpty())
