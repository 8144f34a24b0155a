package di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The activity's instance of view model [T], built by Koin on first use and kept in the
 * activity's ViewModelStore, so views of the same activity share it.
 */
inline fun <reified T : ViewModel> ComponentActivity.createViewModel(): T = getViewModel()
