package app.category

import ui.state.ValueHolder

interface CategoryItem : ValueHolder<Any> {
    // Title resource id
    val title: Int

    override val value: Any

    // Value text
    val valueText: String get() = value.toString()

    val textColor: Int

    val backgroundColor: Int

    // Convert to the post category model
    fun toPostCategory(): PostCategory
}
