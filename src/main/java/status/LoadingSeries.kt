/*
 * START comes before STOP in declaration order; the enum carries no data of its own.
 */
package status

/**
 * A screen's loading state: START while a load runs, STOP once it ended.
 */
enum class LoadingSeries {
    START,
    STOP
}
