package realm.config

import realm.logging.LogLevel
import realm.logging.Logger

/**
 * Equality compares the level and the loggers list element by element.
 */
data class LogConfiguration(val level: LogLevel, val loggers: List<Logger>)
