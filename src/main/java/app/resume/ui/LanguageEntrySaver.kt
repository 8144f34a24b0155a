/*
 * Saves the language being edited back into the view model's language list, then refreshes through
 * the Navigator. The entry is rebuilt from the current language state plus the edited level,
 * skills, name and proficiency, then stored at index, or appended when index is past the end.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import hiring.viewmodel.EditResumeViewModel
import app.labels.DataState
import app.labels.DataStateItem
import app.labels.DegreeOption
import app.navigation5.Navigator
import com.alsaria.auth.model.data.hiring.Language

public final class LanguageEntrySaver : () -> Unit {
    private final val listState: SnapshotStateList<DataStateItem>
    private final val viewModel: EditResumeViewModel
    private final val index: Int
    private final val refresher: Navigator
    private final val languageState: State<Language>
    private final val levelState: MutableState<DegreeOption>
    private final val nameState: MutableState<String>
    private final val proficiencyState: MutableState<String>
    public constructor(listState: SnapshotStateList<DataStateItem>, viewModel: EditResumeViewModel, index: Int, refresher: Navigator, languageState: State<Language>, levelState: MutableState<DegreeOption>, nameState: MutableState<String>, proficiencyState: MutableState<String>) {
        this.listState = listState
        this.viewModel = viewModel
        this.index = index
        this.refresher = refresher
        this.languageState = languageState
        this.levelState = levelState
        this.nameState = nameState
        this.proficiencyState = proficiencyState
    }

    public override operator fun invoke() {
        // listState must hold at least four items, read in order as listening, speaking, reading
        // and writing; fewer throws on get.
        val last = this.languageState.value.copy(
            level = this.levelState.value,
            listening = this.listState.get(0),
            speaking = this.listState.get(1),
            reading = this.listState.get(2),
            writing = this.listState.get(3),
            name = this.nameState.value,
            proficiency = this.proficiencyState.value,
        )
        val languages = this.viewModel.languages
        // With three languages, index 1 replaces that entry and keeps its DataState. Index 3 falls
        // to the else branch.
        if (this.index < languages.size) {
            val it = languages.get(this.index).dataState
            // A new entry stays a new entry; an unchanged one becomes an update.
            if (it == DataState.Post) {
                languages.set(this.index, last.copy(dataState = DataState.Post))
            } else if (it == DataState.Patch) {
                languages.set(this.index, last.copy(dataState = DataState.Patch))
            } else if (it == DataState.Delete) {
                languages.set(this.index, last.copy(dataState = DataState.Delete))
            } else if (it == DataState.Unchanged) {
                languages.set(this.index, last.copy(dataState = DataState.Patch))
            }
        } else {
            // An index at or beyond the list size means a new language, so it is appended and
            // marked Post.
            languages.add(last.copy(dataState = DataState.Post))
        }
        // The refresh runs after the list is changed, so the refreshed screen sees the saved
        // entry.
        this.refresher.refresh()
    }

}
