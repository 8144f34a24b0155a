package app.dating.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import repository.Result

class MatchingUsersCollector(
  private val viewModel: DatingViewModel,
  private val latitude: Double?,
  private val longitude: Double?,
) {
  suspend fun run() {
    viewModel.datingRepo.getMatchingUsers(latitude, longitude)
      .collect(MatchingUsersEmitter(viewModel))
  }

  class MatchingUsersEmitter(
    private val viewModel: DatingViewModel,
  ) : FlowCollector<Result<Pair<List<DatingUserData>, Int>>> {
    /**
     * Each emission overwrites the previous value; inactive observers only see the latest.
     */
    override suspend fun emit(value: Result<Pair<List<DatingUserData>, Int>>) {
      viewModel.matchingUsers.value = value
    }
  }
}
