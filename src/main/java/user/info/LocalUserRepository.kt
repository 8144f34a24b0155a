package user.info

import androidx.compose.runtime.compositionLocalOf
import app.user.UserInfoViewModel

/**
 * The signed-in user's info for the career screens (CareerFragment provides it); reading it with
 * no provider above it throws.
 */
val LocalUserRepository =
    compositionLocalOf<UserInfoViewModel> {
        error("user repository is not defined")
    }
