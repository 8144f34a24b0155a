/*
 * Builds a tabbed pager of company lists from the activity-shared view model. setupView requests
 * every company, and the observer rebuilds the tabs on each success result. Loading and failure
 * results leave existing tabs unchanged. The observer uses the lateinit pager controller, so
 * initViews must run before a success result arrives.
 */
package app.company.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.pager.TabsPagerController
import app.viewmodel2.ReviewViewModel
import app.ui.ViewBindingFragment as BaseFragment
import com.obtefen.gale.databinding.FragmentCompanyListBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result

class CompanyListFragment : BaseFragment<FragmentCompanyListBinding>() {

    /** 視圖模型 */
    private val viewModel: ReviewViewModel by activityViewModel()
    /** ViewPager2 管理 */
    private lateinit var viewPager2FragmentManager: TabsPagerController

    override fun initArguments() {
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    override fun setupView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.setupView(inflater, container, savedInstanceState)
        // The result arrives later through the companies LiveData observed in initObservers.
        viewModel.getAllCompanies()
    }

    override fun initViews() {
        viewPager2FragmentManager = TabsPagerController(this, binding.viewPager2, binding.tabLayout)
    }

    override fun initObservers() {
        viewModel.companies.observe(viewLifecycleOwner) { result ->
            when(result) {
                // 加載中
                is Result.Loading ->{
                }
                // 成功
                is Result.Success -> {
                    // Clearing first keeps repeated success results from appending duplicate tabs.
                    viewPager2FragmentManager.clearAll()
                    viewPager2FragmentManager.addFragment(HotCompanyCommentsFragment(), "推薦")
                    // For example, companies in districts B, A, B give the fixed recommended tab
                    // followed by tabs A and B.
                    val map = result.data.groupBy { company ->
                        company.district
                    }
                    for(district in map.keys.sorted()) {
                        viewPager2FragmentManager.addFragment(CompanyListFragment2.new(district = district), district)
                    }
                    // Links the tabs to the pager only after all fragments are added.
                    viewPager2FragmentManager.attachMediator()
                }
                // 失敗或是錯誤
                is Result.Failure -> {
                }
            }
        }
    }
}
