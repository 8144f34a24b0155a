/*
 * Shows a birth date step that is used both during registration and when editing a profile. Users
 * pick a date from a Material date picker that only allows dates at least 18 years back. The
 * picker's listener writes the date into the text field, and every change there is checked by a
 * strict yyyy/MM/dd parser that turns the Next button on or off. On Next, a valid date is turned
 * into epoch seconds and either patched at once or stored on the shared ViewModel before moving to
 * the Gender step. The listeners need dateFormat and datePickerDialog, which are only set in
 * initViews.
 */
package app.dating.birthdate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.DatingAccountViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.obtefen.desla.databinding.FragmentDatingRegistrationBirthDateItemBinding
import com.obtefen.gale.R
import dating.util.getZoneId
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.core.content.ContextCompat
import ui.datepicker.DateTimeUtils
import java.util.Collections
import app.extension.throttleClick

class BirthDateFragment : BaseDeslaDialog<FragmentDatingRegistrationBirthDateItemBinding>() {
  private val registrationViewModel: ActivityViewModel by activityViewModel()
  private val birthDateViewModel: DatingAccountViewModel by activityViewModel()

  /**
   * Set from the fragment arguments; it picks the button label and what Next and Back do.
   */
  private var isEditing = false
  private lateinit var datePickerDialog: MaterialDatePicker<Long>
  private lateinit var onDateSelectListener: BirthDateSelectListener
  private lateinit var dateFormat: SimpleDateFormat
  var onBackCallback: (() -> Unit)? = null

  override fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
    super.setupView(inflater, container, savedInstanceState)
    // The button stays disabled until the field holds a date the parser accepts.
    updateNextButton(false)
  }

  private fun updateNextButton(enabled: Boolean) {
    binding.tvBtnNext.apply {
      background = ContextCompat.getDrawable(
        getBaseActivity()!!,
        if (enabled) R.drawable.background_2e6cb7_corner_180dp
        else R.drawable.background_eeeeee_corner_180dp
      )
      setTextColor(ContextCompat.getColor(
        getBaseActivity()!!,
        if (enabled) android.R.color.white else R.color.color_a3a3a3
      ))
      // Only isEnabled blocks clicks; the background and text color just show the state.
      isEnabled = enabled
    }
  }

  override fun initListeners() {
    binding.tvBtnNext.throttleClick {
      val date = binding.etBirthDate.text.toString()
      // The text is parsed again on click, so only a date that passes the same check as the text
      // watcher is sent.
      val isValidDate = try {
        dateFormat.parse(date)
        true
      } catch (e: Exception) {
        false
      }
      if (isValidDate) {
        val lastSeen = DateTimeUtils.parseToEpochSeconds(date, "yyyy/MM/dd")
        // When editing, the profile is patched right away; during registration the value is kept
        // on the activity-scoped ViewModel and the flow moves on.
        if (isEditing) {
          birthDateViewModel.launchPatchProfile(lastSeen = lastSeen)
        } else {
          birthDateViewModel.lastSeen = lastSeen
          registrationViewModel.registrationStep.setValue(ActivityViewModel.RegistrationStep.Gender)
        }
      }
    }
    binding.ivBack.throttleClick {
      if (isEditing) {
        onBackCallback?.invoke()
      } else {
        // During registration, Back returns to the Name step instead of closing.
        registrationViewModel.registrationStep.setValue(ActivityViewModel.RegistrationStep.Name)
      }
    }
    binding.etBirthDate.throttleClick {
      datePickerDialog.show(getBaseActivity()!!.supportFragmentManager, "")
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
        // Runs on every edit, including the setText from the picker listener, so picked dates
        // enable the button too.
        updateNextButton(isValid)
      }
      override fun afterTextChanged(s: Editable?) {}
    })
  }

  override fun initData() {
    binding.tvBtnNext.text = getBaseActivity()!!.getString(
      if (isEditing) R.string.common_complete
      else R.string.common_continue
    )
  }

  override fun initViews() {
    // With isLenient false, a text such as 2001/02/30 throws instead of rolling over into March,
    // so it counts as invalid.
    dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).apply {
      timeZone = TimeZone.getTimeZone(getZoneId())
      isLenient = false
    }
    val builder = MaterialDatePicker.Builder.datePicker()
    val constraintsBuilder = CalendarConstraints.Builder().apply {
      // Only dates at least 18 years back can be picked
      val yearRange = 18
      // The limit is now, in the zone from getZoneId, moved back 18 years; a picker opened in year
      // Y allows days up to the same date in Y-18.
      val minYearDateTime = Calendar.getInstance(TimeZone.getTimeZone(getZoneId())).apply {
        add(Calendar.YEAR, -yearRange)
      }
      setValidator(CompositeDateValidator.allOf((DateValidatorPointBackward.before(minYearDateTime.timeInMillis) as CalendarConstraints.DateValidator).run(Collections::singletonList)))
    }
    builder.setCalendarConstraints(constraintsBuilder.build())
    builder.setTheme(R.style.DatingMaterialCalendarTheme)
    this.datePickerDialog = builder.build()
    this.onDateSelectListener = BirthDateSelectListener(this)
  }

  override fun initObservers() {}

  override fun initArguments() {
    // A missing arguments bundle or missing key both give false, meaning registration mode.
    isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
  }

  override fun onStart() {
    super.onStart()
    // The listener is added here and removed in onStop, so a restarted fragment does not register
    // it twice.
    datePickerDialog.addOnPositiveButtonClickListener(onDateSelectListener)
  }

  override fun onStop() {
    super.onStop()
    datePickerDialog.removeOnPositiveButtonClickListener(onDateSelectListener)
  }

  companion object {
    internal const val DEFAULT_FLAG = 0
  }
}
