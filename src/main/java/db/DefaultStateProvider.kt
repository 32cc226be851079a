/*
 * A StateProvider whose createRandom, final for subclasses, returns a new
 * ThreadLocalRandomProvider.
 */
package db

import app.random.ThreadLocalRandomProvider
import platform.StateProvider
import random.RandomBase

open class DefaultStateProvider : StateProvider() {
    final override fun createRandom(): RandomBase = ThreadLocalRandomProvider()
}
