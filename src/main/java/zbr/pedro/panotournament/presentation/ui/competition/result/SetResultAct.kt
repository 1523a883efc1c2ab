/*
 * Runs the screen for entering or viewing one match result. onCreate shows or hides the ad frame,
 * starts two collectors on the ResultViewModel, and passes the intent extras to the ViewModel only
 * if it holds no match yet. Both collectors hand each value to a SetResultHandler: UI state with
 * mode 0 and one-off events with mode 1. They run only while the lifecycle is at least STARTED.
 * onResume logs a screen view whose mode depends on whether the current result is editable.
 */
package zbr.pedro.panotournament.presentation.ui.competition.result

import ad.b_2
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import bo.ScreenMode
import bo.ScreenName
import bo.TrackedScreen
import ads.LogTracker
import ads.NoAdsChecker
import app.ads2.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ll.i0_2
import app.transport.d_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.competition.result.ResultViewModel
import app.competition.result.SetResultParams
import app.competition.result.SetResultHandler
import app.competition3.CompetitionConfig
import app.competition3.Match
import app.competition3.User
import zbr.pedro.panotournament.R

class SetResultAct : BaseActivity() {

    companion object { const val DEFAULT_FLAG = 0 }

    /**
     * Koin resolves the ViewModel lazily on first access, and it outlives configuration changes,
     * so any state it already holds survives recreation.
     */
    val viewModel: ResultViewModel by viewModel()
    val adState: NoAdsChecker by inject()

    /**
     * These fields start as null or false, and in this class only onLevelTyping is ever assigned.
     */
    var navigator: CompetitionConfig? = null
    var captureToFetcher: Match? = null
    var hasResult: Boolean = false
    var hasSecondaryResult: Boolean = false
    var secondaryResult: Match? = null
    var rootContainer: CoordinatorLayout? = null
    var collectTextSpanSuccess: AppCompatTextView? = null
    var messaggingManager: AppCompatTextView? = null
    var gridResultXs: AppCompatEditText? = null
    var gridResultYs: AppCompatEditText? = null
    var gridLabelXs: AppCompatTextView? = null
    var gridLabelYs: AppCompatTextView? = null
    var viewCommonAdView: AppCompatEditText? = null
    var assertPropertyUi: AppCompatEditText? = null
    var txtPlayer1Expand: AppCompatTextView? = null
    var txtPlayer2Expand: AppCompatTextView? = null
    var innerEvidence: AppCompatEditText? = null
    var resultControllers: AppCompatTextView? = null
    var addFrame: ConstraintLayout? = null
    var onLevelTyping: d_2? = null
    var firstUser: User? = null
    var secondUser: User? = null

    init {
        // Two further dependencies are requested lazily but never read by this screen
        inject<Any>()
        inject<Any>()
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreate(onLogin: Bundle?) {
        super.onCreate(onLogin)
        setContentView(R.layout.activity_set_result)
        setAccessibilityRoles(findViewById<View>(R.id.appbar), findViewById(R.id.main_content))
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)

        adContainer = findViewById(R.id.ad_frame)
        // The frame is GONE when the no-ads check is active. The same check below decides whether
        // an ad load is started at all.
        adContainer?.visibility = if (adState.isNoAdsActive()) View.GONE else View.VISIBLE

        if (!adState.isNoAdsActive()) {
            CoroutineScope(i0_2.b).launch { loadAdContainer() }
        }

        // The collectors are registered before initialize can run. flowWithLifecycle delays
        // collection until the activity is STARTED, after onCreate returns.
        setupViewModel()

        onLevelTyping = b_2.r(this)

        // After a rotation, the surviving ViewModel already has a match, so the extras are not
        // parsed and initialize is not called a second time.
        if (viewModel.uiState.value.match == null) {
            setupToolbarAndHandleIntent()
        }
    }

    // =========================================================================
    // ViewModel setup
    // =========================================================================

    private fun setupViewModel() {
        lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(lifecycle).collect {
                SetResultHandler(this@SetResultAct, 0).invoke(it)
            }
        }
        lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(lifecycle).collect {
                SetResultHandler(this@SetResultAct, 1).invoke(it)
            }
        }
    }

    // =========================================================================
    // Toolbar & intent handling
    // =========================================================================

    private fun setupToolbarAndHandleIntent() {
        // With no extras, the method returns early: the toolbar title is not set and the ViewModel
        // is never initialized.
        val metric = intent.extras ?: return
        supportActionBar?.let { actionBar ->
            actionBar.Y()
            actionBar.S(true)
            // getBoolean returns false for a missing key, so a missing "setResult" extra gives the
            // consultation title.
            if (metric.getBoolean("setResult")) {
                actionBar.b0(getString(R.string.saisir_result))
            } else {
                actionBar.b0(getString(R.string.resultat))
            }
        }
        // "match" must be present, or the !! throws a NullPointerException. "matchAller" may be
        // null, and a missing "idTournoi" becomes 0.
        viewModel.initialize(
            SetResultParams(
                metric.getLong("idTournoi"),
                metric.getParcelable("match")!!,
                metric.getBoolean("setResult"),
                metric.getBoolean("tab"),
                metric.getParcelable("matchAller"),
                metric.getBoolean("findMatchAller")
            )
        )
    }

    // =========================================================================
    // Navigation
    // =========================================================================

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button closes the screen and still returns whatever the superclass reports
            // for the item.
            android.R.id.home -> {
                finish()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // =========================================================================
    // Analytics
    // =========================================================================

    override fun onResume() {
        super.onResume()
        // The event is logged on every resume, so coming back from the background counts as
        // another view.
        LogTracker.logScreenView(settingsStore, createTrackingEvent())
    }

    /**
     * The mode is read from resultData at call time. For example, editable true gives
     * modification, and false gives consultation.
     */
    fun createTrackingEvent(): TrackedScreen {
        return TrackedScreen(
            ScreenName.details_match,
            if (viewModel.resultData.value.editable) ScreenMode.modification else ScreenMode.consultation
        )
    }
}
