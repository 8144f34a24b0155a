/*
 * Records a category's read time through the holder's view model repository, then tells the
 * listener that the category was read.
 */
package app.post.ui

import app.category.PostCategory

internal class MarkCategoryReadAction(
    private val viewModel: CategoryInfoViewHolder,
    private val category: PostCategory,
) : () -> Unit {
  override fun invoke() {
    viewModel.viewModel.run {
      categoryRepository.updateCategoryReadTime(category.id)
    }
    // The listener is called only after updateCategoryReadTime returns.
    viewModel.listener.onCategoryRead(category)
  }
}
