package app.content.lists

import android.content.Context
import androidx.annotation.StringRes
import ui.state.ValueHolder

/**
 * One entry of a career list (alma mater, department, facility or position): the backend's
 * [value], the string resource of its display name and, where the list is grouped, its location.
 *
 * The first commit holds no full career list; the per-app enums hold only the entries the code
 * names.
 */
interface CalraBex : ValueHolder<String> {
    override val value: String

    @get:StringRes
    val valueResId: Int

    /** The District the entry belongs to; null for entries listed under "others". */
    val location: District?
        get() = null
}

/** The entry whose value is [value], or null (also for a null value). */
fun <E : CalraBex> List<E>.findByValue(value: String?): E? = firstOrNull { it.value == value }

/** The entry's display name in the current locale; null for a null entry. */
fun CalraBex?.displayName(context: Context): String? = this?.let { context.getString(it.valueResId) }
