package di

import android.app.Activity
import com.bumptech.glide.Glide
import com.torletia.base.mvvm.model.network.httpClient
import app.extension.isDebuggable
import ok.ImageLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pj.FacebookAuthViewModel
import pj.GoogleAuthViewModel
import q00.ContextResolver
import config.DomainSettings

object AppModules {
    val appModule = module {
        // A new loader is built per request from the passed Activity, tying Glide to that
        // activity's lifecycle.
        factory { (activity: Activity) ->
            ImageLoader(Glide.with(activity), activity)
        }


        // One shared client, with its debug flag read from the Android context.
        single { httpClient(get(), ContextResolver.androidContext(this).isDebuggable) } // provide services
        single { DomainSettings(get()) } // provide services

        ///--- VIEW Models
        viewModel { FacebookAuthViewModel() }
        viewModel { GoogleAuthViewModel() }
    }
}
