/*
 * Shows a paged list of debate argument texts in a ViewPager2 with a tab indicator: the first vote
 * option's arguments come first, followed by the last option's. onViewReady builds the list and
 * counts the first option's pages into affirmativeCount, which the title and indicator logic read
 * together with isAffirmative. The page-change callback repeats the title, indicator and button
 * updates on every page switch. On the last page, tapping the button sets the confirmation flag in
 * the activity's DebateViewModel and dismisses.
 */
package app.dialog2

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DebateArgumentAdapter
import app.base.BaseDialogScreen
import app.viewmodel.coroutine.DebateViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.alsaria.social.databinding.DialogDebateArgumentsBinding
import com.alsaria.social.mvvm.model.data.post.Votes
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 辩论论点查看对话框
 * 用于展示赞成方和反对方的论点列表
 */
class DebateArgumentsDialog :
    BaseDialogScreen<DialogDebateArgumentsBinding>() {

    private lateinit var debateViewModel: DebateViewModel

    /**
     * 当前是否为正方
     */
    var isAffirmative = false

    /**
     * 正方论点数量
     */
    private var affirmativeCount = 0

    /**
     * 辩论论点适配器
     */
    private lateinit var debateArgumentAdapter: DebateArgumentAdapter

    /**
     * 投票选项列表
     */
    var voteOptions: List<Votes.Option?> = emptyList()

    override fun onPrepare() {
    }

    override fun initViewModel() {
        // Koin resolves the view model from the host activity, so the confirmation flag is visible
        // outside this dialog.
        debateViewModel = getBaseActivity()!!.getViewModel<DebateViewModel>()
        debateArgumentAdapter = DebateArgumentAdapter()
    }

    override fun isCancelableOnBack(): Boolean {
        // Back presses do not cancel this dialog.
        return false
    }

    override fun observeData() {
    }

    override fun bindListeners() {
        binding.tvBtnNext.setOnClick {
            // 最后一页时确认并关闭，否则翻到下一页
            val currentPage = binding.viewPager2.currentItem
            // The last index is size - 1. With an empty argument list that is -1, so the first tap
            // confirms and closes.
            if (currentPage >= debateArgumentAdapter.imageUrls.size - 1) {
                debateViewModel.argumentsConfirmed.value = true
                dismiss()
            } else {
                binding.viewPager2.setCurrentItem(currentPage + 1, true)
            }
        }
        binding.viewPager2.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun updateViews() {
        binding.viewPager2.adapter = debateArgumentAdapter
    }

    /**
     * 更新底部按钮文本
     * 最后一页显示"完成"，其他页显示"下一步"
     *
     * @param position 当前页签位置
     */
    private fun updateNextButtonText(position: Int) {
        val resId = if (position == debateArgumentAdapter.imageUrls.size - 1) {
            R.string.common_complete
        } else {
            R.string.common_next_step
        }
        binding.tvBtnNext.text = getBaseActivity()!!.getString(resId)
    }

    /**
     * 更新指示器颜色
     * 根据正反方使用不同颜色
     *
     * @param position 当前页签位置
     */
    private fun updateIndicatorColors(position: Int) {
        // The TabLayout's first child is cast as the strip holding one view per tab.
        val tabLayout = (binding.tlIndicator.getChildAt(0) as ViewGroup)
        val tabCount = tabLayout.childCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getChildAt(i)

            if (position == i) {
                // Page i belongs to the first option when i < affirmativeCount. Only the selected
                // tab gets the positive drawable, and only when that page's side differs from
                // isAffirmative; unselected tabs get the plain drawable.
                val resId =
                    if ((i < affirmativeCount && !isAffirmative) || (i >= affirmativeCount && isAffirmative)) {
                        R.drawable.viewpager_indicator_debate_positive
                    } else {
                        R.drawable.viewpager_indicator_debate_negative
                    }
                tab?.background =
                    ContextCompat.getDrawable(getBaseActivity()!!, resId)
            } else {
                tab?.background = ContextCompat.getDrawable(
                    getBaseActivity()!!,
                    R.drawable.viewpager_unselected
                )
            }
        }
    }

    /**
     * 更新标题
     * 根据正反方显示不同标题和颜色
     *
     * @param position 当前页签位置
     */
    private fun updateTitle(position: Int) {
        // With 2 first-option and 3 last-option arguments, affirmativeCount is 2. If isAffirmative
        // is true, pages 0–1 get the right-side title and colour and pages 2–4 the left-side ones;
        // the reverse holds when it is false.
        val resId =
            if ((position < affirmativeCount && isAffirmative) || (position >= affirmativeCount && !isAffirmative)) {
                R.string.post_debate_right_side_point_of_view
            } else {
                R.string.post_debate_left_side_point_of_view
            }

        val colorId =
            if ((position < affirmativeCount && isAffirmative) || (position >= affirmativeCount && !isAffirmative)) {
                R.color.colorDebateRight
            } else {
                R.color.colorDebateLeft
            }
        binding.tvTitle.text = context!!.getString(resId)
        binding.tvTitle.setTextColor(getBaseActivity()!!.getColor(colorId))
    }

    /**
     * 填充对话框内容
     * 收集正反方论点并显示
     */
    override fun onViewReady() {
        // 收集所有论点
        val arguments = mutableListOf<String>()
        // On an empty list both are null, so no pages are added; a null arguments list is skipped
        // as well.
        val affirmativeOption = voteOptions.firstOrNull()
        val negativeOption = voteOptions.lastOrNull()

        // Reset so a repeated call counts from zero instead of adding to an earlier total.
        affirmativeCount = 0

        // 添加赞成方论点
        if (affirmativeOption != null) {
            affirmativeOption.arguments?.forEach { argument ->
                arguments.add(argument)
                affirmativeCount++
            }
        }
        // 添加反对方论点
        if (negativeOption != null) {
            negativeOption.arguments?.forEach { argument ->
                arguments.add(argument)
            }
        }

        // 更新论点列表
        debateArgumentAdapter.imageUrls = arguments
        debateArgumentAdapter.notifyDataSetChanged()

        // 设置页签指示器
        TabLayoutMediator(
            binding.tlIndicator, binding.viewPager2
        ) { _, _ -> }.attach()

        // The mediator above gives each adapter page an untitled tab. Page 0 is painted here
        // because the callback only handles later selections.
        updateTitle(DEFAULT_PAGE)

        // 初始化颜色
        updateIndicatorColors(DEFAULT_PAGE)

        // 初始化按钮文本
        updateNextButtonText(DEFAULT_PAGE)
    }

    /**
     * 页签改变监听器
     * 当用户切换页签时更新UI
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // 更新标题
            updateTitle(position)

            // 更新指示器颜色
            updateIndicatorColors(position)

            // 更新按钮文本
            updateNextButtonText(position)
        }
    }

    /**
     * Unregistering stops the callback, which touches binding views, from running on a torn-down
     * view.
     */
    override fun onDestroyView() {
        // 移除页签改变监听器
        binding.viewPager2.unregisterOnPageChangeCallback(
            pageChangeListener
        )
        super.onDestroyView()
    }

    override fun onDismiss() {
    }

    companion object {
        /**
         * 默认显示的页签
         */
        const val DEFAULT_PAGE = 0
    }
}
