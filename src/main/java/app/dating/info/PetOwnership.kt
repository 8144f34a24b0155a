/*
 * Lists the pet ownership options: one entry for owning none, five for specific kinds of pet and
 * OwnOther for anything else. Each pairs a value string with a title that getTitle() reads from
 * Android string resources.
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R

enum class PetOwnership(override val value: String): ItemOption {
    NotOwned("pet_not_owned"),
    OwnDog("pet_own_dog"),
    OwnCat("pet_own_cat"),
    OwnFish("pet_own_fish"),
    OwnReptiles("pet_own_reptiles"),
    OwnAmphibians("pet_own_amphibians"),
    OwnOther("pet_own_other");

    /**
     * The when lists all seven entries without an else, so each new entry must get its own title
     * branch here before the code compiles.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            NotOwned -> {
                context.getString(R.string.dating_info_pet_not_owned)
            }
            OwnDog -> {
                context.getString(R.string.dating_info_pet_own_dog)
            }
            OwnCat -> {
                context.getString(R.string.dating_info_pet_own_cat)
            }
            OwnFish -> {
                context.getString(R.string.dating_info_pet_own_fish)
            }
            OwnReptiles -> {
                context.getString(R.string.dating_info_pet_own_reptiles)
            }
            OwnAmphibians -> {
                context.getString(R.string.dating_info_pet_own_amphibians)
            }
            OwnOther -> {
                context.getString(R.string.dating_info_pet_own_other)
            }
        }
    }
}
