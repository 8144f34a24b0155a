/*
 * Builds the nurse post categories with their last-read timestamps from the remote read-time info
 * and emits them as a success on the flow collector; only the Category type yields entries.
 */
package com.alsaria.social.mvvm.model.repo.post

import app.extension.unwrapOrThrow
import app.nurse.category.NurseCategory
import app.category.PostCategoryType
import app.post.model.CategoryResBody
import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PostRepository.getNurseCategories(
    flow: FlowCollector<Result<CategoryResBody>>,
    type: PostCategoryType
) {
    // Fetched for every type, even the types that end up with an empty list.
    val readTimeInfo = remote.getCategoryReadTimeInfo().unwrapOrThrow()
    val categories = when (type) {
        PostCategoryType.Category -> {
            NurseCategory.getListByUserInfo().map { category ->
                CategoryReadTimeInfo(
                    category = category.value,
                    timestamp = readTimeInfo.find { it.category == category.value }?.timestamp,
                    postCategoryType = PostCategoryType.Category
                )
            }
        }
        // These types still emit a success, carrying an empty category list.
        PostCategoryType.Specialty, PostCategoryType.Student -> {
            emptyList()
        }
    }
    flow.callOnSuccess(CategoryResBody(categories))
}
