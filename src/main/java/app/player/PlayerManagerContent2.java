/*
 * Compose content for the edit-player form: it lays out a column holding the player picture, a
 * note selector and a name text field, all fed from the current ResultState in state and wired to
 * EditPlayerViewModel events. Each callback is read back with K and is only rebuilt and stored
 * with g0 when a dependency check fires or K returns the empty marker b1.l.a. A picture tap runs
 * ProfileImageSaver, cancel sends CancelEvent, note picks send RatingChanged, and a name that is
 * already taken puts an error under the field.
 */
package app.player;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.competition3.User;
import app.lambdas.c1_2;
import app.lambdas.e2_2;
import app.lambdas.g3_2;
import app.lambdas.h1_2;
import app.lambdas.w1_2;
import app.overlay.TextInputs;
import g7.NoteViews;
import gp.PictureMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import mk.ChampionshipRules;
import qo.ResultState;
import app.swiss.theme.Dimens;

import zbr.pedro.panotournament.R;

public final class PlayerManagerContent2 implements Function2 {
    public final Context context;
    public final EditPlayerViewModel handler;
    public final Function0 onSaved;
    public final g3_2 state;
    public final f.g_2 imageHandler;
    public final h1_2 nameState;
    public final g3_2 existingNameState;

    public PlayerManagerContent2(Context context, EditPlayerViewModel handler, Function0 onSaved, h1_2 state, f.g_2 imageHandler, h1_2 nameState, h1_2 existingNameState) {
        this.context = context;
        this.handler = handler;
        this.onSaved = onSaved;
        this.state = state;
        this.imageHandler = imageHandler;
        this.nameState = nameState;
        this.existingNameState = existingNameState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.s_2 composer = (b1.s_2) composerArg;
        // changed carries flag bits from the caller, and only its low two bits are looked at here.
        int changed = (Integer) changedArg;
        Unit unit = Unit.INSTANCE;
        // When N returns false, the whole body is skipped: the else path calls Q and returns Unit
        // without emitting anything.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            // The same Dimens.spacing value feeds both the modifier built around fillElement and
            // the spacing passed into the measure policy.
            float spacing = Dimens.spacing;
            n1.p_2 modifier = androidx.compose.foundation.layout.b_2.i(fillElement, spacing);
            n1.f_2 alignment = n1.c_2.n;
            g0.t_2 measurePolicy = g0.r_2.a(g0.j_2.g(spacing), alignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            w1_2 localMap = composer.l();
            n1.p_2 materializedModifier = n1.a_2.c(composer, modifier);
            m2.j_2.o8.getClass();
            m2.h_2 nodeFactory = m2.i.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            b1.c0_2.z(composer, measurePolicy, m2.i.f);
            b1.c0_2.z(composer, localMap, m2.i.e);
            m2.g_2 setCompositeKeyHash = m2.i.g;
            if (composer.S || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash))) {
                x4.a_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            b1.c0_2.z(composer, materializedModifier, m2.i.d);
            g3_2 state = this.state;
            // With no loaded user, the picture is null, and PlayerPicture receives it as is.
            User user = (User) ((ResultState) state.getValue()).data;
            String errorText = null;
            String picture = user != null ? user.picture : null;
            PictureMode mode = PictureMode.EDIT;
            Context context = this.context;
            boolean contextChanged = composer.h(context);
            EditPlayerViewModel handler = this.handler;
            boolean handlerChanged = contextChanged | composer.h(handler);
            Function0 onSaved = this.onSaved;
            // pickImage depends on context, handler, onSaved, state and imageHandler. The flags
            // are combined with | rather than ||, so every check call runs even after one has
            // returned true.
            boolean callbacksChanged = handlerChanged | composer.f(onSaved) | composer.f(state);
            f.g_2 imageHandler = this.imageHandler;
            boolean pickerInvalid = callbacksChanged | composer.h(imageHandler);
            Object pickImage = composer.K();
            c1_2 empty = b1.l.a;
            // A new ProfileImageSaver is built and stored with g0 when any captured value changed
            // or K returned the empty marker. Otherwise the stored one is reused.
            if (pickerInvalid || pickImage == empty) {
                ProfileImageSaver imageSaver = new ProfileImageSaver(context, handler, onSaved, imageHandler, state);
                composer.g0(imageSaver);
                pickImage = imageSaver;
            }
            boolean cancelInvalid = composer.h(handler);
            Object onCancel = composer.K();
            if (cancelInvalid || onCancel == empty) {
                // Kind 0 makes this button send CancelEvent.
                onCancel = new ButtonEventAction(handler, 0);
                composer.g0(onCancel);
            }
            ChampionshipRules.PlayerPicture(picture, null, mode, (Function0) pickImage, (Function0) onCancel, composer, 384, 2);
            User noteUser = (User) ((ResultState) state.getValue()).data;
            Unit noteShown;
            // note is an int, so the boxed value is null only when no user is loaded. A loaded
            // user always takes the second branch, which sets noteShown to Unit.
            if ((noteUser != null ? Integer.valueOf(noteUser.note) : null) == null) {
                composer.V(1798202041);
                composer.p(false);
                noteShown = null;
            } else {
                composer.V(1798202042);
                Object data = ((ResultState) state.getValue()).data;
                // data is read from state again here rather than reusing noteUser, and
                // checkNotNull throws if it is null at this point.
                Intrinsics.checkNotNull(data);
                int note = ((User) data).note;
                boolean noteInvalid = composer.h(handler);
                Object onNoteChange = composer.K();
                if (noteInvalid || onNoteChange == empty) {
                    onNoteChange = new IntEventAction(handler, 0);
                    composer.g0(onNoteChange);
                }
                NoteViews.NoteSelector(null, note, (Function1) onNoteChange, composer, 0, 1);
                composer.p(false);
                noteShown = unit;
            }
            // Without a user, the selector still appears, with note 0 and an IntEventAction of
            // kind 1, so exactly one NoteSelector is emitted either way.
            if (noteShown == null) {
                composer.V(1798464116);
                boolean noteInvalid = composer.h(handler);
                Object onNoteChange = composer.K();
                if (noteInvalid || onNoteChange == empty) {
                    onNoteChange = new IntEventAction(handler, 1);
                    composer.g0(onNoteChange);
                }
                NoteViews.NoteSelector(null, 0, (Function1) onNoteChange, composer, 0, 3);
                composer.p(false);
            } else {
                // This branch emits nothing and only keeps the V and p(false) pairing that the
                // other branch has.
                composer.V(-1466014672);
                composer.p(false);
            }
            User nameUser = (User) ((ResultState) state.getValue()).data;
            String pseudo;
            // A missing user or a missing pseudo gives an empty field instead of null.
            if (nameUser == null || (pseudo = nameUser.pseudo) == null) {
                pseudo = "";
            }
            String label = ChampionshipRules.stringResource(R.string.player_name2, composer);
            boolean nameHandlerChanged = composer.h(handler);
            h1_2 nameState = this.nameState;
            boolean nameInvalid = nameHandlerChanged | composer.f(nameState);
            Object onNameChange = composer.K();
            if (nameInvalid || onNameChange == empty) {
                // Name edits go to an e2_2 of kind 5 that captures handler and nameState; it is
                // rebuilt when either of them is reported changed.
                onNameChange = new e2_2(5, handler, nameState);
                composer.g0(onNameChange);
            }
            Function1 onNameChanged = (Function1) onNameChange;
            // errorText stays null unless existingNameState reports the name as already taken, in
            // which case the exist_player string is passed as the field's error.
            if (((EditPlayerState) this.existingNameState.getValue()).nameAlreadyExists) {
                composer.V(-1465981972);
                errorText = ChampionshipRules.stringResource(R.string.exist_player, composer);
            } else {
                composer.V(1799245563);
            }
            composer.p(false);
            TextInputs.TextInput(pseudo, label, null, null, onNameChanged, errorText, composer, 0, 12);
            composer.p(true);
            return unit;
        }
        composer.Q();
        return unit;
    }
}
