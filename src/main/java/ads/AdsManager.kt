package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.competition3.BaseAd
import app.competition3.CustomAd
import app.competition3.NativeAdSlot
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import model.AdType
import model.AdUnit
import zbr.pedro.panotournament.utils.ErrorCode
import model.CompetitionSize
import zbr.pedro.panotournament.utils.NativeTypeAd as NativeAdType
import zbr.pedro.panotournament.R

class AdsManager(
    val context: Context,
    val premiumStatus: NoAdsChecker) {

    var adRequest: AdRequest? = null
    val isLoading = AtomicBoolean(false)

    val adsByUnitId: MutableMap<AdUnit, MutableList<BaseAd>> = Collections.synchronizedMap(mutableMapOf())

    /**
     * If the ad has not been loaded/ready for too long, clear this ad
     * If there is an ad ready to be loaded, remove it (poll) from the list and return it
     * Begin the process of reloading ads after
     */
    fun pollAd(unitIdAd: AdUnit): BaseAd? {
        val now = System.currentTimeMillis()
        // Filter expired ads
        adsByUnitId[unitIdAd]?.let { list ->
            list.removeAll { ad -> ad.isExpired(now) }
        }

        // Poll (and remove) ad from set of ads
        val adResponse: BaseAd? = adsByUnitId[unitIdAd]?.takeIf { it.isNotEmpty() }?.get(0)
        if (adResponse != null) adsByUnitId[unitIdAd]?.removeAt(0)

        Log.d("AdsService","Size ads restantes : " + adsByUnitId[unitIdAd]?.size)

        // Refill ads in background
        CoroutineScope(Dispatchers.IO).launch {
            preloadAds(unitIdAd)
        }
        return if(adResponse != null) {
            when(unitIdAd.type ) {
                AdType.NATIVE -> adResponse as NativeAdSlot? // Cast ad found
                else -> adResponse as CustomAd? // Cast ad found
            }
        } else {
            null
        }
    }


    /**
     * Removes the expired ads of the unit provided in param (type/id ad)
     * Then requests as many ads as are missing to reach the preloaded number
     * Does nothing for premium members
     */
     suspend fun preloadAds(unitId: AdUnit) {

         if (premiumStatus.isNoAdsActive()) {
             Log.d("AdsService","Pas de chargement de pubs car membre premium")
             return
         } else {
             Log.d("AdsService", "Chargement des ads manquantes : " + unitId)
         }

        var preloadedNumber = FirebaseRemoteConfig.getInstance().getLong("preloaded_number_ad")

         if(unitId == AdUnit.UNITID_NATIVE_AD_SET_RESULT) {
             // Add 2 more ads for the set result unit
             preloadedNumber += 2
         }

        val now = System.currentTimeMillis()

        // Filter expired ads
         adsByUnitId[unitId]?.let { list ->
            list.removeAll { ad -> ad.isExpired(now) }
         }

        Log.d("AdsService","${preloadedNumber - (adsByUnitId[unitId]?.size ?: 0)} ads " + "\ufffd recharger : " + unitId + " ")

        if (adsByUnitId[unitId] == null) {
            return
        }

        val remaining = preloadedNumber - adsByUnitId[unitId]!!.size
        if (remaining < 1) {
            return
        }
        for (attempt in 1L..remaining) {
            when(unitId.type) {
                AdType.NATIVE -> loadNativeAd(unitId)
                AdType.INTERSTITIAL -> loadInterstitialAd(unitId)
            }
        }

    }

    private suspend fun loadNativeAd(unitId: AdUnit) {
            callbackFlow<NativeAdSlot?> {
                if (!premiumStatus.isNoAdsActive()) {
                    Log.d("AdsService", "Request for ad : " + unitId)
                    val videoOptions = VideoOptions.Builder()
                        .setStartMuted(false)
                        .build()

                    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
                        .build()

                    AdLoader.Builder(context, unitId.id)
                        .forNativeAd { ad: NativeAd ->
                            if (isClosedForSend) return@forNativeAd

                            Log.d("AdsService", "Native ads loaded with success : " + unitId)
                            trySend(NativeAdSlot(System.currentTimeMillis()).also { it.nativeAd = ad })
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                Log.d(
                                    "AdsService",
                                    "Ad failed to load: " +
                                            loadAdError.message
                                )
                                reporting.ColumnLookup.reportError(
                                    "AdsService",
                                    ErrorCode.ERROR_CODE_DEFAULT,
                                    "Error loading ad"
                                )
                                close(null)
                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .build()
                        .also { loader ->
                            adRequest?.let { adReq ->
                                loader.loadAd(adReq)
                            } ?: run {
                                reporting.ColumnLookup.reportError(
                                    "AdsService",
                                    ErrorCode.ERROR_CODE_DEFAULT,
                                    "adRequest is null !"
                                )
                                Log.d("AdsService", "Close du channel nativeAd")
                                close(null)
                            }
                        }
                } else {
                    Log.d("AdsService", "Pas de request de native car membre premium")
                    close(null)
                }
                awaitClose()
            }.collect { ad ->
                if(ad != null) {
                    synchronized(adsByUnitId) {
                        adsByUnitId[unitId]?.add((ad))
                    }
                    Log.d(
                        "AdsService", "Preloaded ad in cache " +
                                " for " + unitId + " (" + adsByUnitId[unitId]?.size + " total)"
                    )
                }
            }
        }

     private suspend fun loadInterstitialAd(unitId: AdUnit) {
            callbackFlow<CustomAd?> {
                if (!premiumStatus.isNoAdsActive()) {
                    Log.d("AdsService", "Request for ad : " + unitId)
                    when (val request = adRequest) {
                        null -> {
                            reporting.ColumnLookup.reportError(
                                "AdsService",
                                ErrorCode.ERROR_CODE_DEFAULT,
                                "adRequest is null !"
                            )
                            Log.d("AdsService","Close du channel interstitial")
                            close(null)

                        }
                        else -> {
                            CoroutineScope(Dispatchers.Main).launch {
                                InterstitialAd.load(context, unitId.id, request, object : InterstitialAdLoadCallback() {
                                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                        trySend(CustomAd(System.currentTimeMillis()).also { it.adSource = interstitialAd })
                                    }

                                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                        close(null)
                                    }
                                })
                            }
                        }
                    }
                } else {
                    Log.d("AdsService", "Pas de request de pub interstitial car membre premium")
                    close(null)
                }
                awaitClose()
            }.collect { ad ->
                if(ad != null) synchronized(adsByUnitId) {
                    adsByUnitId[unitId]?.add((ad))
                    Log.d(
                        "AdsService", "Preloaded ad in cache " +
                                " for " + unitId + " (" + adsByUnitId[unitId]?.size + " total)"
                    )
                }
            }
        }

    companion object {

        /**
         * Depending on the number of players, the competition will be more or less big.
         */
            fun competitionForPlayers(playerCount : Int): CompetitionSize {
                val mediumThreshold = FirebaseRemoteConfig.getInstance().getLong("nb_players_medium_competition")
                val bigThreshold = FirebaseRemoteConfig.getInstance().getLong("nb_players_big_competition")

                val players = playerCount.toLong()

                return when ( players ) {
                    in 0L until mediumThreshold -> CompetitionSize.SMALL_COMPETION
                    in mediumThreshold until bigThreshold -> CompetitionSize.MEDIUM_COMPETITION
                    else -> CompetitionSize.BIG_COMPETITION
                }
            }

        fun populateNativeAd(activity: Activity, nativeAd: NativeAd, nativeTypeAd: NativeAdType, frameLayoutAd: FrameLayout) {

            val adView = when (nativeTypeAd) {
                NativeAdType.SMALL -> activity.layoutInflater
                    .inflate(R.layout.ad_native_small, null) as NativeAdView
                NativeAdType.SMALL_INVERSE -> activity.layoutInflater
                    .inflate(R.layout.ad_native_small_inverse, null) as NativeAdView
                NativeAdType.SMALL_CIRCLE -> activity.layoutInflater
                    .inflate(R.layout.ad_native_small_circle, null) as NativeAdView
                else -> activity.layoutInflater
                    .inflate(R.layout.ad_native_medium, null) as NativeAdView
            }

            frameLayoutAd.removeAllViews()
            frameLayoutAd.addView(adView)

            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            (adView.headlineView as TextView).text = nativeAd.headline
            Log.d("AdsService", "Headline : " + nativeAd.headline)

            if (adView.mediaView != null) {
                adView.mediaView!!.mediaContent = nativeAd.mediaContent!!
                adView.mediaView!!.setOnHierarchyChangeListener(ImageBoundsListener())
            }

            if (nativeAd.body == null || adView.bodyView == null) {
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.body
                Log.d("AdsService", "Body : " + nativeAd.body)
            }
            if (nativeAd.callToAction == null || adView.callToActionView == null) {
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
                Log.d("AdsService", "CallToAction : " + nativeAd.callToAction)
            }
            if (nativeAd.icon == null || adView.iconView == null) {
                if (adView.iconView != null) {
                    adView.iconView!!.visibility = View.GONE
                    Log.d("AdsService", "IconView : Gone")
                }
            } else {
                (adView.iconView as ImageView?)!!.setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                adView.iconView!!.visibility = View.VISIBLE
                Log.d("AdsService", "IconView : Visible")
            }
            if (nativeAd.price == null || adView.priceView == null) {
            } else {
                adView.priceView!!.visibility = View.VISIBLE
                (adView.priceView as TextView?)!!.text = nativeAd.price
            }
            if (nativeAd.store == null || adView.storeView == null) {
            } else {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView?)!!.text = nativeAd.store
            }
            if (nativeAd.starRating == null || adView.starRatingView == null) {
            } else {
                (adView.starRatingView as RatingBar?)!!.rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null || adView.advertiserView == null) {
            } else {
                (adView.advertiserView as TextView?)!!.text = nativeAd.advertiser
                adView.advertiserView!!.visibility = View.VISIBLE
            }
            adView.nativeAd = nativeAd
        }
    }
}
