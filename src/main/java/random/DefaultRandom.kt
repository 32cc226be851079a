/*
 * Random source that gives each thread its own java.util.Random through RandomThreadLocal.
 */
package random

class DefaultRandom : ThreadLocalRandomBase() {

    val implStorage = RandomThreadLocal()

    override val random: java.util.Random
        get() = implStorage.get()

}
