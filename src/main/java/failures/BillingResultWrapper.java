/*
 * The exception message joins the response code and the debug message. For example, code 3 with
 * text X gives "3 - X". The full result stays readable in billingResult.
 */
package failures;

import com.android.billingclient.api.BillingResult;

/**
 * Carries a failed billing result where an exception is expected.
 */
public final class BillingResultWrapper extends Exception {
    public final BillingResult billingResult;

    public BillingResultWrapper(BillingResult billingResult) {
        super(billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
        this.billingResult = billingResult;
    }
}
