/*
 * Holds one callback class whose fixed kind number, given at construction, picks one of 27
 * behaviours in g, each using the two captured objects and the call argument. The behaviours fall
 * into four groups. The first group covers state and UI handlers: observer notification, shutdown
 * recording, user matching, slider rounding and name input. The second covers screen tracking on
 * resume, list filling and navigation graph, back stack and lifecycle wiring. The third launches
 * an overlay. The fourth hands one DTO to a DAO adapter on a given connection, or runs a two-pass
 * match query that joins players and tournaments.
 */
package b1;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import ads.LogTracker;
import app.ads2.AdPlacement;
import app.competition3.ConfChampionnat;
import app.competition3.User;
import app.dao.InsertStatements;
import app.dao.MatchDao;
import app.dao.PlayerDao;
import app.dao.PouleDao;
import app.dao.RelationDao;
import app.dao.TournamentDao;
import app.dto.ChampionDto;
import app.dto.JoueurDto;
import app.dto.MatchDto;
import app.dto.MatchUpdateDto;
import app.dto.MatchWithRelationsEntity;
import app.dto.PouleDto;
import app.dto.TournoiDto;
import app.dto.TournoiNonTermine;
import app.dto.TournoiPouleTermine;
import app.dto.TournoiTermine;
import app.dto.TypeCalendrierDto;
import app.dto.TypeTournoiDto;
import app.navigation.PlayerDetailsScreen;
import app.navigation.PlayerManagerComposable;
import app.navigation.PlayerManagerScreen;
import app.overlay.OverlayLauncher;
import app.player.EditMode;
import app.player.EditPlayerViewModel;
import app.player.EffectResult;
import app.player.ItemLambda;
import app.player.ListIndexAction;
import app.player.NameChanged;
import app.player.PlayerManagerComposables;
import app.player.PlayerManagerViewModel;
import app.status.LoadingSeries;
import app.tracking.ScreenEvent;
import app.tracking.ScreenId;
import app.ui.ResultState;
import zbr.pedro.panotournament.presentation.OverlayActivityCompose;
import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public final class e2_2 implements zk.c_2 {
    /**
     * Selects the branch of g; any value outside 0 to 25 falls to the default branch, the
     * tournament type load.
     */
    public final int a;
    /**
     * First captured object; its type differs per kind and is cast inside each branch, so a wrong
     * pairing of kind and objects fails with a ClassCastException only when g runs.
     */
    public final Object b;
    public final Object c;

    public e2_2(int kind, Object receiver, Object argument) {
        this.a = kind;
        this.b = receiver;
        this.c = argument;
    }

    @Override
    public final Object g(Object obj) {
        switch (a) {
            // Passes the value to the observer first, then to the optional second receiver, which
            // is skipped when null.
            case 0: {
                b0_2 observer = (b0_2) this.b;
                w.g0_2 valueSet = (w.g0_2) this.c;
                observer.z(obj);
                if (valueSet != null) {
                    valueSet.a(obj);
                }
                return lk.a0_2.a;
            }
            case 1: {
                l2_2 recomposer = (l2_2) this.b;
                Throwable cause = (Throwable) this.c;
                Throwable error = (Throwable) obj;
                // Works under the lock held in recomposer.b, so the stored cause and the ShutDown
                // state change together for any other code that holds the same lock.
                synchronized (recomposer.b) {
                    // The call to u9.i.e is made only when both throwables are present and the
                    // incoming one is not a cancellation; a cancellation error is dropped here.
                    if (cause != null && error != null) {
                        if (error instanceof CancellationException) {
                            error = null;
                        }
                        if (error != null) {
                            u9.i.e(cause, error);
                        }
                    }
                    recomposer.d = cause;
                    recomposer.t.n(null, g2_2.ShutDown);
                }
                return lk.a0_2.a;
            }
            case 2: {
                // Reads holder.a at call time, so a later change to the holder is seen by this
                // filter, unlike kind 3, whose two users are fixed.
                al.w_2 holder = (al.w_2) this.b;
                User user = (User) this.c;
                User candidate = (User) obj;
                al.l.f(candidate, "it");
                // True when the candidate's pseudo equals either reference pseudo; two null
                // pseudos also count as equal here.
                return Boolean.valueOf(al.l.a(candidate.pseudo, ((User) holder.a).pseudo) || al.l.a(candidate.pseudo, user.pseudo));
            }
            case 3: {
                User user2 = (User) this.b;
                User user3 = (User) this.c;
                User candidate2 = (User) obj;
                al.l.f(candidate2, "it");
                return Boolean.valueOf(al.l.a(candidate2.pseudo, user2.pseudo) || al.l.a(candidate2.pseudo, user3.pseudo));
            }
            case 4: {
                zk.c_2 onValueChange = (zk.c_2) this.b;
                m1_2 floatState = (m1_2) this.c;
                float floatValue = ((Float) obj).floatValue();
                // Rounds to two decimals and sets a floor of 10. For example, 12.3456 becomes
                // 1234.56, which rounds to 1235, giving 12.35; an input of 7.2 becomes 10.0.
                float rounded = Math.max(10.0f, Math.round(floatValue * 100.0d) / 100.0f);
                floatState.f(rounded);
                // The state keeps the two decimals, but the callback gets the value cut to an int:
                // 12.35 is passed on as 12.
                onValueChange.g((int) rounded);
                return lk.a0_2.a;
            }
            case 5: {
                EditPlayerViewModel editPlayerViewModel = (EditPlayerViewModel) this.b;
                h1_2 nameValid = (h1_2) this.c;
                String newText = (String) obj;
                al.l.f(newText, "newText");
                int length = newText.length();
                int index = 0;
                CharSequence trimmed;
                // drop leading whitespace
                while (true) {
                    if (index >= length) {
                        // Input made only of characters that h_2.x accepts ends up as the empty
                        // string; trailing characters are never removed.
                        trimmed = "";
                        break;
                    } else if (!com.facebook.appevents.h_2.x(newText.charAt(index))) {
                        trimmed = newText.subSequence(index, newText.length());
                        break;
                    } else {
                        index++;
                    }
                }
                String newName = trimmed.toString();
                editPlayerViewModel.onEvent(new NameChanged(newName));
                // The validity flag follows the trimmed name sent in the event, not the raw text
                // that was typed.
                nameValid.setValue(!il.n_2.d0(newName));
                return lk.a0_2.a;
            }
            case 6: {
                EditPlayerViewModel editPlayerViewModel2 = (EditPlayerViewModel) this.b;
                EditMode editMode = (EditMode) this.c;
                al.l.f((k5.c_2) obj, "$this$LifecycleResumeEffect");
                // Runs on each resume, so every return to the screen logs another event; the
                // create mode maps to creer_joueur and every other edit mode to modifier_joueur.
                LogTracker.track(editPlayerViewModel2.getTracker(), new ScreenEvent(editMode == EditMode.CREATE_MODE ? ScreenId.creer_joueur : ScreenId.modifier_joueur, null, 6));
                return new EffectResult();
            }
            case 7: {
                PlayerManagerViewModel playerManagerViewModel = (PlayerManagerViewModel) this.b;
                PlayerManagerMode playerManagerMode = (PlayerManagerMode) this.c;
                al.l.f((k5.c_2) obj, "$this$LifecycleResumeEffect");
                LogTracker tracker = playerManagerViewModel.getTracker();
                ScreenId screenId;
                // Only the select-players mode logs selectionner_joueur_versus; the other three
                // modes share gestion_des_joueurs, and an unlisted mode throws.
                switch (playerManagerMode) {
                    case PLAYER_MANAGER_DEFAULT_MODE: {
                        screenId = ScreenId.gestion_des_joueurs;
                        break;
                    }
                    case PLAYER_MANAGER_SELECT_POULE_MODE: {
                        screenId = ScreenId.gestion_des_joueurs;
                        break;
                    }
                    case PLAYER_MANAGER_SELECT_PLAYERS_MODE: {
                        screenId = ScreenId.selectionner_joueur_versus;
                        break;
                    }
                    case PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE: {
                        screenId = ScreenId.gestion_des_joueurs;
                        break;
                    }
                    default: {
                        throw new b8.e_2();
                    }
                }
                LogTracker.track(tracker, new ScreenEvent(screenId, null, 6));
                return new EffectResult();
            }
            case 8: {
                g3_2 uiState = (g3_2) this.b;
                zk.c_2 itemAction = (zk.c_2) this.c;
                i0.h_2 LazyColumn = (i0.h_2) obj;
                al.l.f(LazyColumn, "$this$LazyColumn");
                // Rows are added only once loading has stopped; while loading, five placeholder
                // rows are added instead. A stopped state with a null list adds nothing.
                if (((ResultState) uiState.getValue()).status == LoadingSeries.STOP) {
                    List list = ((ResultState) uiState.getValue()).list;
                    if (list != null) {
                        // Adds one item per list element. Both the index action and the item
                        // content capture the same list, so they must see the same size.
                        LazyColumn.b.a(list.size(), new i0.e_2(null, new ListIndexAction(0, list), new j1.c_2(-632812321, new ItemLambda(0, list, itemAction), true)));
                    }
                } else {
                    j1.c_2 lambdaFive = PlayerManagerComposables.lambdaFive;
                    LazyColumn.b.a(5, new i0.e_2(null, i0.o_2.d, lambdaFive));
                }
                return lk.a0_2.a;
            }
            case 9: {
                List list2 = (List) this.b;
                Context context = (Context) this.c;
                i0.h_2 LazyColumn2 = (i0.h_2) obj;
                al.l.f(LazyColumn2, "$this$LazyColumn");
                // A null list leaves the column empty; unlike kind 8, there is no placeholder
                // state.
                if (list2 != null) {
                    LazyColumn2.b.a(list2.size(), new i0.e_2(null, new ListIndexAction(1, list2), new j1.c_2(-632812321, new ItemLambda(1, list2, context), true)));
                }
                return lk.a0_2.a;
            }
            case 10: {
                r5.y_2 navController = (r5.y_2) this.b;
                zk.a_2 action = (zk.a_2) this.c;
                r5.w_2 graphBuilder = (r5.w_2) obj;
                al.l.f(graphBuilder, "$this$NavHost");
                // Registers two typed destinations. The manager screen gets both the nav
                // controller and the action, while the details screen gets only the controller.
                jm.d_2.g(graphBuilder, al.x_2.a(PlayerManagerScreen.class), new j1.c_2(2118761492, new PlayerManagerComposable(navController, action), true));
                jm.d_2.g(graphBuilder, al.x_2.a(PlayerDetailsScreen.class), new j1.c_2(-1123520515, new f3.c_2(1, navController), true));
                return lk.a0_2.a;
            }
            case 11: {
                PlayerManagerScreen playerManagerScreen = (PlayerManagerScreen) this.b;
                r5.y_2 navController2 = (r5.y_2) this.c;
                User team = (User) obj;
                al.l.f(team, "team");
                // Modes other than default and select-one do nothing with the chosen team.
                switch (playerManagerScreen.playerMode) {
                    case PLAYER_MANAGER_DEFAULT_MODE: {
                        String str = team.pseudo;
                        // A team without a pseudo cannot build a details route, so the click is
                        // ignored.
                        if (str != null) {
                            r5.y_2.b(navController2, new PlayerDetailsScreen(str));
                        }
                        break;
                    }
                    case PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE: {
                        // skip the current entry, then take the first earlier one that is not a graph
                        Iterator backStack = mk.l.s0(navController2.b.f).iterator();
                        if (backStack.hasNext()) {
                            backStack.next();
                        }
                        Iterator it = ((hl.a_2) hl.k_2.J(backStack)).iterator();
                        Object found;
                        while (true) {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                            if (!(((r5.i) found).b instanceof r5.v_2)) {
                                break;
                            }
                        }
                        r5.i previousEntry = (r5.i) found;
                        // When no earlier non-graph entry exists, the team is not stored anywhere,
                        // but navController2.c() below still runs.
                        if (previousEntry != null) {
                            SavedStateHandle savedStateHandle = (SavedStateHandle) previousEntry.i.getValue();
                            if (savedStateHandle != null) {
                                // Stores the team under the screen's selectedKey in the earlier
                                // entry's saved state, where that entry can read it back after
                                // navController2.c() runs.
                                savedStateHandle.set(playerManagerScreen.selectedKey, team);
                            }
                        }
                        navController2.c();
                        break;
                    }
                    default:
                        break;
                }
                return lk.a0_2.a;
            }
            case 12: {
                r5.u_2 destination = (r5.u_2) this.b;
                u5.g_2 controllerState = ((r5.y_2) this.c).b;
                r5.b0_2 navOptions = (r5.b0_2) obj;
                al.l.f(navOptions, "$this$navOptions");
                androidx.recyclerview.widget.m0_2 anim = navOptions.a;
                // Both fields of navOptions.a are set to 0 for every destination, before the graph
                // check.
                anim.b = 0;
                anim.c = 0;
                // Destinations that are not r5.v_2 get only the zeroed fields and no pop-up
                // settings.
                if (destination instanceof r5.v_2) {
                    int destinationMarker = r5.u_2.e;
                    Iterator it2 = hl.l.r(destination).iterator();
                    // pop up to the start destination unless one of the parents matches the current one
                    while (true) {
                        if (it2.hasNext()) {
                            r5.u_2 parent = (r5.u_2) it2.next();
                            r5.u_2 current = controllerState.g();
                            if (al.l.a(parent, current != null ? current.c : null)) {
                                break;
                            }
                        } else {
                            int graphMarker = r5.v_2.g;
                            // Pop-up target is read from the controller's current graph through
                            // rf.t1_2.j; navOptions.d is set to true alongside it.
                            navOptions.c = rf.t1_2.j(controllerState.h()).b.a;
                            navOptions.d = true;
                            break;
                        }
                    }
                }
                return lk.a0_2.a;
            }
            case 13: {
                // Returns a new g0.i1_2 built with kind 6 and the two captured objects, without
                // using the argument.
                return new g0.i1_2(6, (g3_2) this.b, (s5.i) this.c);
            }
            case 14: {
                r5.y_2 navController3 = (r5.y_2) this.b;
                LifecycleOwner owner = (LifecycleOwner) this.c;
                al.l.f(owner, "owner");
                u5.g_2 navGraphState2 = navController3.b;
                s6.a_2 lifecycleObserver = navGraphState2.r;
                // Moves the observer only when the owner changes, so this path leaves it
                // registered on one owner at a time. Passing the same owner again changes nothing.
                if (!owner.equals(navGraphState2.n)) {
                    LifecycleOwner previousOwner = navGraphState2.n;
                    if (previousOwner != null) {
                        Lifecycle lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(lifecycleObserver);
                        }
                    }
                    navGraphState2.n = owner;
                    owner.getLifecycle().addObserver(lifecycleObserver);
                }
                return new s5.y_2();
            }
            case 15: {
                Context context2 = (Context) this.b;
                g3_2 uiState2 = (g3_2) this.c;
                User selected = (User) obj;
                al.l.f(selected, "it");
                int overlayMarker = OverlayActivityCompose.initialFlag;
                AdPlacement adPlacement = AdPlacement.TEAM_CALENDAR_POT;
                // The tournament id is null when the state holds no data yet; the launcher is
                // still called with it.
                ConfChampionnat confChampionnat = (ConfChampionnat) ((ResultState) uiState2.getValue()).data;
                Long tournamentId = confChampionnat != null ? Long.valueOf(confChampionnat.idTournoi) : null;
                Bundle bundle = new Bundle();
                // The selected team's pseudo travels to the overlay under the "id.team" key.
                bundle.putString("id.team", selected.pseudo);
                OverlayLauncher.launch(context2, adPlacement, tournamentId, bundle, 16);
                return lk.a0_2.a;
            }
            case 16: {
                InsertStatements insertStatements = (InsertStatements) this.b;
                ChampionDto championDto = (ChampionDto) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                // Kinds 16 to 26 (other than 19) each run one adapter method with the captured DTO
                // or array on the given connection and return its result unchanged.
                return insertStatements.insertAdapter.f((t6.a_2) obj, championDto);
            }
            case 17: {
                InsertStatements insertStatements2 = (InsertStatements) this.b;
                ChampionDto[] championDtoArr = (ChampionDto[]) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return insertStatements2.insertAdapter.g((t6.a_2) obj, championDtoArr);
            }
            case 18: {
                RelationDao relationDao = (RelationDao) this.b;
                MatchUpdateDto matchUpdateDto = (MatchUpdateDto) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return relationDao.insertAdapter.e((t6.a_2) obj, matchUpdateDto);
            }
            case 19: {
                h6.v_2 queryArgs = (h6.v_2) this.b;
                RelationDao relationDao2 = (RelationDao) this.c;
                t6.a_2 _connection = (t6.a_2) obj;
                al.l.f(_connection, "_connection");
                // Prepares the captured SQL and binds its arguments through queryArgs.b before any
                // row is read.
                t6.c_2 stmt = _connection.i0(queryArgs.a);
                queryArgs.b.g(stmt);
                try {
                    // Column indexes are looked up by name once, so the loops below do not depend
                    // on column order.
                    int colIdMatch = jm.d_2.l(stmt, "idMatch");
                    int colIdTournoi = jm.d_2.l(stmt, "idTournoi");
                    int colIdPoule = jm.d_2.l(stmt, "idPoule");
                    int colDate = jm.d_2.l(stmt, "date");
                    int colNumTour = jm.d_2.l(stmt, "numTour");
                    int colIdJoueur1 = jm.d_2.l(stmt, "idJoueur1");
                    int colIdJoueur2 = jm.d_2.l(stmt, "idJoueur2");
                    int colScoreJ1 = jm.d_2.l(stmt, "scoreJ1");
                    int colScoreJ2 = jm.d_2.l(stmt, "scoreJ2");
                    int colNomGagnant = jm.d_2.l(stmt, "nomGagnant");
                    int colSaisi = jm.d_2.l(stmt, "saisi");
                    int colNumTv = jm.d_2.l(stmt, "numTv");
                    int colGagnantMatch1 = jm.d_2.l(stmt, "gagnantMatch1");
                    int colGagnantMatch2 = jm.d_2.l(stmt, "gagnantMatch2");
                    int colNumMatch = jm.d_2.l(stmt, "numMatch");
                    int colTabJ1 = jm.d_2.l(stmt, "tabJ1");
                    int colTabJ2 = jm.d_2.l(stmt, "tabJ2");
                    int colNote = jm.d_2.l(stmt, "note");
                    int colPerdantMatch1 = jm.d_2.l(stmt, "perdantMatch1");
                    int colPerdantMatch2 = jm.d_2.l(stmt, "perdantMatch2");
                    w.e_2 joueurs1 = new w.e_2(0);
                    w.e_2 joueurs2 = new w.e_2(0);
                    w.p_2 tournoiLookup = new w.p_2(null);
                    // first pass: collect the keys of the related rows
                    while (stmt.e0()) {
                        String nomJoueur1 = stmt.isNull(colIdJoueur1) ? null : stmt.L(colIdJoueur1);
                        if (nomJoueur1 != null) {
                            joueurs1.put(nomJoueur1, null);
                        }
                        String nomJoueur2 = stmt.isNull(colIdJoueur2) ? null : stmt.L(colIdJoueur2);
                        if (nomJoueur2 != null) {
                            joueurs2.put(nomJoueur2, null);
                        }
                        tournoiLookup.e(null, stmt.getLong(colIdTournoi));
                    }
                    // Rewinds the statement so the second loop reads the same rows again once the
                    // related rows are loaded.
                    stmt.reset();
                    // Fills the two player maps and the tournament map in place from the keys
                    // gathered above; the second loop then reads values from them.
                    relationDao2.loadPlayers(_connection, joueurs1);
                    relationDao2.loadPlayers(_connection, joueurs2);
                    relationDao2.loadTournaments(_connection, tournoiLookup);
                    ArrayList arrayList = new ArrayList();
                    // Whole-number columns are read as long and narrowed to int. saisi and numTv
                    // are read without a null check, unlike the nullable columns.
                    while (stmt.e0()) {
                        long idMatch = stmt.getLong(colIdMatch);
                        long idTournoi = stmt.getLong(colIdTournoi);
                        Long idPoule = stmt.isNull(colIdPoule) ? null : Long.valueOf(stmt.getLong(colIdPoule));
                        String date = stmt.isNull(colDate) ? null : stmt.L(colDate);
                        Integer numTour = stmt.isNull(colNumTour) ? null : Integer.valueOf((int) stmt.getLong(colNumTour));
                        String idJoueur1 = stmt.isNull(colIdJoueur1) ? null : stmt.L(colIdJoueur1);
                        String idJoueur2 = stmt.isNull(colIdJoueur2) ? null : stmt.L(colIdJoueur2);
                        Integer scoreJ1 = stmt.isNull(colScoreJ1) ? null : Integer.valueOf((int) stmt.getLong(colScoreJ1));
                        Integer scoreJ2 = stmt.isNull(colScoreJ2) ? null : Integer.valueOf((int) stmt.getLong(colScoreJ2));
                        String nomGagnant = stmt.isNull(colNomGagnant) ? null : stmt.L(colNomGagnant);
                        int saisi = (int) stmt.getLong(colSaisi);
                        int numTv = (int) stmt.getLong(colNumTv);
                        Long gagnantMatch1 = stmt.isNull(colGagnantMatch1) ? null : Long.valueOf(stmt.getLong(colGagnantMatch1));
                        Long gagnantMatch2 = stmt.isNull(colGagnantMatch2) ? null : Long.valueOf(stmt.getLong(colGagnantMatch2));
                        Integer numMatch = stmt.isNull(colNumMatch) ? null : Integer.valueOf((int) stmt.getLong(colNumMatch));
                        Integer tabJ1 = stmt.isNull(colTabJ1) ? null : Integer.valueOf((int) stmt.getLong(colTabJ1));
                        Integer tabJ2 = stmt.isNull(colTabJ2) ? null : Integer.valueOf((int) stmt.getLong(colTabJ2));
                        String note = stmt.isNull(colNote) ? null : stmt.L(colNote);
                        Long perdantMatch1 = stmt.isNull(colPerdantMatch1) ? null : Long.valueOf(stmt.getLong(colPerdantMatch1));
                        // A null player id gives a null player relation. The tournament relation
                        // is looked up by the row's tournament id and is null if no tournament was
                        // loaded.
                        arrayList.add(new MatchWithRelationsEntity(new MatchDto(idMatch, idTournoi, idPoule, date, numTour, idJoueur1, idJoueur2, scoreJ1, scoreJ2, nomGagnant, saisi, numTv, gagnantMatch1, gagnantMatch2, numMatch, tabJ1, tabJ2, note, perdantMatch1, stmt.isNull(colPerdantMatch2) ? null : Long.valueOf(stmt.getLong(colPerdantMatch2))), stmt.isNull(colIdJoueur1) ? null : stmt.L(colIdJoueur1) != null ? (JoueurDto) joueurs1.get(stmt.isNull(colIdJoueur1) ? null : stmt.L(colIdJoueur1)) : null, (stmt.isNull(colIdJoueur2) ? null : stmt.L(colIdJoueur2)) != null ? (JoueurDto) joueurs2.get(stmt.isNull(colIdJoueur2) ? null : stmt.L(colIdJoueur2)) : null, (TournoiDto) tournoiLookup.b(stmt.getLong(colIdTournoi))));
                    }
                    return arrayList;
                } finally {
                    // Closes the statement on both success and failure, including failures in the
                    // loaders.
                    stmt.close();
                }
            }
            case 20: {
                PouleDao pouleDao = (PouleDao) this.b;
                PouleDto pouleDto = (PouleDto) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return pouleDao.insertAdapter.e((t6.a_2) obj, pouleDto);
            }
            case 21: {
                MatchDao matchDao = (MatchDao) this.b;
                TournoiTermine tournoiTermine = (TournoiTermine) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return matchDao.updateAdapter.e((t6.a_2) obj, tournoiTermine);
            }
            case 22: {
                MatchDao matchDao2 = (MatchDao) this.b;
                TournoiPouleTermine tournoiPouleTermine = (TournoiPouleTermine) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return matchDao2.deleteAdapter.e((t6.a_2) obj, tournoiPouleTermine);
            }
            case 23: {
                MatchDao matchDao3 = (MatchDao) this.b;
                TournoiNonTermine tournoiNonTermine = (TournoiNonTermine) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return matchDao3.upsertAdapter.e((t6.a_2) obj, tournoiNonTermine);
            }
            case 24: {
                MatchDao matchDao4 = (MatchDao) this.b;
                TournoiDto tournoiDto = (TournoiDto) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return matchDao4.insertAdapter.e((t6.a_2) obj, tournoiDto);
            }
            case 25: {
                PlayerDao playerDao = (PlayerDao) this.b;
                TypeCalendrierDto[] typeCalendrierDtoArr = (TypeCalendrierDto[]) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return playerDao.loadAdapter.g((t6.a_2) obj, typeCalendrierDtoArr);
            }
            default: {
                TournamentDao tournamentDao = (TournamentDao) this.b;
                TypeTournoiDto[] typeTournoiDtoArr = (TypeTournoiDto[]) this.c;
                al.l.f((t6.a_2) obj, "_connection");
                return tournamentDao.loadAdapter.g((t6.a_2) obj, typeTournoiDtoArr);
            }
        }
    }
}
