package app.extension

/** The name of this value's type in key case, e.g. DevelopDomain -> DEVELOP_DOMAIN. */
fun Any.toStringKeyCase(): String =
    this::class.simpleName.orEmpty().replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").uppercase()
