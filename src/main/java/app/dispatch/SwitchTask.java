/*
 * Packs a deferred call into a Runnable: the constructor stores an opcode and two untyped
 * arguments, and run() casts both to the types that opcode expects and performs the matching
 * action. Some actions only forward to a library helper. Longer ones run inline: refreshing a
 * stored access token, counting logged events and scheduling their flush, probing for optional
 * classes, and building and saving the knockout phase of a competition. Opcodes 0 to 28 each have
 * their own case, and every other value clears a flag in a FlagStore. Each run acts only on its
 * own two arguments and on static state those reach.
 */
package app.dispatch;

import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.u_2;
import com.facebook.g0_2;
import com.facebook.h0_2;
import com.facebook.y_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.nm_2;
import com.google.android.gms.internal.ads.v0;

import auth.TokenManagerProvider;

import buttons.ButtonEventLogger;
import buttons.ButtonRegistry;

import common.StringUtils;

import competition.CompetitionType;

import components.OptionalSource;
import components.SourceSet;

import concurrency.CompletionTask;
import concurrency.ThreadSettings;

import coroutines.CoroutineLauncher;

import app.dialog.CompetitionYesNoDialog;

import executor.SerialRunner;

import flags.FlagStore;

import flush.FlushSettings;

import generation.StreamCopier;

import host.ComponentHost;
import host.HostRequest;
import host.HostRequestTask;

import inject.SourceHandler;
import inject.ValueSource;

import app.ads2.AdRefreshTask2;

import launcher.WorkDispatcher;

import listeners.EventListener;

import lookup.MatchIndex;

import app.competition3.ConfChampionnat;
import app.competition3.InfosPoule;
import app.competition3.Match;
import app.competition3.Poule;
import app.competition3.User;

import observers.ValueObserver;

import safety.CrashGuard;

import state.StateHolder;

import app.tournament.TournamentDao;

import tasks.CompletionSource;

import util.ChampionshipRules;
import util.CollectionSizes;
import util.CollectionUtils;
import util.MapSizes;

import work.ExecutionListener;
import work.ExecutionTracker;
import work.WorkToken;

import workmodel.WorkKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager;
import zbr.pedro.panotournament.presentation.ChampionshipManager;
import zbr.pedro.panotournament.presentation.CupManager;

/** Runnable that performs one of several deferred actions on two arguments, selected by opcode. */
public final class SwitchTask implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 28 are distinct actions, and any other value falls to
     * the default.
     */
    public final int opcode;
    /**
     * Receiver or first input of the action. The type it must have depends on opcode, and a
     * mismatch fails with ClassCastException when run() casts it.
     */
    public final Object first;
    public final Object second;

    /**
     * Unlike IntTask, the opcode comes first here. The arguments are stored as given and are only
     * checked when run() casts them.
     */
    public SwitchTask(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Cases 0 to 8 only cast and forward to a single helper; the longer cases below hold their
        // own logic inline.
        switch (opcode) {
            case 0: ((CompetitionConfig) first).applyTypeface((Typeface) second); break;
            case 1: AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) first, (Long) second); break;
            case 2: AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) first, (h2_2) second); break;
            case 3: com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) first, (MotionEvent) second); break;
            case 4: com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) first, (WebView) second); break;
            case 5: com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) first, (AppLovinAd) second); break;
            case 6: com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) first, (AppLovinNativeAdImpl) second); break;
            case 7: ImageViewUtils.b((ImageView) first, (Bitmap) second); break;
            case 8: AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) first, (AppLovinAd) second); break;
            case 9: {
                ArrayList arrayList = (ArrayList) first;
                g0_2 requests = (g0_2) second;
                // Each pair holds a y_2 and the h0_2 it is called with, and all of these calls run
                // before any token refresh below.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    ((y_2) pair.first).a((h0_2) pair.second);
                }
                // Each entry carries a refresh result and the token it was requested for. Entries
                // whose token is no longer the current one are skipped.
                Iterator it2 = requests.d.iterator();
                while (it2.hasNext()) {
                    com.facebook.d_2 refreshState = (com.facebook.d_2) it2.next();
                    com.facebook.e_2 refreshResult = refreshState.a;
                    com.facebook.a_2 token = refreshState.b;
                    AtomicBoolean atomicBoolean = refreshState.c;
                    Set permissions = refreshState.d;
                    Set declinedPermissions = refreshState.e;
                    Set expiredPermissions = refreshState.f;
                    AtomicBoolean inProgress = refreshState.g.d;
                    String tokenString = (String) refreshResult.c;
                    int expiresAt = refreshResult.a;
                    Long dataExpiration = (Long) refreshResult.e;
                    String domain = (String) refreshResult.d;
                    // The finally clears the in-progress flag for every entry, including entries
                    // left through continue and entries whose work throws.
                    try {
                        TokenManagerProvider provider = com.facebook.g_2.f;
                        if (provider.getManager().currentToken == null) {
                            continue;
                        }
                        com.facebook.a_2 currentToken = provider.getManager().currentToken;
                        // Compares field i of the current token and the requested token with !=.
                        // An entry applies only while the current token still has the same i as
                        // the token the refresh began from.
                        if ((currentToken != null ? currentToken.i : null) != token.i) {
                            continue;
                        }
                        // A new token is built only if flag c is set, the result carries a token
                        // string, or the result has a non-zero expiry. Otherwise only the
                        // in-progress flag changes.
                        if (atomicBoolean.get() || tokenString != null || expiresAt != 0) {
                            Date date = token.a;
                            // Expiry order: an absolute value a in seconds wins, then a relative b
                            // in seconds added to now, else the old token's date. For example, a =
                            // 0 and b = 3600 gives now plus 3,600,000 ms. The 1000L makes the
                            // product a long, so large second counts do not overflow int.
                            if (refreshResult.a != 0) {
                                date = new Date(refreshResult.a * 1000L);
                            } else if (refreshResult.b != 0) {
                                date = new Date((refreshResult.b * 1000L) + new Date().getTime());
                            }
                            if (tokenString == null) {
                                tokenString = token.e;
                            }
                            // When flag c is set, the three permission sets from the refresh
                            // replace the token's own, even if they are empty; otherwise the old
                            // token's sets are kept.
                            Collection grantedPermissions = atomicBoolean.get() ? permissions : token.b;
                            Collection deniedPermissions = atomicBoolean.get() ? declinedPermissions : token.c;
                            Collection lapsedPermissions = atomicBoolean.get() ? expiredPermissions : token.d;
                            Date lastRefresh = new Date();
                            // Data access expiry also arrives in seconds and is scaled to
                            // milliseconds; a null keeps the old token's value.
                            Date dataAccessExpiration = dataExpiration != null ? new Date(dataExpiration.longValue() * 1000L) : token.j;
                            if (domain == null) {
                                domain = token.k;
                            }
                            // Fields h, i and f are carried over unchanged from the old token, and
                            // last refresh is set to now.
                            com.facebook.a_2 refreshedToken = new com.facebook.a_2(tokenString, token.h, token.i, grantedPermissions, deniedPermissions, lapsedPermissions, token.f, date, lastRefresh, dataAccessExpiration, domain);
                            provider.getManager().setCurrentToken(refreshedToken, true);
                        }
                    } finally {
                        inProgress.set(false);
                    }
                }
                return;
            }
            case 10: {
                com.facebook.appevents.b_2 accessTokenAppId = (com.facebook.appevents.b_2) first;
                com.facebook.appevents.e_2 appEvent = (com.facebook.appevents.e_2) second;
                // All of the event work is skipped while CrashGuard reports this class as
                // crashing. Any Throwable inside is passed to CrashGuard instead of propagating.
                if (!CrashGuard.isCrashing(com.facebook.appevents.j_2.class)) {
                    try {
                        com.facebook.appevents.f_2 eventStore = com.facebook.appevents.j_2.a;
                        // The lookup and append happen under the store's lock. A key with no state
                        // yields null, and the event is then dropped.
                        synchronized (eventStore) {
                            u_2 eventState = eventStore.d(accessTokenAppId);
                            if (eventState != null) {
                                eventState.a(appEvent);
                            }
                        }
                        String loggerState = com.facebook.appevents.l.c;
                        // Unless flush mode is 2, more than 100 stored events trigger an immediate
                        // j_2.d(5). Otherwise one delayed run of j_2.d is scheduled 15 seconds
                        // out, and none is added while j_2.c still holds a pending future.
                        if (FlushSettings.getFlushMode() != 2 && com.facebook.appevents.j_2.a.c() > 100) {
                            com.facebook.appevents.j_2.d(5);
                        } else if (com.facebook.appevents.j_2.c == null) {
                            com.facebook.appevents.j_2.c = com.facebook.appevents.j_2.b.schedule(com.facebook.appevents.j_2.d, 15L, TimeUnit.SECONDS);
                        }
                        return;
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(com.facebook.appevents.j_2.class, th);
                    }
                }
                return;
            }
            case 11: {
                com.facebook.appevents.b_2 accessTokenAppId = (com.facebook.appevents.b_2) first;
                u_2 eventState = (u_2) second;
                if (!CrashGuard.isCrashing(com.facebook.appevents.j_2.class)) {
                    try {
                        // Same crash guard as the previous case, around a single call to k_2.u.
                        com.facebook.appevents.k_2.u(accessTokenAppId, eventState);
                        return;
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(com.facebook.appevents.j_2.class, th);
                        return;
                    }
                }
                return;
            }
            case 12: {
                Context context = (Context) first;
                com.facebook.appevents.l logger = (com.facebook.appevents.l) second;
                Bundle bundle = new Bundle();
                // The two arrays are parallel: a class name found at an index sets the flag key
                // and the bit at that same index.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] flagKeys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int bitmask = 0;
                // The bound 11 matches the length of both arrays. Each class that Class.forName
                // finds sets its flag to 1 and its bit in the mask; for example, finding only
                // indexes 0 and 2 gives 0b101 = 5. Missing classes are skipped silently.
                for (int index = 0; index < 11; index++) {
                    try {
                        Class.forName(classNames[index]);
                        bundle.putInt(flagKeys[index], 1);
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException unused) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The init event is logged only when the mask differs from the stored one, which
                // defaults to 0. A run that finds none of the classes therefore logs nothing, and
                // repeated runs with the same classes log once. apply() saves asynchronously.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.g(bundle, "fb_sdk_initialize");
                }
                return;
            }
            case 13: {
                ComponentHost host = (ComponentHost) first;
                HostRequest request = (HostRequest) second;
                int counterValue = ComponentHost.counter;
                // Wraps the request and host in a HostRequestTask and hands it to the host's
                // executor, so the work runs later on that executor, not here.
                host.executor.execute(new HostRequestTask(request, host));
                return;
            }
            case 14: {
                ExecutionTracker tracker = (ExecutionTracker) first;
                WorkKey workKey = (WorkKey) second;
                // Listeners are notified in list order while tracker.lock is held, each with the
                // key and false.
                synchronized (tracker.lock) {
                    Iterator it3 = tracker.listeners.iterator();
                    while (it3.hasNext()) {
                        ((ExecutionListener) it3.next()).onExecuted(workKey, false);
                    }
                }
                return;
            }
            case 15: {
                Runnable runnable = (Runnable) first;
                SerialRunner serialRunner = (SerialRunner) second;
                // scheduleNext runs in finally, so the serial queue advances even if the runnable
                // throws; the exception still reaches the caller.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialRunner.scheduleNext();
                }
            }
            case 16: {
                nm_2 holder = (nm_2) first;
                // holder.c is cast to WorkDispatcher and told to stop the token's work, with 3 as
                // the second argument.
                WorkToken workToken = (WorkToken) second;
                ((WorkDispatcher) holder.c).stopWork(workToken, 3);
                return;
            }
            case 17: {
                String eventName = (String) first;
                String buttonText = (String) second;
                HashSet seenButtons = ButtonRegistry.seenButtons;
                // Logs the event with an empty float array as the extra values.
                ButtonEventLogger.logButtonEvent(eventName, buttonText, new float[0]);
                return;
            }
            case 18: {
                OptionalSource optionalSource = (OptionalSource) first;
                ValueSource valueSource = (ValueSource) second;
                // A source may be provided only once. When delegate is no longer EMPTY_SOURCE,
                // another call throws.
                if (optionalSource.delegate != OptionalSource.EMPTY_SOURCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                SourceHandler handler;
                // Under the lock, the pending handler is taken and cleared and the delegate is
                // set. The handler is then called once, after the lock is released.
                synchronized (optionalSource) {
                    handler = optionalSource.pendingHandler;
                    optionalSource.pendingHandler = null;
                    optionalSource.delegate = valueSource;
                }
                handler.handle(valueSource);
                return;
            }
            case 19: {
                SourceSet sourceSet = (SourceSet) first;
                ValueSource valueSource = (ValueSource) second;
                synchronized (sourceSet) {
                    // A null values list means the set is not yet resolved, so the source is
                    // queued. Once values exists, the source is read with get() and its value is
                    // stored directly.
                    if (sourceSet.values == null) {
                        sourceSet.pendingSources.add(valueSource);
                    } else {
                        sourceSet.values.add(valueSource.get());
                    }
                }
                return;
            }
            case 20: {
                ThreadSettings threadSettings = (ThreadSettings) first;
                Runnable runnable = (Runnable) second;
                // The priority and an optional StrictMode policy are applied to the current thread
                // before the runnable runs, and they are not restored afterwards.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 21: {
                Callable<Object> callable = (Callable<Object>) first;
                EventListener bus = (EventListener) second;
                // bus.target must be a CompletionTask. Only Exception is caught and stored; an
                // Error from call() propagates and leaves the result unset.
                CompletionSource completionSource = (CompletionTask) bus.target;
                try {
                    completionSource.setResult(callable.call());
                    return;
                } catch (Exception exception) {
                    completionSource.setException(exception);
                    return;
                }
            }
            case 22: {
                SerialRunner serialRunner = (SerialRunner) first;
                Runnable runnable = (Runnable) second;
                // Same as case 15 with the arguments swapped.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialRunner.scheduleNext();
                }
            }
            case 23: // CHL dialog
                // Shows the finish message from the manager's resources in the given dialog; cases
                // 25 and 26 do the same for the other two managers.
                CompetitionYesNoDialog competitionYesNoDialog = (CompetitionYesNoDialog) first;
                String message = ((ChampionsLeagueManager) second).getString(R.string.tournament_finish);
                competitionYesNoDialog.showMessage(message);
                return;
            case 24: // CHL end
                // Builds the knockout phase after the group stage, adds it to the config and saves
                // it. This runs on whichever thread executes this task.
                ChampionsLeagueManager championsLeagueManager = (ChampionsLeagueManager) first;
                ProgressDialog waitDialog = (ProgressDialog) second;
                Log.d("COMMENCER", "Generation des phases finales...");

                // Uses Champions League pairing by default and switches to World Cup when the
                // config's competition type is 4.
                CompetitionType gtype = CompetitionType.TYPE_COMPETITION_COUPE_CHAMPIONS_LEAGUE;
                ConfChampionnat confChampionnat = championsLeagueManager.getViewModel().getConfChampionnat();
                Objects.requireNonNull(confChampionnat);
                if (championsLeagueManager.getConfig().typeCompetition == 4) {
                    gtype = CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP;
                }

                // Get last turn = match with pouleId set + max numTour
                ArrayList<Match> pouleMatches = new ArrayList<>();
                // Only group-stage matches count here; knockout round numbers continue after the
                // highest numTour among them.
                for (Object item : (Iterable<?>) confChampionnat.matches) {
                    Match match = (Match) item;
                    if (match.hasPouleId()) {
                        pouleMatches.add(match);
                    }
                }
                Match lastTurnMatch = null;
                for (Match match : pouleMatches) {
                    // Strict < keeps the first match when several share the highest numTour. With
                    // no group match, lastTurn is 0, so knockout rounds start at turn 1; a highest
                    // numTour of 6 gives initTurn 7.
                    if (lastTurnMatch == null || lastTurnMatch.numTour < match.numTour) {
                        lastTurnMatch = match;
                    }
                }
                int lastTurn = lastTurnMatch != null ? lastTurnMatch.numTour : 0;
                int initTurn = lastTurn + 1;

                // Calculate number of required qualified teams
                int nbRequiredCount = confChampionnat.nbQualifies;
                ArrayList<InfosPoule> teamsByPoule = confChampionnat.infosPoules;
                int alreadyQualifiedCount = 0;
                int iTeamsCount = teamsByPoule.size();
                for (int i = 0; i < iTeamsCount; i++) {
                    alreadyQualifiedCount += teamsByPoule.get(i).nbQualifPhasesFinales;
                }
                // Places still open after each group's direct qualifiers. For example, nbQualifies
                // 16 with four groups sending 3 each leaves 4.
                int count = nbRequiredCount - alreadyQualifiedCount;

                // Get best losers + remove them from losers list
                ArrayList losers = CollectionUtils.toMutableList(ChampionshipRules.selectTeams(count, confChampionnat.poules));
                // The first count teams from selectTeams become the best losers, and removeAll
                // takes every equal entry out of losers, so the two lists do not overlap.
                ArrayList bestLoosers = CollectionUtils.toMutableList(CollectionUtils.take(count, losers));
                losers.removeAll(bestLoosers);

                // Map poule id to each user
                ArrayList<Poule> poules = championsLeagueManager.getConfig().poules;
                ArrayList<User> users = CollectionUtils.toMutableList(championsLeagueManager.getConfig().joueurs);
                // Each user gets the idPoule of the first group whose nomJoueur equals their
                // pseudo, or 0 when none matches.
                for (User user : users) {
                    Poule poule = null;
                    for (Poule candidate : poules) {
                        if (Objects.equals(candidate.nomJoueur, user.pseudo)) {
                            poule = candidate;
                            break;
                        }
                    }
                    user.pouleJoueurId = poule != null ? poule.idPoule : 0L;
                }

                // Fill winners & losers with empty pseudo if needed
                int ttl = losers.size() + bestLoosers.size();
                // When the team total is not already bracketSize(ttl), the gap is filled with
                // empty pseudos: in bestLoosers if it has entries, else in losers. For example, if
                // bracketSize returns 8 for 6 teams, two are added. Whatever the gap, exactly one
                // empty user is appended to users.
                if (ChampionshipRules.bracketSize(ttl) != ttl) {
                    int mins = ChampionshipRules.bracketSize(ttl) - ttl;
                    for (int i = 0; i < mins; i++) {
                        if (!bestLoosers.isEmpty()) {
                            bestLoosers.add(StringUtils.emptyUser().pseudo);
                        } else {
                            losers.add(StringUtils.emptyUser().pseudo);
                        }
                    }
                    users.add(StringUtils.emptyUser());
                }

                // Calculate number of needed qualified teams
                int nbQualifieds = 2;
                // Two qualifiers per group unless the format is neither elimination nor league; in
                // that case the first group's count is used, which needs at least one InfosPoule.
                boolean isStandardChampionship = !championsLeagueManager.getConfig().isEliminationFormat() && !championsLeagueManager.getConfig().isLeagueFormat();
                if (isStandardChampionship) {
                    nbQualifieds = confChampionnat.infosPoules.get(0).nbQualifPhasesFinales;
                }

                // The last flag is true for group and league formats. The qualified list and the
                // best losers then feed buildBracket, whose result is the team list passed to
                // generateMatches.
                ArrayList allTeams = ChampionshipRules.buildQualified(nbQualifieds, losers, championsLeagueManager.getConfig().poules, users, championsLeagueManager.getConfig().isGroupFormat() || championsLeagueManager.getConfig().isLeagueFormat());
                ArrayList eliminatedTeams = ChampionshipRules.buildBracket(nbQualifieds, gtype, allTeams, users, championsLeagueManager.getConfig().isGroupFormat() || championsLeagueManager.getConfig().isLeagueFormat(), championsLeagueManager.getConfig().isEliminationFormat(), bestLoosers);
                int nbMatchs = championsLeagueManager.getConfig().nbMatchs;
                Boolean allerRetour = championsLeagueManager.getConfig().allerRetour;
                // requireNonNull makes a missing boolean setting fail here with
                // NullPointerException, before it would be unboxed in the call below.
                Objects.requireNonNull(allerRetour);
                // Extra time and penalties are switched on by any positive setting.
                boolean hasProlongations = championsLeagueManager.getConfig().prolongations > 0;
                boolean hasTirsAuBut = championsLeagueManager.getConfig().tirsAuBut > 0;
                Boolean finaleUnique = championsLeagueManager.getConfig().finaleUnique;
                Objects.requireNonNull(finaleUnique);
                Boolean petiteFinale = championsLeagueManager.getConfig().petiteFinale;
                Objects.requireNonNull(petiteFinale);
                ArrayList<Match> finalTurn = StreamCopier.generateMatches(eliminatedTeams, gtype, initTurn, nbMatchs, allerRetour, hasProlongations, hasTirsAuBut, finaleUnique, petiteFinale);

                // Highest id among the existing matches
                List listeMatch = championsLeagueManager.getConfig().matches;
                HashMap matchCache = MatchIndex.cache;
                long lastMatchId = 0L;
                // Finds the highest existing match id, or 0 when there are none. It is read before
                // the new matches join the list, so ids continue from the old maximum: existing
                // ids 3, 9 and 5 pass 10 as the starting id.
                if (!listeMatch.isEmpty()) {
                    Iterator matchIterator = listeMatch.iterator();
                    if (!matchIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    lastMatchId = ((Match) matchIterator.next()).id;
                    while (matchIterator.hasNext()) {
                        long matchId = ((Match) matchIterator.next()).id;
                        if (lastMatchId < matchId) {
                            lastMatchId = matchId;
                        }
                    }
                }
                // Attribute ids to the generated matches
                StreamCopier.assignIds(finalTurn, lastMatchId + 1L);

                // Assign tournament timestamp
                long t = championsLeagueManager.timestamp;
                // Every generated match gets the manager's timestamp in its idTournoi field.
                for (Match match : finalTurn) {
                    match.idTournoi = t;
                }

                // Index users by pseudo
                int capacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(users, 10));
                Map<String, User> userMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (User user : users) {
                    userMap.put(user.pseudo, user);
                }
                // The generated matches join the in-memory list only after their ids and
                // tournament timestamp are set.
                championsLeagueManager.getConfig().matches.addAll(finalTurn);

                Log.d("COMMENCER", "Generation des phases finales... OK");
                v0 dao = championsLeagueManager.primaryRepository;
                Objects.requireNonNull(dao);
                long tournamentId = championsLeagueManager.getConfig().id;
                // Each generated match is turned into ContentValues under the config's id and
                // written to the matches table through dao.b(). The writes sit between dao.c()
                // before and dao.a() after.
                dao.c();
                for (Match match : finalTurn) {
                    ContentValues values = TournamentDao.matchToValues(match, tournamentId);
                    dao.b().r("matches", values);
                }
                dao.a();
                // After the save, an AdRefreshTask2 is launched with 6. The wait dialog is
                // dismissed last, so it stays up through generation and the writes.
                CoroutineLauncher.launch(new AdRefreshTask2(championsLeagueManager, null, 6));
                waitDialog.dismiss();
                return;
            case 25: // CHAMP dialog
                CompetitionYesNoDialog championshipDialog = (CompetitionYesNoDialog) first;
                String championshipMessage = ((ChampionshipManager) second).getString(R.string.tournament_finish);
                championshipDialog.showMessage(championshipMessage);
                return;
            case 26: // CUP dialog
                CompetitionYesNoDialog cupDialog = (CompetitionYesNoDialog) first;
                String cupMessage = ((CupManager) second).getString(R.string.tournament_finish);
                cupDialog.showMessage(cupMessage);
                return;
            case 27: {
                List<ValueObserver> list = (List<ValueObserver>) first;
                StateHolder stateHolder = (StateHolder) second;
                // stateHolder.value is read again for each observer, so each one sees the value
                // current at its turn.
                for (ValueObserver observer : list) {
                    observer.onValue(stateHolder.value);
                }
                return;
            }
            case 28: {
                // Passing false to jobFinished tells the job scheduler that no reschedule is
                // wanted.
                int schedulerState = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
                return;
            }
            // Any opcode outside 0 to 28 lands here and sets the named flag to false.
            default: ((FlagStore) first).setFlag((String) second, Boolean.FALSE); break;
        }
    }
}
