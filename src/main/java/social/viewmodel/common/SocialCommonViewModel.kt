/*
 * Exposes LiveData results for reporting and uploading, and each public method launches an action
 * in viewModelScope whose collector writes the repository's results into the matching field.
 */
package social.viewmodel.common

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.BadContentType
import kotlinx.coroutines.launch
import app.upload.UploadFileResBody
import com.alsaria.social.mvvm.model.repo.common.SocialCommonRepository
import base.BaseViewModel
import repository.Result

/**
 * 社交业务相关ViewModel
 * @property repository 社交业务仓库对象
 *
 */
class SocialCommonViewModel(val repository: SocialCommonRepository) : BaseViewModel() {

    /**
     * 举报用户结果
     */
    val reportUserResult = MutableLiveData<Result<Unit>>()

    /**
     * 举报帖子结果
     */
    val reportPostResult = MutableLiveData<Result<Unit>>()

    /**
     * 举报评论结果
     */
    val reportCommentResult = MutableLiveData<Result<Unit>>()

    /**
     * 上传文件结果
     */
    val uploadFileResult = MutableLiveData<Result<UploadFileResBody>>()

    fun reportUser(userId: String, reason: BadContentType) {
        // viewModelScope uses the main dispatcher, so the collector's setValue runs on the main
        // thread as LiveData requires, and clearing the view model cancels the report.
        viewModelScope.launch { ReportUserAction(this@SocialCommonViewModel, userId, reason).execute() }
    }

    fun uploadFile(fileUri: Uri) {
        // Each call starts its own upload, and overlapping uploads share uploadFileResult, so the
        // latest emission wins.
        viewModelScope.launch { UploadFileAction(this@SocialCommonViewModel, fileUri).execute() }
    }
}
