/*
 * Stand-in for Google Play Billing (not served by Maven Central): the product details listener. Only the members the
 * app calls.
 */
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
