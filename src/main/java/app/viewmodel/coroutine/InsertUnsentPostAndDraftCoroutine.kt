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
suspend fun PostViewModel.insertUnsentPostAndDraftCoroutine(
    draftId: Long?,
    content: String,
    title: String,
    description: String,
    imageUris: List<Uri>,
    tags: List<String>,
    mentions: List<String>,
    isAnonymous: Boolean
) {
    // Builds a draft backup from the editor state. Mentions are extracted from the content text,
    // while mentionNames keep the caller's list. A missing category is stored as an empty id.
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
    // Inserts the backup, where saveDraftCoroutine updates an existing draft.
    repository.insertUnsentPostAndDraft(postBackupInfo)
}
