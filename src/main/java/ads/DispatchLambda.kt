/*
 * Packs many unrelated one-argument callbacks into one Function1 class, where the index given to
 * the constructor picks the body that invoke runs, so callers can pass DispatchLambda(n) wherever
 * a one-argument lambda is expected. The bodies cover SQLite statement stepping, Compose drawing
 * and lazy-list content, Android context and navigation lookups, a fade-in transition, and two
 * Koin module builders that register the app's singletons and per-request factories. The instance
 * holds no state besides index, but a few branches read or lock objects held elsewhere, and one
 * calls every listener in a shared list. Each branch first casts p1 to the type it needs, so an
 * argument of the wrong kind for a given index fails with a ClassCastException instead of
 * returning a value.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.compose.ComposeNavigator
import androidx.sqlite.SQLiteStatement
import app.competition.CompetitionViewModel
import core.AppSingleton
import app.dao.DaoHolder
import app.dao.InsertStatements
import app.dao.JoueurDao
import app.dao.MatchDao
import app.dao.PouleDao
import app.dao.QueryDao
import app.dao.RelationDao
import app.dao.TransactionRunner
import app.database.CryptoUtils
import app.database.DatabaseHelper
import app.database.DatabasePatcher
import app.overlay.FactoryFunction
import di.DefinitionLambda
import dialog.ScreenDialog
import app.competition3.MatchLocationFilter
import op.ScreenHeader
import app.flow.MatchesHistoryViewModel
import app.ads2.AccueilViewModel
import app.ads2.DefaultAccueilViewModel
import app.dispatch2.ImageCache
import app.dispatch2.ImageLoader
import app.ui.lambdas.ScreenLambda
import app.net.AuthRepositoryMarker
import net.MatchRepository
import app.net.PageSource
import app.net.PouleRepository
import app.net.RequestBridge
import app.net.ScoreRepositoryMarker
import app.net.TeamRepositoryMarker
import app.net.TournamentRepositoryMarker
import network.NetworkProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.ext.getFullName
import app.paywall.PremiumViewModel
import app.player.EditPlayerViewModel
import app.player.PlayerManagerViewModel
import app.playerdetails.PlayerDetailsViewModel
import repository.DispatchBillingManager
import repository.GroupWriter
import app.competition2.ItemSyncer
import repository.MatchRepositoryImpl
import app.competition2.PageRepository
import app.competition2.PurchaseCallbacks
import app.competition2.StatsRepository
import app.competition2.TournamentRegistrationRepository
import app.competition.result.ResultViewModel
import settings.ListItemContents
import settings.ScreenSettings
import storage.SaveImageUseCase
import app.swiss.state.SwissViewModel
import app.teamstats.VsViewModel
import tracking.AnalyticsTracker
import tracking.CrashReporter
import usecase.DatabaseProvider
import usecase.MatchWinnerUpdater
import usecase.WinnerUpdater
import zbr.pedro.panotournament.data.database.LocalDataBase
import java.io.File
import kotlin.random.Random

// Lambda bodies selected by [index].
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class DispatchLambda(val index: Int) : Function1<Any?, Any?> {

    /**
     * The result type depends on the branch: a Boolean, an Int, a list, a Context or Activity, a
     * navigation destination, a transition, null or Unit, so callers must cast the result to what
     * their index returns. Index never changes after construction, so one instance always runs the
     * same body.
     */
    override fun invoke(p1: Any?): Any? {
        // Only 0 through 28 have their own branch; every other value, negative numbers included,
        // falls to the else branch at the end.
        return when (index) {
            0 -> {
                // True only when the path exists and is a regular file; a directory or a missing
                // path gives false.
                p1 as File
                p1.isFile
            }

            1 -> {
                // Nothing is drawn; the cast only makes an argument that is not a DrawScope fail.
                p1 as DrawScope
                Unit
            }

            2 -> {
                // Moves the statement forward one row and returns whether a row is now available;
                // for a statement that yields no rows, such as an insert or update, this single
                // call runs it and returns false.
                p1 as SQLiteStatement
                p1.step()
            }

            3 -> {
                p1 as SQLiteStatement
                // Reads the first column of every remaining row as an Int, in row order, and stops
                // when step returns false, so a query with no rows gives an empty list. toInt
                // keeps only the low 32 bits, e.g. 4294967297L becomes 1, so values outside the
                // Int range wrap instead of failing.
                buildList {
                    while (p1.step()) {
                        val item = p1.getLong(0).toInt()
                        add(item)
                    }
                }
            }

            // nextInt(2147418112) returns 0 up to 2147418111, and adding 65536 gives at most
            // 2147483647, so the sum never overflows, and no value below 65536 can come out.
            4 -> {
                // Random value from 65536 up to Int.MAX_VALUE
                Random.nextInt(2147418112) + 65536
            }

            5 -> {
                // True only for a null argument; a non-null value of any type gives false.
                p1 == null
            }

            6 -> {
                // Like index 1: only the cast runs, and the branch returns Unit.
                p1 as DrawScope
                Unit
            }

            7 -> {
                // Like index 1: only the cast runs, and the branch returns Unit.
                p1 as DrawScope
                Unit
            }

            8 -> {
                // Like index 1: only the cast runs, and the branch returns Unit.
                p1 as DrawScope
                Unit
            }

            9 -> {
                // Adds three items to the lazy list in this fixed order; each call returns at
                // once, and the item content runs only when the list composes that item.
                val scope = p1 as LazyListScope
                scope.item(content = ListItemContents.firstItem)
                scope.item(content = ListItemContents.secondItem)
                scope.item(content = ListItemContents.thirdItem)
                Unit
            }

            10 -> {
                // The cast checks only that p1 is a Map, not its key or value types; whatever
                // k1.f_2 returns is passed back unchanged.
                k1.f_2(p1 as Map<*, *>)
            }

            11 -> {
                // Identity: returns the argument itself, null included.
                p1
            }

            12 -> {
                // While holding the lock on l1.l.c, calls each element of l1.l.i with p1 in list
                // order. The size is read once before the loop, and an element that is not a
                // one-argument function fails the cast partway, leaving later elements uncalled.
                // Because the calls run inside the lock, a listener that blocks also delays any
                // other code waiting on that lock.
                synchronized(l1.l.c) {
                    val listeners = l1.l.i as List<*>
                    val size = listeners.size
                    for (i in 0 until size) {
                        (listeners[i] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                // Returns Unit whatever the listeners return.
                Unit
            }

            13 -> {
                // Only casts p1 and reads l1.l.a; the value read is discarded and the branch
                // returns Unit.
                p1 as l1.j_2
                l1.l.a
                Unit
            }

            14 -> {
                // Each BeanDefinition below takes the root scope qualifier, the primary type, no
                // name qualifier, a definition callback and a kind. Singleton kinds go into a
                // SingleInstanceFactory, which creates one instance on the first request and
                // reuses it; Factory kinds go into a FactoryInstanceFactory, which creates a new
                // instance on every request. No instance is created while this runs, because the
                // callbacks are only stored until a lookup asks for the type.
                val dsl = p1 as Module

                // AppSingleton is the first of 13 singletons, def1 to def13; def14 to def39 are 26
                // factories.
                val def1 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AppSingleton::class,
                    null,
                    FactoryFunction(21),
                    Kind.Singleton
                )
                // indexPrimaryType stores the factory under the key of its primary type only; a
                // lookup by any other type needs the extra mapping added for def2 to def9.
                dsl.indexPrimaryType(SingleInstanceFactory(def1))

                val def2 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DispatchBillingManager::class,
                    null,
                    FactoryFunction(13),
                    Kind.Singleton
                )
                val factory2 = SingleInstanceFactory(def2)
                dsl.indexPrimaryType(factory2)
                // Recording the interface in secondaryTypes and storing the same factory under the
                // interface's key lets lookups of DispatchBillingManager and of
                // AuthRepositoryMarker reach one shared instance.
                factory2.beanDefinition.secondaryTypes = factory2.beanDefinition.secondaryTypes + AuthRepositoryMarker::class
                val mappingName2 = factory2.beanDefinition.scopeQualifier
                // The key is the full type name, then "::", then the scope qualifier, which is the
                // key shape for a type with no name qualifier, so an unqualified lookup of
                // AuthRepositoryMarker in the root scope finds this factory.
                val keyFactory2 = AuthRepositoryMarker::class.getFullName() + "::" + mappingName2
                // Writes straight into mappings, so an entry already stored under this key is
                // replaced without any override check.
                dsl.mappings.put(keyFactory2, factory2)

                val def3 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    GroupWriter::class,
                    null,
                    FactoryFunction(25),
                    Kind.Singleton
                )
                val factory3 = SingleInstanceFactory(def3)
                dsl.indexPrimaryType(factory3)
                // Same binding as for def2: the single GroupWriter instance also answers lookups
                // of ScoreRepositoryMarker.
                factory3.beanDefinition.secondaryTypes = factory3.beanDefinition.secondaryTypes + ScoreRepositoryMarker::class
                val mappingName3 = factory3.beanDefinition.scopeQualifier
                val keyFactory3 = ScoreRepositoryMarker::class.getFullName() + "::" + mappingName3
                dsl.mappings.put(keyFactory3, factory3)

                val def4 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PurchaseCallbacks::class,
                    null,
                    DefinitionLambda(6),
                    Kind.Singleton
                )
                val factory4 = SingleInstanceFactory(def4)
                dsl.indexPrimaryType(factory4)
                // The single PurchaseCallbacks instance also answers lookups of
                // TournamentRepositoryMarker.
                factory4.beanDefinition.secondaryTypes = factory4.beanDefinition.secondaryTypes + TournamentRepositoryMarker::class
                val mappingName4 = factory4.beanDefinition.scopeQualifier
                val keyFactory4 = TournamentRepositoryMarker::class.getFullName() + "::" + mappingName4
                dsl.mappings.put(keyFactory4, factory4)

                val def5 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PageRepository::class,
                    null,
                    DefinitionLambda(7),
                    Kind.Singleton
                )
                val factory5 = SingleInstanceFactory(def5)
                dsl.indexPrimaryType(factory5)
                // The single PageRepository instance also answers lookups of PageSource.
                factory5.beanDefinition.secondaryTypes = factory5.beanDefinition.secondaryTypes + PageSource::class
                val mappingName5 = factory5.beanDefinition.scopeQualifier
                val keyFactory5 = PageSource::class.getFullName() + "::" + mappingName5
                dsl.mappings.put(keyFactory5, factory5)

                val def6 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MatchRepositoryImpl::class,
                    null,
                    DefinitionLambda(8),
                    Kind.Singleton
                )
                val factory6 = SingleInstanceFactory(def6)
                dsl.indexPrimaryType(factory6)
                // The single MatchRepositoryImpl instance also answers lookups of MatchRepository,
                // so code asking for the interface gets this implementation.
                factory6.beanDefinition.secondaryTypes = factory6.beanDefinition.secondaryTypes + MatchRepository::class
                val mappingName6 = factory6.beanDefinition.scopeQualifier
                val keyFactory6 = MatchRepository::class.getFullName() + "::" + mappingName6
                dsl.mappings.put(keyFactory6, factory6)

                val def7 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ItemSyncer::class,
                    null,
                    DefinitionLambda(9),
                    Kind.Singleton
                )
                val factory7 = SingleInstanceFactory(def7)
                dsl.indexPrimaryType(factory7)
                // The single ItemSyncer instance also answers lookups of PouleRepository.
                factory7.beanDefinition.secondaryTypes = factory7.beanDefinition.secondaryTypes + PouleRepository::class
                val mappingName7 = factory7.beanDefinition.scopeQualifier
                val keyFactory7 = PouleRepository::class.getFullName() + "::" + mappingName7
                dsl.mappings.put(keyFactory7, factory7)

                val def8 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    StatsRepository::class,
                    null,
                    DefinitionLambda(10),
                    Kind.Singleton
                )
                val factory8 = SingleInstanceFactory(def8)
                dsl.indexPrimaryType(factory8)
                // The single StatsRepository instance also answers lookups of
                // TeamRepositoryMarker.
                factory8.beanDefinition.secondaryTypes = factory8.beanDefinition.secondaryTypes + TeamRepositoryMarker::class
                val mappingName8 = factory8.beanDefinition.scopeQualifier
                val keyFactory8 = TeamRepositoryMarker::class.getFullName() + "::" + mappingName8
                dsl.mappings.put(keyFactory8, factory8)

                val def9 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TournamentRegistrationRepository::class,
                    null,
                    DefinitionLambda(11),
                    Kind.Singleton
                )
                val factory9 = SingleInstanceFactory(def9)
                dsl.indexPrimaryType(factory9)
                // The single TournamentRegistrationRepository instance also answers lookups of
                // RequestBridge.
                factory9.beanDefinition.secondaryTypes = factory9.beanDefinition.secondaryTypes + RequestBridge::class
                val mappingName9 = factory9.beanDefinition.scopeQualifier
                val keyFactory9 = RequestBridge::class.getFullName() + "::" + mappingName9
                dsl.mappings.put(keyFactory9, factory9)

                val def10 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AdsManager::class,
                    null,
                    DefinitionLambda(12),
                    Kind.Singleton
                )
                val factory10 = SingleInstanceFactory(def10)
                // From def10 to def13 the singletons are stored under their own type only, so
                // AdsManager, PurchaseStatusUpdater, LogTracker and NoAdsChecker can be fetched
                // only by those exact types.
                dsl.indexPrimaryType(factory10)

                val def11 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PurchaseStatusUpdater::class,
                    null,
                    DefinitionLambda(2),
                    Kind.Singleton
                )
                val factory11 = SingleInstanceFactory(def11)
                dsl.indexPrimaryType(factory11)

                val def12 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    LogTracker::class,
                    null,
                    DefinitionLambda(13),
                    Kind.Singleton
                )
                val factory12 = SingleInstanceFactory(def12)
                dsl.indexPrimaryType(factory12)

                val def13 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    NoAdsChecker::class,
                    null,
                    DefinitionLambda(14),
                    Kind.Singleton
                )
                val factory13 = SingleInstanceFactory(def13)
                dsl.indexPrimaryType(factory13)

                val def14 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DatabaseHelper::class,
                    null,
                    DefinitionLambda(15),
                    Kind.Factory
                )
                // With FactoryInstanceFactory, each request for DatabaseHelper runs its callback
                // again and returns a new object, unlike the singletons above; the same holds for
                // every registration up to def39.
                val factory14 = FactoryInstanceFactory(def14)
                dsl.indexPrimaryType(factory14)

                val def15 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DatabasePatcher::class,
                    null,
                    DefinitionLambda(16),
                    Kind.Factory
                )
                val factory15 = FactoryInstanceFactory(def15)
                dsl.indexPrimaryType(factory15)

                val def16 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    CryptoUtils::class,
                    null,
                    DefinitionLambda(17),
                    Kind.Factory
                )
                val factory16 = FactoryInstanceFactory(def16)
                dsl.indexPrimaryType(factory16)

                val def17 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    NetworkProvider::class,
                    null,
                    DefinitionLambda(18),
                    Kind.Factory
                )
                val factory17 = FactoryInstanceFactory(def17)
                dsl.indexPrimaryType(factory17)

                val def18 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ImageLoader::class,
                    null,
                    DefinitionLambda(19),
                    Kind.Factory
                )
                val factory18 = FactoryInstanceFactory(def18)
                dsl.indexPrimaryType(factory18)

                val def19 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ImageCache::class,
                    null,
                    FactoryFunction(11),
                    Kind.Factory
                )
                val factory19 = FactoryInstanceFactory(def19)
                dsl.indexPrimaryType(factory19)

                val def20 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DatabaseProvider::class,
                    null,
                    FactoryFunction(12),
                    Kind.Factory
                )
                val factory20 = FactoryInstanceFactory(def20)
                dsl.indexPrimaryType(factory20)

                val def21 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MatchWinnerUpdater::class,
                    null,
                    FactoryFunction(14),
                    Kind.Factory
                )
                val factory21 = FactoryInstanceFactory(def21)
                dsl.indexPrimaryType(factory21)

                val def22 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WinnerUpdater::class,
                    null,
                    FactoryFunction(15),
                    Kind.Factory
                )
                val factory22 = FactoryInstanceFactory(def22)
                dsl.indexPrimaryType(factory22)

                val def23 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SaveImageUseCase::class,
                    null,
                    FactoryFunction(16),
                    Kind.Factory
                )
                val factory23 = FactoryInstanceFactory(def23)
                dsl.indexPrimaryType(factory23)

                val def24 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AnalyticsTracker::class,
                    null,
                    FactoryFunction(17),
                    Kind.Factory
                )
                val factory24 = FactoryInstanceFactory(def24)
                dsl.indexPrimaryType(factory24)

                val def25 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    CrashReporter::class,
                    null,
                    FactoryFunction(18),
                    Kind.Factory
                )
                val factory25 = FactoryInstanceFactory(def25)
                dsl.indexPrimaryType(factory25)

                // AccueilViewModel and DefaultAccueilViewModel are registered separately, each
                // under its own type, so a request for one never returns the other's registration.
                val def26 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AccueilViewModel::class,
                    null,
                    FactoryFunction(19),
                    Kind.Factory
                )
                val factory26 = FactoryInstanceFactory(def26)
                dsl.indexPrimaryType(factory26)

                val def27 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DefaultAccueilViewModel::class,
                    null,
                    FactoryFunction(20),
                    Kind.Factory
                )
                val factory27 = FactoryInstanceFactory(def27)
                dsl.indexPrimaryType(factory27)

                // The view models from here on are root-scope factories, so each request creates a
                // new instance.
                val def28 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SwissViewModel::class,
                    null,
                    FactoryFunction(22),
                    Kind.Factory
                )
                val factory28 = FactoryInstanceFactory(def28)
                dsl.indexPrimaryType(factory28)

                val def29 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    CompetitionViewModel::class,
                    null,
                    FactoryFunction(23),
                    Kind.Factory
                )
                val factory29 = FactoryInstanceFactory(def29)
                dsl.indexPrimaryType(factory29)

                val def30 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ResultViewModel::class,
                    null,
                    FactoryFunction(24),
                    Kind.Factory
                )
                val factory30 = FactoryInstanceFactory(def30)
                dsl.indexPrimaryType(factory30)

                val def31 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ScreenSettings::class,
                    null,
                    FactoryFunction(26),
                    Kind.Factory
                )
                val factory31 = FactoryInstanceFactory(def31)
                dsl.indexPrimaryType(factory31)

                val def32 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ScreenDialog::class,
                    null,
                    FactoryFunction(27),
                    Kind.Factory
                )
                val factory32 = FactoryInstanceFactory(def32)
                dsl.indexPrimaryType(factory32)

                val def33 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MatchesHistoryViewModel::class,
                    null,
                    FactoryFunction(28),
                    Kind.Factory
                )
                val factory33 = FactoryInstanceFactory(def33)
                dsl.indexPrimaryType(factory33)

                val def34 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PlayerDetailsViewModel::class,
                    null,
                    FactoryFunction(29),
                    Kind.Factory
                )
                val factory34 = FactoryInstanceFactory(def34)
                dsl.indexPrimaryType(factory34)

                // ScreenHeader is a factory as well, so each request creates a new instance, and
                // none is shared between callers.
                val def35 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ScreenHeader::class,
                    null,
                    DefinitionLambda(0),
                    Kind.Factory
                )
                val factory35 = FactoryInstanceFactory(def35)
                dsl.indexPrimaryType(factory35)

                val def36 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    VsViewModel::class,
                    null,
                    DefinitionLambda(1),
                    Kind.Factory
                )
                val factory36 = FactoryInstanceFactory(def36)
                dsl.indexPrimaryType(factory36)

                val def37 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    EditPlayerViewModel::class,
                    null,
                    DefinitionLambda(3),
                    Kind.Factory
                )
                val factory37 = FactoryInstanceFactory(def37)
                dsl.indexPrimaryType(factory37)

                val def38 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PlayerManagerViewModel::class,
                    null,
                    DefinitionLambda(4),
                    Kind.Factory
                )
                val factory38 = FactoryInstanceFactory(def38)
                dsl.indexPrimaryType(factory38)

                val def39 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PremiumViewModel::class,
                    null,
                    DefinitionLambda(5),
                    Kind.Factory
                )
                val factory39 = FactoryInstanceFactory(def39)
                dsl.indexPrimaryType(factory39)
                // Returns Unit; the module passed in has been changed in place.
                Unit
            }

            15 -> {
                // Registers nine root-scope singletons, each under its own type only, so the
                // database and every DAO are created on their first request and then shared.
                p1 as Module

                val def1 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    LocalDataBase::class,
                    null,
                    DefinitionLambda(24),
                    Kind.Singleton
                )
                val factory1 = SingleInstanceFactory(def1)
                p1.indexPrimaryType(factory1)

                val def2 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MatchDao::class,
                    null,
                    DefinitionLambda(25),
                    Kind.Singleton
                )
                val factory2 = SingleInstanceFactory(def2)
                p1.indexPrimaryType(factory2)

                val def3 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DaoHolder::class,
                    null,
                    DefinitionLambda(26),
                    Kind.Singleton
                )
                val factory3 = SingleInstanceFactory(def3)
                p1.indexPrimaryType(factory3)

                val def4 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    InsertStatements::class,
                    null,
                    DefinitionLambda(27),
                    Kind.Singleton
                )
                val factory4 = SingleInstanceFactory(def4)
                p1.indexPrimaryType(factory4)

                val def5 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    JoueurDao::class,
                    null,
                    DefinitionLambda(28),
                    Kind.Singleton
                )
                val factory5 = SingleInstanceFactory(def5)
                p1.indexPrimaryType(factory5)

                val def6 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TransactionRunner::class,
                    null,
                    DefinitionLambda(29),
                    Kind.Singleton
                )
                val factory6 = SingleInstanceFactory(def6)
                p1.indexPrimaryType(factory6)

                val def7 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    RelationDao::class,
                    null,
                    ScreenLambda(0),
                    Kind.Singleton
                )
                val factory7 = SingleInstanceFactory(def7)
                p1.indexPrimaryType(factory7)

                val def8 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PouleDao::class,
                    null,
                    ScreenLambda(1),
                    Kind.Singleton
                )
                val factory8 = SingleInstanceFactory(def8)
                p1.indexPrimaryType(factory8)

                val def9 = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    QueryDao::class,
                    null,
                    ScreenLambda(2),
                    Kind.Singleton
                )
                val factory9 = SingleInstanceFactory(def9)
                p1.indexPrimaryType(factory9)
                // Returns Unit; the module passed in has been changed in place.
                Unit
            }

            16 -> {
                // Only the cast runs and Unit is returned; indices 17 to 19 do the same for their
                // own argument types.
                p1 as MatchLocationFilter
                Unit
            }

            17 -> {
                p1 as MatchLocationFilter
                Unit
            }

            18 -> {
                p1 as Int
                Unit
            }

            19 -> {
                p1 as String
                Unit
            }

            20 -> {
                val context = p1 as Context
                // For any ContextWrapper, an Activity or Application among them, returns the
                // wrapped base context, which may itself be a wrapper; any other Context gives
                // null. Repeated calls therefore step down a wrapper chain one layer at a time
                // until null.
                if (context is ContextWrapper) context.baseContext else null
            }

            21 -> {
                // Same result as index 20.
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }

            22 -> {
                p1 as CreationExtras
                // The extras are only type-checked; the result comes from r5.m_2() alone.
                r5.m_2()
            }

            23 -> {
                val context = p1 as Context
                // Same result as indices 20 and 21; a context that is not a wrapper gives null
                // through the safe call.
                val wrapper = if (context is ContextWrapper) context else null
                wrapper?.baseContext
            }

            24 -> {
                val context = p1 as Context
                // Returns the context itself when it is an Activity, otherwise null, without
                // unwrapping; together with the unwrapping branches this lets a caller search a
                // wrapper chain for an Activity.
                context as? Activity
            }

            25 -> {
                p1 as NavDestination
                // Returns the graph that encloses this destination, or null at the root, so
                // repeated calls climb toward the root graph.
                p1.parent
            }

            26 -> {
                p1 as NavDestination
                // For a graph, returns its start destination, which may itself be a graph, or null
                // when findNode finds no node with that id; any destination that is not a graph
                // gives null.
                if (p1 is NavGraph) p1.findNode(p1.startDestinationId) else null
            }

            27 -> {
                p1 as CreationExtras
                // createSavedStateHandle throws IllegalArgumentException when the extras lack the
                // entries the lifecycle library needs, such as the saved-state registry owner; the
                // handle goes to s5.a_2, whose result is returned.
                s5.a_2(p1.createSavedStateHandle())
            }

            28 -> {
                p1 as AnimatedContentTransitionScope<*>
                // The scope is not read, so every transition gets the same 700 ms fade-in with the
                // default easing of tween.
                fadeIn(tween(700))
            }

            else -> {
                p1 as AnimatedContentTransitionScope<*>
                // targetState must be a NavBackStackEntry whose destination is a
                // ComposeNavigator.Destination; a destination from any other navigator fails the
                // cast with a ClassCastException.
                val current = (p1.targetState as NavBackStackEntry).destination
                val destination = current as ComposeNavigator.Destination

                // Walks the destination's hierarchy without using the entries.
                for (parent in destination.hierarchy) {
                }

                // Always returns null after the walk, whatever the hierarchy contains.
                null
            }
        }
    }

}
