/*
 * Turns a single-unit billing period into a localized plural phrase from the app's plural
 * resources.
 */
package app.paywall

import android.content.Context
import zbr.pedro.panotournament.R

/**
 * Reads a Play billing period (ISO 8601, such as "P1M", "P1Y" or "P7D") as a text to show.
 */
class BillingPeriodFormatter(val context: Context) {
    fun parsePeriod(billingPeriod: String): String {
        // Only one number and one unit match: "P3M" gives count 3 and the month plural, formatted
        // with 3; "P1Y2M" comes back unchanged.
        val match = Regex("P(\\d+)([DWMY])").matchEntire(billingPeriod) ?: return billingPeriod
        val count = match.groupValues[1].toInt()
        val plurals = when (match.groupValues[2]) {
            "D" -> R.plurals.paywall_period_day
            "W" -> R.plurals.paywall_period_week
            "M" -> R.plurals.paywall_period_month
            else -> R.plurals.paywall_period_year
        }
        return context.resources.getQuantityString(plurals, count, count)
    }
}
