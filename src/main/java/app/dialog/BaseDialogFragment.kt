/*
 * Provides the shared skeleton for the app's dialogs. onCreateDialog inflates one template, finds
 * its title, body, button and ad sections, and inflates a body layout chosen by DialogType into
 * the body section. It then calls the subclass hooks in a fixed order: setupTitle, then
 * setupContent, then the ButtonMode visibility rules, then setupButtons. A screen tag, set by the
 * subclass or taken from the arguments, is logged on every resume. For native ads, loadAd shows a
 * cached ad or loads one. showNativeAd keeps at most one NativeAd per dialog, and onDestroy
 * releases it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.screen.ScreenTagDataModel as DialogScreen
import app.screen.Screen as ScreenKey
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ads.AdsManager
import ads.LogTracker
import i8.Connectivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import model.AdUnit as AdRequestParams
import zbr.pedro.panotournament.utils.NativeTypeAd as AdUnit
import app.competition3.NativeAdSlot
import zbr.pedro.panotournament.R

/**
 * screenType selects the body layout and dialogMode selects which of the four buttons stay
 * visible, both read inside onCreateDialog.
 */
internal abstract class BaseDialogFragment(
    private val screenType: DialogType,
    private var dialogMode: ButtonMode
) : DialogFragment() {

    /**
     * When this is null, onResume logs no screen view.
     */
    var dialogScreen: DialogScreen? = null

    /**
     * These lateinit sections are assigned only in onCreateDialog, so calling their getters before
     * that throws.
     */
    private lateinit var mainView: View
    private lateinit var titleSection: ConstraintLayout
    private lateinit var bodySection: FrameLayout
    private lateinit var buttonsSection: ConstraintLayout
    lateinit var adSection: FrameLayout

    /**
     * Holds the ad currently on screen. It is destroyed when replaced in showNativeAd and in
     * onDestroy.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Assigned in onCreateDialog. Both showNativeAd and the connectivity check in loadAd read it,
     * so loading an ad earlier would throw.
     */
    private lateinit var fragmentActivity: FragmentActivity

    private val screenTracker by inject<LogTracker>()

    /**
     * Each lookup is lazy and runs on first access against mainView, so buttons must first be used
     * after the template is inflated; later calls return the cached view.
     */
    private val primaryButton        = lazy { getMainView().findViewById<Button>(R.id.primaryButton) }
    private val neutralButton        = lazy { getMainView().findViewById<Button>(R.id.neutralButton) }
    private val secondaryButton      = lazy { getMainView().findViewById<Button>(R.id.secondaryButton) }
    private val tertiaryButton       = lazy { getMainView().findViewById<Button>(R.id.tertiaryButton) }

    open fun setupButtons() {}

    private val mainHandler = Handler(Looper.getMainLooper())

    private val adManager = inject<AdsManager>()

    companion object {
        private const val DIALOG_TAG_KEY         = "dialog_screen_tag"
        private const val TAG                    = "DialogFragmentAbstract"

        // ── Helpers statiques partagés ─────────────────────────────

        /**
         * Affiche une annonce native dans un FrameLayout.
         *
         * @param dialog     le DialogFragment courant (pour libérer la pub précédente)
         * @param adUnit     l'emplacement publicitaire
         * @param ad         l'annonce native à afficher
         * @param frameAd    le FrameLayout cible
         */
        @JvmStatic
        fun showNativeAd(
            dialog: BaseDialogFragment,
            adUnit: AdUnit,
            ad: NativeAd,
            frameAd: FrameLayout?
        ) {
            // Destroys the previous ad before storing the new one, so the dialog never holds two.
            // frameAd must be non-null or the !! throws.
            dialog.nativeAd?.destroy()
            dialog.nativeAd = ad
            frameAd!!.visibility = View.VISIBLE
            AdsManager.populateNativeAd(dialog.fragmentActivity, ad, adUnit, frameAd)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy...")
        // Releases the ad and removes every pending callback and message on the main handler,
        // since a null token matches all of them.
        nativeAd?.destroy()
        nativeAd = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs the screen again.
        dialogScreen?.let { LogTracker.logScreenView(screenTracker, it) }
    }

    open override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment must be attached to an activity here; otherwise building the dialog fails
        // with IllegalStateException.
        val factoryDialog = activity
            ?: throw IllegalStateException("Activity cannot be null")
        fragmentActivity = factoryDialog

        val builder = MaterialAlertDialogBuilder(factoryDialog)

        val inflater: LayoutInflater = requireActivity().layoutInflater
        mainView = inflater.inflate(R.layout.dialog_template, null)
        builder.setView(getMainView())

        // An argument stored under DIALOG_TAG_KEY overrides any dialogScreen a subclass set before
        // calling super, for example the a_propos tag in the about dialog.
        arguments?.getParcelable<ScreenKey>(DIALOG_TAG_KEY)?.let {
            val dialogKey = DialogScreen(it, null, 6)
            dialogScreen = dialogKey
        }

        val rootLayout: View = mainView

        titleSection    = rootLayout.findViewById(R.id.constraintLayoutTitle)
        bodySection     = rootLayout.findViewById(R.id.frameDialogCustomView)
        buttonsSection  = rootLayout.findViewById(R.id.constraintLayoutButton)
        adSection       = rootLayout.findViewById(R.id.ad_frame)

        // Layout de contenu selon le type de dialog
        val layout: View = when (screenType) {

            // These two types are made non-cancelable before inflating their body; the others are not.
            DialogType.EDIT_PLAYER -> {
                isCancelable = false
                inflater.inflate(R.layout.dialog_edit_player, null)
            }

            DialogType.INFO -> inflater.inflate(R.layout.dialog_text, null)

            DialogType.LOADING -> inflater.inflate(R.layout.dialog_loading, null)

            DialogType.MANAGE_COMPETITION -> inflater.inflate(R.layout.dialog_manage_competition, null)

            DialogType.WINNER -> {
                isCancelable = false
                inflater.inflate(R.layout.dialog_winner_competition, null)
            }

            DialogType.ABOUT -> inflater.inflate(R.layout.dialog_about, null)
        }

        // The body must be attached before the text lookup below and before setupContent, because
        // both search the view tree for views inside this layout.
        getBodySection().addView(layout)

        // Centrage du texte pour les dialogs INFO en mode OK
        if (screenType == DialogType.INFO && dialogMode == ButtonMode.OK_MODE) {
            // Only the dialog_text layout is expected to contain R.id.dialog_text, so this lookup
            // is limited to INFO dialogs.
            rootLayout.findViewById<TextView>(R.id.dialog_text).gravity = Gravity.CENTER
        }

        // Both hooks run after the body is attached, so subclasses can find their views through
        // getBodySection().
        setupTitle()
        setupContent()

        // Button layout per mode, e.g. YES_RESERVATION shows neutral, secondary and primary;
        // OK_MODE shows only the tertiary button; NO_BUTTON_MODE hides the whole row.
        when (dialogMode) {
            ButtonMode.NO_BUTTON_MODE         -> { getButtonsSection().visibility = View.GONE }
            ButtonMode.YES_MODE               -> {
                getNeutralButton().visibility      = View.VISIBLE
                getSecondaryButton().visibility    = View.GONE
                getPrimaryButton().visibility      = View.GONE
                getTertiaryButton().visibility     = View.GONE
            }
            ButtonMode.YES_NO_MODE            -> {
                getNeutralButton().visibility      = View.VISIBLE
                getSecondaryButton().visibility    = View.VISIBLE
                getPrimaryButton().visibility      = View.GONE
                getTertiaryButton().visibility     = View.GONE
            }
            ButtonMode.YES_RESERVATION        -> {
                getNeutralButton().visibility      = View.VISIBLE
                getSecondaryButton().visibility    = View.VISIBLE
                getPrimaryButton().visibility      = View.VISIBLE
                getTertiaryButton().visibility     = View.GONE
            }
            ButtonMode.YES_CANCEL_MODE        -> {
                getNeutralButton().visibility      = View.VISIBLE
                getSecondaryButton().visibility    = View.GONE
                getPrimaryButton().visibility      = View.VISIBLE
                getTertiaryButton().visibility     = View.GONE
            }
            ButtonMode.OK_MODE                -> {
                getNeutralButton().visibility      = View.GONE
                getSecondaryButton().visibility    = View.GONE
                getPrimaryButton().visibility      = View.GONE
                getTertiaryButton().visibility     = View.VISIBLE
            }
        }

        // This runs after the visibility rules, so a subclass can set labels and listeners and may
        // still override a visibility chosen above.
        setupButtons()

        return builder.create()
    }

    /**
     * The Koin lookup runs on the first call and is cached afterward.
     */
    fun getAdManager(): AdsManager = adManager.value

    fun getBodySection()     = bodySection
    fun getButtonsSection()  = buttonsSection
    fun getPrimaryButton(): Button   = primaryButton.value
    fun getMainView()        = mainView
    fun getSecondaryButton(): Button = secondaryButton.value
    fun getTertiaryButton(): Button  = tertiaryButton.value
    fun getTitleSection()    = titleSection
    fun getNeutralButton(): Button   = neutralButton.value

    /**
     * Affiche une pub native dans [adFrame] (ou dans la section pub du dialog) :
     * la pub déjà en mémoire si elle existe, sinon celles émises par le chargement.
     */
    suspend fun loadAd(adRequest: AdRequestParams, adUnit: AdUnit, adFrame: FrameLayout? = null) {
        // Pub déjà en mémoire ? On l'utilise directement, sans appel réseau.
        val preloaded = getAdManager().pollAd(adRequest) as NativeAdSlot?
        val frame = adFrame ?: adSection
        // A cached slot is shown without any network check. If the slot has no NativeAd, nothing
        // is shown and the frame keeps its visibility. Display is posted to Dispatchers.Main, so
        // the views are touched on the main thread whatever the caller's dispatcher.
        if (preloaded != null) {
            CoroutineScope(Dispatchers.Main).launch {
                preloaded.nativeAd?.let { nativeAdLoaded ->
                    showNativeAd(this@BaseDialogFragment, adUnit, nativeAdLoaded, frame)
                }
            }
            return
        }

        // Pas de pub en attente → pas de réseau → frame masqué
        if (!Connectivity.isOnline(fragmentActivity)) {
            CoroutineScope(Dispatchers.Main).launch {
                frame.visibility = View.GONE
            }
            return
        }

        // Chargement puis affichage de chaque pub reçue
        flow { getAdManager().preloadAds(adRequest); emit(getAdManager().pollAd(adRequest)) }.collect { result ->
            val nativeAdLoaded = (result as? NativeAdSlot)?.nativeAd
            CoroutineScope(Dispatchers.Main).launch {
                // A null result, a result that is not a NativeAdSlot, or a slot without an ad all
                // hide the frame; otherwise the ad replaces any previous one.
                if (nativeAdLoaded != null) {
                    showNativeAd(this@BaseDialogFragment, adUnit, nativeAdLoaded, frame)
                } else {
                    frame.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both abstract hooks are called only from onCreateDialog, after the template sections exist
     * and the body layout is attached.
     */
    abstract fun setupTitle()
    abstract fun setupContent()
}
