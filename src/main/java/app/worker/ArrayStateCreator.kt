/*
 * Rebuilds an ArrayState from a Bundle under keys "1" to "4", decoding each nested item Bundle
 * with ArrayState.Item.CREATOR and leaving previousState null. A companion helper reads a realm
 * value and null-checks it.
 */
package app.worker

import android.os.Bundle
import app.binding.SavedState
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.realm_value_t
import kotlin.jvm.internal.Intrinsics
import melvotor.RealmObjectReference

class ArrayStateCreator : SavedState.StateCreator {

    /**
     * Recreates an [ArrayState] from the values saved in [bundle].
     */
    override fun fromBundle(bundle: Bundle): SavedState {
        /**
         * [ArrayState.Item] list of the saved [ArrayState]
         */
        val itemsParcelableList = bundle.getParcelableArrayList<Bundle>("1")
        // A missing item list yields an empty array rather than null.
        val items: Array<ArrayState.Item> = if (itemsParcelableList == null) {
            emptyArray()
        } else {
            itemsParcelableList.map { ArrayState.Item.CREATOR.fromBundle(it) as ArrayState.Item }.toTypedArray()
        }

        val version = bundle.getLong("2")

        // Unlike the other numeric keys, an absent "3" falls back to this fixed default instead of
        // zero; absent "2" and "4" read as 0.
        val previousNanoTime = bundle.getLong("3", -9223372036854775807L)

        val elapsedSessions = bundle.getInt("4")

        return ArrayState(
            previousState = null,
            items = items,
            version = version,
            previousNanoTime = previousNanoTime,
            elapsedSessions = elapsedSessions,
        )
    }

    companion object {
        /**
         * Converts [fieldName] through [valueMap], then checks [realmObjectSource] and the converted
         * value for null, reporting them as [className] and [propertyName].
         */
        @JvmStatic
        fun readValue(
            valueMap: m_2,
            fieldName: String,
            realmObjectSource: RealmObjectReference?,
            className: String,
            propertyName: String,
        ): realm_value_t {
            val fieldValue = valueMap.m(fieldName)
            // The lookup has already run, even when realmObjectSource is null; each check throws,
            // naming className or propertyName, if its value is null.
            Intrinsics.checkNotNullParameter(realmObjectSource, className)
            Intrinsics.checkNotNullParameter(fieldValue, propertyName)
            return fieldValue
        }
    }
}
