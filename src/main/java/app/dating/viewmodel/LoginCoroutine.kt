/*
 * Collects the repository's login flow into profileLive, replacing its value on each emission.
 */
package app.dating.viewmodel

suspend fun DatingAccountViewModel.login() {
    authRepository.loginDesla().collect { profileLive.setValue(it) }
}
