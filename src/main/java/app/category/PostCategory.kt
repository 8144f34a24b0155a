/*
 * Describes a post category as a type, an id and three Android resource ids, and can be passed
 * between components as a Parcelable. The companion's from maps a raw id to a category according
 * to the app context. For Apen it tries several lookups in turn, while Phar and Nstation each
 * delegate to a single lookup's conversion. getTitleWithColor turns the stored ids into an HTML
 * snippet for display. writeToParcel and PostCategoryCreator must write and read the five fields
 * in the same order.
 */
package app.category

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import apen.ApenCategory
import apen.StudentApenCategory
import app.nurse.category.NurseCategory
import com.obtefen.gale.R
import config.AppContext
import department.DepartmentEntries
import pharmacy.category.PharmacyCategory
import java.util.Locale

/**
 * title, textColor and backgroundColor hold resource ids, not resolved values; they only become
 * text and colours through a Context, as in getTitleWithColor.
 */
data class PostCategory(
    val type: PostCategoryType,
    val id: String,
    val title: Int,
    val textColor: Int,
    val backgroundColor: Int,
) : Parcelable {

    /**
     * Resolves the title string, flattens any HTML in it to plain text, and wraps the result in a
     * font tag coloured with the resolved text colour. The mask keeps only the RGB bits, so
     * 0xFF336699 becomes #336699 and the alpha is dropped.
     */
    fun getTitleWithColor(context: Context): String {
        val fullText = context.getString(title)
        val colorTitle: Int = context.getColor(textColor)
        val compatText = Html.fromHtml(fullText, Html.FROM_HTML_MODE_LEGACY).toString()
        val hexColor = String.format(
            "#%06X",
            0xffffff and colorTitle
        )
        return "<font color='$hexColor'>$compatText</font>"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the type by enum name and the rest in declaration order; createFromParcel reads them
     * back in this same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(id)
        out.writeInt(title)
        out.writeInt(textColor)
        out.writeInt(backgroundColor)
    }

    companion object {

        const val ID_CLINIC = "Clinic"

        /**
         * Returns null for a null id, for any context other than Apen, Phar or Nstation, and when
         * no lookup matches.
         */
        fun from(appContext: AppContext?, id: String?): PostCategory? {
            if (id == null) {
                return null
            }

            return when (appContext) {
                AppContext.Apen -> {
                    when {
                        // The clinic id is matched ignoring case, so "clinic" and "CLINIC" both
                        // yield the clinic category, whose id is always ID_CLINIC.
                        id.lowercase(Locale.ROOT) == ID_CLINIC.lowercase(Locale.ROOT) -> {
                            getClinicPostCategory()
                        }

                        else -> {
                            // ApenCategory takes precedence over StudentApenCategory. A department
                            // entry is used only when both miss, and that specialty keeps the id
                            // exactly as passed in.
                            val category = ApenCategory.from(id)?.toPostCategory()
                                ?: StudentApenCategory.from(id)?.toPostCategory()
                            val department = DepartmentEntries.from(id)
                            val specialty = if (category == null && department != null) {
                                PostCategory(
                                    type = PostCategoryType.Specialty,
                                    id = id,
                                    title = department.valueResId,
                                    textColor = R.color.apen_category_specialty_text,
                                    backgroundColor = R.color.apen_category_specialty_bg
                                )
                            } else {
                                null
                            }
                            category ?: specialty
                        }
                    }
                }

                AppContext.Phar -> {
                    PharmacyCategory.from(id)?.toPostCategory()
                }

                AppContext.Nstation -> {
                    NurseCategory.from(id)?.toPostCategory()
                }

                else -> null
            }
        }

        fun getClinicPostCategory(): PostCategory {
            return PostCategory(
                type = PostCategoryType.Specialty,
                id = ID_CLINIC,
                title = R.string.post_category_clinic,
                textColor = R.color.apen_category_clinic_text,
                backgroundColor = R.color.apen_category_clinic_bg
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PostCategory> = PostCategoryCreator()
    }

    class PostCategoryCreator() : Parcelable.Creator<PostCategory> {
        /**
         * Expects data written by writeToParcel: a null string makes !! throw, and a type name
         * with no matching constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): PostCategory {
            return PostCategory(
                type = PostCategoryType.valueOf(parcel.readString()!!),
                id = parcel.readString()!!,
                title = parcel.readInt(),
                textColor = parcel.readInt(),
                backgroundColor = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PostCategory?> {
            return arrayOfNulls(size)
        }
    }
}
