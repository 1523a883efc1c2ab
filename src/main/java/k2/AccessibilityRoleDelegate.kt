/*
 * After the default node setup, the kind decides one extra change. Any kind other than 7 or 8
 * leaves the node as the default built it. Calling super first keeps the standard node fields
 * before the override applies.
 */
package k2

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility role of a screen part: 7 the background (not announced on its own),
 * 8 a header row (announced as a heading).
 */
class AccessibilityRoleDelegate(private val kind: Int) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        when (kind) {
            7 -> info.isImportantForAccessibility = false
            8 -> info.isHeading = true
        }
    }
}
