package flavor

import app.enums.JobTitle
import app.enums.deslaAppId
import config.AppContext

/**
 * The product the shared code is built into. Dating screens switch their chrome on it, and the
 * social profile picks its career lists by it.
 *
 * Dating sign-up sends [appId] and [job]. The first commit names no values for them: [appId] is
 * the Desla app id of the app the product runs in (the id the Desla login sends, app.enums
 * deslaAppId), [job] the wire value of that app's profession (as AppContext.professionTitleRes
 * names it: doctor, nurse, pharmacist). The app each product runs in is this file's choice.
 */
enum class AppFlavor(private val app: AppContext, private val profession: JobTitle) {
    General(AppContext.Apen, JobTitle.Doctor),
    Pharmacy(AppContext.Phar, JobTitle.Pharmacist),
    Dentist(AppContext.Apen, JobTitle.Doctor),
    Nstation(AppContext.Nstation, JobTitle.Nurse),
    MediTalk(AppContext.Apen, JobTitle.Doctor);

    /** The Desla app id sign-up sends (app_id). */
    val appId: String
        get() = app.deslaAppId

    /** The job sign-up sends (job), a JobTitle wire value. */
    val job: String
        get() = profession.value
}
