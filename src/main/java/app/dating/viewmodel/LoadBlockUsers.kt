/*
 * Collects datingRepo's block-users flow, writing each result into recommendedUsers until it ends.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.collect

suspend fun DatingViewModel.LoadBlockUsers()  = datingRepo
    .getBlockUsers()
    .collect { result ->
        recommendedUsers.setValue(result)
    }
