package app.dating.viewmodel

import kotlinx.coroutines.flow.collect

/**
 * Suspends until the flow completes; every emitted result is handed to recommendedUsers in order.
 */
suspend fun DatingViewModel.LoadBlockUsers()  = DatingViewModel.datingRepoOf(this)
    .getBlockUsers()
    .collect { result ->
        recommendedUsers.j(result)
    }
