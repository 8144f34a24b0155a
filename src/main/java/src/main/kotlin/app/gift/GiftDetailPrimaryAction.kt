package app.gift

import com.alsaria.shop.mvvm.view.store.GiftDetailActivity
import navigation.Navigator

class GiftDetailPrimaryAction(private val activity: GiftDetailActivity) : () -> Unit {
    override fun invoke() {
        // Hands this activity to the shared navigator's update-character screen (the character-exclusive gift).
        Navigator.openUpdateCharacter(activity)
    }
}
