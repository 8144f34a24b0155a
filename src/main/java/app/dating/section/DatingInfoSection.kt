package app.dating.section

/**
 * One section of the dating info a user fills in; passed between screens as "intent_section".
 */
enum class DatingInfoSection {
    AcademicDegree,
    BloodType,
    Drinking,
    EatingHabit,
    Fitness,
    OffDay,
    Pet,
    Relation,
    Smoking
}
