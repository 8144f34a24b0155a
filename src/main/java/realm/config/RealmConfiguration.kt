/*
 * Declares the contract for a Realm configuration and a generic builder base for it. At
 * construction the builder checks that every schema class has Realm metadata, so an invalid schema
 * fails before any setter is called. The self-type S lets setSchemaVersion return the concrete
 * builder for chaining.
 */
package realm.config

import app.post2.StringUtils
import kotlin.reflect.KClass
import realm.internal.RealmObjectMetadata
import realm.logging.LogLevelDefaults
import realm.schema.RealmSchemaBuilder

interface RealmConfiguration {
    val path: String
    val name: String

    fun initialize()

    abstract class BaseBuilder<T, S : BaseBuilder<T, S>>(
        val schema: Set<KClass<out RealmSchemaBuilder>>,
    ) {
        @JvmField
        var schemaVersion: Long = 0
        val logLevel = LogLevelDefaults.defaultLevel
        val migrations = emptyList<Migration>()
        val maxVersion: Long = Long.MAX_VALUE


        init {
            schema.forEach { clazz ->
                if (RealmObjectMetadata.find(clazz) == null) {
                    throw IllegalArgumentException(
                        "Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. " +
                                "Found: ${clazz.qualifiedName}. " +
                                "If ${clazz.qualifiedName} is a valid subclass: " +
                                "This class has not been modified by the Realm Compiler Plugin. " +
                                "Has the Realm Gradle Plugin been applied to the project with this model class?"
                    )
                }
            }
        }


        // Negative versions throw before assignment, so this setter never stores one; the
        // unchecked cast works only if the subclass passes itself as S.
        fun setSchemaVersion(version: Long): S {
            if (version < 0) {
                throw IllegalArgumentException(StringUtils.concat("Realm schema version numbers must be 0 (zero) or higher. Yours was: ", version))
            }
            this.schemaVersion = version
            return this as S
        }
    }
}
