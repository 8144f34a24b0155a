package app.dating.info

/**
 * The sign of a birth date, as dating/util getZodiacSign picks it. Its display names are string
 * resources the app does not have yet.
 */
enum class ZodiacSign {
    Aries,
    Taurus,
    Gemini,
    Cancer,
    Leo,
    Virgo,
    Libra,
    Scorpio,
    Sagittarius,
    Capricorn,
    Aquarius,
    Pisces
}
