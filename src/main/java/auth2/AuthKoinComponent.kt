/*
 * Pairs an AuthRepository with Koin's KoinComponent interface.
 */
package auth2

import com.alsaria.auth.model.repo.AuthRepository
import org.koin.core.component.KoinComponent

class AuthKoinComponent(val authRepository: AuthRepository) : KoinComponent
