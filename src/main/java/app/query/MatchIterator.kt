/*
 * Walks matcher.text as a lazy series of IntRanges cut at each position matcher.finder reports,
 * and ends with a range from the last cut to the text's last index. hasNext and next share state:
 * computeNext fills range once, next hands it out and resets state to -1, so the following call
 * searches again. The count field caps the number of ranges when matcher.limit is positive.
 */
package app.query

import com.google.android.gms.internal.play_billing.n1_2

internal class MatchIterator(val matcher: TextMatcher) : Iterator<IntRange> {
    var start = n1_2.l(0, 0, matcher.text.length)
    var next = start
    var count = 0
    var state = -1 // -1=nothing, 0=end, 1=next
    var range: IntRange? = null

    private fun computeNext() {
        val next = next
        if (next < 0) { // no more ranges
            state = 0
            range = null
            return
        }
        val limit = matcher.limit
        // With limit 3, the third computeNext call stops searching and returns the rest of the
        // text as the final range; a limit of 0 or less never caps, because count is only
        // incremented when limit is positive.
        if (limit > 0 && ++count >= limit || next > matcher.text.length) {
            // last one
            state = 1
            range = start..lastIndex(matcher.text)
            this.next = -1
            return
        }
        val pos = matcher.finder.find(matcher.text, next)
        if (pos == null) { // last one
            state = 1
            range = start..lastIndex(matcher.text)
            this.next = -1
            return
        }
        val r = pos.start.toInt()
        val step = pos.length.toInt()
        range = n1_2.G(start, r)
        start = r + step
        this.next = start + (if (step == 0) 1 else 0) // make progress if zero size
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = range as IntRange
        range = null
        state = -1
        return result
    }

}
