/*
 * Pages BaseModel items for Paging 3 with Long keys. It starts from Int.MAX_VALUE when Paging
 * gives no key, and getRefreshKey returns null, so a refresh restarts there too. Each page's next
 * key is the key of its last item.
 */
package paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import model.BaseModel
import repository.BasePagingSource

abstract class LongKeyPagingSource<T : BaseModel /*基本数据*/> : BasePagingSource<Long /*关联的Key,用来获取数据*/, T> () {

    override fun getRefreshKey(state: PagingState<Long, T>): Long? = null

    abstract suspend fun getData(key: Long, loadParams: LoadParams<Long>): List<T>

    /**分页加载*/
    private suspend fun loadPage(params: LoadParams<Long>): LoadResult<Long, T> {
        return try {
            val key = params.key ?: Int.MAX_VALUE.toLong()
            val list = getData(key, params)
            // With loadSize 20, a full page whose last item has key 530 leads to getData(530,
            // ...). A page of 12 items, or an empty one, gives a null next key and ends paging.
            LoadResult.Page<Long, T>(data = list,
                prevKey = if (key == Int.MAX_VALUE.toLong()) null else key /*上一页*/,
                nextKey = if (shouldLoadMore(list.size, params.loadSize)) list.lastOrNull()?.key else null /*下一页*/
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

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, T> {
        return loadPage(params)
    }
}
