/*
 * Runs when the player picture is tapped. If the SD-card setting is on but no SD card is found, it
 * ends the edit and returns early. Otherwise it builds the target path, then the file name, then
 * the crop options, and hands an oval crop request with that file as output to imageHandler.
 * Storage failures are logged and shown in a Toast, and the crop still starts, with a null output
 * uri.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.Toast;

import app.competition3.User;
import app.lambdas.g3_2;
import ba.RegistrationMapper;
import f7.CoroutineUtil;
import jm.ColumnLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import qo.ResultState;
import sp.ErrorCode;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import zbr.pedro.panotournament.R;

public final class ProfileImageSaver implements Function0 {
    public final Context context;
    public final EditPlayerViewModel handler;
    public final Function0 onSaved;
    public final f.g_2 imageHandler;
    public final g3_2 state;

    public ProfileImageSaver(Context context, EditPlayerViewModel handler, Function0 onSaved, f.g_2 imageHandler, g3_2 state) {
        this.context = context;
        this.handler = handler;
        this.onSaved = onSaved;
        this.imageHandler = imageHandler;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // The SD-card preference defaults to false; when it is off, the SD check is skipped
        // entirely.
        boolean saveOnSdCard = y5.u_2.a(context).getBoolean(context.getString(R.string.saveSDKeyPref), false);
        Uri uri = null;
        sdCardCheck:
        {
            if (saveOnSdCard) {
                boolean isExternalStorageEmulated = Environment.isExternalStorageEmulated();
                boolean isMounted = Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted");
                boolean isExternalStorageRemovable = Environment.isExternalStorageRemovable();
                // On emulated storage, each external files directory is checked, and the first
                // non-null one outside emulated storage ends the check and goes on to the crop.
                if (isExternalStorageEmulated) {
                    File[] externalFilesDirs = context.getExternalFilesDirs(null);
                    Intrinsics.checkNotNullExpressionValue(externalFilesDirs, "getExternalFilesDirs(...)");
                    for (File externalDir : externalFilesDirs) {
                        if (externalDir != null) {
                            String absolutePath = externalDir.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                            // a non-emulated directory means an SD card is available
                            if (!il.n_2.S(absolutePath, "emulated", false)) {
                                break sdCardCheck;
                            }
                        }
                    }
                } else if (isMounted && isExternalStorageRemovable) {
                    break sdCardCheck;
                }
                // Reached only when SD storage is wanted but none was found. The view model gets
                // PlayerViewHolder as its result, the form is cleared, the dialog is closed and
                // onSaved is called, and no crop is started.
                this.handler.sendResult(PlayerViewHolder.INSTANCE);
                this.handler.onEvent(ClearEvent.INSTANCE);
                CoroutineUtil.onDialogClosed(context);
                this.onSaved.invoke();
                return Unit.INSTANCE;
            }
        }
        User user = (User) ((ResultState) this.state.getValue()).data;
        String picture = user != null ? user.picture : null;
        String okLabel = context.getString(R.string.ok);
        // This reads the same preference key again, this time through the preferences file named
        // by y5.u_2.b.
        boolean useSdCard = context.getSharedPreferences(y5.u_2.b(context), 0).getBoolean(context.getString(R.string.saveSDKeyPref), false);
        // fileName comes from the current picture, which may be null; a null name is replaced by a
        // generated one below.
        String fileName = CoroutineUtil.fileNameOf(picture);
        String basePath;
        if (useSdCard) {
            basePath = CoroutineUtil.sdCardPath(context);
        } else {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                basePath = externalFilesDir.getPath();
            } else {
                basePath = null;
            }
        }
        if (basePath != null) {
            // Images go under img-user in the chosen base directory; a null base leaves uri null.
            File imageDir = new File(basePath.concat("/img-user/"));
            try {
                // mkdirs returns false when the directory already exists, so isDirectory covers
                // that case. If neither holds, uri stays null.
                if (imageDir.mkdirs() || imageDir.isDirectory()) {
                    if (fileName == null) {
                        String randomId = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(randomId, "toString(...)");
                        // A new name is a random UUID passed through RegistrationMapper.map, with
                        // .jpg appended.
                        fileName = RegistrationMapper.map(randomId) + ".jpg";
                    }
                    // Names that J reports as already ending in -tmp.jpg are kept. Others go
                    // through N with .jpg and -tmp.jpg, and the result becomes the crop's output
                    // file.
                    String tmpFileName = !il.v_2.J(fileName, "-tmp.jpg", false) ? il.v_2.N(fileName, ".jpg", "-tmp.jpg") : fileName;
                    uri = Uri.fromFile(new File(imageDir, tmpFileName));
                }
            } catch (Exception e) {
                // I/O failures get their own error code
                if (e instanceof IOException) {
                    ErrorCode errorCode = ErrorCode.ERROR_CODE_STORAGE_IO_SAVE_IMAGE_PROFILE;
                    String message = e.getMessage();
                    ColumnLookup.logError("ImageService", errorCode, "erreur lors du flush ou close --> " + imageDir + ", ex : " + message);
                    // Duration 1 is Toast.LENGTH_LONG, and the text is built by
                    // ColumnLookup.errorMessage from the code and the signaler_bug string.
                    Toast.makeText(context, ColumnLookup.errorMessage(errorCode, context.getString(R.string.signaler_bug)), 1).show();
                    e.printStackTrace();
                    kf.b_2.a().c(e);
                } else {
                    ErrorCode errorCode = ErrorCode.ERROR_CODE_STORAGE_DEFAULT;
                    String message = e.getMessage();
                    ColumnLookup.logError("ImageService", errorCode, "erreur par d\u00e9faut --> " + imageDir + ", ex : " + message);
                    Toast.makeText(context, ColumnLookup.errorMessage(errorCode, context.getString(R.string.signaler_bug)), 1).show();
                    e.printStackTrace();
                    kf.b_2.a().c(e);
                }
            }
        }
        TypedValue typedValue = new TypedValue();
        // The toolbarColor theme attribute must resolve to a color resource, because its
        // resourceId is passed to getColor.
        context.getTheme().resolveAttribute(R.attr.toolbarColor, typedValue, true);
        // The options request an oval crop writing to uri, with the ok label, the resolved toolbar
        // colour and white; the other arguments keep the constants given here.
        o9.s_2 cropOptions = new o9.s_2(o9.v_2.OVAL, null, 0.0f, 0.0f, 0.0f, null, null, false, false, false, false, false, true, 0, 0.0f, true, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, uri, false, false, okLabel, 0.0f, 0, null, Integer.valueOf(context.getColor(typedValue.resourceId)), Integer.valueOf(context.getColor(R.color.white)), -294917, -25172225, 25);
        o9.r_2 cropRequest = new o9.r_2(cropOptions);
        this.imageHandler.a(cropRequest);
        return Unit.INSTANCE;
    }
}
