package user.profile

import app.enums.ReviewStatus
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo

/**
 * @param characterUpdateReviewStatus： 學位/職稱 是否正在「審核中」
 * */

data class UserInfoWithExtra(
    val userInfo: RealmUserDetailInfo?,
    val characterUpdateReviewStatus: ReviewStatus?
)
