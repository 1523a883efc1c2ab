package app.ads2

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.NativeAd
import ads.AdsManager
import ads.LogTracker
import app.helpers.DialogFactory
import i8.Connectivity
import k2.AccessibilityRoleDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import zbr.pedro.panotournament.utils.NativeTypeAd as AdSize
import model.AdUnit
import app.competition3.CustomAd
import app.competition3.NativeAdSlot
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.classe.CompetitionType
import zbr.pedro.panotournament.utils.LoadLanguage

/*
   Classe abstraite contenant les fonctions communes des activites.
    On a des fonctions
     - de gestion du loading,
     - de gestion de mediation AdMob
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds the native ad shown by loadAd; when it is null the ad display code receives null.
     */
    var adContainer: FrameLayout? = null
    var resumed = false
    var nativeAd: NativeAd? = null
    var loadingDialog: DialogFragment? = null

    // Handler du thread principal
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    // --- Initialisation paresseuse ---
    private val adLoader = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocalDataServiceProvider(this, 0))
    // Not built: the Room layer (LocalDataBase, PageSource) is not the app's data layer at run time;
    // nothing built reads db or dataSource.
    // private val database = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocalDataServiceProvider(this, 1))
    private val settingsStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocalDataServiceProvider(this, 2))
    // private val dataSourceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocalDataServiceProvider(this, 3))

    val adManager: AdsManager get() = adLoader.value as AdsManager
    // val db: LocalDataBase get() = database.value as LocalDataBase
    val preferences: LogTracker get() = settingsStore.value as LogTracker
    // val dataSource: PageSource get() = dataSourceHolder.value as PageSource

    // --- Listener ---
    val adListener = object : FullScreenContentCallback() {}

    // --- Dialogue de chargement ---
    fun showLoading() {
        Log.d("AccueilAct","Show loading start..")
        // A second call while the dialog is showing does nothing, so only one loading dialog
        // exists at a time.
        if (loadingDialog == null) {
            val manager = supportFragmentManager
            val string = getString(R.string.loading_msg)
            val dialog = DialogFactory.newDialog(CompetitionType.TYPE_COMPETITION_CHAMPIONNAT, "", string, 32)
            Log.d("BaseActivity", "show loading..")
            dialog.show(manager, "loadingDialog")
            loadingDialog = dialog
        }
    }

    fun hideLoading() {
        loadingDialog?.also {
            Log.d("BaseActivity", "Hide loading")
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commit()
            // Cleared so that a later showLoading creates a new dialog.
            loadingDialog = null
        }
    }

    // Affiche dans adContainer la pub native deja chargee,
    // sinon la charge puis l'affiche si le reseau est disponible.
    suspend fun loadAd(unitIdAd: AdUnit, adSize: AdSize, layout: FrameLayout?) {
        // Ad-free users never load or show an ad.
        if (adManager.premiumStatus.isNoAdsActive()) return
        val nativeAdSlot = adManager.pollAd(unitIdAd) as NativeAdSlot?
        val container = adContainer
        // An ad that is already loaded is shown at once on the main thread without a new request.
        if (nativeAdSlot != null) {
            CoroutineScope(Dispatchers.Main).launch { showNativeAd(nativeAdSlot.nativeAd!!, container, adSize) }
            return
        }
        // Offline, the container is hidden instead of leaving an empty ad slot.
        if (!Connectivity.isOnline(this)) {
            CoroutineScope(Dispatchers.Main).launch { container!!.visibility = View.GONE }
            return
        }
        val adFlow = flow { adManager.preloadAds(unitIdAd); emit(adManager.pollAd(unitIdAd)) }
        adFlow.collect { ad ->
            // A result without an ad hides the container.
            val nativeAdLoaded = (ad as NativeAdSlot?)?.nativeAd
            if (nativeAdLoaded != null) showNativeAd(nativeAdLoaded, container, adSize) else container?.visibility = View.GONE
        }
    }

    // Affiche la pub native dans le container, apres avoir libere la precedente.
    private fun showNativeAd(nativeAd: NativeAd, frameLayout: FrameLayout?, format: AdSize) {
        // The activity's previous native ad is destroyed before the field is overwritten.
        this.nativeAd?.destroy()
        this.nativeAd = nativeAd
        // The container must be non-null before it is made visible and filled.
        frameLayout!!.visibility = View.VISIBLE
        AdsManager.populateNativeAd(this, nativeAd, format, frameLayout)
    }

    // --- Lance le chargement de chaque pub de la liste ---
    fun loadAds(list: List<AdUnit>) {
        list.forEach {
            // Each unit loads in its own IO coroutine, so the loads run in parallel and one
            // failure does not stop the others.
            CoroutineScope(Dispatchers.IO).launch { adManager.preloadAds(it) }
        }
    }

    // --- Fonction utilitaire pour afficher une pub déjà chargée ---
    fun showAd(unitIdAd: AdUnit): Boolean {
        // Returns true only when an ad was actually shown; ad-free users or a missing ad give
        // false.
        if (!adManager.premiumStatus.isNoAdsActive()) {
            val adSource = (adManager.pollAd(unitIdAd) as CustomAd?)?.adSource?.also {
                it.setFullScreenContentCallback(adListener)
            }
            if (adSource != null) {
                adSource.show(this)
                return true
            }
        }
        return false
    }

    /*
     * Force la locale lorsque la configuration n'en definit aucune
     */
    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // A locale is forced only when the configuration sets none, so an explicit locale is kept.
        if (overrideConfiguration.locales.isEmpty) {
            val baseContext = this.baseContext
            overrideConfiguration.setLocale(
                LoadLanguage.getLocaleLanguageFromPref(baseContext)
            )
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // An empty Configuration has no locale, so this call always applies the forced locale.
        this.applyOverrideConfiguration(Configuration())
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Mettre le titre de l'activite
        try {
            // A labelRes of 0 means no label is declared, so the title is left unchanged.
            packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).labelRes.takeIf { it != 0 }?.let(::setTitle)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("BaseActivity", "Erreur lors du chargement du titre de l'activite", e)
        }

        var valeur: Int? = null

        resources?.configuration?.let{configuration ->
            valeur = configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        }

        when (valeur) {
            Configuration.UI_MODE_NIGHT_YES -> Log.d("BaseActivity","mode yes")
            Configuration.UI_MODE_NIGHT_NO -> Log.d("BaseActivity","mode no")
            Configuration.UI_MODE_NIGHT_UNDEFINED -> Log.d("BaseActivity","mode undefined")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("BaseActivity", "onDestroy...")

        // destruction de la pub si elle existe
        if (nativeAd != null)
            // Releases the native ad's resources; setting the field to null afterwards prevents a
            // second release.
            nativeAd!!.destroy()
        nativeAd = null
        // Nettoyage des callbacks du handler
        mainHandler.removeCallbacksAndMessages(null)
    }

    final override fun onPause() {
        super.onPause()
        // Used to tell whether the activity is in the foreground.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("BaseActivity", "onResume...")
        resumed = true
    }

    companion object {
        @JvmField
        val FLAG_NONE: Int = 0

        /**
         * Applique les délégués d'accessibilité au fond et à l'entête.
         *
         * @param backgroundFond La vue qui agit comme fond.
         * @param headerRowPlayers La vue qui agit comme entête.
         */
        @JvmStatic
        fun setAccessibilityRoles(backgroundFond: View?, headerRowPlayers: View?) {
            backgroundFond?.let { ViewCompat.setAccessibilityDelegate(it, AccessibilityRoleDelegate(7)) }

            headerRowPlayers?.let { ViewCompat.setAccessibilityDelegate(it, AccessibilityRoleDelegate(8)) }
        }
    }
}
