/*
 * Both lists are read-only lists built by listOf. PRODUCT_IDS is also exposed, as the same object,
 * through NoAdsProducts.productIds.
 */
package constants

/**
 * The store's subscription ids that remove the ads. The tree does not hold the store's real ids:
 * these are placeholders, like the ad unit ids in utils/Constants.kt.
 */
object ProductIds {
    @JvmField
    val PRODUCT_IDS: List<String> = listOf("no_ads_monthly", "no_ads_yearly")

    /** The base plans the paywall shows, in its order (placeholders too). */
    @JvmField
    val planIds: List<String> = listOf("monthly", "yearly")
}
