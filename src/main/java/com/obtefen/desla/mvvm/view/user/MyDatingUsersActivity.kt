/*
 * Hosts a two-page tabbed list of dating users: the first page is for people who liked the current
 * user and the second is for recommendations. When onUserUpdated is called, it shows a match
 * dialog. onPostBind builds the dialog, both fragments and the pager controller, and setupToolbar
 * then wires the dialog, so it depends on onPostBind having run first. Closing the match dialog
 * makes DatingViewModel fetch the liked-me list again.
 */
package com.obtefen.desla.mvvm.view.user

import app.extension.throttleClick
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaActivity
import com.obtefen.desla.databinding.ActivityMyDatingUsersBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import dating.DatingUsersFragment
import dating.DatingUsersFragment2
import app.extension.finishWithRightSlide
import app.extension.setSystemBarStyle
import launcher.AppLauncher
import app.dating2.MatchSuccessDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.pager.TabsPagerController
import app.dating.viewmodel.DatingChatViewModel
import app.dating.viewmodel.DatingViewModel

class MyDatingUsersActivity : BaseDeslaActivity<ActivityMyDatingUsersBinding>() {

    private val viewModel by viewModel<DatingViewModel>()
    private val datingChatViewModel by viewModel<DatingChatViewModel>()

    private lateinit var viewPager2FragmentManager : TabsPagerController
    private lateinit var myLikedMeDatingUsersFragment : DatingUsersFragment
    private lateinit var myRecommendDatingUsersFragment : DatingUsersFragment2
    /**
     * Created once in onPostBind and reused for every match; onUserUpdated replaces its user
     * before each show.
     */
    private lateinit var datingMatchSuccessDialog : MatchSuccessDialog
    override fun onLogout() {

    }
    override fun onPostBind() {
        datingMatchSuccessDialog = MatchSuccessDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        myLikedMeDatingUsersFragment = DatingUsersFragment()
        myRecommendDatingUsersFragment = DatingUsersFragment2()

        viewPager2FragmentManager = TabsPagerController(this,
            binding.viewPager2,
            binding.tabLayout)


        // The liked-me page is added first and the recommendation page second, and attachMediator
        // is called only after both are added.
        viewPager2FragmentManager.apply {
            addFragment(myLikedMeDatingUsersFragment,"喜歡我的人")
            addFragment(myRecommendDatingUsersFragment,"推薦")
            attachMediator()
        }

    }

    override fun setupToolbar() {
        binding.ivBack.throttleClick { handleBack() }
        // Reading the lateinit dialog here throws if onPostBind has not run yet; each time a match
        // dialog closes, the liked-me list is requested again.
        datingMatchSuccessDialog.dismissCallback = {
            viewModel.getMyLikedMeUsers()
        }
    }

    override fun handleBack(): Boolean {
        // When this is the only activity in its task, home is opened before finishing, so closing
        // this screen does not end the task.
        if(isTaskRoot){
            AppLauncher.openHome(this)
        }
        finishWithRightSlide()
        return true
    }

    override fun prepareData() {
        setSystemBarStyle(statusBarColor = ContextCompat.getColor(getApplication(), android.R.color.white), lightStatusBars = true, navigationBarColor = ContextCompat.getColor(getApplication(), android.R.color.white), lightNavigationBars = true,)
    }

    override fun onUserUpdated(user: DatingUser) {

        datingMatchSuccessDialog.datingUser = user
        datingMatchSuccessDialog.showDialog()
    }

    override fun onMessageReceived(chatId: String, userName: String) {

    }

    override val isOneLink: Boolean get() {
        return true
    }

    override fun onChatUpdated2(chatId: String, userName: String) {

    }
}
