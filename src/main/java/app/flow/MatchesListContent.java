/*
 * A Function1 that, for kind 0, fills a LazyColumn from a paged list of matches and, for any other
 * kind, runs a navigation step. Kind 0 walks every index of viewState.c and compares each match
 * with the one before it. It adds a tournament header when the tournament changes, a date header
 * when the day or the tournament changes, and then a keyed row for the match. Other kinds set the
 * captured BooleanRef to true and call navController.a with the captured destination and bundle
 * and the given back stack entry.
 */
package app.flow;

import android.content.Context;
import android.os.Bundle;

import app.common.Preconditions;
import app.competition3.Match;
import app.competition3.Tournoi;
import app.playerdetails.MatchRowContent;

import app.lambdas.q1_2;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import r5.u_2;

import w5.p_2;

public final class MatchesListContent implements Function1 {
    public final int kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    public MatchesListContent(Object obj, Object obj2, Object obj3, Object obj4, int n) {
        this.kind = n;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
        this.captured4 = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    x5.a_2 viewState = (x5.a_2) this.captured1;
                    Context context = (Context) this.captured2;
                    Locale locale = (Locale) this.captured3;
                    String team = (String) this.captured4;
                    i0.h_2 LazyColumn2 = (i0.h_2) obj;
                    Intrinsics.checkNotNullParameter(LazyColumn2, "$this$LazyColumn");
                    q1_2 countState = viewState.c;
                    q1_2 itemsState = viewState.c;
                    // The count is read once, while each item is fetched by index; a null item
                    // gets no header or row.
                    int count = ((p_2) countState.getValue()).a();
                    for (int index = 0; index < count; index++) {
                        Match match = (Match) ((p_2) itemsState.getValue()).get(index);
                        Match previous;
                        // Index 0 has no previous match, so the first non-null match always gets a
                        // date header, and a tournament header too when its tournoi is set.
                        if (index > 0) {
                            previous = (Match) ((p_2) itemsState.getValue()).get(index - 1);
                        } else {
                            previous = null;
                        }
                        // Tournament header whenever the tournament changes
                        if (match != null && (previous == null || match.idTournoi != previous.idTournoi)) {
                            Tournoi tournoi = match.tournoi;
                            // A match without a loaded tournoi gets no tournament header, even
                            // when its id differs from the previous one.
                            if (tournoi != null) {
                                g3.a_2 header = new g3.a_2(2, tournoi, context);
                                i0.h_2.k(LazyColumn2, null, new j1.c_2(-1473706021, header, true), 3);
                            }
                        }
                        // Date header unless the previous match is on the same day in the same tournament
                        dateHeader: {
                            if (match != null) {
                                if (previous != null) {
                                    String date = match.date;
                                    String previousDate = previous.date;
                                    Calendar calendar;
                                    if (date != null) {
                                        calendar = Preconditions.parseCalendar(date);
                                    } else {
                                        calendar = null;
                                    }
                                    Calendar previousCalendar;
                                    if (previousDate != null) {
                                        previousCalendar = Preconditions.parseCalendar(previousDate);
                                    } else {
                                        previousCalendar = null;
                                    }
                                    // Example: two matches that parse to the same day of the same
                                    // year in tournament 4 share one header, while the same day in
                                    // tournaments 4 and 5 gets a second header. A missing date, or
                                    // one that parses to null, also gets a header.
                                    if (calendar != null && previousCalendar != null
                                            && calendar.get(Calendar.YEAR) == previousCalendar.get(Calendar.YEAR)
                                            && calendar.get(Calendar.MONTH) == previousCalendar.get(Calendar.MONTH)
                                            && calendar.get(Calendar.DAY_OF_YEAR) == previousCalendar.get(Calendar.DAY_OF_YEAR)
                                            && match.idTournoi == previous.idTournoi) {
                                        break dateHeader;
                                    }
                                }
                                g3.a_2 header = new g3.a_2(3, match, locale);
                                i0.h_2.k(LazyColumn2, null, new j1.c_2(2134474823, header, true), 3);
                            }
                        }
                        if (match != null) {
                            // Example: idTournoi 4 and id 17 give the key "4-17", so rows stay
                            // distinct across tournaments; headers are added with a null key.
                            String key = match.idTournoi + "-" + match.id;
                            MatchRowContent row = new MatchRowContent(team, match, context, 1);
                            i0.h_2.k(LazyColumn2, key, new j1.c_2(1476726229, row, true), 2);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Ref.BooleanRef navigated = (Ref.BooleanRef) this.captured1;
                    u5.g_2 navController = (u5.g_2) this.captured2;
                    u_2 destination = (u_2) this.captured3;
                    Bundle bundle = (Bundle) this.captured4;
                    r5.i navBackStackEntry = (r5.i) obj;
                    Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                    // The flag is set before navigating, so the code that captured it can see that
                    // this callback ran.
                    navigated.element = true;
                    navController.a(destination, bundle, navBackStackEntry, mk.s_2.a);
                    return Unit.INSTANCE;
                }
        }
    }
}
