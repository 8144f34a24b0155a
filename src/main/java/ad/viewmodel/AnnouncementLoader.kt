/*
 * Collects the repository's announcement flow, setting each Result on announcements.
 */
package ad.viewmodel

suspend fun loadAnnouncementInfo(viewModel: AdViewModel) {
    viewModel.repo.getAnnouncementInfo().collect {
        viewModel.announcements.setValue(it)
    }
}
