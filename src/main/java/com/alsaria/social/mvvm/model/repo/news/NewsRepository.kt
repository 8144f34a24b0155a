/*
 * Wraps each remote news call in requestFlow from BaseRepository, so callers collect every result
 * as a Flow of Result. Each block unwraps the remote reply with unwrapOrThrow and then reports it
 * through callOnSuccess; latest and suggested posts are also written to postLocal first, while
 * videos and view counts are not stored.
 */
package com.alsaria.social.mvvm.model.repo.news

import app.extension.unwrapOrThrow
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.VideoData
import kotlinx.coroutines.flow.Flow
import app.news.NewsRepository as NewsRemoteDataSource
import paging.BaseRepository
import postcache.PostBackupStore
import repository.Result

class NewsRepository(
    private val remote: NewsRemoteDataSource,
    private val postLocal: PostBackupStore,
) : BaseRepository() {

    fun addNewsVideoViewCount(id: String): Flow<Result<Unit>> {
        return requestFlow {
            // The unwrapped value is discarded; the call runs only for its effect, and Unit is
            // reported afterwards.
            remote.addNewsVideoViewCount(id).unwrapOrThrow()

            callOnSuccess(Unit)
        }
    }

    fun getLatestNews(size: Int): Flow<Result<List<PostInfo>>> {
        return requestFlow {
            val posts = remote.getLatestNews(size).unwrapOrThrow()
            // The posts are stored before callOnSuccess, so if unwrapOrThrow or updatePosts
            // throws, no success is reported for this call.
            postLocal.updatePosts(posts)

            callOnSuccess(posts)
        }
    }

    fun getNewsVideos(): Flow<Result<List<VideoData>>> {
        return requestFlow {
            val videos = remote.getNewsVideos().unwrapOrThrow()

            callOnSuccess(videos)
        }
    }

    fun getSuggestedNews(size: Int): Flow<Result<List<PostInfo>>> {
        return requestFlow {
            val posts = remote.getSuggestedNews(size).unwrapOrThrow()
            postLocal.updatePosts(posts)

            callOnSuccess(posts)
        }
    }
}
