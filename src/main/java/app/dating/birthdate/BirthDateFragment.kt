package app.dating.birthdate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.DatingAccountViewModel
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.d_2
import com.google.android.material.datepicker.j0_2
import com.google.android.material.datepicker.j_2
import com.google.android.material.datepicker.x_2
import com.obtefen.desla.databinding.FragmentDatingRegistrationBirthDateItemBinding
import com.obtefen.gale.R
import dating.util.getZoneId
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import r3.ColorResources
import ui.datepicker.DateTimeUtils
import yv.CollectionUtils2

class BirthDateFragment : BaseDeslaDialog<FragmentDatingRegistrationBirthDateItemBinding>() {
  private val registrationViewModel: ActivityViewModel by activityViewModel()
  private val birthDateViewModel: DatingAccountViewModel by activityViewModel()

  private var isEditing = false
  private lateinit var datePickerDialog: x_2<Long>
  private lateinit var onDateSelectListener: BirthDateSelectListener
  private lateinit var dateFormat: SimpleDateFormat
  var onBackCallback: (() -> Unit)? = null

  override fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
    super.setupView(inflater, container, savedInstanceState)
    // Next stays disabled until the text watcher sees a date that parses.
    updateNextButton(false)
  }

  private fun updateNextButton(enabled: Boolean) {
    binding.tvBtnNext.apply {
      background = ColorResources.DrawableLoader.getDrawable(
        getBaseActivity()!!,
        if (enabled) R.drawable.background_2e6cb7_corner_180dp
        else R.drawable.background_eeeeee_corner_180dp
      )
      setTextColor(ColorResources.ColorResolverImpl.getColor(
        getBaseActivity()!!,
        if (enabled) android.R.color.white else R.color.color_a3a3a3
      ))
      isEnabled = enabled
    }
  }

  override fun bindListeners() {
    binding.tvBtnNext.throttleClick {
      val date = binding.etBirthDate.text.toString()
      // This repeats the watcher's check at click time, so only text that parses is ever saved.
      val isValidDate = try {
        dateFormat.parse(date)
        true
      } catch (e: Exception) {
        false
      }
      if (isValidDate) {
        // The value is epoch seconds parsed with the same pattern, and it is kept under the
        // lastSeen name.
        val lastSeen = DateTimeUtils.parseToEpochSeconds(date, "yyyy/MM/dd")
        // When editing, the profile is patched at once. In registration the value is held and the
        // flow moves on to Gender.
        if (isEditing) {
          birthDateViewModel.launchPatchProfile(lastSeen = lastSeen)
        } else {
          birthDateViewModel.lastSeen = lastSeen
          registrationViewModel.registrationStep.j(ActivityViewModel.RegistrationStep.Gender)
        }
      }
    }
    binding.ivBack.throttleClick {
      if (isEditing) {
        onBackCallback?.invoke()
      } else {
        registrationViewModel.registrationStep.j(ActivityViewModel.RegistrationStep.Name)
      }
    }
    binding.etBirthDate.throttleClick {
      datePickerDialog.I1(getBaseActivity()!!.T0(), "")
    }
    binding.etBirthDate.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val dateStr = s.toString()
        val isValid = try {
          dateFormat.parse(dateStr)
          true
        } catch (e: Exception) {
          false
        }
        updateNextButton(isValid)
      }
      override fun afterTextChanged(s: Editable?) {}
    })
  }

  override fun updateButtonText() {
    binding.tvBtnNext.text = getBaseActivity()!!.getString(
      if (isEditing) R.string.common_complete
      else R.string.common_continue
    )
  }

  override fun setupDatePicker() {
    // Lenient parsing is off, so input like 2000/02/30 fails instead of rolling into March. The
    // zone matches the picker cutoff below.
    dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).apply {
      timeZone = TimeZone.getTimeZone(getZoneId())
      isLenient = false
    }
    val builder = x_2.e_2<Long>(j0_2())
    val constraintsBuilder = a_2.b_2().apply {
      // Only dates at least 18 years back can be picked
      val yearRange = 18
      // The cutoff is the current instant moved back 18 calendar years in that same zone.
      val minYearDateTime = Calendar.getInstance(TimeZone.getTimeZone(getZoneId())).apply {
        add(Calendar.YEAR, -yearRange)
      }
      e = d_2(j_2(minYearDateTime.timeInMillis).run(CollectionUtils2::singletonList), d_2.v)
    }
    builder.c = constraintsBuilder.a()
    builder.b = R.style.DatingMaterialCalendarTheme
    this.datePickerDialog = builder.a()
    // This single instance is created once, so the remove call finds the one that was added.
    this.onDateSelectListener = BirthDateSelectListener(this)
  }

  override fun onNoOp() {}

  override fun readArguments() {
    // If arguments or the flag are missing, the screen falls back to the registration flow.
    isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
  }

  override fun addDateSelectListener() {
    super.addDateSelectListener()
    datePickerDialog.G0.add(onDateSelectListener)
  }

  override fun removeDateSelectListener() {
    super.removeDateSelectListener()
    datePickerDialog.G0.remove(onDateSelectListener)
  }

  companion object {
    internal const val DEFAULT_FLAG = 0
  }
}
