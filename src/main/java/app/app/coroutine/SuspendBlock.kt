/*
 * Implements one suspend function object that bundles many unrelated coroutine bodies: the integer
 * caseId picks a branch and captured supplies that branch's receiver, so a caller builds
 * SuspendBlock(id, target) and hands it to whatever launches the coroutine. Each branch casts
 * captured to the type it expects, then calls one method on it, collects a flow into a collector
 * picked by its own numeric id, or runs a short series of UI and storage steps. Most branches
 * return Unit, while the ones that return a value pass through the result of the call they
 * delegate to. Branch 2 loops forever, so that coroutine only ends through cancellation or an
 * exception.
 */
package app.coroutine

import action.ActionBlock
import ads.InterstitialAdBlock
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.AnimationRunner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import config.AdUnit
import config.NativeAdSize
import config.VersionCodes
import events.EventViewModel
import fragment.CompetitionFragment
import fragment.PoolsFragment
import fragment.SimulationFragment
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import app.tournament.adapters.ClickHandler
import observer.RepositoryObserver
import observer.ResultCollector
import repository.DataRepository
import repository.ItemRepository
import repository.RepositoryBlock
import runtime.FrameBlock
import runtime.InsertBlock
import runtime.RuntimeUtils
import scope.ScopeRunner
import simulation.SimulationViewModel
import source.SourceHolder
import state.ChannelHolder
import task.TaskRunner
import task.TaskScheduler
import tracking.StateTracker
import tracking.TrackerCollector
import transform.TransformBlock
import ui.ListState
import updates.UpdateObserver
import util.Helpers
import viewmodel.ListViewModel
import viewmodel.ScreenState
import zbr.pedro.panotournament.AccueilAct
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.data.database.LocalDataBase
import zbr.pedro.panotournament.presentation.ui.competition.result.SetResultAct

/**
 * Runs one of several coroutine bodies, chosen by [caseId], on the object held in [captured].
 */
class SuspendBlock(val caseId: Int, val captured: Any?) : suspend (CoroutineScope) -> Any? {

    /**
     * The opt-in covers mapLatest in case 22, which kotlinx.coroutines marks as an experimental
     * API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Dispatch is by caseId alone, with no type check before each cast, so a captured object
        // of the wrong type, or null, makes the cast throw before the branch does anything.
        when (caseId) {
            0 -> {
                // The three values are read in this order and passed by position to RoundMapper,
                // so reordering these calls changes which argument each one becomes.
                val first = al.u_2()
                val second = al.u_2()
                val third = al.u_2()
                val relay = captured as FlowRelay
                val events = relay.source.events
                // collect suspends until the events flow completes, so Unit is only returned after
                // RoundMapper has handled the last event.
                events.collect(RoundMapper(first, second, third, relay, 0))
                return Unit
            }

            1 -> {
                Helpers.awaitTarget(captured as AwaitTarget, null)
                return Unit
            }

            2 -> {
                val loop = captured as FrameLoop
                // Waits for a wake-up, then runs the frame callback on the next frame, forever.
                while (true) {
                    // Because of the safe call, a null wakeups skips this step and the loop does
                    // not wait before checking the callback.
                    loop.wakeups?.a()
                    if (loop.frameCallback != null) {
                        RuntimeUtils.frameClock(coroutineContext).withFrame(FrameBlock(FrameAction.DEFAULT, 0))
                        // The callback is read again after the frame because the field can change
                        // while the coroutine is suspended, so a callback cleared during the wait
                        // is not invoked.
                        val frameCallback = loop.frameCallback
                        if (frameCallback != null) {
                            (frameCallback as FrameCallbackImpl).onFrame()
                        }
                    }
                }
            }

            3 -> {
                // Unlike most branches, this returns the loader's result as the coroutine's value.
                return (captured as SourceHolder).loader.load()
            }

            4 -> {
                val channel = (captured as ChannelHolder).channel as nl.e_2
                // Returns whatever ll.z_2.i produces from the LoadFlow, so the caller gets that
                // value rather than Unit.
                return ll.z_2.i(LoadFlow(5, channel, null))
            }

            5 -> {
                val node = captured as g2.f0_2
                val handler = node.q
                // with(handler) makes handler the receiver while node.invoke() runs.
                with(handler) { node.invoke() }
                return Unit
            }

            6 -> {
                (captured as TaskRunner).runTask()
                return Unit
            }

            7 -> {
                (captured as TaskScheduler).schedule()
                return Unit
            }

            8 -> {
                val observer = captured as RepositoryObserver
                val repository = observer.repository as DataRepository
                // The repository is wrapped in RepositoryBlock and the resulting flow is collected
                // inside this coroutine by ResultCollector id 0, so results reach the observer
                // only while this coroutine is collecting.
                val flow = ol.v0.g(RepositoryBlock(repository, null, 1))
                flow.collect(ResultCollector(0, observer))
                return Unit
            }

            9 -> {
                return (captured as ll.m_2).p()
            }

            10 -> {
                val observer = captured as UpdateObserver
                // Uses the same collector class as case 8 with id 1, and the branch returns once
                // the updates flow completes.
                observer.updates.collect(ResultCollector(1, observer))
                return Unit
            }

            11 -> {
                // Only the map's values are used and its keys are ignored, so an empty map logs
                // nothing and returns Unit.
                val messages = kh.c_2.a_4.b() as Map<*, *>
                val sessionId = captured as String

                for (message in messages.values as Iterable<of.h_2>) {
                    val format = "App Quality Sessions session changed: " + kh.e_2(sessionId)
                    // Level 3 is Log.DEBUG, so the message is built for every entry but only
                    // written when debug logging is enabled for that tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", format, null)
                    }

                    val sessionMetadata = message.b
                    // The compare-and-set is synchronized on the metadata object, so two
                    // concurrent session changes cannot both see the old id. For example, with
                    // stored c = A and sessionId = B, of.g_2.a runs once and c becomes B, and a
                    // repeat with B does nothing.
                    synchronized(sessionMetadata) {
                        if (!Objects.equals(sessionMetadata.c, sessionId)) {
                            of.g_2.a(sessionMetadata.a, sessionMetadata.b, sessionId)
                            sessionMetadata.c = sessionId
                        }
                    }
                    // This line has no isLoggable guard, so it is emitted for each entry whether
                    // or not the metadata changed.
                    Log.d("SessionLifecycleClient", "Notified " + kh.d_2.CRASHLYTICS + " of new session " + sessionId)
                }

                return Unit
            }

            12 -> {
                val viewModel = captured as ListViewModel
                // The loading indicator is shown before the fetch and hidden after both states are
                // updated, so observers see the new items while loading is still on.
                viewModel.showLoading()
                val items = (viewModel.repository as ItemRepository).getItems(true)
                // Both states get the same items list through copy, which keeps every other field
                // of each state unchanged.
                viewModel.updateStates(
                    (viewModel.listState.value as ListState).copy(items = items),
                    (viewModel.screenState.value as ScreenState).copy(items = items)
                )
                viewModel.hideLoading()
                return Unit
            }

            13 -> {
                val fragment = captured as PoolsFragment
                // An interstitial that is already loaded ends the branch early, so no new ad
                // request is made while interstitialAd is set.
                if (fragment.interstitialAd != null) return Unit
                val adManager = fragment.getAdManager()
                val flow = ol.v0.g(InterstitialAdBlock(adManager, AdUnit.UNITID_INTERSTITIAL_AD_END_POULES, null, 0))
                flow.collect(ResultCollector(7, fragment))
                return Unit
            }

            15 -> {
                val fragment = captured as CompetitionFragment
                if (fragment.interstitialAd != null) return Unit
                val adManager = fragment.getAdManager()
                // Same flow as case 13, but with the competition ad unit and collector id 8.
                val flow = ol.v0.g(InterstitialAdBlock(adManager, AdUnit.UNITID_INTERSTITIAL_AD_END_COMPETITION, null, 0))
                flow.collect(ResultCollector(8, fragment))
                return Unit
            }

            16 -> {
                ll.z_2.i(androidx.lifecycle.s_2(11, captured as ScopeRunner, null))
                return Unit
            }

            17 -> {
                (captured as ol.q_2).collect()
                return Unit
            }

            18 -> {
                val viewModel = captured as EventViewModel
                // Pairs the view model's events with ActionBlock id 10, and case 19 repeats this
                // shape for SimulationViewModel with id 17.
                ol.v0.i(viewModel.events, ActionBlock(10, viewModel, null))
                return Unit
            }

            19 -> {
                val viewModel = captured as SimulationViewModel
                ol.v0.i(viewModel.events, ActionBlock(17, viewModel, null))
                return Unit
            }

            20 -> {
                return ConstraintTrackingWorker.c(captured as ConstraintTrackingWorker)
            }

            21 -> {
                val activity = captured as AccueilAct
                Helpers.log("AccueilAct", "Start coroutine init drawer layout")
                // The drawer is built first and drawerInitializing is cleared right after, before
                // any view pager or database work.
                AccueilAct.initDrawerLayout(activity)
                activity.drawerInitializing = false
                Log.d("AccueilAct", "End init drawer layout")
                val viewPager = activity.findViewById<View>(R.id.viewpager) as ViewPager
                activity.setupViewPager(viewPager)

                val tabLayout = activity.findViewById<View>(R.id.tabs) as TabLayout
                // setupViewPager runs first because TabLayout.setupWithViewPager builds its tabs
                // from the pager's adapter, and onTabsReady is called only after the tabs exist.
                tabLayout.setupWithViewPager(viewPager)
                activity.onTabsReady()
                Log.d("AccueilAct", "End init view pager")

                // Reading readableDatabase opens the database, so the stored dataBaseVersion
                // reflects the schema after any upgrade done on open.
                val dataBaseVersion = LocalDataBase.getInstance(activity).openHelper.readableDatabase.version
                val editor = activity.getSharedPreferences(
                    y5.u_2.b(activity),
                    Context.MODE_PRIVATE
                ).edit()
                editor.putInt("dataBaseVersion", dataBaseVersion)
                // apply writes to disk in the background, but the in-memory preferences already
                // hold the new value when onDataBaseReady runs next.
                editor.apply()
                Helpers.log("AccueilAct", "Update dataBaseVersion : $dataBaseVersion")
                activity.onDataBaseReady()
                activity.startupTask.run()

                // Shows the what's-new dialog once after an update to version code 235.
                val shared = activity.getSharedPreferences(y5.u_2.b(activity), Context.MODE_PRIVATE)
                val versionCode = shared.getInt("versionCodePref", 0)
                // A missing key reads as 0. A version listed in VersionCodes.skipWhatsNew moves to
                // 235 with no dialog, any other stored value below 235 moves to 235 and shows the
                // dialog, and 235 or above changes nothing. Since the pref is written before the
                // dialog opens, the dialog appears at most once per upgrade.
                if (VersionCodes.skipWhatsNew.contains(versionCode)) {
                    shared.edit().putInt("versionCodePref", 235).apply()
                } else if (235 > versionCode) {
                    Helpers.log("AccueilAct", "New Version : 235")
                    shared.edit().putInt("versionCodePref", 235).apply()
                    val view = activity.layoutInflater.inflate(R.layout.whats_new_dialog, null)
                    val dialog = MaterialAlertDialogBuilder(activity).create()
                    dialog.setView(view)
                    val versionText = view.findViewById<TextView>(R.id.versionCode)
                    val button: View = view.findViewById<View>(R.id.buttonWhatsNew) as p.p_2
                    // The shown version name is fixed text, separate from the numeric code 235
                    // used above.
                    versionText.text = "2.23.1"
                    // ClickHandler id 2 receives both the activity and the dialog it is attached
                    // to.
                    button.setOnClickListener(ClickHandler(2, activity, dialog))
                    dialog.show()
                }
                return Unit
            }

            22 -> {
                val tracker = captured as StateTracker
                val senderFlow = RuntimeUtils.observe(androidx.lifecycle.v0(23, tracker))
                // mapLatest cancels the TransformBlock still running for an older value when a
                // newer one arrives, so TrackerCollector only gets results for values that were
                // not replaced mid-transform.
                senderFlow.mapLatest(TransformBlock(4, tracker, null)).collect(TrackerCollector(0, tracker))
                return Unit
            }

            23 -> {
                (captured as SetResultAct).showNativeAd(
                    AdUnit.UNITID_NATIVE_AD_SET_RESULT,
                    NativeAdSize.MEDIUM,
                    null
                )
                return Unit
            }

            24 -> {
                val context = captured as Context

                val attacksTeamFlow = LocalDataBase.getInstance(context).attackTeamDao()
                // copyOf with the same size gives a separate array of equal length, which is what
                // the insert block receives.
                val colAttaqueQuipe = LocalDataBase.defaultAttackTeams.toTypedArray().let { arr -> arr.copyOf(arr.size) }
                val querySimpleAttaque = InsertBlock(26, attacksTeamFlow, colAttaqueQuipe)
                // Attack teams are inserted before competitions, and each insert block is passed
                // with its own dao's database.
                f7.b0_2.E(attacksTeamFlow.database, querySimpleAttaque, false, true)

                val generalFlow = LocalDataBase.getInstance(context).competitionDao()
                val colCompetition = LocalDataBase.defaultCompetitions.toTypedArray().let { arr -> arr.copyOf(arr.size) }
                val querySimpleComp = InsertBlock(25, generalFlow, colCompetition)
                f7.b0_2.E(generalFlow.database, querySimpleComp, false, true)
                return Unit
            }

            25 -> {
                val repository = captured as DataRepository
                // Collecting the store's state keeps this branch suspended for as long as that
                // flow keeps emitting.
                repository.store.state.collect(ResultCollector(18, repository))
                return Unit
            }

            else -> {
                // The else branch also takes every id with no case of its own, negatives included,
                // so any such id needs captured to be an AnimationRunner.
                AnimationRunner.run(captured as AnimationRunner)
                return Unit
            }
        }
    }
}
