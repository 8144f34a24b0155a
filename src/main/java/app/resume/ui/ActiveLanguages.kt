/*
 * Returns a new list of the given languages with any entry whose dataState is Delete dropped,
 * keeping input order.
 */
package app.resume.ui

import com.alsaria.auth.model.data.hiring.Language
import app.labels.DataState

internal class ActiveLanguages(
    private val languages: List<Language>,
) : () -> List<Language> {
    override fun invoke(): List<Language> = buildList<Language> {
        for (item in languages) {
            if (item.dataState != DataState.Delete) add(item)
        }
    }
}
