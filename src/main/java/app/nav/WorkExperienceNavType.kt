/*
 * Navigation argument type for an optional WorkExperience. Bundles hold it as a Parcelable, and
 * route strings are decoded by the injected parcelable serializer.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer as StringSerializer
import androidx.navigation.NavType as BundleValueReader
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer as ValueSerializer
import com.alsaria.auth.model.data.hiring.WorkExperience

class WorkExperienceNavType(stringSerializer: StringSerializer)
    : BundleValueReader<WorkExperience?>(isNullableAllowed = true) {

    /**
     * Stored under the serializer interface, so callers see only fromRouteString's Parcelable
     * result.
     */
    val serializer: ValueSerializer<Parcelable> = stringSerializer

    override fun get(bundle: Bundle, key: String): WorkExperience? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): WorkExperience? {
        // This fixed marker string stands for a null argument and is checked before the serializer
        // runs.
        if (value == "\u0002null\u0003") return null
        // The cast throws if the decoded Parcelable is not a WorkExperience.
        return serializer.fromRouteString(value) as WorkExperience
    }

    override fun put(bundle: Bundle, key: String, value: WorkExperience?) {
        bundle.putParcelable(key, value)
    }
}
