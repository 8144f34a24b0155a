package app.profile.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.alsaria.social.mvvm.view.profile.EditMySocialProfileActivity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * 職責：
 * - 監聽生日選取事件
 * - 設定選取的生日
 *
 * @property activity [EditMySocialProfileActivity]
 */
class BirthdayPickerListener(
    private val activity: EditMySocialProfileActivity
) : MaterialPickerOnPositiveButtonClickListener<Long> {

    /**
     * 生日選取事件監聽器
     *
     * @param selection 選取的生日 unix Time Stamp（毫秒）
     */
    override fun onPositiveButtonClick(selection: Long?) {
        // A null selection throws a NullPointerException here.
        activity.binding.tvBirthday.text = selection!!.let { millis ->
            val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
            // Formatted in UTC, since the picker returns UTC-midnight millis. For example, 0 millis reads
            // 1970/01/01.
            LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).format(formatter)
        }
    }

}
