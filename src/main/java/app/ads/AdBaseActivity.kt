/*
 * Gives subclasses three Koin-injected dependencies (auth headers, the ads API provider and ad
 * constants), each resolved lazily on first access.
 */
package app.ads

import auth.headers.AppAuthHeaders
import com.alsaria.ad.constants.AdConstants
import com.alsaria.ad.mvvm.model.api.AdsApiProvider
import org.koin.core.component.inject
import paging.BaseComponent

abstract class AdBaseActivity : BaseComponent() {

    val authManager: AppAuthHeaders by inject()

    val apiManager: AdsApiProvider by inject()

    val constants: AdConstants by inject()
}
