/*
 * eventName copies name at construction, so the two always hold the same string.
 */
package constants

/**
 * Analytics events an action is sent under; the event name is the constant's name.
 */
enum class AnalyticsEvent {
    EVENT_VCM_ACTION,
    EVENT_NEW_COMPETITION;

    @JvmField
    val eventName: String = name
}
