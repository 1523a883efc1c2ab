/*
 * Stateless action that flips whether user pictures are shown. onAction detects it with instanceof
 * and inverts CompetitionSettings.showUserPicture, and every instance is equal with a constant
 * hash.
 */
package app.swiss.state;

import cl.ViewAction;

public final class ChangeVisibilityLogoAction extends ViewAction {

    public static final ChangeVisibilityLogoAction INSTANCE = new ChangeVisibilityLogoAction();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeVisibilityLogoAction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 964048552;
    }

    @Override
    public String toString() {
        return "ChangeVisibilityLogo";
    }
}
