/*
 * Pairs a Realm log level with the loggers that receive log output.
 */
package realm.config

import io.realm.kotlin.log.LogLevel
import io.realm.kotlin.log.RealmLogger as Logger

data class LogConfiguration(val level: LogLevel, val loggers: List<Logger>)
