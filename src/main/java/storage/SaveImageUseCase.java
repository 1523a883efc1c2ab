/*
 * Commits an image written to a temporary path by renaming it to its final name. Success returns a
 * SuccessResult with the new path. A failed rename or a caught FileNotFoundException is first
 * reported through ColumnLookup and then returned as an ErrorResult.
 */
package storage;

import android.content.Context;
import android.util.Log;

import app.net.PageSource;
import app.query.Strings;

import java.io.File;
import java.io.FileNotFoundException;

import logging.ColumnLookup;
import crash.AppLogger;
import text.StringUtils;
import zbr.pedro.panotournament.utils.ErrorCode;

public final class SaveImageUseCase {

    public final Context context;

    public final PageSource pageSource;

    public SaveImageUseCase(Context context, PageSource pageSource) {
        this.context = context;
        this.pageSource = pageSource;
    }

    public static final MatchesResult commitTempFile(SaveImageUseCase useCase, String path) {
        Log.d("SaveUserUseCase", "fileUri : ".concat(path));
        try {
            // keeps the FileNotFoundException handler reachable for the compiler
            if (false) {
                throw (FileNotFoundException) null;
            }
            File file = new File(path);
            // The final path is the input path passed through Strings.replace with "-tmp.jpg" and
            // ".jpg". renameTo signals failure by returning false, so the code after the if builds
            // the error result itself.
            String finalPath = Strings.replace(path, "-tmp.jpg", ".jpg");
            if (file.renameTo(new File(finalPath))) {
                Log.d("SaveUserUseCase", "Sauvegarde fichier OK : ".concat(finalPath));
                return new SuccessResult(finalPath);
            }
            ErrorCode errorCode = ErrorCode.ERROR_CODE_STORAGE_DEFAULT;
            ColumnLookup.reportError("SaveUserUseCase", errorCode, "erreur lors du renommage du fichier tmp");
            // A rename failure carries no exception, so the mask drops it. The error code alone
            // tells this case apart from the not-found case below.
            return new ErrorResult(errorCode, null, 6);
        } catch (FileNotFoundException e) {
            ErrorCode errorCode = ErrorCode.ERROR_CODE_STORAGE_FILE_NOT_FOUND_SAVE_IMAGE_PROFILE;
            ColumnLookup.reportError("SaveUserUseCase", errorCode,
                    StringUtils.concat("impossible d'\u00e9crire le fichier --> uri : ", path, ", ex : ", e.getMessage()));
            e.printStackTrace();
            AppLogger.getInstance().recordException(e);
            return new ErrorResult(errorCode, e, 2);
        }
    }
}
