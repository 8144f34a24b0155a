package realm.config

import format.FormatUtils as StringUtils

/**
 * A version number, ordered by [VersionId.version]. The version must be 0 or higher.
 */
data class VersionId(val version: Long): Comparable<VersionId> {

    /**
     * Every instance is therefore guaranteed to have version >= 0.
     */
    init {
        if (version < 0) {
            throw IllegalArgumentException(StringUtils.concat("'version' must both be numbers >= 0. It was: ", version))
        }
    }

    /**
     * Compare this to another version id, resulting in a value less, equal or bigger than zero based
     * on if this version is smaller, equal to or bigger than [other]
     */
    override operator fun compareTo(other: VersionId): Int {
        // Plain Long ordering, so VersionId(2) > VersionId(1).
        return version.compareTo(other.version)
    }

}
