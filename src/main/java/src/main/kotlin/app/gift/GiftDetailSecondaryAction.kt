package app.gift

import com.alsaria.shop.mvvm.view.store.GiftDetailActivity
import navigation.Navigator

class GiftDetailSecondaryAction(private val activity: GiftDetailActivity) : () -> Unit {
    override fun invoke() {
        // Hands this activity to the shared navigator's specialty review (the specialty-exclusive gift).
        Navigator.openSpecialtyReview(activity)
    }
}
