/*
 * Reads the field to edit from the launching intent in initViews. In onPostBind it then adds the
 * matching step fragment, with a back callback built from this activity, into the container, or
 * closes at once when no field arrived. After layout it observes the view model's patchLive.
 * onPostBind needs initViews to have run first, since only initViews assigns editField.
 */
package com.obtefen.desla.mvvm.view.profile

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.base3.BaseDeslaActivity
import app.base3.BaseDeslaDialog
import app.dating.birthdate.DatingRegistrationNameFragment
import app.dating.birthdate.DatingSelfTagsFragment
import app.dating.birthdate.IntroFragment
import app.dating.viewmodel.DatingAccountViewModel
import app.extension.finishWithBottomSlide
import app.extension.setSystemBarStyle
import app.extension.showToast
import app.loading.LoadingDialog
import com.obtefen.desla.databinding.ActivityEditMySelreDexBinding
import di.createViewModel
import launcher.AppLauncher
import repository.Result
import selredex.EditProfileCallbackOne
import selredex.EditProfileCallbackThree
import selredex.EditProfileCallbackTwo

/**
 * Edits one field of the own dating profile ("intent_edit_field"): the name, intro or self tags
 * step of the sign-up wizard, shown in edit mode, which patches the profile instead of moving on.
 */
class EditMySelreDexActivity : BaseDeslaActivity<ActivityEditMySelreDexBinding>() {

  enum class EditField { Name, Intro, SelfTags }

  private val viewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel<DatingAccountViewModel>() }

  /**
   * Set in onPostBind; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var loadingDialog: LoadingDialog
  private var editField: EditField? = null

  override fun prepareData() {

    setSystemBarStyle(
      statusBarColor = ContextCompat.getColor(application, android.R.color.white),
      lightStatusBars = true,
      navigationBarColor = ContextCompat.getColor(application, android.R.color.white),
      lightNavigationBars = true,
    )
  }

  override fun initViews() {

    editField = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

      intent.getSerializableExtra("intent_edit_field", EditField::class.java)
    }
    else {

      // as? yields null for a missing extra or one of another type, and onPostBind treats that
      // null as nothing to edit.
      intent.getSerializableExtra("intent_edit_field") as? EditField
    }
  }

  override fun onPostBind() {

    val dialog = LoadingDialog()
    dialog.setFragmentManager(supportFragmentManager)
    loadingDialog = dialog

    val field = editField
    if (field == null) {

      handleBack()
      return
    }

    // The step fragments run in edit mode: their next button patches the profile.
    val editArguments = Bundle().apply { putBoolean("intent_is_editing", true) }
    // The when covers all three values, so adding an EditField without a branch here fails to
    // compile.
    val fragment: BaseDeslaDialog<*> = when (field) {
      EditField.Name -> DatingRegistrationNameFragment().apply {
        arguments = editArguments
        onBackClick = EditProfileCallbackOne(this@EditMySelreDexActivity)
      }
      EditField.Intro -> IntroFragment().apply {
        arguments = editArguments
        onBackClick = EditProfileCallbackTwo(this@EditMySelreDexActivity)
      }
      EditField.SelfTags -> DatingSelfTagsFragment().apply {
        arguments = editArguments
        // This fragment's callback property is onBackCallback, unlike the onBackClick used by the
        // other two.
        onBackCallback = EditProfileCallbackThree(this@EditMySelreDexActivity)
      }
    }

    // commitAllowingStateLoss commits even after the activity's state was saved, at the cost of
    // the fragment possibly being missing after a restore.
    supportFragmentManager.beginTransaction()
      .add(binding.fragmentContainerView.id, fragment, fragment.hashCode().toString())
      .commitAllowingStateLoss()
  }

  override fun onAfterLayout() {

    // Lifecycle-bound: updates arrive only while the activity is started, and the observer is
    // dropped on destroy.
    viewModel.patchLive.observe(this, Observer(LoadingStateHandler(this)))
  }

  /** Public, so the fragments' back callbacks (selredex/EditProfileCallback*) can close it. */
  public override fun handleBack(): Boolean {

    // When this is the task's only activity, finishing would leave the task empty, so home is
    // opened first.
    if (isTaskRoot) {

      AppLauncher.openHome(this)
    }

    finishWithBottomSlide()
    return true
  }
}
