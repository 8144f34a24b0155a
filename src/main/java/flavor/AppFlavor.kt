package flavor

/**
 * The product the shared code is built into. Dating screens switch their chrome on it, and the
 * social profile picks its career lists by it.
 */
enum class AppFlavor {
    General,
    Pharmacy,
    Dentist,
    Nstation,
    MediTalk
}
