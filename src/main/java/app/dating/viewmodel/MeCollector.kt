/*
 * Fetches the current user's dating profile from the auth repository and stores every emitted
 * Result in myProfile, overwriting the earlier value each time.
 */
package app.dating.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import repository.Result

class MeCollector(
  private val viewModel: DatingViewModel,
) {
  suspend fun run() {
    viewModel.authRepo.getDeslaUserInfo().collect(MeEmitter(viewModel))
  }

  class MeEmitter(
    private val viewModel: DatingViewModel,
  ) : FlowCollector<Result<MyDatingUserProfile>> {
    override suspend fun emit(value: Result<MyDatingUserProfile>) {
      viewModel.myProfile.value = value
    }
  }
}
