package social.viewmodel.common

import androidx.lifecycle.MutableLiveData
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
}
