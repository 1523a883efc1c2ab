/*
 * productIds is the same list object as ProductIds.PRODUCT_IDS, not a copy.
 */
package constants

/**
 * The products whose purchase turns the ads off.
 */
object NoAdsProducts {
    @JvmField
    val productIds: List<String> = ProductIds.PRODUCT_IDS
}
