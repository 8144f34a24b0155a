/*
 * Builds the pharmacy post categories with their remote last-read timestamps and emits them as a
 * success on the flow collector; the Specialty and Student types get an empty list.
 */
package com.alsaria.social.mvvm.model.repo.post

import app.extension.unwrapOrThrow
import app.category.PostCategoryType
import app.post.model.CategoryResBody
import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo
import repository.Result
import pharmacy.category.PharmacyCategory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PostRepository.getPharCategories(
    flow: FlowCollector<Result<CategoryResBody>>,
    type: PostCategoryType
) {
    val readTimeInfo = remote.getCategoryReadTimeInfo().unwrapOrThrow()
    val categories = when (type) {
        PostCategoryType.Category -> {
            // Each timestamp comes from the first read-time entry with the same id, or is null
            // when no entry matches.
            PharmacyCategory.getListByUserInfo().map { category ->
                CategoryReadTimeInfo(
                    category = category.value,
                    timestamp = readTimeInfo.find { it.category == category.value }?.timestamp,
                    postCategoryType = PostCategoryType.Category
                )
            }
        }
        // The read-time info is fetched even on this path, although its result goes unused here.
        PostCategoryType.Specialty, PostCategoryType.Student -> {
            emptyList()
        }
    }
    flow.callOnSuccess(CategoryResBody(categories))
}
