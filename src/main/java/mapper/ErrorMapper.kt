package mapper

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.torletia.core.mvvm.model.error.AlsariaError
import okhttp3.ResponseBody

/**
 * Reads the server's error body ({"request_id": …, "error": …}).
 */
object ErrorMapper {
    private val adapter by lazy {
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(AlsariaError::class.java)
    }

    /** The parsed error, or null when the body is not such JSON. */
    fun toAlsariaError(errorBody: ResponseBody): AlsariaError? = toAlsariaError(errorBody.string())

    /** The same, of a body already read. */
    fun toAlsariaError(errorBody: String): AlsariaError? =
        try {
            adapter.fromJson(errorBody)
        } catch (e: Exception) {
            null
        }
}
