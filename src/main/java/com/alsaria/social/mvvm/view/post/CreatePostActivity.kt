/*
 * Composes a post. initViews fills the form from an optional category and a draft, either the one
 * passed in or the user's saved one. bindViewModel mirrors the view model's category, tag and
 * reading-permission state onto the screen, and setupToolbar wires the buttons to the picker
 * dialogs, the image picker and the callback objects. buildPostBody reads the form and the view
 * model into one PublishPostReqBody. Both submitPostAndFinish and saveDraft build from it, so a
 * published post and a saved draft carry the same fields.
 */
package com.alsaria.social.mvvm.view.post

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PostImageAdapter
import app.category.PostCategory
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dialog2.CategoryPickerDialog
import app.dialog2.ChoosePostTagsDialog
import app.dialog2.PostReadingPermissionDialog
import app.dialog2.SaveDraftDialog
import app.dialog2.UploadImagesDialog
import app.extension.registerActivityResult
import app.post.callbacks.CreatePostActionLambda
import app.post.callbacks.CreatePostClearLambda
import app.post.callbacks.CreatePostImagesPickedLambda
import app.post.callbacks.CreatePostPublishLambda
import app.post.callbacks.CreatePostUserLambda
import app.post.model.PollOption
import app.post.model.PostBackupInfo
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.databinding.ActivityCreatePostBinding
import com.alsaria.social.mvvm.model.data.post.PublishPostReqBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import vo.KoinServiceActivity

/**
 * The post composer, opened by Navigator.openCreatePost with an optional category and draft.
 * Category, tags and reading permission live in [viewModel], which the picker dialogs share.
 */
class CreatePostActivity : KoinServiceActivity<ActivityCreatePostBinding>() {

    val viewModel: PostViewModel by viewModel()

    /**
     * Holds the picked media URIs. Its list decides whether the composer counts as empty, whether
     * an upload runs first and what a draft stores.
     */
    lateinit var postImageAdapter: PostImageAdapter

    private lateinit var imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * The draft the form was restored from. buildPostBody copies its department tags, facility
     * tags and anonymity, which no control on this screen sets, so without a draft these fall back
     * to empty lists and false.
     */
    private var postDraft: PostBackupInfo? = null

    /**
     * Read again on each access. It is "" when the repository has no user details, and that value
     * then keys the draft lookup, the publish call and the saved draft.
     */
    private val userId: String
        get() = userRepository.getUserDetailInfo()?.userId ?: ""

    override fun initViews() {
        postImageAdapter = PostImageAdapter()
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.adapter = postImageAdapter

        binding.tvAuthorName.text = userRepository.getUserDetailInfo()?.userName ?: ""

        // A category passed in is set first; if the restored draft's category resolves, it
        // replaces this one.
        IntentCompat.getParcelableExtra(intent, "intent_category", PostCategory::class.java)?.let {
            viewModel.selectedCategory.value = it
        }
        // Opened without a draft, the composer starts from the user's saved one (the save-draft dialog's).
        postDraft = IntentCompat.getParcelableExtra(intent, "intent_draft", PostBackupInfo::class.java)
            ?: viewModel.repo.getDraft(userId)
        postDraft?.let { restoreDraft(it) }
    }

    /**
     * Writes each draft field back into the form. The vote block is shown only when the draft had
     * a vote; otherwise the block keeps its current state.
     */
    private fun restoreDraft(draft: PostBackupInfo) {
        binding.etPostTitle.setText(draft.title ?: "")
        binding.etPostContent.setText(draft.content)
        postImageAdapter.images = draft.medias
        // A full refresh, because the adapter's list is swapped out rather than edited item by
        // item.
        postImageAdapter.notifyDataSetChanged()
        PostCategory.from(getApp(), draft.category)?.let { viewModel.selectedCategory.value = it }
        // toSet drops duplicate tags.
        viewModel.selectedTagsState.value = draft.tags.toSet()
        if (draft.containsVote) {
            binding.llVoteOptions.isVisible = true
            binding.voteOptionsView.setPullOptions(draft.voteOptions.map { PollOption(it) })
            binding.voteOptionsView.setPollDurationInSec(draft.pollDuration)
        }
    }

    override fun onPostBind() {
        // Picked media go to CreatePostImagesPickedLambda, which receives this activity.
        imagePickerLauncher = registerActivityResult(CreatePostImagesPickedLambda(this))
    }

    override fun bindViewModel() {
        // The observer is tied to this activity's lifecycle, and a null category clears the label.
        viewModel.selectedCategory.observe(this) { category ->
            binding.tvCategory.text = category?.let { getString(it.title) } ?: ""
        }
        lifecycleScope.launch {
            // Each emission rebuilds the row from scratch, so it always matches the latest set.
            // For example, {a, b} hides the empty hint and shows "#a" and "#b".
            viewModel.selectedTagsState.collect { tags ->
                binding.llEmptyFacilityTag.isVisible = tags.isEmpty()
                binding.flexboxLayoutFacilityTags.removeAllViews()
                tags.forEach { tag ->
                    binding.flexboxLayoutFacilityTags.addView(TextView(this@CreatePostActivity).apply {
                        text = "#$tag"
                        // setPadding takes pixels, so this leaves a 24 px gap to the right of each
                        // tag.
                        setPadding(0, 0, 24, 0)
                    })
                }
            }
        }
        lifecycleScope.launch {
            // The badge shows when any character is switched off. For example, {A=true, B=false}
            // shows it, while all true hides it.
            viewModel.characterFilterState.collect { filters ->
                binding.ivReadingPermissionBadge.isVisible = filters.containsValue(false)
            }
        }
    }

    override fun setupToolbar() {
        binding.tvCancel.onClick {
            handleBack()
        }
        binding.tvPublish.onClick {
            CreatePostActionLambda(this).invoke()
        }
        binding.llCategory.onClick {
            CategoryPickerDialog().apply {
                setFragmentManager(supportFragmentManager)
            }.showDialog()
        }
        binding.flFacilityTags.onClick {
            ChoosePostTagsDialog().apply {
                setFragmentManager(supportFragmentManager)
            }.showDialog()
        }
        binding.clReadingPermission.onClick {
            PostReadingPermissionDialog().apply {
                setFragmentManager(supportFragmentManager)
            }.showDialog()
        }
        binding.ivUploadPhoto.onClick {
            imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
            )
        }
        binding.ivAddVoteOptions.onClick {
            // Toggles the vote block. Hiding it makes hasVote false, so any hidden options are
            // neither published nor drafted.
            binding.llVoteOptions.isVisible = !binding.llVoteOptions.isVisible
        }
    }

    /**
     * Leaving with nothing written just closes; otherwise the user picks save, discard or stay.
     */
    override fun handleBack(): Boolean {
        // Empty means a blank title, blank content and no images. Vote options and picked category
        // or tags alone do not count.
        if (binding.etPostTitle.text.isNullOrBlank() && binding.etPostContent.text.isNullOrBlank() &&
            postImageAdapter.images.isEmpty()
        ) {
            // Runs the clear callback, then closes without showing a dialog.
            CreatePostClearLambda(this).invoke()
            finishActivity()
            return true
        }
        SaveDraftDialog().apply {
            setFragmentManager(supportFragmentManager)
            onPositive = CreatePostPublishLambda(this@CreatePostActivity)
            onNeutral = CreatePostUserLambda(this@CreatePostActivity)
        }.showDialog()
        // Both paths return true; when there is content, the screen stays open until a dialog
        // choice acts.
        return true
    }

    /**
     * A vote counts only when the block is visible and at least one option has non-blank text. For
     * example, a visible block with options "" and " " is no vote.
     */
    private fun hasVote(): Boolean =
        binding.llVoteOptions.isVisible && binding.voteOptionsView.getPollOptions().any { it.content.isNotBlank() }

    /**
     * A blank title becomes null, while missing text becomes "" and a missing category is sent as
     * "". With options "Yes", "", "No", voteOptions is ["Yes", "No"] plus the duration; with no
     * vote, it is an empty list and a null duration.
     */
    private fun buildPostBody(): PublishPostReqBody {
        val containsVote = hasVote()
        return PublishPostReqBody(
            title = binding.etPostTitle.text?.toString()?.takeIf { it.isNotBlank() },
            text = binding.etPostContent.text?.toString() ?: "",
            medias = postImageAdapter.images.map { it.toString() },
            departmentsTag = postDraft?.departmentsTag ?: emptyList(),
            facilityTag = postDraft?.facilityTag ?: emptyList(),
            category = viewModel.selectedCategory.value?.id ?: "",
            isAnonymous = postDraft?.isAnonymous ?: false,
            containsVote = containsVote,
            voteOptions = if (containsVote) binding.voteOptionsView.getPollOptions()
                .map { it.content }.filter { it.isNotBlank() } else emptyList(),
            tags = viewModel.getSelectedTags().toList(),
            pollDuration = if (containsVote) binding.voteOptionsView.getPollDurationInSec() else null,
            // Characters switched off in the reading-permission dialog may not read the post.
            blockCharacter = viewModel.characterFilterState.value
                .filterValues { !it }.keys.map { getString(it.keyRes) },
        )
    }

    /**
     * Publishes the post and closes; without a category the picker opens instead. Picked pictures
     * are uploaded first, as the feed's republish does, and the post names the uploads; a failed
     * upload shows the dialog's message and publishes nothing.
     */
    fun submitPostAndFinish() {
        // Returns silently when there is nothing to post. A title alone does not count here,
        // although it does in handleBack.
        if (binding.etPostContent.text.isNullOrBlank() && postImageAdapter.images.isEmpty()) return
        if (viewModel.selectedCategory.value == null) {
            // Opens the category picker by clicking its row and then stops, so the user must
            // submit again.
            binding.llCategory.performClick()
            return
        }
        if (postImageAdapter.images.isEmpty()) return publishAndFinish(buildPostBody())
        UploadImagesDialog().apply {
            setFragmentManager(supportFragmentManager)
            // The body is built when the uploaded names arrive, and its medias become those names
            // instead of the local URIs.
            onResult = { names -> publishAndFinish(buildPostBody().copy(medias = names)) }
        }.setImages(postImageAdapter.images)
    }

    /**
     * finishActivity follows publishPost and clearPost directly, and nothing here waits for a
     * result.
     */
    private fun publishAndFinish(body: PublishPostReqBody) {
        viewModel.publishPost(body, userId, postImageAdapter.images)
        viewModel.clearPost()
        finishActivity()
    }

    /**
     * Keeps what is written as the user's draft.
     */
    fun saveDraft() {
        // The draft is built through buildPostBody so it matches what would be published. Its
        // medias, however, keep the local image URIs, which restoreDraft puts back into the
        // adapter.
        val body = buildPostBody()
        viewModel.saveDraft(
            PostBackupInfo(
                saveAt = System.currentTimeMillis(),
                userId = userId,
                title = body.title,
                content = body.text,
                medias = postImageAdapter.images,
                departmentsTag = body.departmentsTag,
                facilityTag = body.facilityTag,
                category = body.category,
                isAnonymous = body.isAnonymous,
                containsVote = body.containsVote,
                voteOptions = body.voteOptions,
                tags = body.tags,
                pollDuration = body.pollDuration,
                backupType = PostBackupInfo.BackupType.Draft,
                blockCharacter = body.blockCharacter,
            )
        )
    }
}
