/*
 * Wraps a list of CategoryReadTimeInfo entries in one data field.
 */
package app.post.model

import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo

data class CategoryResBody(
        val data: List<CategoryReadTimeInfo>
)
