/*
 * Stand-in for Google Play Billing (not served by Maven Central): a product's details; the stand-in
 * client never finds one.
 */
package com.android.billingclient.api;

public final class ProductDetails {
    private ProductDetails() {
    }
}
