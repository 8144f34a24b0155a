/*
 * Passes location, age range and maxDistance (sent as distance) to datingRepo's filtered-users
 * query, and posts each emitted result to filteredUsersResult until the flow completes.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.collect

suspend fun DatingViewModel.LoadFilteredUsers(
    latitude: Double?,
    longitude: Double?,
    minAge: Int?,
    maxAge: Int?,
    maxDistance: Long?
) = datingRepo
    .getFilteredUsers(
        latitude = latitude,
        longitude = longitude,
        minAge = minAge,
        maxAge = maxAge,
        distance = maxDistance
    )
    .collect { result ->
        this.filteredUsersResult.setValue(result)
    }
