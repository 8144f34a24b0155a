/*
 * Shows a four-column grid of sticker images and a share button whose icon depends on the loaded
 * sticker set. A caller starts loading with loadStickers. On success, the stickers observer builds
 * every item's URL and file name from the set's folder fields and hands the list to the adapter.
 * Taps on an item come back through onStickerClick and go to the listener set last.
 */
package com.alsaria.social.mvvm.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import app.adapter.StickerAdapter
import app.adapter.StickerItemListener
import app.base.BaseBindingView
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.setClickThrottled
import app.extension.useGridLayoutManager
import app.sticker.StickerItemData
import chat.sticker.StickerShareAction
import chat.viewmodel.SocialChatStickerViewModel
import com.alsaria.social.databinding.ViewChatStickerBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result

class ChatStickerView(
    context: Context,
    attrs: AttributeSet
) : BaseBindingView<ViewChatStickerBinding>(context, attrs), StickerItemListener {

    private lateinit var viewModel: SocialChatStickerViewModel
    /**
     * Created in initDependencies and read in initViews, so initDependencies must run first or the
     * lateinit access throws.
     */
    private lateinit var chatStickerAdapter: StickerAdapter

    /**
     * Null until setOnClickStickerListener is called, so sticker taps before then are dropped.
     */
    private var onClickStickerListener: ((StickerItemData) -> Unit)? = null

    companion object {
        // Sticker files are named by their 1-based index, padded to two characters
        private val getStickerFileName: (Int) -> String
            get() = { index: Int ->
                val number = (index + 1).toString().padStart(2, '0')
                number + ".png"
            }
    }

    override fun initViews() {
        binding.rvStickers.apply {
            useGridLayoutManager(4)
            adapter = chatStickerAdapter
            addSpacingDecoration(
                spacing = baseActivity!!.dpToPx(5),
                includeEdge = false
            )
        }
    }

    override fun initListeners() = Unit

    override fun initDependencies() {
        viewModel = baseActivity!!.getViewModel<SocialChatStickerViewModel>()
        chatStickerAdapter = StickerAdapter(this)
    }

    override fun observeData() {
        // Loading and Failure are ignored, so after a failed load the last shown stickers and
        // share button stay as they were.
        viewModel.stickers.observe(baseActivity!!) { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    val stickerDatum = result.data
                    // Ids without a dedicated icon fall back to the avatar placeholder.
                    val iconResId = when (stickerDatum.id) {
                        "3" -> R.mipmap.icon_social_sticker_1
                        "1" -> R.mipmap.icon_social_sticker_2
                        else -> R.drawable.icon_avatar_placeholder
                    }

                    binding.ivStickerLineLink.setImageResource(iconResId)
                    // Each success replaces the share click action with one bound to the newest
                    // sticker set.
                    binding.flLineLink.setClickThrottled(
                        StickerShareAction(
                            this,
                            sticker = stickerDatum
                        )
                    )

                    // Builds 40 items. Index 0 gives "01.png" and index 39 gives "40.png"; the
                    // name is appended to folderUrl for the url and to folder for the file name.
                    val stickers = List(40) { index ->
                        StickerItemData(
                            url = stickerDatum.folderUrl +
                                getStickerFileName(index),
                            fileName = stickerDatum.folder +
                                getStickerFileName(index)
                        )
                    }
                    chatStickerAdapter.stickers = stickers
                    // The whole list is replaced, so every cell is rebound rather than diffed.
                    chatStickerAdapter.notifyDataSetChanged()
                }

                is Result.Failure -> Unit
            }
        }
    }

    override fun onStickerClick(data: StickerItemData) {
        onClickStickerListener?.invoke(data)
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnClickStickerListener(listener: (StickerItemData) -> Unit) {
        onClickStickerListener = listener
    }

    override fun getLifeCycleObserver(): LifecycleObserver? = null

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT


    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT


    fun loadStickers(ownerRoleNum: Int) {
        // Needs viewModel set by initDependencies, and results arrive through the stickers
        // observer in observeData.
        viewModel.launchGetSticker(role = ownerRoleNum)
    }
}
