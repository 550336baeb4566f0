package platform

import java.util.Random

/**
 * A Kotlin Random whose bits come from the java.util.Random a subclass hands in.
 */
abstract class RandomAdapter : kotlin.random.Random() {
    abstract fun getRandom(): Random

    /**
     * Top bitCount bits of one 32-bit draw; 0 is special-cased because ushr 32 would shift by 0.
     */
    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else getRandom().nextInt() ushr (32 - bitCount)
}
