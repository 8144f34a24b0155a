package app.viewmodel.coroutine

import android.net.Uri
import app.post.model.PostBackupInfo

/**
 * @param draftId 草稿 id
 * @param content 文章內容
 * @param title 文章標題
 * @param description 文章摘要
 * @param imageUris 圖片 url
 * @param tags 標籤
 * @param mentions 參與者
 * @param isAnonymous 是否匿名
 * */
suspend fun PostViewModel.saveDraftCoroutine(
    draftId: Long?,
    content: String,
    title: String,
    description: String,
    imageUris: List<Uri>,
    tags: List<String>,
    mentions: List<String>,
    isAnonymous: Boolean
) {
    // Same fields as the insert path. A missing category becomes an empty id.
    val postBackupInfo = PostBackupInfo(
        createdTime = System.currentTimeMillis(),
        title = title,
        description = description,
        content = content,
        images = imageUris,
        noteIds = emptyList(),
        noteOutlines = selectedTags().toList(),
        categoryId = selectedCategory.value?.id ?: "",
        isNameHidden = isNameHidden(),
        isPrivate = isAnonymous,
        tags = tags,
        mentions = extractMentions(content),
        draftId = draftId,
        backupType = PostBackupInfo.BackupType.Draft,
        mentionNames = mentions
    )
    // Updates the draft instead of inserting a new one.
    repository.updateDraft(postBackupInfo)
}
