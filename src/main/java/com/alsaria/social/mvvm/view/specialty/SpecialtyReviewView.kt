package com.alsaria.social.mvvm.view.specialty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleObserver

import app.adapter.SpecialtyAdapter
import app.base.BaseBindingView
import app.extension.setSpacing
import app.extension.useHorizontalLayoutManager
import app.model.mapper.toSpecialty

import com.alsaria.social.databinding.ViewSpecialtyReviewBinding

import app.user.UserInfoViewModel

import org.koin.core.context.GlobalContext

class SpecialtyReviewView : BaseBindingView<ViewSpecialtyReviewBinding>
{
    /**
     * Set only in initAdapter. Reading it before that call throws
     * UninitializedPropertyAccessException, and both setupRecyclerView and onViewCreated read it.
     */
    lateinit var specialityAdapter: SpecialtyAdapter

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // The style attribute is not passed on; the base view always gets 0.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0)

    override fun initDependencies() {
        specialityAdapter = SpecialtyAdapter()
    }

    override fun initViews() = binding.rvSpecialty.run {
        adapter = specialityAdapter
        useHorizontalLayoutManager()
        // Only the two spacing values of 10 are given; the rest use their defaults.
        setSpacing(horizontalSpacing = 10, verticalSpacing = 10)
    }

    override fun initData()
    {
        super.initData()

        // The view model is looked up from Koin's global context each time this runs.
        val viewModel = GlobalContext.get().get<UserInfoViewModel>()
        binding.llSpecialty.run {
            // The specialty section shows only when the user has specialties.
            visibility = if (viewModel.shouldShowSpecialty()) View.VISIBLE else View.GONE
            // At most the first five specialties are mapped and shown. If userDetailInfo or its
            // specialties is null, null is passed to submitList instead of a list.
            specialityAdapter.submitList(viewModel.userDetailInfo?.specialties?.take(5)?.map {
                it.toSpecialty()
            })
        }
    }

    override fun getLifeCycleObserver(): LifecycleObserver? = null

    override fun getLayoutWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    fun onStart() = Unit

    fun onStop() = Unit
}

/**
 * Whether the signed-in user has any specialty to show.
 */
private fun UserInfoViewModel.shouldShowSpecialty(): Boolean =
    !userDetailInfo?.specialties.isNullOrEmpty()
