/*
 * Shows a company list by placing a CompanyListFragment into the activity's container view, with a
 * throttled back button that calls handleBack.
 */
package com.obtefen.gale.mvvm.view.rate.review

import app.base.BaseActivity as BaseBindingActivity
import com.obtefen.gale.databinding.ActivityCompanyListBinding
import app.company.rate.CompanyListFragment
import app.extension.setClickThrottled

class CompanyListActivity : BaseBindingActivity<ActivityCompanyListBinding>() {

    private lateinit var companyListFragment: CompanyListFragment

    override fun prepareData() {
        companyListFragment = CompanyListFragment()
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
    }
    /**
     * This uses the fragment built in prepareData, so that hook must run first; the tag is the
     * fragment's hash code as a string.
     */
    override fun onAfterLayout() {

        supportFragmentManager.beginTransaction().apply {
            add(
                binding.fragmentContainerView.id,
                companyListFragment,
                companyListFragment.hashCode().toString()
            )
        }.run {
            setReorderingAllowed(true)
            commit()
        }
    }

}
