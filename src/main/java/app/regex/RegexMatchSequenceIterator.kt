/*
 * Splits sequence.input into the ranges between successive delimiter matches, computing them
 * lazily. hasNext and next call calculateNext only while nextState is -1, and next resets it to -1
 * after returning a range, so each range is computed once.
 */
package app.regex

class RegexMatchSequenceIterator(private val sequence: DelimitedRangeSequence) : Iterator<IntRange> {
    private var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
    private var currentRange: IntRange? = null
    /**
     * startIndex is clamped into 0..input.length, so an out-of-range start cannot index past the
     * input.
     */
    private var currentIndex = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var delimitersFound = 0
    private var nextSearchStart = currentIndex

    private fun calculateNext() {
        // Nothing left to scan
        if (nextSearchStart < 0) {
            nextState = 0
            currentRange = null
            return
        }

        // Handle reaching the delimiter limit or the end of the input
        if (sequence.limit > 0 && ++delimitersFound >= sequence.limit || nextSearchStart > sequence.input.length) {
            currentRange = currentIndex..sequence.input.lastIndex
            nextSearchStart = -1
        } else {
            val matchResult = sequence.getNextMatch(sequence.input, nextSearchStart)
            if (matchResult == null) {
                currentRange = currentIndex..sequence.input.lastIndex
                nextSearchStart = -1
            } else {
                val (index, length) = matchResult
                currentRange = currentIndex until index
                currentIndex = index + length
                // After an empty match the search moves one further to avoid matching the same
                // spot forever. For example, an empty match at 3 yields the range up to 2 and
                // continues searching at 4.
                nextSearchStart = currentIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = currentRange as IntRange
        currentRange = null
        nextState = -1
        return result
    }
}
