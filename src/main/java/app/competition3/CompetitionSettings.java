/*
 * Immutable value holding one display option, whether a user's picture is shown; two instances are
 * equal exactly when that flag matches, and toString prints it.
 */
package app.competition3;

public final class CompetitionSettings {
    public final boolean showUserPicture;
    
    public CompetitionSettings(boolean showUserPicture) {
        this.showUserPicture = showUserPicture;
    }
    
    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof CompetitionSettings))
            return false;
        CompetitionSettings competitionSettings = (CompetitionSettings) object;
        return this.showUserPicture == competitionSettings.showUserPicture;
    }
    
    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the hash agrees with
        // equals, which compares only this flag.
        return Boolean.hashCode(this.showUserPicture);
    }
    
    @Override
    public final String toString() {
        return "CompetitionSettings(showUserPicture=" + this.showUserPicture + ')';
    }
}
