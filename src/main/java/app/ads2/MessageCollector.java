/*
 * Receiver whose d takes each incoming value as a String and hands it to the dialog on the
 * manager's UI thread. It returns lk.a0_2.a at once, without waiting for the dialog to show the
 * message.
 */
package app.ads2;

import app.dialog.CompetitionYesNoDialog;
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager;

public final class MessageCollector implements ol.j_2 {
    
    
    public final CompetitionYesNoDialog screen;
    public final ChampionsLeagueManager manager;
    public final int index;

    public MessageCollector(ChampionsLeagueManager championsLeagueManager, CompetitionYesNoDialog competitionYesNoDialog, int index) {
        this.index = index;
        this.manager = championsLeagueManager;
        this.screen = competitionYesNoDialog;
    }

    // Shows each collected message on the UI thread
    @Override
    public final Object d(Object obj, pk.d_2 continuation) {
        int index = this.index;
        // Any value that is not a String throws ClassCastException here, before anything is
        // posted.
        String str = (String) obj;
        switch (index) {
            case 0:

                ChampionsLeagueManager fragmentManager = this.manager;
                // The index is passed on only as the runnable's selector, and ShowMessageRunnable
                // calls showStatus the same way for 0 and for 1.
                fragmentManager.runOnUiThread(new ShowMessageRunnable(this.screen, str, 0));
                return lk.a0_2.a;
            default:

                ChampionsLeagueManager fragmentManager2 = this.manager;
                fragmentManager2.runOnUiThread(new ShowMessageRunnable(this.screen, str, 1));
                return lk.a0_2.a;
        }
    }
}
