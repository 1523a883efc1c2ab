/*
 * Tab-selection handler whose index picks both the target's type and the reaction: for the two
 * manager screens it logs a screen view through LogTracker, and for a ViewPager it changes the
 * page. The target is cast in each branch, so an index that does not match the target's real type
 * throws ClassCastException, and an index above 2 does nothing. For logging, the tab title is
 * matched against the same string resources ChampionsLeaguePagerAdapter uses to build its titles.
 */
package app.ads2;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import ads.AdsManager;
import ads.LogTracker;
import app.analytics.AnalyticsScreen;
import app.analytics.ScreenViewEvent;
import app.competition3.ConfChampionnat;
import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager;
import zbr.pedro.panotournament.presentation.ChampionshipManager;

/**
 * One tab listener shared by several screens. The index fixes what the target is: 0 Champions
 * League, 1 championship, 2 a ViewPager; the home screen's case is in AccueilAct.onCreate.
 */
public final class TabSelectedListener implements pe.e_2 {
    /**
     * Typed as KeyEvent.Callback so that one field can hold either an activity or a view.
     */
    public final KeyEvent.Callback target;
    public final int index;

    public TabSelectedListener(KeyEvent.Callback cb, int index) {
        this.index = index;
        this.target = cb;
    }

    // Logs the selected tab as a screen view, or switches the pager page
    @Override
    public final void a(pe.i tab) {
        int index = this.index;
        KeyEvent.Callback target = this.target;
        switch (index) {
            case 0: {
                ChampionsLeagueManager championsLeagueManager = (ChampionsLeagueManager) target;

                ConfChampionnat league = championsLeagueManager.getViewModel().getCurrentTournament();
                // With no current tournament, nothing is logged for this tab.
                if (league != null) {
                    AdsManager adsManager = championsLeagueManager.getAdsManager();
                    CharSequence title = tab != null ? tab.a : null;
                    // The pots title gives the pots screen, the tournament or poules manager title
                    // gives standings, calendrier gives the calendar, and any other title gives
                    // playoffs. Every choice except pots has a Swiss variant and a Champions
                    // League variant, picked by isSwissFormat.
                    AnalyticsScreen screen = al.l.a(title, championsLeagueManager.getString(R.string.pots))
                            ? AnalyticsScreen.pots_champions_league
                            : !al.l.a(title, championsLeagueManager.getString(R.string.tournament_manager))
                                    && !al.l.a(title, championsLeagueManager.getString(R.string.poules_manager))
                                    ? al.l.a(title, championsLeagueManager.getString(R.string.calendrier))
                                            ? league.isSwissFormat() ? AnalyticsScreen.calendrier_tournoi_suisse : AnalyticsScreen.calendrier_champions_league
                                            : league.isSwissFormat() ? AnalyticsScreen.playoffs_tournoi_suisse : AnalyticsScreen.playoffs_champions_league
                                    : league.isSwissFormat() ? AnalyticsScreen.classement_tournoi_suisse : AnalyticsScreen.classement_champions_league;

                    LogTracker.logScreenView(adsManager, new ScreenViewEvent(screen, null, 6));
                }
                return;
            }
            case 1: {
                ChampionshipManager championshipManager = (ChampionshipManager) target;
                AdsManager adsManager = championshipManager.getAdsManager();
                CharSequence title = tab != null ? tab.a : null;

                // Only the tournament_manager title counts as standings; every other title logs
                // the calendar screen.
                AnalyticsScreen screen = al.l.a(title, championshipManager.getString(R.string.tournament_manager)) ? AnalyticsScreen.classement_championnat : AnalyticsScreen.calendrier_championnat;

                LogTracker.logScreenView(adsManager, new ScreenViewEvent(screen, null, 6));
                return;
            }
            // Unlike the logging branches, this one reads tab.b without a null check, so a null
            // tab throws NullPointerException.
            case 2:
                ((ViewPager) target).setCurrentItem(tab.b);
                return;
        }
    }
}
