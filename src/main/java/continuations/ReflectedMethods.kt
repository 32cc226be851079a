/*
 * Holds three nullable reflected Method handles, exposed as plain JVM fields.
 */
package continuations

import java.lang.reflect.Method

class ReflectedMethods(
        @JvmField val first: Method?,
        @JvmField val second: Method?,
        @JvmField val third: Method?
)
