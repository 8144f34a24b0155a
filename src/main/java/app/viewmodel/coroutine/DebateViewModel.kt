package app.viewmodel.coroutine

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.alsaria.social.mvvm.model.data.post.Votes

/**
 * State shared by the debate dialogs of one screen: the side picked in DebateDetailDialog and
 * whether the arguments shown by DebateArgumentsDialog were confirmed.
 */
class DebateViewModel : BaseViewModel() {
    // Null until a side is picked.
    val selectedOption = MutableLiveData<Votes.Option?>()
    val argumentsConfirmed = MutableLiveData<Boolean>()
}
