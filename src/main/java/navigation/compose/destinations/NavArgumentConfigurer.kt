package navigation.compose.destinations

internal class NavArgumentConfigurer(
    private val argument: l5.e_2
) : (l5.h_2) -> Unit {
    // Copies the argument's settings into the builder; the default value only when one is present.
    override fun invoke(builder: l5.h_2) {
        val info = argument.b
        // When info.c is false the default fields keep their prior values; info.a and info.b are
        // always copied.
        if (info.c) {
            val defaultValue = info.d
            builder.b = defaultValue
            builder.a.c = defaultValue
            builder.a.d = true
        }
        builder.b(info.a)
        builder.a.b = info.b
    }
}
