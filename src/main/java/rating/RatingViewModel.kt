package rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The rating chosen on the company survey's rating bar (one per activity; CustomRatingBarView
 * shares it through the activity's view-model store).
 */
class RatingViewModel : ViewModel() {

    /** The chosen rating; null until one is chosen. */
    val rating = MutableLiveData<RatingValue?>()

    fun updateRating(value: RatingValue) {
        rating.value = value
    }

    /** The five ratings and none; score is the number sent in a ScoreAnswer. */
    enum class RatingValue(val score: Int) {
        Zero(0),
        One(1),
        Two(2),
        Three(3),
        Four(4),
        Five(5),
    }
}
