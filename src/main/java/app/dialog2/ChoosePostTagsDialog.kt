/*
 * Lets the user pick post tags, keeping the selection in a PostViewModel created from the host
 * activity's store, extras and Koin scope rather than the dialog's own. initViewModel must run
 * before clicks or onShown, because postViewModel is lateinit. Each onShown throws away any
 * earlier composition, builds a fresh ComposeView that renders PostTagsComposeContent, and puts it
 * in llComposeView as that container's only child. Reset empties selectedTagsState, Complete only
 * dismisses, and the title count is refreshed by hand after each change, since observeState
 * watches nothing.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dialog2

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.base.BaseScreen
import app.viewmodel.coroutine.PostViewModel
import app.banner.ViewModelCreator
import com.alsaria.social.databinding.DialogChoosePostTagsBinding
import com.obtefen.gale.R
import org.koin.android.ext.android.getKoinScope
import app.extension.setThrottledClickListener

class ChoosePostTagsDialog : BaseScreen<DialogChoosePostTagsBinding>() {

    override fun shouldMatchParentHeight(): Boolean = true

    lateinit var postViewModel: PostViewModel

    /**
     * These base-screen flags are set at construction, before any view or view model exists.
     */
    init {
        expandOnStart = true
        skipCollapsed = true
    }

    /**
     * Kept so the next onShown can dispose the previous composition before replacing it.
     */
    var composeView: ComposeView? = null

    fun updateTitleCount() {
        val size = postViewModel.getSelectedTags().size
        // The string gets the selected count and the constant 3, so two selected tags give the
        // arguments (2, 3); baseActivity!! throws if the dialog is detached.
        binding.tvTitle.text = baseActivity!!.getString(R.string.create_post_tag_title, size, 3)
    }

    override fun bindClicks() {
        binding.apply {
            tvReset.setThrottledClickListener {
                // Assigning a new empty set clears every selection at once, and the title must be
                // updated here because no observer reacts to this state.
                postViewModel.selectedTagsState.value = emptySet()
                updateTitleCount()
            }
            tvComplete.setThrottledClickListener {
                dismissDialog()
            }
        }
    }

    override fun setupViews() = Unit

    override fun initViewModel() {
        val activity = baseActivity!!
        // The same activity store serves as both arguments, so the dialog works on the activity's
        // PostViewModel instead of a copy of its own.
        val viewModelStore = activity.viewModelStore
        postViewModel = ViewModelCreator.createViewModel(
            PostViewModel::class.java,
            viewModelStore,
            viewModelStore,
            activity.defaultViewModelCreationExtras,
            activity.getKoinScope()
        )
    }

    override fun onShown() {
        // Without disposing first, reopening would leave the old composition running in a detached
        // view.
        composeView?.disposeComposition()
        composeView = ComposeView(this.requireContext()).apply {
            setTag(R.id.consume_window_insets_tag, false)
            // The composition is disposed once the lifecycle of the view tree it is attached to is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PostTagsComposeContent(this@ChoosePostTagsDialog, this)
            }
        }
        // Clearing first keeps repeated shows from stacking several ComposeViews in the container.
        binding.llComposeView.removeAllViews()
        binding.llComposeView.addView(composeView)

        updateTitleCount()
    }

    override fun observeState() = Unit

    override fun onDismiss() = Unit
}
