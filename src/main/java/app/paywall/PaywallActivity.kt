/*
 * Builds the plan list by hand from the view model's result state, recreating its radio buttons on
 * each emission. The licence text and success dialog come from the button state. User actions go
 * back as events: picking a plan, subscribing and closing the success dialog, and each resume
 * reloads. The chosen plan is read from the current result state, not from the views.
 */
package app.paywall

import ads.LogTracker
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.competition3.SelectableItem
import app.competition3.SubscriptionPremiumProduct
import app.screen.Screen
import app.screen.ScreenTagDataModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import status.LoadingSeries
import zbr.pedro.panotournament.R

/**
 * The no-ads offer (the drawer's "Remove ads"): the licence state, the subscription plans the
 * billing client offers, a subscribe button that launches the billing flow for the chosen plan,
 * and a close button. View-based screen over PremiumViewModel's states and effects.
 */
class PaywallActivity : AppCompatActivity() {
    val viewModel: PremiumViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paywall)
        findViewById<Button>(R.id.paywall_close).setOnClickListener { finish() }
        findViewById<Button>(R.id.paywall_subscribe).setOnClickListener { subscribe() }
        lifecycleScope.launch {
            // The three collectors start each time the activity starts and are cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The button state must be a PremiumState; anything else throws
                // ClassCastException.
                launch { viewModel.buttonState.collect { showState(it as PremiumState) } }
                launch { viewModel.resultState.collect { showPlans(it.data as List<*>?, it.loadingState) } }
                // Other effects are taken from the channel and dropped, since each effect reaches
                // only one collector.
                launch { viewModel.effectFlow.collect { if (it is ShowErrorPurchase) showError(it) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume loads the data again, then logs the screen view.
        viewModel.handleEvent(LoadData())
        LogTracker.logScreenView(viewModel.logTracker, ScreenTagDataModel(Screen.premium, null, 6))
    }

    private fun showState(state: PremiumState) {
        findViewById<TextView>(R.id.paywall_licence).setText(
            if (state.isPremium) R.string.paywall_licence_active else R.string.paywall_licence_inactive)
        findViewById<View>(R.id.paywall_issue).visibility = if (state.hasSubscriptionIssue) View.VISIBLE else View.GONE
        // The dialog opens each time a state with showDialogSuccess arrives; closing it in any way
        // sends DismissDialogSuccess.
        if (state.showDialogSuccess) {
            AlertDialog.Builder(this).setMessage(R.string.paywall_purchase_success)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener { viewModel.handleEvent(DismissDialogSuccess.INSTANCE) }
                .show()
        }
    }

    private fun showPlans(items: List<*>?, loading: LoadingSeries) {
        val loadingNow = loading == LoadingSeries.START
        findViewById<ProgressBar>(R.id.paywall_loading).visibility = if (loadingNow) View.VISIBLE else View.GONE
        val plans = findViewById<RadioGroup>(R.id.paywall_plans)
        // The group is emptied and refilled on every emission, so each button's position equals
        // its item's index.
        plans.removeAllViews()
        items.orEmpty().forEachIndexed { position, item ->
            val selectable = item as SelectableItem
            val product = selectable.item as SubscriptionPremiumProduct
            val text = getString(R.string.paywall_plan, product.productName, product.formattedPrice, product.billingPeriod) +
                (product.freePeriod?.let { "\n" + getString(R.string.paywall_free_period, it) } ?: "")
            plans.addView(RadioButton(this).apply {
                this.text = text
                isChecked = selectable.selected
                // A click sends the index; the checked state comes from the selected flags of the
                // next list shown.
                setOnClickListener { viewModel.handleEvent(OnProductSelected(position)) }
            })
        }
        // The no-plan message appears only after loading stops and the list is null or empty.
        findViewById<View>(R.id.paywall_no_plan).visibility = if (!loadingNow && items.isNullOrEmpty()) View.VISIBLE else View.GONE
        // selectedPlan reads resultState.value, the list just shown, so subscribing is enabled
        // only while a plan is selected.
        findViewById<Button>(R.id.paywall_subscribe).isEnabled = selectedPlan() != null
    }

    /**
     * The first item marked selected, or null when none is or the list is null.
     */
    private fun selectedPlan(): SubscriptionPremiumProduct? =
        (viewModel.resultState.value.data as List<*>?).orEmpty()
            .map { it as SelectableItem }.firstOrNull { it.selected }?.item as SubscriptionPremiumProduct?

    private fun subscribe() {
        // Does nothing without a selected plan.
        val plan = selectedPlan() ?: return
        // The event carries this activity with the plan's offer token and product id.
        viewModel.handleEvent(LaunchBillingFlow(this, plan.offerIdToken, plan.productId))
    }

    private fun showError(error: ShowErrorPurchase) {
        // The message is formatted with the numeric code of the error.
        AlertDialog.Builder(this).setMessage(getString(R.string.paywall_purchase_error, error.errorCode.code))
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
