/*
 * Runnable that shows one status message on a CompetitionYesNoDialog; MessageCollector posts it to
 * the UI thread. Every index branch calls showStatus with the stored message, so the index does
 * not change the outcome, and the message is passed on as given.
 */
package app.ads2;

import app.dialog.CompetitionYesNoDialog;

public final class ShowMessageRunnable implements Runnable {
    public final int index;
    public final CompetitionYesNoDialog screen;
    public final String message;

    public ShowMessageRunnable(CompetitionYesNoDialog competitionYesNoDialog, String str, int index) {
        this.index = index;
        this.screen = competitionYesNoDialog;
        this.message = str;
    }

    @Override
    public final void run() {
        int index = this.index;
        String str = this.message;
        CompetitionYesNoDialog screen = this.screen;
        switch (index) {
            case 0:
                screen.showStatus(str);
                break;
            case 1:
                screen.showStatus(str);
                break;
            case 2:
                screen.showStatus(str);
                break;
            default:
                screen.showStatus(str);
                break;
        }
    }
}
