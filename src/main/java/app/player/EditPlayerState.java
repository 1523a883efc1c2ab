/*
 * Immutable state for the player edit dialog: the user being edited, whether it is shown, whether
 * the name clashes, and create or edit mode. copy builds a changed instance, and equals and
 * hashCode both use all four fields.
 */
package app.player;

import app.competition3.User;
import util.Hashing;

public final class EditPlayerState {
    public final User originalUser;
    public final boolean show;
    public final boolean nameAlreadyExists;
    public final EditMode mode;

    public EditPlayerState(User user, boolean show, boolean nameAlreadyExists, EditMode mode) {
        al.l.f(mode, "mode");
        this.originalUser = user;
        this.show = show;
        this.nameAlreadyExists = nameAlreadyExists;
        this.mode = mode;
    }

    /**
     * Each set mask bit keeps the old value instead of the argument: 1 user, 2 show, 4
     * nameAlreadyExists, 8 mode. With mask 4, as EditPlayerViewModel uses, the new user and mode
     * are taken, while the old nameAlreadyExists is kept and the passed flag ignored.
     */
    public static EditPlayerState copy(EditPlayerState editPlayerState, User user, boolean nameAlreadyExists, EditMode editMode, int mask) {
        if ((mask & 1) != 0) {
            user = editPlayerState.originalUser;
        }
        // There is no show argument, so show becomes true unless bit 2 is set.
        boolean show = true;
        if ((mask & 2) != 0) {
            show = editPlayerState.show;
        }
        if ((mask & 4) != 0) {
            nameAlreadyExists = editPlayerState.nameAlreadyExists;
        }
        if ((mask & 8) != 0) {
            editMode = editPlayerState.mode;
        }
        editPlayerState.getClass();
        al.l.f(editMode, "mode");
        return new EditPlayerState(user, show, nameAlreadyExists, editMode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditPlayerState)) {
            return false;
        }
        EditPlayerState editPlayerState = (EditPlayerState) other;
        if (!al.l.a(this.originalUser, editPlayerState.originalUser) || this.show != editPlayerState.show || this.nameAlreadyExists != editPlayerState.nameAlreadyExists || this.mode != editPlayerState.mode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        User user = this.originalUser;
        return this.mode.hashCode() + Hashing.combine(Hashing.combine((user == null ? 0 : user.hashCode()) * 31, 31, this.show), 31, this.nameAlreadyExists);
    }

    public final String toString() {
        return "DialogEditPlayerState(originalUser=" + this.originalUser + ", show=" + this.show + ", nameAlreadyExists=" + this.nameAlreadyExists + ", mode=" + this.mode + ")";
    }
}
