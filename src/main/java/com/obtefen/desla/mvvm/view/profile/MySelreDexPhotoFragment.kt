/*
 * Shows and edits the user's own profile photos in a dialog. It reads the stored profile from
 * deslaManager, paints a completion banner whose colours follow the exposure level, and fills the
 * photo views and the card-frame list. Each photo upload, removal or frame choice calls
 * viewModel.launchPatchProfile. A successful patchLive result re-runs bindProfile so the views
 * match the stored profile again. cardFrameAdapter is lateinit, so bindProfile and initViews both
 * rely on initArguments having created it first.
 */
package com.obtefen.desla.mvvm.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base3.BaseDeslaDialog
import app.dating.CardFrameAdapter
import app.dating.CardListener
import app.dating.model.CardFrame
import types.DatingExposure as PostEvent
import app.dating.viewmodel.DatingAccountViewModel
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.useHorizontalLayoutManager
import com.obtefen.desla.databinding.FragmentMySelreDexPhotoItemBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result

class MySelreDexPhotoFragment : BaseDeslaDialog<FragmentMySelreDexPhotoItemBinding>(),
    CardListener {

    /**
     * Scoped to the host activity, so this fragment shares the same patchLive stream and profile
     * patch calls with other screens of that activity.
     */
    val viewModel by activityViewModel<DatingAccountViewModel>()
    lateinit var cardFrameAdapter: CardFrameAdapter

    override fun setupView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.setupView(inflater, container, savedInstanceState)
        bindProfile()
    }

    fun bindProfile() {
        // A null profile is allowed throughout: each field read falls back to null or an empty
        // list instead of failing.
        val profile = deslaManager.getMySelreDex()
        binding.run {
            val postEvent = PostEvent.from(profile?.exposure)
            val emoji = formatText(postEvent.emojiAndTitle)
            tvInfoCompletionTitle.text =
                requireContext().getString(
                    R.string.dating_profile_info_completion_result,
                    emoji
                )
            // Good gets blue text on a light grey background, while Normal and Bad get white text
            // on an orange or red background.
            tvInfoCompletionTitle.setTextColor(
                baseActivity!!.getColor(
                    if (postEvent == PostEvent.Good) R.color.color_2e6cb7
                    else android.R.color.white
                )
            )
            tvInfoCompletionTitle.setBackgroundColor(
                baseActivity!!.getColor(
                    when (postEvent) {
                        PostEvent.Good -> R.color.color_f6f6f6
                        PostEvent.Normal -> R.color.color_ff9900
                        PostEvent.Bad -> R.color.color_ff7e7e
                    }
                )
            )
            tvInfoCompletionDescription.text = formatText(postEvent.description)
            tvInfoCompletionDescription.setTextColor(
                baseActivity!!.getColor(
                    if (postEvent == PostEvent.Good) R.color.color_2e6cb7
                    else R.color.color_ff5305
                )
            )
            // Passing an empty list when no profile is stored clears any photos shown from an
            // earlier bind.
            datingPhotoView.viewModel.updatePhotoUrls(profile?.medias ?: emptyList())
            datingMandatoryPhotoView.bindWorkPhoto(profile?.workPhoto)
            datingMandatoryPhotoView.bindDailyPhoto(profile?.dailyPhoto)
            datingMandatoryPhotoView.bindHobbyPhoto(profile?.hobbyPhoto)
            // The hint appears only when mainPhoto is both non-null and non-empty.
            llRealPhotoHint.isVisible = !profile?.mainPhoto.isNullOrEmpty()
            // The full set of CardFrame values is reassigned on every bind, and
            // notifyDataSetChanged redraws every row.
            cardFrameAdapter.cardFrames = CardFrame.values().toList()
            cardFrameAdapter.notifyDataSetChanged()
        }
    }

    override fun initArguments() {
        cardFrameAdapter = CardFrameAdapter(this)
    }

    override fun initViews() {
        binding.datingPhotoView.uploadPhotoAfterSelected = true
        binding.datingMandatoryPhotoView.uploadPhotoAfterSelected = true
        binding.rvCardFrame.useHorizontalLayoutManager()
        binding.rvCardFrame.adapter = cardFrameAdapter
        binding.rvCardFrame.addSpacingDecoration(
            spacing = baseActivity!!.dpToPx(10),
            includeEdge = false
        )
    }

    override fun initListeners() {
        // Stored media entries are URLs; only their last path segment (the file name) is sent back
        binding.datingPhotoView.setOnUploadFinishedListener {
            // The new list is the stored file names followed by the newly uploaded entries. For
            // example, stored ".../a.jpg" plus an upload of ["b.jpg"] sends ["a.jpg", "b.jpg"].
            viewModel.launchPatchProfile(
                photoUrls = (deslaManager.getMySelreDex()
                    ?.medias?.mapNotNull { it.split("/").lastOrNull() }
                    ?.toMutableList()
                    ?: arrayListOf()).apply {
                    addAll(it)
                }
            )
        }

        binding.datingPhotoView.setOnRemoveFileListenerListener { filename ->
            viewModel.launchPatchProfile(
                photoUrls = (deslaManager.getMySelreDex()
                    ?.medias?.mapNotNull { it.split("/").lastOrNull() }
                    ?.toMutableList()
                    ?: arrayListOf()).apply {
                    // removeAll drops every entry equal to filename, so duplicate names all go at
                    // once.
                    removeAll(listOf(filename))
                }
            )
        }

        // Only the first URL of each upload is sent, and first() throws if photoUrls is empty.
        binding.datingMandatoryPhotoView.setOnUploadFinishedListener { type, photoUrls ->
            when (type) {
                DatingMandatoryPhotoView.RequirePhotoType.WORK -> {
                    viewModel.launchPatchProfile(workPhoto = photoUrls.first())
                }

                DatingMandatoryPhotoView.RequirePhotoType.DAILY -> {
                    viewModel.launchPatchProfile(dailyPhoto = photoUrls.first())
                }

                DatingMandatoryPhotoView.RequirePhotoType.HOBBY -> {
                    viewModel.launchPatchProfile(hobbyPhoto = photoUrls.first())
                }

                else -> {}
            }
        }
    }

    override fun initObservers() {
        // Loading and Failure are ignored; only a Success triggers a rebind from the freshly
        // stored profile.
        viewModel.patchLive.observe(viewLifecycleOwner) {
            result ->
            when(result) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    // Refresh the views with the updated profile
                    bindProfile()
                }

                is Result.Failure -> {
                }
            }
        }
    }

    override fun onCardFrameSelected(cardFrame: CardFrame) {
        // Only the chosen frame is patched; the list itself refreshes through the patchLive
        // observer after success.
        viewModel.launchPatchProfile(cardFrame = cardFrame)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Android does not call onResume on a hide/show switch, so the profile is rebound here
        // when the fragment becomes visible again.
        if (!hidden) {
            bindProfile()
        }
    }

    override fun onResume() {
        super.onResume()
        bindProfile()
    }

    companion object {
        const val defaultIndex = 0
    }
}
