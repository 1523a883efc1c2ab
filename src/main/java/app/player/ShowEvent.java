/*
 * Event to show or hide a player dialog, carrying an edit mode and an optional original user;
 * equality covers all three fields.
 */
package app.player;

import app.competition3.User;
import kotlin.jvm.internal.Intrinsics;

public final class ShowEvent extends PlayerManagerComposables {
    public final User originalUser;
    public final EditMode editMode;
    public final boolean show;

    public ShowEvent(boolean show) {
        // The one-argument form means create mode with no original user.
        this(show, EditMode.CREATE_MODE, null);
    }

    public ShowEvent(boolean show, EditMode editMode, User originalUser) {
        this.show = show;
        this.editMode = editMode;
        this.originalUser = originalUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowEvent)) return false;
        ShowEvent showEvent = (ShowEvent) other;
        if (this.show != showEvent.show
                || this.editMode != showEvent.editMode
                || !Intrinsics.areEqual(this.originalUser, showEvent.originalUser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.show);
        int hashCode = (this.editMode.hashCode() + (result * 31)) * 31;
        User user = this.originalUser;
        return hashCode + (user == null ? 0 : user.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name is Showing, not the class name.
        return "Showing(show=" + this.show + ", editMode=" + this.editMode + ", originalUser=" + this.originalUser + ")";
    }
}
