package app.model

import java.util.Locale
import ui.state.ValueHolder

enum class Gender(override val value: String) : ValueHolder<String> {
    Female(value = "Female"),
    Male(value = "Male");

    companion object {

        // case-insensitive lookup; null or unknown values fall back to Female
        fun from(value: String?): Gender = try {
            Gender
                .values()
                .find { it.value.lowercase() == value?.lowercase() }
        } catch (e: Exception) {
            null
        } ?: Female
    }
}
