/*
 * Hosts a Compose edit-post panel inside a view-binding screen, with reset and complete buttons
 * that act on filters held in the activity's PostViewModel. Each time the screen is shown, the
 * Compose content is rebuilt from scratch. Reset clears the shared character filters, and complete
 * reports a positive result.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dialog2

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.base.BaseScreen
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.databinding.DialogPostReadingPermissionBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import app.user.UserInfoViewModel
import app.extension.setThrottledClickListener

class PostReadingPermissionDialog(
) : BaseScreen<DialogPostReadingPermissionBinding>() {

    /**
     * Resolved lazily from Koin's root scope through its scope registry, which is an internal Koin
     * API; that is why the file opts into KoinInternalApi.
     */
    internal val permissionRepository: UserInfoViewModel by GlobalContext.get().scopeRegistry.rootScope.inject()

    private var composeView: ComposeView? = null

    /**
     * Set in initViewModel from the host activity's store, so its filters are shared with other
     * screens of that activity; reading it before then throws.
     */
    internal lateinit var postViewModel: PostViewModel

    init {
        expandOnStart = false
        skipCollapsed = true
    }

    override fun setupViews() {
    }

    override fun initViewModel() {
        val activity = getBaseActivity()!!
        postViewModel = activity.getViewModel<PostViewModel>()
    }

    override fun onShown() {
        // Releases the composition made on a previous showing before the new view replaces it, so
        // only one panel stays composed.
        composeView?.disposeComposition()
        val newComposeView = ComposeView(requireContext()).apply {
            setTag(R.id.consume_window_insets_tag, false)
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                OnEditPostAction(
                    dismissDialog = { dismiss() }
                )
            }
        }
        composeView = newComposeView
        // Emptying the container first keeps repeated showings from stacking panels.
        binding.llComposeView.removeAllViews()
        binding.llComposeView.run {
            addView(newComposeView)
        }
    }

    override fun observeState() {
    }

    override fun shouldMatchParentHeight(): Boolean = false

    override fun bindClicks() {
        binding.run {
            tvReset.setThrottledClickListener {
                // Resetting writes an empty map rather than null, so observers of characterFilters
                // receive a value with no entries.
                postViewModel.characterFilters.value = emptyMap()
            }
            tvComplete.setThrottledClickListener {
                notifyPositive()
            }
        }
    }

    override fun onDismiss() {
    }

}
