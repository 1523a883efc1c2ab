/*
 * Event asking to show or hide the SD-card-required dialog. PlayerManagerViewModel copies show
 * into the state with mask 119, and equality depends on show alone.
 */
package app.player;

public final class ShowDialogSDCardRequired extends PlayerManagerComposables {
    public final boolean show;

    public ShowDialogSDCardRequired(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShowDialogSDCardRequired) {
                if (this.show != ((ShowDialogSDCardRequired) other).show) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "ShowDialogSDCardRequired(show=" + this.show + ")";
    }
}
