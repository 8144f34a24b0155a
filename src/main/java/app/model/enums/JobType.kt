/*
 * Maps each job type to a fixed string key and a localized label, and parses a key back into its
 * type. The label is read through TorletiaApplication.application on each access of displayName.
 */
package app.model.enums

import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication

enum class JobType(val key: String) {
    PublicServant("public_servant"),
    Contract("contract"),
    Internship("internship");

    val displayName: String
        get() =
            when (this) {
                PublicServant -> TorletiaApplication.application.getString(R.string.job_type_public_servant)
                Contract -> TorletiaApplication.application.getString(R.string.job_type_contract)
                Internship -> TorletiaApplication.application.getString(R.string.job_type_internship)
            }

    companion object {
        /**
         * Any string other than the three keys, including one that differs only in case, returns
         * null.
         */
        fun from(key: String): JobType? {
            return when (key) {
                PublicServant.key -> PublicServant
                Contract.key -> Contract
                Internship.key -> Internship
                else -> null
            }
        }
    }
}
