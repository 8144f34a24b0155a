/*
 * Wraps class lookup, method lookup and method invocation so that each returns null instead of
 * throwing. Each call first returns null at once if CrashShieldHandler marks this object as
 * crashing. Expected reflection failures return null silently, while any other Throwable goes to
 * CrashShieldHandler.handleThrowable before null is returned.
 */
package app.reflect

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    fun loadClass(className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null

        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionUtils::class.java)
            null
        }
    }

    /**
     * Searches only methods declared on clazz itself, of any visibility, and not inherited ones.
     */
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null

        return try {
            clazz.getDeclaredMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionUtils::class.java)
            null
        }
    }

    /**
     * Finds public methods only, including inherited ones.
     */
    fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null

        return try {
            clazz.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionUtils::class.java)
            null
        }
    }

    fun invokeMethod(clazz: Class<*>, instance: Any?, method: Method, vararg args: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null

        return try {
            // clazz.cast throws ClassCastException for an instance of another type, which the
            // outer catch reports; a null instance stays null, as needed for static methods.
            val castedInstance = instance?.let { clazz.cast(it) }

            try {
                // An exception thrown inside the invoked method arrives as
                // InvocationTargetException and is dropped, so a null result looks the same as a
                // failure or a void method.
                method.invoke(castedInstance, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionUtils::class.java)
            null
        }
    }
}
