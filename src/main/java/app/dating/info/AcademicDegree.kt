/*
 * Lists the academic degree options, each pairing a lowercase value string with a localized title.
 * The companion's from() turns a string back into an entry, and getTitle() turns an entry into
 * display text through Android string resources.
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R
import java.util.Locale
import kotlin.reflect.KClass

enum class AcademicDegree(override val value: String): ItemOption {

    Bachelor("degree_bachelor"),
    Master("degree_master"),
    Doctor("degree_doctor"),
    Other("degree_other");

    companion object {

        fun from(value: String?): AcademicDegree? {

            // A null input returns null before any comparison runs.
            if (value == null) return null

            return try {

                // The type of the lookup key decides how values are compared
                val type: KClass<*> = String::class
                return when (type) {
                    // Both sides are lowercased with Locale.ROOT, so "Degree_Master" gives Master,
                    // while "master" gives null because only value strings are compared, never
                    // entry names.
                    String::class -> {
                        values().firstOrNull {
                            it.value.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)
                        }
                    }

                    Long::class -> {
                        values().firstOrNull {
                            it.value == value
                        }
                    }
                    Int::class -> {
                        values().firstOrNull {
                            it.value == value
                        }
                    }
                    Double::class -> {
                        values().firstOrNull {
                            it.value == value
                        }
                    }
                    Boolean::class -> {
                        values().firstOrNull {
                            it.value == value
                        }
                    }

                    else -> {
                        throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                    }
                }
            } catch (e: Exception) {
                // Any exception raised during the lookup becomes a null result instead of reaching
                // the caller.
                null
            }
        }
    }

    /**
     * The when has no else branch and covers every entry, so a new entry will not compile until it
     * gets its own string resource branch here.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            Bachelor -> {
                context.getString(R.string.dating_info_academic_degree_bachelor)
            }
            Master -> {
                context.getString(R.string.dating_info_academic_degree_master)
            }
            Doctor -> {
                context.getString(R.string.dating_info_academic_degree_doctor)
            }
            Other -> {
                context.getString(R.string.dating_info_academic_degree_other)
            }
        }
    }
}
