package util

/**
 * In subset, a count larger than the list returns every item. A negative count throws
 * IllegalArgumentException.
 */
object ListUtils {
    /**
     * The last [count] items of [list], newest first: index 0 is the item added last, which the
     * waveform draws at its right edge.
     */
    fun <T> subset(list: List<T>, count: Int): List<T> = list.takeLast(count).asReversed()
}
