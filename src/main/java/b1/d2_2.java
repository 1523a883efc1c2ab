/*
 * Holds many unrelated one-argument callbacks in a single type: g switches on the kind number a to
 * one of twenty-seven numbered bodies or a default body, and casts the stored target b and the
 * argument p0 to whatever types that body expects. Kind and target are fixed at construction, so a
 * mismatched pair only fails with a ClassCastException when g runs. Bodies that act by side effect
 * return the shared lk.a0_2.a value. The others return a string, boolean, count or looked-up
 * object. Each call is independent and no state is kept between calls beyond the target.
 */
package b1;

import android.widget.Toast;

import com.google.android.gms.internal.ads.a6_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.VCMApplication;

// Merged single-argument lambdas; the kind index selects the body
public final class d2_2 implements zk.c_2 {
    /**
     * Chooses the body g runs; any value outside 0 to 26 runs the default body.
     */
    public final int a;
    public final Object b;

    public d2_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /**
     * The third argument is accepted but not stored; only kind and target are kept.
     */
    public d2_2(int kind, Object target, Object extra) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object g(Object p0) {
        switch (a) {
            case 0:
                ((b0_2) b).y(p0);
                return lk.a0_2.a;
            case 1:
                l2_2 recomposer = (l2_2) b;
                Throwable cause = (Throwable) p0;
                // The completion cause is attached as the cancellation's cause so it can be read
                // back through getCause.
                CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                cancellation.initCause(cause);
                // Holding the lock on recomposer.b makes the job check and the state changes below
                // one step for any other code that locks the same object.
                synchronized (recomposer.b) {
                    ll.c1_2 runnerJob = recomposer.c;
                    // With a runner job, the state moves to ShuttingDown, the job is cancelled, q
                    // is cleared and an e2_2 handler is registered with the cause. Without one,
                    // the cancellation is stored in d and the state goes straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.t.n(null, g2_2.ShuttingDown);
                        runnerJob.f(cancellation);
                        recomposer.q = null;
                        runnerJob.V(new e2_2(1, recomposer, cause));
                    } else {
                        recomposer.d = cancellation;
                        recomposer.t.n(null, g2_2.ShutDown);
                    }
                }
                return lk.a0_2.a;
            case 2:
                w.g0_2 onApply = (w.g0_2) b;
                // Only l1.w_2 arguments get d(4) before being handed to onApply; any other value
                // is passed on untouched.
                if (p0 instanceof l1.w_2) {
                    ((l1.w_2) p0).d(4);
                }
                onApply.a(p0);
                return lk.a0_2.a;
            case 3:
                // Resolve a copy of the request without its first component
                b3.s_2 request = (b3.s_2) p0;
                return ((b3.e_2) b).a(new b3.s_2(null, request.b, request.c, request.d, request.e)).a;
            case 4:
                c3.g_2 current = (c3.g_2) b;
                c3.g_2 command = (c3.g_2) p0;
                // Compares by reference: only the command that is the same object as current gets
                // the " > " marker, and every other command gets three spaces so the lines stay
                // aligned.
                StringBuilder line = f7.v_2.n(current == command ? " > " : "   ");
                String description;
                if (command instanceof c3.a_2) {
                    c3.a_2 commit = (c3.a_2) command;
                    StringBuilder commitText = new StringBuilder("CommitTextCommand(text.length=");
                    commitText.append(commit.a.b.length());
                    commitText.append(", newCursorPosition=");
                    description = a6_2.q(commitText, commit.b, ')');
                } else if (command instanceof c3.u_2) {
                    c3.u_2 composing = (c3.u_2) command;
                    StringBuilder composingText = new StringBuilder("SetComposingTextCommand(text.length=");
                    composingText.append(composing.a.b.length());
                    composingText.append(", newCursorPosition=");
                    description = a6_2.q(composingText, composing.b, ')');
                } else if (command instanceof c3.t_2 || command instanceof c3.e_2
                        || command instanceof c3.f_2 || command instanceof c3.v_2) {
                    description = command.toString();
                } else if (command instanceof c3.i) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof c3.d_2) {
                    description = "DeleteAllCommand()";
                } else {
                    // A class with no simple name, such as an anonymous one, is reported with the
                    // placeholder text instead.
                    String simpleName = al.x_2.a(command.getClass()).c();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return line.append(description).toString();
            case 5:
                return ((ac.g_2) b).call();
            case 6:
                ec.k_2 holder = (ec.k_2) b;
                // Overwrites any earlier value of holder.g with the argument.
                holder.g = (u6.a_2) p0;
                return lk.a0_2.a;
            case 7:
                return ((h6.t_2) b).g((h6.b_2) p0);
            case 8:
                return ((zk.a_2) b).a();
            case 9:
                return ((g1.k_2) b).g((Integer) p0);
            case 10:
                k1.g_2 inner = ((k1.f_2) b).c;
                // When the f_2 target has no inner c, the argument is accepted and true is
                // returned.
                return inner != null ? inner.b(p0) : true;
            case 11:
                ((app.player.PlayerManagerViewModel) b).onEvent(new app.player.SearchNameChanged((String) p0));
                return lk.a0_2.a;
            case 12:
                l1.s_2 observer = (l1.s_2) b;
                // Everything below runs under observer.g, so the read set cannot be created twice
                // for the same scope by two threads that take this lock.
                synchronized (observer.g) {
                    l1.r_2 scopeMap = observer.i_2;
                    al.l.c(scopeMap);
                    Object scope = scopeMap.b;
                    al.l.c(scope);
                    int token = scopeMap.d;
                    w.a0_2 readSet = scopeMap.c;
                    // The read set is created lazily and registered in scopeMap.f under the
                    // current scope, so later reads for that scope reuse it while c stays set.
                    if (readSet == null) {
                        readSet = new w.a0_2();
                        scopeMap.c = readSet;
                        scopeMap.f.m(scope, readSet);
                    }
                    scopeMap.c(p0, token, scope, readSet);
                }
                return lk.a0_2.a;
            case 13:
                // A collection that contains itself prints the placeholder instead of recursing
                // into its own toString.
                return p0 == (mk.a_2) b ? "(this Collection)" : String.valueOf(p0);
            case 14:
                mk.e_2 map = (mk.e_2) b;
                Map.Entry entry = (Map.Entry) p0;
                StringBuilder sb = new StringBuilder();
                Object k = entry.getKey();
                // Key and value are each checked, so an entry whose value is the map itself
                // renders as "key=(this Map)".
                if (k == map) k = "(this Map)";
                sb.append(k);
                sb.append('=');
                k = entry.getValue();
                if (k == map) k = "(this Map)";
                sb.append(k);
                return sb.toString();
            case 15:
                h6.v_2 sqlQuery = (h6.v_2) b;
                t6.c_2 statement = (t6.c_2) p0;
                // The statement is first passed to sqlQuery.b.g; afterwards, if e0() is true the
                // value from Y() is returned, otherwise 0.
                sqlQuery.b.g(statement);
                return statement.e0() ? statement.Y() : 0;
            case 16:
                ((app.flow.MatchesHistoryViewModel) b).dispatch(new history.UpdateMatchLocationFilter((app.competition3.MatchLocationFilter) p0));
                return lk.a0_2.a;
            case 17:
                matches.MatchesViewModel screen = (matches.MatchesViewModel) b;
                matches.UpdateMatchLocationFilter action = new matches.UpdateMatchLocationFilter((app.competition3.MatchLocationFilter) p0);
                // The action is not applied here: it is wrapped in n2.o2 with variant 11 and
                // handed to ll.z_2.w together with the scope obtained from u0.h for the view
                // model.
                ll.z_2.w(androidx.lifecycle.u0.h(screen), null, null, new n2.o2(screen, action, null, 11), 3);
                return lk.a0_2.a;
            case 18:
                app.teamstats.VsViewModel vs = (app.teamstats.VsViewModel) b;
                app.teamstats.UpdateMatchLocationFilterAction action2 = new app.teamstats.UpdateMatchLocationFilterAction((app.competition3.MatchLocationFilter) p0);
                // Same pattern as the matches screen, with variant 18 for the head-to-head view
                // model.
                ll.z_2.w(androidx.lifecycle.u0.h(vs), null, null, new n2.o2(vs, action2, null, 18), 3);
                return lk.a0_2.a;
            case 19:
                r5.i0_2 navigator = (r5.i0_2) b;
                r5.i entry2 = (r5.i) p0;
                u5.c_2 state = entry2.h;
                r5.u_2 navEntry = entry2.b;
                // Returns null when the entry has no destination or navigator.c yields none,
                // returns the same entry when the result equals the old destination, and otherwise
                // builds a new entry through navigator.b().
                if (navEntry == null) return null;
                state.a();
                r5.u_2 entryInfo = navigator.c(navEntry);
                if (entryInfo == null) return null;
                return entryInfo.equals(navEntry) ? entry2 : navigator.b().b(entryInfo, entryInfo.a(state.a()));
            case 20:
                AccueilAct accueil = (AccueilAct) b;
                homescreen.HomeEvent result = (homescreen.HomeEvent) p0;
                // Only three event kinds are handled; a null event falls through to the return,
                // and any other non-null event throws b8.e_2.
                if (result instanceof app.ads2.BackupResult) {
                    dbexport.ExportResult backup = ((app.ads2.BackupResult) result).responseData;
                    if (backup instanceof storage.SuccessResult) {
                        String loadingText = accueil.getString(zbr.pedro.panotournament.R.string.exporter);
                        al.l.e(loadingText, "getString(...)");
                        String messageText = accueil.getString(zbr.pedro.panotournament.R.string.database_saved);
                        al.l.e(messageText, "getString(...)");
                        String buttonText = accueil.getString(zbr.pedro.panotournament.R.string.ok);
                        popups.InfoPopup popup = app.dialog.InfoDialog.create(loadingText, messageText, buttonText, tracking.ScreenName.bdd_exporte, 4);
                        // m0 is called and the action listener set before n0 shows the popup under
                        // the tag "dialogDatabaseExported".
                        popup.m0();
                        popup.actionListener = new app.home.ExitCallback(popup, accueil, 1);
                        popup.n0(accueil.u(), "dialogDatabaseExported");
                        analytics.AnalyticsLogger.logEvent(accueil.getAnalyticsLogger(), enums.AnalyticsAction.ACTION_EXPORT_DATABASE,
                                new tracking.ScreenInfo(tracking.ScreenName.accueil, null, 6), null, 12);
                    } else {
                        // Only success and error results are expected; any other export result
                        // throws b8.e_2.
                        if (!(backup instanceof storage.ErrorResult)) {
                            throw new b8.e_2();
                        }
                        // A duration of 1 is Toast.LENGTH_LONG; the text is built from the error
                        // code plus the report-a-bug string.
                        Toast.makeText(accueil, util.ErrorMessages.toastText(((storage.ErrorResult) backup).errorCode,
                                accueil.getString(zbr.pedro.panotournament.R.string.signaler_bug)), 1).show();
                        analytics.AnalyticsLogger.logEvent(accueil.getAnalyticsLogger(), enums.AnalyticsAction.ACTION_EXPORT_DATABASE_FAILED,
                                new tracking.ScreenInfo(tracking.ScreenName.accueil, null, 6), null, 12);
                    }
                } else if (result instanceof app.ads2.DatabaseLoadingState) {
                    // START creates a loading dialog and keeps it in accueil.loadingDialog; any
                    // other state dismisses that stored dialog if there is one.
                    if (((app.ads2.DatabaseLoadingState) result).loadingState == enums.LoadingSeries.START) {
                        enums.CompetitionType loadTitleId = enums.CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
                        String titleText = accueil.getString(zbr.pedro.panotournament.R.string.exporter);
                        al.l.e(titleText, "getString(...)");
                        String waitText = accueil.getString(zbr.pedro.panotournament.R.string.loading_msg);
                        al.l.e(waitText, "getString(...)");
                        accueil.loadingDialog = dialogs.LoadingDialogFactory.create(loadTitleId, titleText, waitText, 32);
                        accueil.loadingDialog.n0(accueil.u(), "loadingDialog");
                    } else {
                        g5.p_2 loadingDialog = accueil.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.k0(false, false);
                        }
                    }
                } else if (al.l.a(result, homescreen.BillingMessageEvent.INSTANCE)) {
                    analytics.AnalyticsLogger.logEvent(accueil.getAnalyticsLogger(), enums.AnalyticsAction.ACTION_IN_APP_MESSAGE_BILLING,
                            new tracking.ScreenInfo(tracking.ScreenName.accueil, null, 6), null, 12);
                } else if (result != null) {
                    throw new b8.e_2();
                }
                return lk.a0_2.a;
            case 21:
                VCMApplication app = (VCMApplication) b;
                wm.a_2 self = (wm.a_2) p0;
                androidx.lifecycle.c1_2 koin = self.a;
                cn.b_2 level = cn.b_2.INFO;
                // The message is logged only when the current logger's level is at or below INFO.
                if (((cn.b_2) ((cn.c_2) koin.b).b).compareTo(level) <= 0) {
                    cn.c_2 currentLogger = (cn.c_2) koin.b;
                    currentLogger.t(level, "[init] declare Android Context");
                }
                // The Android context module is loaded with Q(..., true) before the logger is
                // replaced and before the application modules.
                s5.q_2 contextDefinition = new s5.q_2(app, 1);
                dn.a_2 contextModule = new dn.a_2();
                contextDefinition.g(contextModule);
                koin.Q(com.google.android.gms.internal.play_billing.n1_2.v(contextModule), true);
                // Installs a new logger set to INFO, which the timing check further down reads.
                cn.c_2 logger = new cn.a_2(1);
                logger.b = level;
                koin.b = logger;
                dn.a_2[] modules = new dn.a_2[2];
                // Loads two modules: the application module and a fresh module filled by
                // DispatchLambda kind 14.
                modules[0] = di.AppModules.appModule;
                modules[1] = new dn.a_2();
                new ads.DispatchLambda(14).g(modules[1]);
                List moduleList = mk.k_2.f0(modules);
                boolean createEagerInstances = self.b;
                if (((cn.b_2) ((cn.c_2) koin.b).b).compareTo(level) <= 0) {
                    long time = jl.d_2.a();
                    koin.Q(moduleList, createEagerInstances);
                    time = jl.e_2.a(time);
                    // The reported count is the size of the concurrent map held in koin.e.c after
                    // loading.
                    int size = ((ConcurrentHashMap) ((ni.d_2) koin.e).c).size();
                    String key = "Started ";
                    StringBuilder message = o5.d_2.j(key, size, " definitions in ");
                    // The elapsed time in microseconds is divided by 1000.0 to give milliseconds,
                    // so 2500 microseconds prints as "2.5 ms".
                    message.append(jl.a_2.f(time, jl.c_2.MICROSECONDS) / 1000.0);
                    message.append(" ms");
                    ((cn.c_2) koin.b).l(level, message.toString());
                } else {
                    koin.Q(moduleList, createEagerInstances);
                }
                return lk.a0_2.a;
            case 22:
                app.competition3.User user = (app.competition3.User) b;
                // p0 now holds the other user's pseudo; the result is true when it matches this
                // user's pseudo under al.l.a.
                p0 = ((app.competition3.User) p0).pseudo;
                String pseudo = user.pseudo;
                return al.l.a(p0, pseudo);
            case 23:
                app.competition3.Match match = (app.competition3.Match) b;
                app.competition3.User u = (app.competition3.User) p0;
                al.l.f(u, "u");
                String pseudo1 = u.pseudo;
                // Compares by value, so an equal pseudo held in a separate string instance
                // also matches.
                return al.l.a(pseudo1, match.player1Pseudo) || al.l.a(pseudo1, match.player2Pseudo);
            case 24:
                v7.d_2 fetcher = (v7.d_2) b;
                IOException ex = (IOException) p0;
                // The exception itself is not used; only the fetcher's k flag is set.
                fetcher.k = true;
                return lk.a0_2.a;
            case 25:
                vl.d_2 serializer = (vl.d_2) b;
                xl.a_2 descriptorBuilder = (xl.a_2) p0;
                al.l.f(descriptorBuilder, "$this$buildSerialDescriptor");
                // The descriptor gets two elements, "type" and then "value".
                xl.a_2.a(descriptorBuilder, "type", zl.n1_2.b);
                // For example, if c() returns "Shape", the value descriptor is named
                // "kotlinx.serialization.Polymorphic<Shape>" and has no type parameters.
                String serialName = "kotlinx.serialization.Polymorphic<" + ((al.f_2) serializer.a).c() + ">";
                xl.c_2 kind = xl.c_2.d;
                xl.f_2[] typeParameters = new xl.f_2[0];
                if (il.n_2.d0(serialName)) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(xl.i.c)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                xl.a_2 valueBuilder = new xl.a_2(serialName);
                // The element count comes from the fresh builder's list b, read before it is
                // passed into the new descriptor.
                xl.a_2.a(descriptorBuilder, "value", new xl.g_2(serialName, kind, valueBuilder.b.size(), mk.k_2.f0(typeParameters), valueBuilder));
                return lk.a0_2.a;
            case 26:
                xl.f_2 descriptor = (xl.f_2) b;
                int index = ((Integer) p0).intValue();
                // For example, if element 0 is named "id", this returns "id: " followed by that
                // element's descriptor a().
                return descriptor.f(index) + ": " + descriptor.h(index).a();
            default:
                zl.o1_2 parts = (zl.o1_2) b;
                xl.a_2 val = (xl.a_2) p0;
                al.l.f(val, "$this$buildClassSerialDescriptor");
                // Adds three elements, named first, second and third, using the d() results of
                // parts a, b and c in that order.
                xl.a_2.a(val, "first", parts.a.d());
                xl.a_2.a(val, "second", parts.b.d());
                xl.a_2.a(val, "third", parts.c.d());
                return lk.a0_2.a;
        }
    }
}
