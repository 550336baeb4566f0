/*
 * Supplies the calling thread's ThreadLocalRandom as the adapter's Random.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platform.RandomAdapter

class RandomProvider : RandomAdapter() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
