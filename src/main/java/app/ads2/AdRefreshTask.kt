/*
 * Runs one of three background jobs for a CupManager, chosen by variant. Variant 0 reloads the
 * small cup native ad. Variant 1 does the same and also posts a PostedTask on the manager's main
 * handler after a delay. Any other value fetches the current cup from the repository by its id.
 * Variants 0 and 1 return Unit, while the other branch returns the fetch result.
 */
package app.ads2

import android.util.Log
import fj.PostedTask
import sp.AdSize
import sp.AdUnit
import zbr.pedro.panotournament.presentation.CupManager

/*
    Taches de fond de CupManager: rafraichissement de la pub native
    et rechargement de la coupe courante
 */
class AdRefreshTask(private val manager: CupManager, private val variant: Int) {

    suspend fun run(): Any? {
        return when (variant) {
            0 -> {
                Log.d("CupManagerAct", "Refresh de la pub...")
                // Refaire une pub
                val flagNone = BaseActivity.FLAG_NONE
                manager.loadAd(AdUnit.UNITID_NATIVE_AD_COUPE, AdSize.SMALL, null)
                Unit
            }
            1 -> {
                val flagNone = BaseActivity.FLAG_NONE
                manager.loadAd(AdUnit.UNITID_NATIVE_AD_COUPE, AdSize.SMALL, null)

                // Reposter une tache apres le delai configure
                val mainHandler = manager.mainHandler
                val runnable = PostedTask(21, manager)
                val delay = com.google.android.gms.internal.play_billing.i.l("refresh_delay_native_ad")
                // postDelayed takes the delay in milliseconds, and the PostedTask runs on the
                // thread of the manager's handler.
                mainHandler.postDelayed(
                    runnable,
                    delay
                )
                Unit
            }
            else -> {
                // Every variant other than 0 or 1, negative values included, reaches this branch.
                val repository = manager.cupRepository()
                val cupId = manager.currentCup().id
                repository.fetchById(cupId)
            }
        }
    }
}
