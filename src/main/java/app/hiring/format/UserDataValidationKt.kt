/*
 * Reports invalid data when the name is null or empty, or the birthday, email or phone is null.
 */
package app.hiring.format

import com.alsaria.auth.model.data.hiring.HiringUserData

fun HiringUserData.checkInValidUserData() =
    name.isNullOrEmpty() || birthday == null || email == null || phone == null
