package paging

/**
 * A page of data that names the key of the page after it; null when there is no next page.
 */
interface PagingKeyProvider<T> {
    val pagingKey: T?
}
