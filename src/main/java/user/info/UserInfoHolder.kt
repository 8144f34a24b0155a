/*
 * A composition local that supplies a UserInfoViewModel provider; reading it with no provider
 * throws.
 */
package user.info

import androidx.compose.runtime.compositionLocalOf
import app.user.UserInfoViewModel

val userInfoState =
    compositionLocalOf<() -> UserInfoViewModel> {
        error("user info manager is not defined")
    }
