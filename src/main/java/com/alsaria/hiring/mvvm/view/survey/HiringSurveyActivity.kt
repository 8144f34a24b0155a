/*
 * Hosts the hiring survey as a Compose navigation graph. On creation it records a resume-creation
 * Start event, then its content builds an animated nav host over the root graph. Destinations
 * whose route is found in that graph receive a ContactViewModel scoped to the activity's
 * ViewModelStoreOwner, plus a back callback that routes into handleBack.
 */
package com.alsaria.hiring.mvvm.view.survey

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import activity.BaseComposeActivity
import app.analytics5.CreateResumeEvent
import app.hiring.survey.HiringSurveyEnterTransition
import app.navigation.NavGraphs
import app.transition.DefaultExitTransition as NavigationExitTransition
import com.alsaria.hiring.databinding.ActivityHiringMainBinding
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.utils.findDestination
import hiring.viewmodel.ContactViewModel
import org.koin.androidx.compose.koinViewModel
import app.analytics.AnalyticCenter2
import org.koin.core.component.inject

class HiringSurveyActivity :
    BaseComposeActivity<ActivityHiringMainBinding>() {

    /**
     * Resolved lazily through Koin, so the first access in onCreate is where the lookup happens.
     */
    private val viewModelLazy = inject<AnalyticCenter2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so an activity recreated by a configuration change records
        // another Start event.
        viewModelLazy.value.track(CreateResumeEvent(CreateResumeEvent.Action.Start))
    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    override fun Content() {
        // Throws IllegalStateException with this message when no owner is in composition; this
        // owner fixes the scope of the ContactViewModel handed to destinations.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The remembered engine applies these enter and exit transitions as defaults to the
        // destinations of the root graph.
        val engine = rememberAnimatedNavHostEngine(
            rootDefaultAnimations = RootNavGraphDefaultAnimations(
                enterTransition = HiringSurveyEnterTransition(),
                exitTransition = NavigationExitTransition()
            )
        )
        // Keyed on the activity so recompositions reuse one function reference instead of creating
        // a new one each time.
        val onBack: () -> Boolean = remember(this) { ::handleBack }
        DestinationsNavHost(
            navGraph = NavGraphs.root,
            engine = engine,
            dependenciesContainerBuilder = {
                // Dependencies are only provided while the current route belongs to the root graph
                val route = requireNotNull(navBackStackEntry.destination.route)
                if (NavGraphs.root.findDestination(route) != null) {
                    // Every destination resolves the view model from the same owner, so they share
                    // one instance that outlives navigation between screens.
                    dependency(koinViewModel<ContactViewModel>(viewModelStoreOwner = viewModelStoreOwner))
                    // Destinations that ask for a () -> Boolean receive handleBack.
                    dependency(onBack)
                    dependency(Unit)
                }
            }
        )
    }

    /**
     * Returns true after performBack, so callers treat every back press as consumed.
     */
    override fun handleBack(): Boolean {
        performBack()
        return true
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
