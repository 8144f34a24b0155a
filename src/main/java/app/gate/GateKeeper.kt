package app.gate

/**
 * Feature flag entry with value.
 */
data class GateKeeper(val name: String, val value: Boolean)
