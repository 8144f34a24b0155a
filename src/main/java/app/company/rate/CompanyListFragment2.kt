/*
 * Shows the companies of one district as a two-column grid. A tap opens that company's info
 * screen, or a survey prompt if the user has not reviewed yet. The district comes from the
 * arguments built by new. The list comes from an activity-scoped ReviewViewModel, so sibling
 * fragments share one companies stream and each filters it locally. The adapter and survey dialog
 * are created in initViews and later used by registerCallbacks, initListeners and
 * onCompanySelected, so initViews has to run before them.
 */
package app.company.rate

import android.os.Bundle
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.dialog2.SocialCommonDialog
import app.extension.setSpacing
import app.rate.ui.HospitalReviewAdapter
import app.viewmodel2.ReviewViewModel
import app.ui.ViewBindingFragment as BaseFragment
import com.obtefen.gale.R
import com.obtefen.gale.databinding.FragmentCompanyListItemBinding
import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.view.rate.review.CompanyInfoActivity
import com.obtefen.gale.mvvm.view.rate.survey.SurveyActivity
import listeners.CompanyListener
import navigation3.Navigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject
import repository.Result
import userinfo.UserPreferences

class CompanyListFragment2 : BaseFragment<FragmentCompanyListItemBinding>(),
    CompanyListener {
    /**
     * Scoped to the hosting activity, so every instance of this fragment observes the same
     * companies result.
     */
    private val viewModel by activityViewModel<ReviewViewModel>()
    private val preferences: UserPreferences by inject()
    /**
     * Assigned in initViews; reading it earlier throws because it is lateinit.
     */
    private lateinit var goSurveyDialog: SocialCommonDialog
    companion object {
        const val DEFAULT_CODE = 0

        /**
         * A grid of the companies in one district, read back in readArguments.
         */
        fun new(district: String) = CompanyListFragment2().apply {
            // The key has to match the one read in initArguments, or district stays empty.
            arguments = Bundle().apply { putString("intent_district", district) }
        }
    }

    private lateinit var companyReviewAdapter: HospitalReviewAdapter
    /**
     * Empty until initArguments runs; while empty, only companies whose district is also empty
     * pass the filter in initObservers.
     */
    private var district: String = ""

    override fun registerCallbacks() {
        // Depends on goSurveyDialog having been created in initViews.
        goSurveyDialog.onPositive = {
            Navigator.launcher.startWithTransition(
                baseActivity!!,
                Intent(baseActivity!!, SurveyActivity::class.java),
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            )
        }
    }

    override fun initListeners() {
        binding.run {
            rvHospital.run {
                val gridLayoutManager = androidx.recyclerview.widget.GridLayoutManager(
                    baseActivity!!,
                    2
                )
                // With two spans, a type 1 item returns 2 and fills a row alone, while two
                // consecutive type 2 items return 1 each and share one row.
                gridLayoutManager.spanSizeLookup =
                    object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 2 takes one column, everything else spans the full row
                            return when (companyReviewAdapter.getItemViewType(position)) {
                                1 -> 2
                                2 -> 1
                                else -> 2
                            }
                        }
                    }
                layoutManager = gridLayoutManager

                adapter = companyReviewAdapter
                setSpacing(
                    spacingLeft = 20,
                    spacingTop = 20,
                    spacingRight = 15,
                    spacingBottom = 15,
                    horizontalSpacing = 15,
                    verticalSpacing = 15
                )
            }
        }
    }

    override fun initViews() {
        companyReviewAdapter =
            HospitalReviewAdapter(lifecycleScope, viewModel, this).apply {
                widthMode = HospitalReviewAdapter.ItemWidthMode.MatchWidth
                rateCountVisible = true
            }
        goSurveyDialog = SocialCommonDialog().apply {
            show(this@CompanyListFragment2.childFragmentManager)
            setupFromResIds(
                this@CompanyListFragment2.baseActivity!!,
                titleRes = R.string.go_survey_dialog_title,
                contentRes = R.string.go_survey_dialog_content,
                positiveRes = R.string.common_ok,
                negativeRes = R.string.common_cancel,
            )
        }
    }

    override fun initObservers() {
        viewModel.companies.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Failure -> {
                    // On failure only the spinner is hidden; the list keeps whatever visibility an
                    // earlier state gave it.
                    binding.run {
                        progressBar.isVisible = false
                    }
                }

                is Result.Loading -> {
                    binding.run {
                        progressBar.isVisible = true
                        rvHospital.isVisible = false
                    }
                }

                is Result.Success -> {
                    binding.run {
                        progressBar.isVisible = false
                        rvHospital.isVisible = true
                    }
                    // Exact string comparison on the shared full list, so "North" does not match
                    // "north" and the adapter receives only this district's items.
                    val query = result.data
                        .filter { hospital ->
                            hospital.district == district
                        }
                    companyReviewAdapter.update(query)


                }
            }
        }
    }

    override fun initArguments() {
        district = arguments?.getString("intent_district") ?: ""
    }

    override fun onCompanySelected(company: Company) {
        // Users who have not reviewed yet get the survey prompt instead of the company screen.
        if (preferences.hasReviewed) {
            Navigator.launcher.startWithTransition(
                baseActivity!!,
                CompanyInfoActivity.getIntent(
                    baseActivity!!,
                    company.companyId
                ),
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            )
        } else {
            // Confirming this dialog opens SurveyActivity through the callback set in
            // registerCallbacks.
            goSurveyDialog.showDialog()
        }
    }
}
