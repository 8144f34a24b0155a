/*
 * Shows stickers in a four-column grid and passes each tap to one registered callback.
 * initDependencies creates the view model and the adapter, and initViews then attaches that
 * adapter to the list, so initDependencies must run first. observeData watches the view model's
 * sticker result, and loadStickers starts collection for a category. On each success the view
 * builds 40 items from the result's folder, replaces the whole list and resets the shortcut icon
 * and its click action.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.obtefen.desla.mvvm.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.LifecycleObserver
import app.dating.StickerAdapter
import app.dating.StickerListener
import action.StickerLineLinkAction
import app.base3.BaseDeslaView
import com.obtefen.desla.databinding.ViewDatingChatStickerBinding
import com.obtefen.desla.mvvm.model.data.DatingStickerData
import com.obtefen.gale.R
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.useGridLayoutManager
import app.banner.ViewModelCreator
import app.extension.throttleClick
import dating.util.DatingStickerItemData
import repository.Result
import org.koin.android.ext.android.getKoinScope
import app.dating.viewmodel.DatingChatStickerViewModel

class DatingChatStickerView(
    context: Context,
    attrs: AttributeSet
) : BaseDeslaView<ViewDatingChatStickerBinding>(context, attrs), StickerListener {

    override fun getLayoutWidth() = MATCH_PARENT

    override fun getLayoutHeight() = MATCH_PARENT

    override fun getLifeCycleObserver(): LifecycleObserver? = null

    /**
     * Set in initDependencies; observeData and loadStickers read it, so they must not run before
     * that.
     */
    private lateinit var viewModel: DatingChatStickerViewModel
    private lateinit var chatStickerAdapter: StickerAdapter

    /**
     * Stays null until a listener is set, and sticker taps made before then are dropped.
     */
    private var onClickStickerListener: ((DatingStickerItemData) -> Unit)? = null

    companion object {
        /**
         * Index is zero-based and file numbers start at 1, so index 9 gives "10.png"; one-digit
         * numbers are left-padded to two characters with a leading zero.
         */
        fun formatStickerFileName(index: Int): String {
            return (index + 1).toString().padStart(2, '0') + ".png"
        }
    }

    fun setOnClickStickerListener(listener: (DatingStickerItemData) -> Unit) {
        onClickStickerListener = listener
    }

    override fun initData() {}

    override fun initViews() {
        with (binding.rvStickers) {
            useGridLayoutManager(4)
            adapter = chatStickerAdapter
            // The 5 dp gap is converted to pixels through the host activity, which must not be
            // null here.
            addSpacingDecoration(baseActivity!!.dpToPx(5), false)
        }
    }

    override fun initDependencies() {
        // Built from the host activity's view model store, default creation extras and Koin scope.
        viewModel = baseActivity!!.run {
            ViewModelCreator.createViewModel(
                DatingChatStickerViewModel::class.java,
                viewModelStore,
                viewModelStore,
                defaultViewModelCreationExtras,
                getKoinScope()
            ) as DatingChatStickerViewModel
        }

        // This view is passed as the adapter's StickerListener, so taps come back through
        // onStickerClick.
        chatStickerAdapter = StickerAdapter(this)
    }

    override fun observeData() {
        // The observer is tied to the activity's lifecycle. Loading and failure results leave the
        // current list as it is.
        viewModel.stickerLiveData.observe(baseActivity!!) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {
                    val data = result.data
                    setupStickerLineLink(data)

                    // Every sticker folder is expected to hold 40 numbered images
                    val stickers = ArrayList<DatingStickerItemData>(40)

                    // The item list does not depend on what the folder holds: index 0 gives
                    // folderUrl + "01.png" and folder + "01.png", and index 39 gives "40.png".
                    for (i in 0 until 40) {
                        stickers.add(
                            DatingStickerItemData(
                                url = data.folderUrl + formatStickerFileName(i),
                                fileName = data.folder + formatStickerFileName(i)
                            )
                        )
                    }

                    // Replaces the whole list, and the full refresh redraws every cell.
                    chatStickerAdapter.stickers = stickers
                    chatStickerAdapter.notifyDataSetChanged()
                }
                is Result.Failure -> {}
            }
        }
    }

    private fun setupStickerLineLink(data: DatingStickerData) {
        // Only ids "3" and "1" have their own icons, and any other id shows the avatar
        // placeholder.
        val icon = when (data.id) {
            "3" -> R.mipmap.icon_desla_sticker_1
            "1" -> R.mipmap.icon_desla_sticker_2
            else -> R.drawable.icon_dating_avatar_placeholder
        }

        binding.ivStickerLineLink.setImageResource(icon)
        // Set again on every success, so the click action always holds the latest data.
        binding.flLineLink.throttleClick(action = StickerLineLinkAction(this, data))
    }

    fun loadStickers(category: Int) {
        // The result comes back through the observer set up in observeData.
        viewModel.collectStickers(category)
    }

    override fun onStickerClick(stickerItemData: DatingStickerItemData) {
        onClickStickerListener?.invoke(stickerItemData)
    }
}
