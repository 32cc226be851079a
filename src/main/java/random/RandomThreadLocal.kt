/*
 * Thread-local that lazily creates one unseeded java.util.Random per thread.
 */
package random

import java.util.Random

class RandomThreadLocal : ThreadLocal<Random>() {

    override fun initialValue(): java.util.Random {
        return Random()
    }

}
