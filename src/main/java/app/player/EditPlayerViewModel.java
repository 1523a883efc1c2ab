/*
 * Routes dialog events for creating or editing a player into two state holders: uiState carries a
 * ResultState whose data is the User being edited, and dialogState carries an EditPlayerState.
 * Name and rating events rewrite the current user, and show, hide and reset replace the states.
 * Result, picture and cancel events hand a job object to ll.z_2.w.
 */
package app.player;

import androidx.lifecycle.u0;
import app.competition3.User;
import storage.SaveImageUseCase;
import viewmodel.BaseViewModel;
import viewmodel.ResultState;

public final class EditPlayerViewModel extends BaseViewModel {
    public final SaveImageUseCase repository;

    public EditPlayerViewModel(SaveImageUseCase saveImageUseCase) {
        // Starts with an empty User wrapped in a ResultState, and a hidden dialog in CREATE_MODE.
        super(new ResultState(new User(null, 0, null, 511, null), 5), new EditPlayerState((User) null, false, false, EditMode.CREATE_MODE));
        this.repository = saveImageUseCase;
    }

    public final void onEvent(EditPlayerEvent event) {
        if (event instanceof NameChanged) {
            String newName = ((NameChanged) event).newName;
            ResultState value = (ResultState) this.uiState.a.getValue();
            User currentUser = (User) ((ResultState) this.uiState.a.getValue()).data;
            // If no user is loaded, data becomes null; no new user is created.
            updateUiState(this, ResultState.copy(value, null, currentUser != null ? User.copy(currentUser, newName, null, 0, 0.0f, 510) : null, null, 5), null, 2);
            return;
        }
        if (event instanceof RatingChanged) {
            int rating = ((RatingChanged) event).rating;
            ResultState value = (ResultState) this.uiState.a.getValue();
            User currentUser = (User) ((ResultState) this.uiState.a.getValue()).data;
            updateUiState(this, ResultState.copy(value, null, currentUser != null ? User.copy(currentUser, null, null, rating, 0.0f, 503) : null, null, 5), null, 2);
            return;
        }
        if (event.equals(ResultEvent.INSTANCE)) {
            ll.z_2.w(u0.h(this), ll.i0_2.b, null, new ChampionshipResultSender(this, null), 2);
            return;
        }
        if (event instanceof ShowEvent) {
            ShowEvent showEvent = (ShowEvent) event;
            boolean show = showEvent.show;
            EditMode editMode = showEvent.editMode;
            User user = showEvent.originalUser;
            if (show) {
                // Only edit mode with a given user copies that user into uiState; create mode
                // keeps the current data.
                if (editMode == EditMode.EDIT_MODE && user != null) {
                    updateUiState(this, ResultState.copy((ResultState) this.uiState.a.getValue(), null, user, null, 5), null, 2);
                }
                // Mask 4 keeps the previous nameAlreadyExists, so the false passed here has no
                // effect, and show becomes true.
                updateDialogState(EditPlayerState.copy((EditPlayerState) this.dialogState.a.getValue(), user, false, editMode, 4));
                return;
            }
            this.mutableUiState.m(this.initialUiState);
            this.mutableDialogState.m(initialDialogState);
            return;
        }
        if (event instanceof PictureChanged) {
            String filePath = ((PictureChanged) event).filePath;
            ll.z_2.w(u0.h(this), ll.i0_2.b, null, new a0.b_2(this, filePath, null, 22), 2);
            return;
        }
        if (event.equals(CancelEvent.INSTANCE)) {
            // Uses the same job type as PictureChanged, but with a null path.
            ll.z_2.w(u0.h(this), ll.i0_2.b, null, new a0.b_2(this, null, null, 22), 2);
        } else {
            if (!event.equals(ResetEvent.INSTANCE)) {
                // Any event not handled above throws.
                throw new b8.e_2();
            }
            this.mutableUiState.m(this.initialUiState);
            this.mutableDialogState.m(initialDialogState);
            // The ShowEvent(false) dispatch goes through the hide branch, which resets both states
            // a second time.
            onEvent(new ShowEvent(false));
        }
    }
}
