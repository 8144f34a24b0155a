/*
 * Collects datingRepo's character-list flow, writing each result into companies until it ends.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.collect

suspend fun DatingViewModel.LoadCharacterList()  = datingRepo
    .getCharacterList()
    .collect { result ->
        companies.setValue(result)
    }
