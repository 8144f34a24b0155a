/*
 * Gives authentication components lazily Koin-injected API services, auth headers and auth
 * constants, resolved on first property access.
 */
package auth

import paging.BaseComponent
import com.alsaria.auth.constants.AuthConstants
import com.alsaria.auth.model.api.ApiServices
import auth.headers.AppAuthHeaders
import org.koin.core.component.inject

abstract class AuthBase: BaseComponent() {
    val apiManager: ApiServices by inject()
    val authHeaders: AppAuthHeaders by inject()
    val apiUrls: AuthConstants by inject()
}
