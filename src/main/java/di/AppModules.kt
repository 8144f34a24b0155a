/*
 * Declares the Koin module that wires the app's image loader, HTTP client, domain settings and the
 * two auth view models; Koin builds each when it is requested.
 */
package di

import android.app.Activity
import com.bumptech.glide.Glide
import com.torletia.base.mvvm.model.network.httpClient
import app.extension.isDebuggable
import app.image.ImageLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import auth.FacebookAuthViewModel
import auth.GoogleAuthViewModel
import config.DomainSettings
import org.koin.android.ext.koin.androidContext

object AppModules {
    val appModule = module {
        // This factory takes the Activity as a parameter and builds a new ImageLoader on every
        // request, bound to that Activity's Glide instance.
        factory { (activity: Activity) ->
            ImageLoader(Glide.with(activity), activity)
        }


        // The HTTP client is created once and shared, and its debug flag follows whether the
        // Android context is debuggable.
        single { httpClient(get(), androidContext().isDebuggable()) } // provide services
        single { DomainSettings(get()) } // provide services

        ///--- VIEW Models
        viewModel { FacebookAuthViewModel() }
        viewModel { GoogleAuthViewModel() }
    }
}
