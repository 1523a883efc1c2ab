/*
 * Action carrying whether the SD card required dialog should be shown. PlayerDetailsViewModel
 * copies show into PlayerDetailsUiState.showDialogSDCardRequired, and equality and hash follow
 * that one flag.
 */
package app.playerdetails;

public final class ShowSdCardDialogAction extends PlayerDetailsAction {

    public final boolean show;

    public ShowSdCardDialogAction(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSdCardDialogAction)) {
            return false;
        }
        return this.show == ((ShowSdCardDialogAction) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "ShowDialogSDCardRequired(show=" + this.show + ")";
    }
}
