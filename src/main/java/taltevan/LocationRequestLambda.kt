/*
 * Callback that runs LastLocationFetcher in the activity's lifecycle scope, so destroying the
 * activity cancels the fetch.
 */
package taltevan

import androidx.lifecycle.lifecycleScope
import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import kotlinx.coroutines.launch

/**
 * 要求位置
 */
class LocationRequestLambda(private val activity: TalteVanActivity) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            LastLocationFetcher(activity).fetch()
        }
    }
}
