package app.labels

/**
 * Pending backend action of one résumé list item (education, language, work experience).
 */
enum class DataState {
    Unchanged,
    Post,
    Patch,
    Delete;
}
