/*
 * Collects the banner flow for the given keys, setting each Result on banners.
 */
package ad.viewmodel

suspend fun loadBannerInfo(viewModel: AdViewModel, keys: Array<String>) {
    viewModel.repo.getBannerInfo(*keys).collect {
        viewModel.banners.setValue(it)
    }
}
