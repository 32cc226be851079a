/*
 * Lazy holder with double-checked locking: the volatile value is read without the lock, and the
 * initializer runs once under the lock. The argument of the first call wins.
 */
package app.ui

public open class SingletonHolder<T : Any, A>(protected var initializer: ((A) -> T)?) {
    @Volatile
    public var value: T? = null

    public fun getOrCreate(arg: A): T {
        val v = value
        if (v != null) {
            return v
        }
        synchronized(this) {
            val v2 = value
            if (v2 != null) {
                return v2
            } else {
                val newValue = initializer!!.invoke(arg)
                value = newValue
                // Dropping the initializer frees whatever it captured once the value exists.
                initializer = null
                return newValue
            }
        }
    }
}
