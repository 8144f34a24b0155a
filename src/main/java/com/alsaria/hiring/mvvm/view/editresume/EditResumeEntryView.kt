/*
 * A clickable view that leads into resume editing. A click opens the resume screen when the user
 * is already logged in to hiring, and otherwise asks the EditResumeViewModel to log in.
 * observeData opens the resume screen on a successful result or shows a toast on failure. The view
 * model comes from the host activity, so initDependencies must run before observeData or
 * initListeners use it.
 */
package com.alsaria.hiring.mvvm.view.editresume

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingView as BaseViewBinding
import com.alsaria.hiring.databinding.ViewEditResumeEntryBinding
import app.extension.showToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation3.NavigationHub.navigator as HiringNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import app.extension.setClickThrottled
import hiring.viewmodel.EditResumeViewModel

internal class EditResumeEntryView(context: Context, attrs: AttributeSet) : BaseViewBinding<ViewEditResumeEntryBinding>(context, attrs) {

    lateinit var editResumeViewModel: EditResumeViewModel
    override fun getLifeCycleObserver(): LifecycleObserver? {
        return null
    }

    override fun initViews() {
        ;
    }

    override fun initDependencies() {
        val activity = baseActivity!!
        editResumeViewModel = activity.getViewModel()
    }

    override fun observeData() {
        // Collection is tied to the activity's lifecycleScope, so it stops when the activity is
        // destroyed. Results other than Success and Failure are ignored.
        editResumeViewModel.resultFlow.onEach { result ->
            when (result) {
                is Result.Success -> {
                    HiringNavigator.openResume(baseActivity!!)
                }

                is Result.Failure -> {
                    baseActivity?.let { activity ->
                        activity.showToast(result.message)
                    }
                }

                else -> {}
            }
        }.launchIn(baseActivity!!.lifecycleScope)
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initListeners() {
        this.setClickThrottled {
            if (editResumeViewModel.authRepo.isHiringLogin) {
                HiringNavigator.openResume(baseActivity!!)
            } else {
                // The outcome of this login arrives through resultFlow and is handled in
                // observeData.
                editResumeViewModel.hiringLogin()
            }
        }
    }
}
