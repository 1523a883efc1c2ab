/*
 * Edits a player's name, rating and picture in a dialog that the user cannot cancel.
 * onCreateDialog reads the player and the edit mode from the arguments. setupContent fills the
 * name, rating and avatar, starts a native ad load, and picks which EditorClickListener action
 * code the avatar gets from the "save to SD" preference and the state of external storage. The
 * dialog's buttons map to EditorClickListener codes 0 and 1, and the remove-picture icon to code
 * 5. handleImageResult shows the picked image, saves it through ImageServiceKt and keeps the saved
 * file in pictureFile. cleanTemporaryFiles removes temporary images, and getViewModel builds the
 * UserDAO on first use.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import zbr.pedro.panotournament.DAO.UserDAO;
import zbr.pedro.panotournament.classe.User;
import reporting.ColumnLookup;
import zbr.pedro.panotournament.service.ImageServiceKt;
import zbr.pedro.panotournament.utils.ErrorCode;
import zbr.pedro.panotournament.utils.ImageHelper;
import zbr.pedro.panotournament.utils.NativeTypeAd;
import zbr.pedro.panotournament.utils.Utils;
import app.player.EditMode;
import model.AdUnit;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import zbr.pedro.panotournament.R;

/**
 * DialogFragment permettant la modification du nom d'un joueur et de son image.
 */
public final class EditPlayerProfileDialog extends BaseDialogFragment {

    /**
     * The player DAO is built once, on first access through getViewModel, under a lock so
     * concurrent first calls share one instance.
     */
    public final Object viewModelLazy = LazyKt.lazy(

            kotlin.LazyThreadSafetyMode.SYNCHRONIZED,

            () -> new UserDAO(requireContext()));


    /** Joueur concerné par l'edition */
    public User player;
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays
     * null.
     */
    @Nullable public PictureSelectedListener pictureListener;

    /**
     * nameEdit and ratingBar are looked up in setupContent and stay null before it runs.
     */
    public EditText nameEdit;
    public RatingBar ratingBar;
    /**
     * Starts as the player's stored picture converted to a file URI, and is replaced by the
     * picker's URI in handleImageResult.
     */
    public Uri pictureUri;
    /**
     * Holds the file saved by handleImageResult. It stays null when saveProfileImage returns null.
     */
    public File pictureFile;
    /**
     * When non-null, cleanTemporaryFiles deletes this path after the general cleanup.
     */
    public String temporaryPath;
    /**
     * Parsed from the "dialog_edit_player_mode" argument. CREATE_MODE saves a new image without
     * replacing an old one.
     */
    public EditMode editMode;

    /** Image du joueur */
    public CircleImageView avatarView;

    public EditPlayerProfileDialog() {
        super(DialogType.EDIT_PLAYER, ButtonMode.YES_CANCEL_MODE);
    }

    /**
     * On initialise la modale avec les informations du joueur.
     */
    @Override
    public final void setupContent() {

        nameEdit = getBodySection().findViewById(R.id.player_name_edit_dialog);
        ratingBar = getBodySection().findViewById(R.id.player_edit_note);

        avatarView = getBodySection().findViewById(R.id.player_avatar);

        // On renseigne le nom
        nameEdit.setText(player != null ? player.getPseudo() : null);


        if (player != null) {
            // The stored note is 20 times the star value, so a note of 60 shows 3.0 stars. A null
            // player leaves the bar at its layout default.
            ratingBar.setRating(((float)player.getNote()) / 20f);
        }
        ratingBar.setOnRatingBarChangeListener(new MinRatingListener());

        // The picture is loaded only for a player whose picture passes isNotNullAndNotEmpty.
        // Otherwise the avatar keeps its layout image.
        if (Utils.isNotNullAndNotEmpty(player != null ? player.getPicture() : null)) {

            // Path de l'image dans le cas edition
            pictureUri = player != null && player.getPicture() != null ? Uri.parse(Utils.convertToUriFile(player.getPicture())) : null;

            // On charge l'image vers la vue de l'image du joueur
            ImageLoader loader = ImageHelper.getImageLoader(getContext());
            // The image loader fills the avatar asynchronously with no listener, so failures are
            // not reported here.
            loader.displayImage(pictureUri != null ? pictureUri.toString() : null, new ImageViewAware(avatarView), (ImageLoadingListener) null);
        }

        // On recupere les preferences de l'appli
        SharedPreferences sharedPrefs = requireContext().getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(requireContext()), Context.MODE_PRIVATE);

        // This coroutine is started on every setupContent call, after the preferences are read and
        // before the click listeners are set: it fills the dialog's ad frame.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> loadAd(AdUnit.UNITID_NATIVE_AD_PLAYER_MANAGER, NativeTypeAd.MEDIUM, null, continuation));


        // The preference is read with a default of false, so an unset preference selects action 4.
        boolean saveSD = sharedPrefs.getBoolean(getString(R.string.saveSDKeyPref), false);

        // Action codes are picked as follows. With the preference off, the code is 4. With it on,
        // the code is 3 when storage is emulated and every external files dir path contains
        // "emulated", or when storage is neither emulated nor both mounted and removable. In the
        // remaining cases the code is 2.
        if (saveSD) {
            Context context = getContext();
            boolean isExternalStorageEmulated = Environment.isExternalStorageEmulated();
            boolean isExternalStorageMounted = Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted");
            boolean isExternalStorageRemovable = Environment.isExternalStorageRemovable();
            if (isExternalStorageEmulated) {
                assert context != null;

                File[] externalFilesDirs = context.getExternalFilesDirs(null);
                Intrinsics.checkNotNullExpressionValue(externalFilesDirs, "getExternalFilesDirs(...)");
                boolean allEmulated = true;
                File[] applipath = externalFilesDirs;
                int dirCount = externalFilesDirs.length;

                // Null entries, which getExternalFilesDirs returns for unavailable volumes, are
                // skipped. The first path without "emulated" ends the loop, so for example an
                // internal path followed by an SD card path gives code 2.
                for (int index = 0; index < dirCount; ++index) {
                    File app = applipath[index];
                    if (app != null) {
                        String str = app.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(str, "getAbsolutePath(...)");
                        // The substring test is case-sensitive.
                        boolean c = StringsKt.contains(str, "emulated", false);
                        if (!c) {
                            allEmulated = false;
                            break;
                        }
                    }
                }

                if (allEmulated) {
                        avatarView.setOnClickListener(
                                new EditorClickListener(this, 3));
                } else {
                        avatarView.setOnClickListener(
                                new EditorClickListener(this, 2));
                }
            } else if (isExternalStorageMounted && isExternalStorageRemovable) {
                avatarView.setOnClickListener(
                        new EditorClickListener(this, 2));
            } else {
                avatarView.setOnClickListener(
                        new EditorClickListener(this, 3));
            }
        } else {
                avatarView.setOnClickListener(
                        new EditorClickListener(this, 4));
        }

        ImageView supp = getBodySection().findViewById(R.id.remove_picture_profil);
        supp.setOnClickListener(
                new EditorClickListener(this, 5));
    }

    /**
     * The secondary button is hidden. The neutral button is relabelled OK and gets code 0, and the
     * primary button is made visible with code 1.
     */
    @Override
    public final void setupButtons() {

        // Boutons de la modale modifier un joueur.
        getSecondaryButton().setVisibility(View.GONE);
        getPrimaryButton().setVisibility(View.VISIBLE);

        getNeutralButton().setText(getString(R.string.ok));
        getNeutralButton().setOnClickListener(
                new EditorClickListener(this, 0));

        getPrimaryButton().setOnClickListener(
                new EditorClickListener(this, 1)
        );

    }

    @Override
    public final void setupTitle() {
        getTitleSection().<TextView>findViewById(R.id.titleDialog).setText(getString(R.string.modif_player));
        getTitleSection().findViewById(R.id.iconDialog).setVisibility(View.GONE);
    }


    /**
     * Result code -1 is RESULT_OK, and 64 is handled as a picker error with its message in
     * "extra.error". Any other code, including a cancel, only shows the cancel snackbar.
     */
    public final void handleImageResult(final int resultCode, final Intent data) {
        String errorExtra = null;

        switch(resultCode) {
            case -1:
                Context context = this.requireContext();
                SharedPreferences sharedPrefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
                // This is the same SD preference that setupContent reads, and it is passed on to
                // saveProfileImage.
                final boolean shouldMoveToPublicDirectory = sharedPrefs.getBoolean(this.getString(R.string.saveSDKeyPref), false);
                FirebaseCrashlytics.getInstance().log("D/EditPlayerProfileDialogFragment: onActivityResult nouvelle image d'un joueur... : " + this.editMode);
                assert data != null;

                // The result must carry a URI, because checkNotNull throws when getData returns
                // null.
                pictureUri = data.getData();
                Intrinsics.checkNotNull(pictureUri);

                // A partir du choix de l'image dans le photoPicker
                avatarView.setImageURI(this.pictureUri);

                // In create mode, null is passed as the previous picture. In edit mode, the
                // player's current file name is passed, so player must be non-null on that path.
                if (this.editMode == EditMode.CREATE_MODE) {
                    Context context2 = this.requireContext();
                    Uri uri = this.pictureUri;

                    String path = ImageServiceKt.saveProfileImage(context2, uri, shouldMoveToPublicDirectory, null, true);
                    this.pictureFile = path != null ? new File(path) : null;
                    return;
                }

                Context context3 = this.requireContext();
                Uri picture = this.pictureUri;

                String oldPicture = player.getFileNamePicture();
                String path3 = ImageServiceKt.saveProfileImage(context3, picture, shouldMoveToPublicDirectory, oldPicture, true);
                this.pictureFile = path3 != null ? new File(path3) : null;
                return;
            case 64:
                // A missing error extra falls back to "Unknown Error!" for both the snackbar and
                // the report. A duration of -1 is Snackbar.LENGTH_SHORT.
                Object errorMessage = data != null ? (String)data.getStringExtra("extra.error") : null;
                Snackbar.make(this.getMainView(), (String)(errorMessage == null ? "Unknown Error!" : errorMessage), -1).show();
                ErrorCode errorCode = ErrorCode.ERROR_CODE_IMAGE_PICKER_DEFAULT;
                if (data != null) {
                    errorExtra = data.getStringExtra("extra.error");
                }

                String logMessage;
                if (errorExtra == null) {
                    logMessage = "Unknown Error!";
                } else {
                    logMessage = errorExtra;
                }

                ColumnLookup.reportError("EditPlayerProfileDialogFragment", errorCode, logMessage);
                return;
            default:
                Snackbar.make(this.getMainView(), this.getString(R.string.toast_cancel), -1).show();
        }
    }


    /**
     * The first call creates the UserDAO with requireContext, so it must run while the fragment is
     * attached. Later calls return that same instance.
     */
    public final UserDAO getViewModel() {
        return (UserDAO)((kotlin.Lazy) this.viewModelLazy).getValue();
    }

    /**
     * The general temporary images are removed first, then temporaryPath if it is set. Any
     * exception is caught and reported under ERROR_CODE_CLEAN_TEMPORARY_FILES, so callers never
     * see a failure.
     */
    public final void cleanTemporaryFiles() {
        try {
            Context context = this.requireContext();
            ImageServiceKt.cleanTempImages(context);
            if (this.temporaryPath != null) {
                Context context2 = this.requireContext();
                String pathClean = this.temporaryPath;
                Intrinsics.checkNotNull(pathClean);
                ImageServiceKt.deleteImage(context2, pathClean);
            }

        } catch (Exception e) {
            ColumnLookup.reportError("EditPlayerProfileDialogFragment", ErrorCode.ERROR_CODE_CLEAN_TEMPORARY_FILES, "Erreur lors de l'appel \ufffd 'cleanTemporaryFiles'");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is made non-cancelable in onCreate, before onCreateDialog reads the arguments
        // that setupContent relies on.
        setCancelable(false);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // On recupère les arguments
        Bundle args = getArguments();
        assert args != null;

        // The player is null when "dialog_user" is absent, and setupContent handles a null player
        // for the name, rating and picture.
        this.player = (User) args.getParcelable("dialog_user");
        String mode = args.getString("dialog_edit_player_mode");
        assert mode != null;

        // An unknown mode name makes valueOf throw IllegalArgumentException.
        this.editMode = EditMode.valueOf(mode);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // A host that does not implement the interface leaves pictureListener null.
        if (context instanceof PictureSelectedListener) {
            pictureListener = (PictureSelectedListener) context;
        }
    }


}
