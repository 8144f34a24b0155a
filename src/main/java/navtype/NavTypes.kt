/*
 * Bundles and saved state carry the WorkExperience object itself, and only routes carry its string
 * form, which a parcelable serializer produces and reads.
 */
package navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.network.state.ChangeType
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * The navigation argument types of the résumé destinations, as compose-destinations generates
 * them: an enum by its name, a parcelable by its route-encoded parcel.
 */
val ChangeTypeNavType = DestinationsEnumNavType(ChangeType::class.java)

/**
 * The unchecked cast gives the default parcelable serializer the WorkExperience type that
 * WorkExperienceNavType takes.
 */
@Suppress("UNCHECKED_CAST")
val workExperienceNavType = WorkExperienceNavType(
    DefaultParcelableNavTypeSerializer(WorkExperience::class.java)
        as DestinationsNavTypeSerializer<WorkExperience>
)

class WorkExperienceNavType(
    val serializer: DestinationsNavTypeSerializer<WorkExperience>
) : DestinationsNavType<WorkExperience?>() {

    // Reads the parcel back without a class argument; a key that is absent gives null.
    override fun get(bundle: Bundle, key: String): WorkExperience? =
        @Suppress("DEPRECATION") bundle.getParcelable(key)

    override fun put(bundle: Bundle, key: String, value: WorkExperience?) {
        bundle.putParcelable(key, value as Parcelable?)
    }

    // Null round-trips through a marker string: serializeValue writes the marker percent-encoded,
    // and parseValue compares against its decoded form. Any other string goes to the serializer.
    override fun parseValue(value: String): WorkExperience? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value)

    override fun serializeValue(value: WorkExperience?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): WorkExperience? =
        savedStateHandle.get(key)
}
