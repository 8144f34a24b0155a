package app.viewmodel.coroutine

import android.net.Uri
import com.alsaria.social.mvvm.model.data.post.PublishPostReqBody

/**
 * @param content 文章內容
 * @param title 文章標題
 * @param description 文章摘要
 * @param tags 標籤
 * @param mentions 參與者
 * @param isAnonymous 是否匿名
 * */
suspend fun PostViewModel.publishPostCoroutine(
    scheduleTime: Long?,
    title: String,
    description: String,
    content: String,
    tags: List<String>,
    mentions: List<String>,
    images: List<Uri>,
    isAnonymous: Boolean
) {
    // Mentions are extracted from the content, as the draft paths do. The content and images go
    // to the repository separately. A missing category becomes an empty id.
    val body = PublishPostReqBody(
        title = title,
        description = description,
        images = images.map { it.toString() },
        noteIds = emptyList(),
        noteOutlines = this@publishPostCoroutine.selectedTags().toList(),
        categoryId = selectedCategory.value?.id ?: "",
        isNameHidden = isNameHidden(),
        isPrivate = isAnonymous,
        tags = tags,
        mentions = extractMentions(content),
        scheduledTime = scheduleTime,
        mentionNames = mentions
    )

    // Every result the flow emits replaces publishPostResult, so observers see each state.
    repository.publishPost(body, content, images).collect {
        publishPostResult.value = it
    }
}
