/*
 * A sealed set of profile-field kinds, each holding one String value, so an exhaustive when needs
 * seven branches.
 */
package com.alsaria.auth.model.data.realm

/**
 * A stored profile field, by kind, with its value (RealmUserDetailInfo.getServerErrorsFromRealm).
 */
sealed class ServerError {
    /**
     * As data classes, two entries of the same kind and value are equal.
     */
    data class Bio(val value: String) : ServerError()
    data class Department(val value: String) : ServerError()
    data class Position(val value: String) : ServerError()
    data class Facility(val value: String) : ServerError()
    data class AlmaMater(val value: String) : ServerError()
    data class Picture(val value: String) : ServerError()
    data class Cover(val value: String) : ServerError()
}
