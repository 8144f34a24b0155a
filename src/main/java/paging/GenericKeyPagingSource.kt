/*
 * Pages data for Paging 3 with a key type chosen by subclasses. load passes each request to
 * loadPage. loadPage starts from getFirstKey when Paging gives no key, asks getData for the items,
 * and builds a page whose next key is whatever getData left in nextKey. Because getRefreshKey
 * returns null, a refresh always restarts from getFirstKey.
 */
package paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import repository.BasePagingSource

abstract class GenericKeyPagingSource<U : Any /*关联的Key,用来获取数据*/, T : Any /*基本数据*/> : BasePagingSource<U, T> () {

    /**
     * 下一页的key
     * */
    var nextKey: U? = null

    override fun getRefreshKey(state: PagingState<U, T>): U? = null

    /**初始加载key*/
    abstract fun getFirstKey() : U?

    /**获取数据*/
    abstract suspend fun getData(key: U?, loadParams: LoadParams<U>): List<T>

    /**分页加载*/
    private suspend fun loadPage(params: LoadParams<U>): LoadResult<U, T> {
        return try {
            val key = params.key ?: getFirstKey()
            val list = getData(key, params)
            // prevKey is null only on the first key; any other page gives its own key back as the
            // previous key. A page with fewer items than loadSize ends paging.
            LoadResult.Page<U, T>(
                data = list,
                prevKey = if (key == getFirstKey()) null else key /*上一页*/,
                nextKey = if (shouldLoadMore(list.size, params.loadSize)) nextKey /*下一页*/ else null
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            LoadResult.Error(ex)
        }
    }

    /**
     * 判断是否应该加载更多
     * [dataSize] 当前页的数据大小
     * [pageSize] 每页的大小
     * */
    open fun shouldLoadMore(dataSize: Int, pageSize: Int): Boolean {
        return dataSize >= pageSize
    }

    override suspend fun load(params: LoadParams<U>): LoadResult<U, T> {
        return loadPage(params)
    }
}
