/*
 * Hosts the hiring navigation graph in Compose using an animated nav host engine with shared enter
 * and exit transitions, and logs a preview analytics event when created. Destinations in the
 * edit-resume graph receive two things: an EditResumeViewModel scoped to the current
 * ViewModelStoreOwner, and a back callback bound to handleBack.
 */
package com.alsaria.hiring.mvvm.view.editresume

import activity.BaseComposeActivity
import app.analytics5.EditResumeEvent
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.transition.DefaultExitTransition
import com.alsaria.hiring.databinding.ActivityHiringMainBinding
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.dependency
import navgraph.HiringNavGraphs
import org.koin.androidx.compose.koinViewModel
import app.hiring.survey.HiringSurveyEnterTransition as DefaultEnterTransition
import hiring.viewmodel.EditResumeViewModel

internal class ResumeActivity : BaseComposeActivity<ActivityHiringMainBinding>() {
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    override fun Content() {
        // Fails at once with the given message when no owner is provided, since the view model
        // lookup below needs one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val engine = rememberAnimatedNavHostEngine(
            rootDefaultAnimations = RootNavGraphDefaultAnimations(
                enterTransition = DefaultEnterTransition(),
                exitTransition = DefaultExitTransition(),
            ),
        )
        // Remembered per activity instance, so the same function reference is handed to
        // destinations across recompositions.
        val onBack: () -> Boolean = remember(this) { ::handleBack }
        DestinationsNavHost(
            navGraph = HiringNavGraphs.main,
            engine = engine,
            dependenciesContainerBuilder = {
                // Dependencies provided only to destinations of the edit-resume graph
                dependency(HiringNavGraphs.editResume) {
                    // Every edit-resume destination resolves the view model from the same owner,
                    // so they all share one instance.
                    dependency(koinViewModel<EditResumeViewModel>(viewModelStoreOwner = viewModelStoreOwner))
                    dependency(onBack)
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticCenter.postEvent(EditResumeEvent(EditResumeEvent.Action.Preview))
    }
}
