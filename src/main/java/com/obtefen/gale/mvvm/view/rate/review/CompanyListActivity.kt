package com.obtefen.gale.mvvm.view.rate.review

import base.BaseBindingActivity
import com.obtefen.gale.databinding.ActivityCompanyListBinding
import app.company.rate.CompanyListFragment

class CompanyListActivity : BaseBindingActivity<ActivityCompanyListBinding>() {

    private lateinit var companyListFragment: CompanyListFragment

    /**
     * showCompanyList adds this instance, so initFragment must run first or the lateinit read
     * throws.
     */
    override fun initFragment() {
        companyListFragment = CompanyListFragment()
    }

    override fun setupBackButton() {
        setClickThrottled(binding.ivBack) {
            handleBack()
        }
    }
    override fun showCompanyList() {

        // The tag is this instance's hashCode text, so a tag lookup only finds this same instance.
        supportFragmentManager.beginTransaction().apply {
            add(
                binding.fragmentContainerView.id,
                companyListFragment,
                companyListFragment.hashCode().toString()
            )
        }.run {
            commit()
            setReorderingAllowed(true)
        }
    }

}
