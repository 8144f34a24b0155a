/*
 * Defines the fixed set of pharmacy post categories. Each one pairs a stored value string with
 * string and color resource ids. Entries convert to PostCategory for display and are looked up
 * from stored strings regardless of case. They are listed per user: Testing appears only for
 * admins, as judged by a UserInfoViewModel taken from the global Koin context.
 */
package pharmacy.category

import app.category.CategoryItem
import app.category.PostCategory
import app.category.PostCategoryType
import app.user.UserInfoViewModel
import com.obtefen.gale.R
import org.koin.core.context.GlobalContext

/**
 * value is the persisted id and the match key for from. title, textColor and backgroundColor are
 * resource ids, not literal text or colors.
 */
enum class PharmacyCategory(
    override val value: String,
    override val title: Int,
    override val textColor: Int,
    override val backgroundColor: Int
) : CategoryItem {
    Academic(
        value = "Academic",
        title = R.string.phar_category_academic,
        textColor = R.color.phar_category_academic_text,
        backgroundColor = R.color.phar_category_academic_bg
    ),
    Gossip(
        value = "Gossip",
        title = R.string.phar_category_gossip,
        textColor = R.color.phar_category_gossip_text,
        backgroundColor = R.color.phar_category_gossip_bg
    ),
    Hospital(
        value = "Hospital",
        title = R.string.phar_category_hospital,
        textColor = R.color.phar_category_hospital_text,
        backgroundColor = R.color.phar_category_hospital_bg
    ),
    Clinic(
        value = "Clinic",
        title = R.string.phar_category_clinic,
        textColor = R.color.phar_category_clinic_text,
        backgroundColor = R.color.phar_category_clinic_bg
    ),
    Medicine(
        value = "Medicine",
        title = R.string.phar_category_medicine,
        textColor = R.color.phar_category_medicine_text,
        backgroundColor = R.color.phar_category_medicine_bg
    ),
    Hiring(
        value = "Hiring",
        title = R.string.phar_category_hiring,
        textColor = R.color.phar_category_hiring_text,
        backgroundColor = R.color.phar_category_hiring_bg
    ),
    Trade(
        value = "Trade",
        title = R.string.phar_category_trade,
        textColor = R.color.phar_category_trade_text,
        backgroundColor = R.color.phar_category_trade_bg
    ),
    Relationship(
        value = "Relationship",
        title = R.string.phar_category_relationship,
        textColor = R.color.phar_category_relationship_text,
        backgroundColor = R.color.phar_category_relationship_bg
    ),
    /**
     * Last in entries, but getListByUserInfo leaves it out for non-admins.
     */
    Testing(
        value="Testing",
        title = R.string.phar_category_testing,
        textColor = R.color.phar_category_testing_text,
        backgroundColor = R.color.phar_category_testing_bg
    );

    /**
     * Maps onto a PostCategory of type Category, with value as its id.
     */
    override fun toPostCategory(): PostCategory =
        PostCategory(
            type = PostCategoryType.Category,
            id = value,
            title = title,
            textColor = textColor,
            backgroundColor = backgroundColor
        )

    companion object {

        // Returns null when no entry matches. For example, hospital and HOSPITAL both resolve to
        // Hospital.
        fun from(value: String): PharmacyCategory? {
            return try {
                PharmacyCategory.entries.find {
                    it.value.lowercase() == value.lowercase()
                }
            } catch (e: Exception) {
                null
            }
        }


        fun getListByUserInfo():List<PharmacyCategory>{
            // Resolved from the global Koin context, so Koin must be started before this call or
            // get throws.
            val userInfo:UserInfoViewModel=GlobalContext.get().get<UserInfoViewModel>()
            var list=PharmacyCategory.entries.filter { it!=Testing }
            // Non-admins, and users with no detail info, get every entry except Testing. Admins
            // get Testing added at the end, so the order still follows entries.
            if(userInfo.userDetailInfo?.isAdmin==true){
                list=list.toMutableList().apply {
                    add(Testing)
                }
            }
            return list
        }

    }
}
