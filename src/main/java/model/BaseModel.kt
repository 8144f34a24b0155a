package model

/**
 * An item of a paged list, created at [createdAt]; its paging [key] is that time unless the
 * item says otherwise.
 */
interface BaseModel {
    val createdAt: Long

    val key: Long
        get() = createdAt
}
