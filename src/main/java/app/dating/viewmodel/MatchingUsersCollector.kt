/*
 * Loads matching users for an optional location from the dating repository and publishes each
 * Result to the view model's matchingUsers LiveData.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import repository.Result

class MatchingUsersCollector(
  private val viewModel: DatingViewModel,
  private val latitude: Double?,
  private val longitude: Double?,
) {
  suspend fun run() {
    // Named arguments keep the two coordinates from being swapped whatever the parameter order,
    // and null coordinates are passed through unchanged.
    viewModel.datingRepo.getMatchingUsers(longitude = longitude, latitude = latitude)
      .collect(MatchingUsersEmitter(viewModel))
  }

  class MatchingUsersEmitter(
    private val viewModel: DatingViewModel,
  ) : FlowCollector<Result<DatingMatchingUsersData>> {
    override suspend fun emit(value: Result<DatingMatchingUsersData>) {
      viewModel.matchingUsers.value = value
    }
  }
}
