/*
 * Ties each of the twelve signs to a string resource; nameRes is private, so callers reach the
 * name only through getDisplayName.
 */
package app.dating.info

import android.content.Context
import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * The sign of a birth date, as dating/util getZodiacSign picks it; getDisplayName gives its
 * localized name.
 */
enum class ZodiacSign(@StringRes private val nameRes: Int) {
    Aries(R.string.dating_zodiac_aries),
    Taurus(R.string.dating_zodiac_taurus),
    Gemini(R.string.dating_zodiac_gemini),
    Cancer(R.string.dating_zodiac_cancer),
    Leo(R.string.dating_zodiac_leo),
    Virgo(R.string.dating_zodiac_virgo),
    Libra(R.string.dating_zodiac_libra),
    Scorpio(R.string.dating_zodiac_scorpio),
    Sagittarius(R.string.dating_zodiac_sagittarius),
    Capricorn(R.string.dating_zodiac_capricorn),
    Aquarius(R.string.dating_zodiac_aquarius),
    Pisces(R.string.dating_zodiac_pisces);

    /**
     * Resolves the resource through the given context, so the text follows that context's locale.
     */
    fun getDisplayName(context: Context): String = context.getString(nameRes)
}
