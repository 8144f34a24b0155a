/*
 * Builds the post category list for the requested type, pairs each category with its last-read
 * timestamp from the remote read-time info, and emits the list as a success on the given flow
 * collector.
 */
package com.alsaria.social.mvvm.model.repo.post

import app.extension.unwrapOrThrow
import app.model.mapper.getSpecialityClinicPostCategories
import apen.ApenCategory
import apen.StudentApenCategory
import app.category.PostCategoryType
import app.post.model.CategoryResBody
import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo
import repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PostRepository.getApenCategories(
    flow: FlowCollector<Result<CategoryResBody>>,
    type: PostCategoryType
) {
    // Fetched before the when, so it runs for every type; any exception from unwrapOrThrow
    // propagates before anything is emitted.
    val readTimeInfo = remote.getCategoryReadTimeInfo().unwrapOrThrow()
    val categories = when (type) {
        // Both types produce the same combined list, whichever one was asked for: speciality
        // entries tagged Specialty first, then ApenCategory entries tagged Category.
        PostCategoryType.Specialty, PostCategoryType.Category -> {
            buildList {
                // If userDetailInfo is null, orEmpty turns the result into an empty list, so only
                // ApenCategory entries remain.
                addAll(
                    userInfoManager.userDetailInfo?.getSpecialityClinicPostCategories().orEmpty().map { category ->
                        CategoryReadTimeInfo(
                            category = category.id,
                            timestamp = readTimeInfo.find { it.category == category.id }?.timestamp,
                            postCategoryType = PostCategoryType.Specialty
                        )
                    })
                addAll(ApenCategory.getListByUserInfo().map { category ->
                    CategoryReadTimeInfo(
                        category = category.value,
                        timestamp = readTimeInfo.find { it.category == category.value }?.timestamp,
                        postCategoryType = PostCategoryType.Category
                    )
                })
            }
        }
        // find takes the first read-time entry whose id matches; if none matches, the timestamp is
        // null.
        PostCategoryType.Student -> StudentApenCategory.entries.map { category ->
            CategoryReadTimeInfo(
                category = category.value,
                timestamp = readTimeInfo.find { it.category == category.value }?.timestamp,
                postCategoryType = PostCategoryType.Student
            )
        }
    }
    flow.callOnSuccess(CategoryResBody(categories))
}
