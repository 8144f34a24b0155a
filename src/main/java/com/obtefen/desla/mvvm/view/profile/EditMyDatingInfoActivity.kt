/*
 * Hosts a DatingInfoFragment in edit mode for the section passed in the "intent_section" extra.
 * initViews reads that section, and onPostBind adds the fragment and creates the loading dialog,
 * closing the screen instead if no section arrived. onAfterLayout watches the view model's patch
 * result to show or dismiss the loading dialog and to close on success. Every exit goes through
 * handleBack, which opens home first when this screen is the task root.
 */
package com.obtefen.desla.mvvm.view.profile

import android.os.Build
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaActivity
import com.obtefen.desla.databinding.ActivityEditMySelreDexBinding
import app.dating.birthdate.DatingInfoFragment
import di.createViewModel
import app.extension.finishWithBottomSlide
import app.extension.setSystemBarStyle
import app.extension.showToast
import launcher.AppLauncher
import app.loading.LoadingDialog
import repository.Result
import app.dating.section.DatingInfoSection
import app.dating.viewmodel.DatingAccountViewModel

class EditMyDatingInfoActivity : BaseDeslaActivity<ActivityEditMySelreDexBinding>() {

  /**
   * Created on first access, without synchronization.
   */
  private val viewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel<DatingAccountViewModel>() }

  private lateinit var fragment: DatingInfoFragment
  private lateinit var loadingDialog: LoadingDialog
  private var datingInfoSection: DatingInfoSection? = null

  override fun setupToolbar() {

    // The close action is wired only if the fragment already exists. Otherwise nothing is set
    // here.
    if (::fragment.isInitialized) fragment.onCloseAction = { handleBack() }
  }

  override fun prepareData() {

    setSystemBarStyle(
      statusBarColor = ContextCompat.getColor(application, android.R.color.white),
      lightStatusBars = true,
      navigationBarColor = ContextCompat.getColor(application, android.R.color.white),
      lightNavigationBars = true,
    )
  }

  override fun initViews() {

    // On API 33 and later the typed getter is used. Older versions cast, which yields null if the
    // extra is missing or of another type.
    datingInfoSection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

      intent.getSerializableExtra("intent_section", DatingInfoSection::class.java)
    }
    else {

      intent.getSerializableExtra("intent_section") as? DatingInfoSection
    }
  }

  override fun onPostBind() {

    // Without a section there is nothing to edit, so the screen closes at once.
    if (datingInfoSection == null) {

      handleBack()
      return
    }

    // Begin a new transaction to handle fragment changes
    supportFragmentManager.beginTransaction().apply {

      fragment = DatingInfoFragment.newInstance(
        datingInfoSection!!, isEditMode = true
      )

      // The fragment is tagged with its hash code as text.
      add(binding.fragmentContainerView.id, fragment, fragment.hashCode().toString())

      // Allow state loss in case the activity is in a paused state
      commitAllowingStateLoss()
    }

    val dialog = LoadingDialog()
    dialog.setFragmentManager(supportFragmentManager)
    loadingDialog = dialog
  }

  override fun onAfterLayout() {

    // Success dismisses the dialog and leaves the screen. Failure dismisses it, keeps the screen
    // open and shows the error message.
    viewModel.patchLive.observe(this) { result ->

      // Show the loading dialog while loading, hide it once a result arrives
      when (result) {

          is Result.Loading -> loadingDialog.showDialog()
          is Result.Success -> {

            loadingDialog.dismissDialog()
            handleBack()
          }
          is Result.Failure -> {

            loadingDialog.dismissDialog()
            showToast(result.message)
          }
      }
    }
  }

  override fun handleBack() : Boolean {

    // When no other activity sits beneath this one, home is opened so finishing does not empty the
    // task.
    if (isTaskRoot) {

      AppLauncher.openHome(this)
    }

    finishWithBottomSlide()
    // Always reports the back action as handled.
    return true
  }
}
