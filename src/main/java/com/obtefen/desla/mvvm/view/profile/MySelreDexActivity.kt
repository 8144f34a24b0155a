/*
 * Hosts the user's own profile editor: a photo fragment and a profile-info fragment switched by
 * tabs, plus a settings dialog and a loading dialog. onPostBind builds the fragments, dialogs and
 * tab listener, bindViewModel adds the tabs, and onStart and onStop attach and detach the
 * listener. onAfterLayout observes the ViewModel's patchLive so that each Result shows or
 * dismisses loadingDialog and toasts failures. The companion's switchFragment toggles which
 * fragment is visible inside the single shared container.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.obtefen.desla.mvvm.view.profile

import android.content.Intent
import app.base3.BaseDeslaActivity
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.DatingAccountViewModel
import app.dating2.DatingSettingsFragment
import app.extension.setSystemBarStyle
import app.loading.LoadingDialog
import androidx.lifecycle.Observer
import com.obtefen.desla.databinding.ActivityMySelreDexBinding
import com.obtefen.gale.R
import app.extension.setClickThrottled
import androidx.activity.ComponentActivity
import selredex.MySelreDexTabListener
import androidx.core.content.ContextCompat
import launcher.AppLauncher
import repository.Result
import app.extension.showToast
import kotlin.jvm.internal.FunctionAdapter
import org.koin.android.ext.android.getKoinScope
import app.banner.ViewModelCreator

class MySelreDexActivity : BaseDeslaActivity<ActivityMySelreDexBinding>() {

    lateinit var photoItemFragment: MySelreDexPhotoFragment

    lateinit var infoItemFragment: ProfileInfoFragment

    lateinit var listener: MySelreDexTabListener

    lateinit var loadingDialog: LoadingDialog

    lateinit var datingSettingsDialog: DatingSettingsFragment

    /**
     * NONE skips synchronization, so the first access must come from the main thread. The factory
     * runs once, on the first read.
     */
    private val viewModel: DatingAccountViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this))

    override fun setupToolbar() {
        binding.ivSettings.setClickThrottled {
            datingSettingsDialog.showDialog()
        }

        binding.tvPreview.setClickThrottled {
            AppLauncher.startActivity(
                context = this,
                intent = Intent(this, MyDatingCardPreviewActivity::class.java),
                enterAnim = R.anim.anim_bottom_slide_in,
                exitAnim = R.anim.anim_bottom_slide_out,
            )
        }

        binding.tvComplete.setClickThrottled {
            handleBack()
        }
    }

    override fun prepareData() {
        setSystemBarStyle(
            statusBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightStatusBars = true,
            navigationBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightNavigationBars = true,
        )
    }

    override fun bindViewModel() {
        binding.tabLayout.apply {
            // addTab selects the new tab only while tabCount is 0. The photo tab is added at count
            // 0 and is selected; the info tab is added at count 1 and is not.
            addTab(newTab().apply {
                text = "照片"
            }, tabCount == 0)
            addTab(newTab().apply {
                text = "資料"
            }, tabCount == 0)
        }
    }

    override fun onPostBind() {
        photoItemFragment = MySelreDexPhotoFragment()
        infoItemFragment = ProfileInfoFragment()
        // Both fragments share one container, each tagged with its own hashCode string. The info
        // fragment is hidden so that the visible photo fragment matches the initially selected
        // tab.
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, photoItemFragment, photoItemFragment.hashCode()
                .toString())
            add(
                binding.fragmentContainerView.id,
                infoItemFragment,
                infoItemFragment.hashCode().toString()
            )
            hide(infoItemFragment)

            commit()
            setReorderingAllowed(true)
        }
        // loadingDialog and datingSettingsDialog are assigned here and read later by the settings
        // click and by LoadingStateHandler. Using either of them before onPostBind throws, since
        // both are lateinit.
        loadingDialog = LoadingDialog().apply {
            show(this@MySelreDexActivity.supportFragmentManager)
        }
        datingSettingsDialog = DatingSettingsFragment().apply {
            show(this@MySelreDexActivity.supportFragmentManager)
        }
        // This must be set before onStart runs, because onStart registers it and onStop removes
        // the same instance.
        listener = MySelreDexTabListener(this)
    }

    override fun onAfterLayout() {
        // The activity is passed as lifecycle owner, and each emitted value reaches the handler
        // through ObserverAdapter.
        viewModel.patchLive.observe(this@MySelreDexActivity, ObserverAdapter(LoadingStateHandler(this)))
    }

    override fun onStart() {
        super.onStart()
        binding.tabLayout.apply {
            // This is paired with the removal in onStop, so the listener is registered only while
            // the activity is started and is never added twice.
            addOnTabSelectedListener(listener)
        }
    }

    override fun onStop() {
        super.onStop()
        binding.tabLayout.apply {
            removeOnTabSelectedListener(listener)
        }
    }

    /**
     * Same mapping as the top-level LoadingStateHandler, except that Success only dismisses the
     * dialog and stays on this screen. Values that are not a Result are ignored.
     */
    private class LoadingStateHandler(
        val activity: MySelreDexActivity
    ) : Function1<Any?, Unit> {

        override fun invoke(p1: Any?) {
            when (p1) {
                is Result.Loading<*> -> {
                    // 加載狀態：顯示加載動畫
                    activity.loadingDialog.showDialog()
                }

                is Result.Success<*> -> {
                    // 成功狀態：關閉加載動畫
                    activity.loadingDialog.dismiss()
                }

                is Result.Failure<*> -> {
                    // 錯誤狀態
                    activity.loadingDialog.dismiss() // 關閉加載動畫
                    activity.showToast(0, p1.message)
                }
            }
        }
    }

    /**
     * Wraps a function as a LiveData Observer. Equality and hash follow the wrapped function, so
     * two adapters around the same handler instance count as equal.
     */
    private class ObserverAdapter(
        val function: Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: Any?) {
            function.invoke(value)
            return
        }

        override fun equals(other: Any?): Boolean {
            val previous: Boolean
            if (other is Observer<*>) {
                // previous ends up false only for an Observer that is also a FunctionAdapter. For
                // example, a plain Observer gives true, and equals then returns false.
                previous = other !is FunctionAdapter
            } else {
                previous = true
            }
            val next = (other as? FunctionAdapter)?.getFunctionDelegate()
            return !previous && function == next
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    private class ViewModelInitializer(
        val activity: ComponentActivity
    ) : Function0<DatingAccountViewModel> {

        /**
         * Reads the activity's ViewModelStore, default creation extras and Koin scope and hands
         * them to ViewModelCreator. Reading viewModelStore before the activity is attached to its
         * Application throws.
         */
        override fun invoke(): DatingAccountViewModel {
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            val owner = activity.getKoinScope()
            return ViewModelCreator.createViewModel(DatingAccountViewModel::class.java, viewModelStore, viewModelStore, creationExtras, owner)
        }
    }

    companion object {
        @JvmStatic
        fun switchFragment(activity: MySelreDexActivity, fragment: BaseDeslaDialog<*>) {
            activity.supportFragmentManager.beginTransaction().apply {
                if (fragment is MySelreDexPhotoFragment) {
                    show(activity.photoItemFragment)
                } else {
                    hide(activity.photoItemFragment)
                }
                if (fragment is ProfileInfoFragment) {
                    show(activity.infoItemFragment)
                } else {
                    hide(activity.infoItemFragment)
                }
                commit()
                setReorderingAllowed(true)
            }
        }
    }
}
