/*
 * Registers ad dependencies into the given Koin module: a shared API provider and constants
 * object, a fresh data source and repository per lookup, and a view model whose argument, like the
 * repository's, comes from the graph.
 */
package ad.di

import android.content.Context
import config.AppContext
import app.extension.isDebuggable
import com.alsaria.ad.constants.AdConstants
import com.alsaria.ad.mvvm.model.api.AdsApiProvider
import com.alsaria.ad.mvvm.model.datasource.AdRemoteDataSource
import com.alsaria.ad.mvvm.model.repo.AdRepository
import ad.viewmodel.AdViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.android.ext.koin.androidContext

/**
 * @Describe  广告模块
 */
class AdModule(val app: AppContext) : Function1<Module, Unit> {
    override fun invoke(module: Module): Unit = module.run {

        single {
            AdsApiProvider()
        }

        single {
            val context: Context = get()
            androidContext().isDebuggable()
            AdConstants(context).apply {
                try {
                    // Runs once, on first resolution of the constants singleton; failures are
                    // ignored, and UnsatisfiedLinkError needs its own catch since it is an Error,
                    // not an Exception.
                    System.loadLibrary("ad-lib")
                } catch (e: Exception) {
                } catch (e: UnsatisfiedLinkError) {
                }
            }
        }

        factory {
            AdRemoteDataSource()
        }

        factory {
            AdRepository(get())
        }

        viewModel {
            AdViewModel(get())
        }

    }
}
