package app.regex

/**
 * The ranges of [input] between delimiters, from [startIndex] on: [getNextMatch] finds the next
 * delimiter at or after an index (its index and length, or null when there is none); a positive
 * [limit] caps the number of ranges, the last one then running to the end of input.
 */
class DelimitedRangeSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = RegexMatchSequenceIterator(this)
}
