/*
 * Holds one display setting, whether user pictures are shown; the no-argument constructor turns it
 * on and the other sets it as given.
 */
package zbr.pedro.panotournament.classe;

public class CompetitionSettings {

	boolean _showUserPicture;

	public CompetitionSettings() {
		this._showUserPicture = true;
	}

	public CompetitionSettings(boolean showUserPicture) {
		this._showUserPicture = showUserPicture;
	}

	public boolean is_showUserPicture() {
		return _showUserPicture;
	}

	public void set_showUserPicture(boolean _showUserPicture) {
		this._showUserPicture = _showUserPicture;
	}
}
