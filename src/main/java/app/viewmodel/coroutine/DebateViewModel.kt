package app.viewmodel.coroutine

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.Votes

/**
 * State shared by the debate dialogs of one screen: the side picked in DebateDetailDialog and
 * whether the arguments shown by DebateArgumentsDialog were confirmed.
 */
class DebateViewModel : BaseViewModel() {
    // The debate post shown by DebateDetailDialog.
    val postData = MutableLiveData<PostInfo?>()
    // True while no option has arguments yet, so the sides are picked before any are shown.
    val previewOptionsBeforeVote = MutableLiveData<Boolean?>()
    // Null until a side is picked.
    val selectedOption = MutableLiveData<Votes.Option?>()
    // Confirming the arguments (their last page's Next) moves DebateDetailDialog on to picking a side.
    val argumentsConfirmed = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) previewOptionsBeforeVote.value = true
        }
    }
}
