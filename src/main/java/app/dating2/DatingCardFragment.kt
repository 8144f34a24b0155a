/*
 * Full-screen swipeable stack of dating cards. setUsers loads the list and opens the dialog, and
 * onViewReady builds the CardStackLayoutManager and adapter from a copy of that list. Each swipe
 * removes the head of users, sends the matching action through the DatingViewModel and limits the
 * swipe directions to the next card. After the last card, the dialog reports a positive result
 * through notifyPositive. The head of users is treated as the top card, so that list must stay in
 * step with the cards on screen.
 */
package app.dating2

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import app.base3.BaseDeslaBindingFragment
import app.dating.DatingCardAdapter
import app.dating.viewmodel.DatingViewModel
import app.ui.DialogUtils
import com.alsaria.auth.model.data.desla.DatingActionData
import com.obtefen.desla.databinding.DialogDatingUserCardBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import dating.util.canScrollHorizontally
import dating.util.canScrollVertically
import dating.util.getActionDirections
import event2.DeslaFlowBus
import event2.UserEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import java.util.LinkedList

class DatingCardFragment : BaseDeslaBindingFragment<DialogDatingUserCardBinding>(),
    CardStackListener {

    init {
        setCancelable(false)
    }

    private var canRewind: Boolean = false
    /**
     * peek reads the head of this list as the top card, and onCardSwiped removes it with pop.
     */
    private val users = LinkedList<DatingUser>()
    private lateinit var cardStackLayoutManager: CardStackLayoutManager
    private lateinit var datingCardAdapter: DatingCardAdapter
    private lateinit var viewModel: DatingViewModel

    override fun dialogStyle(): DialogUtils.DialogStyle = DialogUtils.DialogStyle.values().first()

    // The card stack takes the screen's height, which a window wrapping its content would not give it.
    override val isFullScreen: Boolean
        get() = true

    override fun isCancelable(): Boolean = true

    override fun onPrepare() {
        // Koin's getViewModel on the activity gives the activity-scoped instance, which is shared
        // with other screens of that activity.
        viewModel = baseActivity!!.getViewModel()
    }

    override fun observeData() {
        // Observed with the activity as lifecycle owner, so the observer stays registered for the
        // activity's lifetime rather than this dialog's.
        viewModel.likeResult.observe(baseActivity!!, Observer { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success -> {}
                is Result.Failure -> {}
            }
        })
    }

    override fun bindListeners() {
        DialogUtils.setClickAction(this, binding.ivBack) { dismissDialog() }
    }

    override fun updateViews() {
    }

    /**
     * Replaces the whole list, so a second call does not append to cards left from the first.
     * canRewind is stored here because onViewReady reads it.
     */
    fun setUsers(list: List<DatingUser>, canRewind: Boolean) {
        users.clear()
        users.addAll(list)
        this.canRewind = canRewind
        showDialog()
    }

    override fun onViewReady() {
        // INVISIBLE rather than GONE keeps the back button's space in the layout, and the button
        // is disabled as well.
        binding.ivBack.visibility = if(!canRewind) View.INVISIBLE else View.VISIBLE
        binding.ivBack.isEnabled = canRewind
        cardStackLayoutManager = CardStackLayoutManager(baseActivity!!, this)
        cardStackLayoutManager.setOverlayInterpolator(DecelerateInterpolator())
        datingCardAdapter = DatingCardAdapter()
        binding.cardStackView.layoutManager = cardStackLayoutManager
        binding.cardStackView.adapter = datingCardAdapter
        // A copy is submitted, so popping users later does not change the adapter's list.
        datingCardAdapter.submitList(users.toList())
        refreshCardActions()
    }

    // Limits the swipe directions to the actions offered by the top card
    private fun refreshCardActions() {
        // An empty list returns early and leaves the manager's directions as they were.
        val user = users.peek() ?: return
        val actions = user.getActionDirections()
        cardStackLayoutManager.setDirections(actions)
        cardStackLayoutManager.setCanScrollHorizontal(actions.canScrollHorizontally())
        cardStackLayoutManager.setCanScrollVertical(actions.canScrollVertically())
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
    }

    override fun onCardAppeared(view: View, position: Int) {
    }

    override fun onCardSwiped(direction: Direction) {
        // pop throws NoSuchElementException on an empty list, so swipes must never outnumber the
        // loaded cards.
        val user = users.pop()
        val action: DatingActionData.Action = when (direction) {
            Direction.Left -> {
                user.action.left
            }
            Direction.Right -> {
                user.action.right
            }
            Direction.Top -> {
                user.action.top
            }
            Direction.Bottom -> {
                user.action.bottom
            }
        } ?: return
        // Only a user with likedMe set and an action with feelType 3 or higher publishes
        // UserEvent. For example, feelType 2 on a likedMe user, or feelType 5 on a user without
        // likedMe, publishes nothing.
        if (user.likedMe && action.feelType >= 3) {
            DeslaFlowBus.publish(UserEvent(user))
        }
        viewModel.sendUserFeel(user.userId, action)
        // Example: with [A, B], swiping A leaves [B] and refreshes the directions from B. Swiping
        // B empties the list and calls notifyPositive.
        if (users.isEmpty()) {
            notifyPositive()
        } else {
            refreshCardActions()
        }
    }

    override fun onCardDisappeared(view: View, position: Int) {
    }

    override fun onCardRewound() {
    }

    override fun onCardCanceled() {
    }

    override fun onDismiss() {
    }

}
