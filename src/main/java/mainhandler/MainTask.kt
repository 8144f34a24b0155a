package mainhandler

/**
 * The prompts MainActivity shows on opening, queued in this order.
 */
enum class MainTask {
    EulaUpdate,
    Announcement,
    BucketDetail,
    CharacterUpdate,
    PersonalInfo
}
