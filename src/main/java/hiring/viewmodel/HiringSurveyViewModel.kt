/*
 * Holds the survey's input checks. One flow maps the name field to a non-empty flag, one helper
 * resolves the analytics service from a Koin scope on demand, and two validators take raw strings
 * and return plain booleans.
 */
package hiring.viewmodel

import app.analytics.AnalyticCenter2
import app.extension.isEmail
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.scope.ScopeViewModel
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HiringSurveyViewModel: ScopeViewModel() {
    /**
     * 檢查名字非空字串
     */
    class NameNonEmptyFlow(private val source: StateFlow<String>): Flow<Boolean> {
        class NameNonEmptyCollector(
            private val collector: FlowCollector<Boolean>
        ): FlowCollector<String> {
            override suspend fun emit(value: String) {
                collector.emit(value.isNotEmpty())
            }
        }

        /**
         * Each string from the source is mapped to isNotEmpty, so "" gives false and "a" gives
         * true. A StateFlow never completes, so this suspends until the collecting coroutine is
         * cancelled.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(NameNonEmptyCollector(collector))
        }
    }

    // region 分析相關注入
    /**
     * 從 scope 取得 AnalyticCenter2
     */
    class ServiceLookupLambda(private val scope: Scope): Function0<AnalyticCenter2> {
        override fun invoke(): AnalyticCenter2 {

            // The service is looked up from the scope on every invoke rather than cached.
            return scope.get(AnalyticCenter2::class)
        }

    }

    // endregion

    //region 輸入驗證

    object BirthdayValidationContinuation {
        operator fun invoke(year: String, month: String, day: String): Boolean {
            // region 檢查生日有合法性
            val dateBuilder = "$year$month$day"
            val dateString = String.format(dateBuilder)
            val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // With leniency off, impossible dates such as month 02 with day 30 throw
            // ParseException instead of rolling over into the next month.
            dateFormat.isLenient = false
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()

            // Years more than a century before the current year are rejected. If the current year
            // is Y, a birth year of Y−101 fails.
            val earliestLiveYear = calendar[Calendar.YEAR] - 100

            return try {
                val date = dateFormat.parse(dateString)
                date?.let {
                    calendar.time = it
                    val birthDayYear = calendar[Calendar.YEAR]
                    // Calendar is Comparable, so <= compares instants. The parsed date is at
                    // midnight, so today's date passes and any future date fails.
                    calendar <= Calendar.getInstance() && birthDayYear >= earliestLiveYear
                } ?: false
                //endregion
            } catch (e: ParseException) {
                false
            }
        }


    }

    object ContactValidationContinuation {
        operator fun invoke(name: String, phone: String): Boolean {
            val isEmailValid = name.isEmail()

            // Allows only "09" followed by exactly eight digits, so "0912345678" passes and
            // "912345678" fails.
            val phonePattern = "^09[0-9]{8}$"
            val phoneRegex = phonePattern.toRegex()

            // The phone is checked only when the name argument passes isEmail; otherwise the
            // result is false.
            return if(isEmailValid) {
               phoneRegex.matches(phone)
            } else {
                false
            }
        }
    }

    // endregion
}
