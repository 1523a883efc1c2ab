/*
 * Gives the horizontal position of a text offset from a TextLayout and remembers the last result,
 * so a repeated query skips the layout call. The constructor sets the role: computeOffset needs a
 * TextLayout target and accumulate needs a FontSizeContinuation one. Both read or change the same
 * stored float.
 */
package text.layout

import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.getLineForOffset

/**
 * Caches a horizontal position computed on a [TextLayout], or accumulates
 * the values returned by a [FontSizeContinuation]
 */
class CursorOffsetCache {
    private val target: Any
    private var lastKey: Int
    private var offset = 0f

    constructor(lastKey: Int, target: FontSizeContinuation) {
        this.lastKey = lastKey
        this.target = target
    }

    constructor(target: TextLayout) {
        this.target = target
        // A key built from a non-negative offset is never -1, so the first lookup always computes.
        lastKey = -1
    }

    fun computeOffset(
        offset: Int,
        usePrimaryDirection: Boolean,
        shouldCache: Boolean,
        isLeft: Boolean,
    ): Float {
        val target = target as TextLayout
        var accessibilityAdapter = false
        if (usePrimaryDirection) {
            val line = target.layout.getLineForOffset(offset, usePrimaryDirection)
            val start: Int = target.layout.getLineStart(line)
            val end: Int = target.getLineEnd(line)
            accessibilityAdapter = offset == start || offset == end
        }
        // The key combines the offset with the line boundary flag and the requested side
        val keyOffset = offset * 4
        val currentValue =
            if (isLeft) {
                keyOffset + if (accessibilityAdapter) 0 else 1
            } else {
                keyOffset + if (accessibilityAdapter) 2 else 3
            }
        if (lastKey == currentValue) return this.offset
        val returnValue = if (isLeft) target.getPrimaryHorizontal(offset, usePrimaryDirection) else target.getSecondaryHorizontal(offset, usePrimaryDirection)
        // With shouldCache false, the value is returned but the stored key and position stay
        // unchanged.
        if (shouldCache) {
            this.offset = returnValue
            this.lastKey = currentValue
        }

        return returnValue
    }

    suspend fun accumulate(value: Float) {
        offset += (target as FontSizeContinuation)(value)
    }
}
