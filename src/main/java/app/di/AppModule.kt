/*
 * Koin module that wires the hiring feature. It keeps single instances of the media client, the
 * constants and an IO coroutine scope, and builds a new data source, repository and view model on
 * each request.
 */
package app.di

import com.alsaria.hiring.constants.HiringConstants
import com.alsaria.hiring.mvvm.model.api.MediaApiClient
import com.alsaria.hiring.mvvm.model.datasource.RemoteDataSource
import com.alsaria.hiring.mvvm.model.repo.HiringRepository
import com.alsaria.hiring.mvvm.model.repo.UploadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScope as createScope
import hiring.viewmodel.ContactViewModel
import hiring.viewmodel.EditResumeViewModel
import hiring.viewmodel.JobOpeningViewModel
import org.koin.dsl.module

object AppModule {
    val hiringModule = module {
        single { MediaApiClient() }
        single {
            val constants = HiringConstants(get())
            try {
                // The native library loads only when the HiringConstants singleton is first
                // resolved, after the constants object is already built.
                System.loadLibrary("hiring-lib")
            } catch (e: Exception) {
                // load failures are ignored
            }
            constants
        }
        // SupervisorJob keeps one failed child coroutine from cancelling the scope's other
        // children.
        single<CoroutineScope> { createScope(Dispatchers.IO.plus(SupervisorJob())) }
        factory { RemoteDataSource(get(), get()) }
        // Each request for UploadRepository gets a new HiringRepository.
        factory<UploadRepository> { HiringRepository(get(), get()) }
        factory { ContactViewModel(get()) }
        factory { EditResumeViewModel(get(), get()) }
        factory { JobOpeningViewModel() }
    }
}
