/*
 * Both members call ThreadLocalRandom.current() on each access, so every call uses the calling
 * thread's generator. nextInt includes from, excludes until, and throws IllegalArgumentException
 * when from is not below until.
 */
package app.random

import random.ThreadLocalRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : ThreadLocalRandomBase() {
  override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

  override val random: Random get() = ThreadLocalRandom.current()
}
