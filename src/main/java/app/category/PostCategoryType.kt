package app.category

/**
 * The kind of a post category: a general category, a specialty, or a student category.
 * Kept by name in a Parcel (valueOf) and passed as a Serializable intent extra.
 */
enum class PostCategoryType {
    Category,
    Specialty,
    Student,
}
