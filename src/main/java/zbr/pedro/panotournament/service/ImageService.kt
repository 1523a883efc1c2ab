package zbr.pedro.panotournament.service

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.utils.ErrorCode
import zbr.pedro.panotournament.utils.Utils

private val TAG = "ImageService"

/**
 * Lance une sélection de photo grâce à <a href="https://github.com/Dhaval2404/ImagePicker">https://github.com/Dhaval2404/ImagePicker</a>
 *
 * @param activity activity appelante
 */
fun selectImagePicker(activity: Activity) {
    ImagePicker.with(activity)
            .crop(1f, 1f) // Ratio 1/1
            .compress(512) // Taille maximale du fichier
            .maxResultSize(1080, 1080) // Taille finale de l'image sélectionnée
            .start()
}

/**
 * Charge la bitmap référencée par l'objet [uri]. Réduit la taille de la bitmap si besoin grâce au facteur MAX_SIZE_BITMAP
 *
 * @param context context de l'appelant
 * @param uri URI de l'image à charger
 *
 * @return La bitmap chargée, ou null si les dimensions de l'image ne peuvent pas être lues
 */
@Throws(FileNotFoundException::class, IOException::class)
fun getThumbnail(context: Context, uri: Uri): Bitmap? {
    val input = context.contentResolver.openInputStream(uri)!!
    val onlyBoundsOptions = BitmapFactory.Options()
    onlyBoundsOptions.inJustDecodeBounds = true
    onlyBoundsOptions.inDither = true //optional
    onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888 //optional
    BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
    input.close()
    // With inJustDecodeBounds only the size is read; BitmapFactory reports -1 for width and height
    // when the stream is not a decodable image.
    if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) {
        return null
    }

    FirebaseCrashlytics.getInstance().log("D/ImageService: [getThumbnail] height : " +  onlyBoundsOptions.outHeight + ", width : " + onlyBoundsOptions.outWidth)

    val originalSize = if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) onlyBoundsOptions.outHeight else onlyBoundsOptions.outWidth

    FirebaseCrashlytics.getInstance().log("D/ImageService: [getThumbnail] Original Size : $originalSize")
    Log.d(TAG, "Original Size : $originalSize")
    val MAX_SIZE_BITMAP = 2000
    // Integer division truncates before the conversion: a 5000 px side gives 5000 / 2000 = 2, so
    // 2.0, not 2.5; anything from 2001 to 3999 px gives 1.0 and is not reduced.
    val ratio = if (originalSize > MAX_SIZE_BITMAP) (originalSize / MAX_SIZE_BITMAP).toDouble() else 1.0
    val bitmapOptions = BitmapFactory.Options()
    // BitmapFactory expects a power of two here, which is why the ratio goes through
    // getPowerOfTwoForSampleRatio.
    bitmapOptions.inSampleSize = Utils.getPowerOfTwoForSampleRatio(ratio)
    bitmapOptions.inDither = true //optional
    bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888 //optional
    // The first stream was consumed by the bounds pass, so a fresh one is opened for the real
    // decode.
    val bitmapInput = context.contentResolver.openInputStream(uri)!!
    val thumbnail = BitmapFactory.decodeStream(bitmapInput, null, bitmapOptions)
    bitmapInput.close()
    return thumbnail
}

/**
 * Sauvegarde l'image associée à fileUri.<br/>
 * <br/>
 * L'image est chargée (réduite si besoin) puis sauvegardée au format JPEG.
 *
 * @param context context de l'appelant
 * @param fileUri uri de l'image à sauvegarder
 * @param saveOnSDCard Détermine si l'image doit être sauvegardée sur la SDCard
 * @param fileNamePicture Nouveau nom de l'image de profil
 * @param previewMode the copy is temporary ("a.jpg" saved as "a-tmp.jpg"); a final save does the reverse
 * @return le chemin absolu de l'image sauvegardée, ou null en cas de problème
 */
fun saveProfileImage(context: Context, fileUri: Uri?, saveOnSDCard: Boolean, fileNamePicture: String?, previewMode: Boolean): String? {
    Log.d(TAG, "fileUri : $fileUri")
    var path: String? = null
    var file: File? = null
    if (fileUri != null) {
        // Charge la bitmap associée à fileUri
        val thumbnail: Bitmap
        try {
            // A null result (unreadable dimensions) is reported through the IOException clause.
            thumbnail = getThumbnail(context, fileUri) ?: throw IOException("thumbnail null")
        } catch (e: FileNotFoundException) {
            sendErrorMessageFirebaseAndLog(TAG, ErrorCode.ERROR_CODE_STORAGE_THUMBMAIL_FILE_NOT_FOUND, "impossible d'écrire le fichier --> $fileUri, ex : ${e.message}")
            Toast.makeText(context, errorUserMessage(ErrorCode.ERROR_CODE_STORAGE_THUMBMAIL_FILE_NOT_FOUND, context.getString(R.string.signaler_bug)), Toast.LENGTH_LONG).show()
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)

            return null
        } catch (e: IOException) {
            sendErrorMessageFirebaseAndLog(TAG, ErrorCode.ERROR_CODE_STORAGE_THUMBMAIL_IO, "IOException --> $fileUri, ex : ${e.message}")
            Toast.makeText(context, errorUserMessage(ErrorCode.ERROR_CODE_STORAGE_THUMBMAIL_IO, context.getString(R.string.signaler_bug)), Toast.LENGTH_LONG).show()
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)

            return null
        }
        val destinationPath: String? = if (saveOnSDCard) {
            getPathSDCard(context)
        } else {
            context.getExternalFilesDir(null)?.path
        }
        if (destinationPath != null) {
            // L'image sera sauvegardée dans le répertoire <chemin>/img-user
            val storageDirectory = "$destinationPath/img-user/"
            val imageDirectory = File(storageDirectory)
            try {
                // mkdirs() returns false when the directory already exists, so the isDirectory
                // check keeps that case from being reported as an error.
                if (!imageDirectory.mkdirs() && !imageDirectory.isDirectory) {
                    sendErrorMessageFirebaseAndLog(TAG, ErrorCode.ERROR_CODE_STORAGE_CREATE_DIRECTORY, "impossible de créer le répertoire --> $imageDirectory")
                    Toast.makeText(context, errorUserMessage(ErrorCode.ERROR_CODE_STORAGE_CREATE_DIRECTORY, context.getString(R.string.signaler_bug)), Toast.LENGTH_LONG).show()
                } else {
                    var nameFile = fileNamePicture
                    if (nameFile == null) {
                        // A random name is used only when the caller supplies none, so an explicit
                        // fileNamePicture overwrites any existing file with that name.
                        nameFile = Utils.normalizeString(UUID.randomUUID().toString()) + ".jpg"
                    }
                    // cleanTempImages removes only names ending in "-tmp.jpg", so this suffix is
                    // what marks a preview copy as temporary.
                    nameFile = if (previewMode) nameFile.replace(".jpg", "-tmp.jpg") else nameFile.replace("-tmp.jpg", ".jpg")
                    file = File(imageDirectory, nameFile)
                    // If compress or flush throws, the stream is not closed and the partly written
                    // file stays on disk.
                    val out: OutputStream = FileOutputStream(file)
                    // JPEG at quality 100 keeps the reduced bitmap at maximum quality; the quality
                    // argument is the only size control here.
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    sendDebugMessageFirebaseAndLog(TAG, "Sauvegarde OK : " + file.path)
                    out.flush()
                    out.close()
                    sendDebugMessageFirebaseAndLog(TAG, "onActivityResult nouvelle image d'un joueur... OK")
                }
            } catch (e: IOException) {
                sendErrorMessageFirebaseAndLog(TAG, ErrorCode.ERROR_CODE_STORAGE_IO_SAVE_IMAGE_PROFILE, "erreur lors du flush ou close --> $imageDirectory, ex : ${e.message}")
                Toast.makeText(context, errorUserMessage(ErrorCode.ERROR_CODE_STORAGE_IO_SAVE_IMAGE_PROFILE, context.getString(R.string.signaler_bug)), Toast.LENGTH_LONG).show()
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)

                return null
            } catch (e: Exception) {
                sendErrorMessageFirebaseAndLog(TAG, ErrorCode.ERROR_CODE_STORAGE_DEFAULT, "erreur par défaut --> $imageDirectory, ex : ${e.message}")
                Toast.makeText(context, errorUserMessage(ErrorCode.ERROR_CODE_STORAGE_DEFAULT, context.getString(R.string.signaler_bug)), Toast.LENGTH_LONG).show()
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)

                return null
            }
        } else {
            sendErrorMessageFirebaseAndLog(TAG, ErrorCode.ERROR_CODE_STORAGE_PATH_NULL, "path null --> saveOnSdCard : $saveOnSDCard")
            Toast.makeText(context, errorUserMessage(ErrorCode.ERROR_CODE_STORAGE_PATH_NULL, context.getString(R.string.signaler_bug)), Toast.LENGTH_LONG).show()
        }
    }
    if (file != null) {
        // file is set only once the directory exists, so a directory or path failure returns null
        // even though no exception was raised.
        path = file.absolutePath
    }

    return path
}

/**
 * Retourne le chemin du dossier d'installation de l'application sur la carte SD, sinon retoure null.
 *
 * @param context context de l'appelant
 * @return le chemin du dossier d'installation de l'application sur la carte SD, sinon retoure null.
 */
fun getPathSDCard(context: Context): String? {
    val dirs = ContextCompat.getExternalFilesDirs(context, null)
    for (dir in dirs) {
        // Un stockage indisponible est représenté par une entrée null
        if (dir != null && !dir.absolutePath.contains("emulated")) {
            return dir.absolutePath
        }
    }
    return null
}

fun deleteImage(context: Context, fileName: String) {
    val externalFilesDir = context.getExternalFilesDir("img-user")
    if (externalFilesDir != null) {
        // firstOrNull gives null when no entry has that name, and nothing is deleted.
        // walkTopDown also visits subfolders and the root itself.
        externalFilesDir.walkTopDown().firstOrNull { it.name == fileName }?.delete()
    }
    Log.d("ImageService", "Suppression du fichier $fileName")
}

fun cleanTempImages(context: Context) {
    try {
        // A null directory becomes the text "null/img-user", which does not exist and only
        // logs an error. An exception in the first call skips the second.
        deleteTempImages("${context.getExternalFilesDir(null as String?)?.path}/img-user")
        deleteTempImages("${getPathSDCard(context)}/img-user")
    } catch (e: Exception) {
        sendErrorMessageFirebaseAndLog(
            "ImageService",
            ErrorCode.ERROR_CODE_CLEAN_TEMPORARY_FILES,
            "Erreur lors du clean des fichiers temporaires: " + e.message
        )
    }
}

fun deleteTempImages(path: String) {
    Log.d("ImageService", "Suppression du dossier : $path")
    val directory = File(path)
    if (directory.exists() && directory.isDirectory) {
        // Subfolders are searched too, and only files ending in "-tmp.jpg" are removed.
        val list = directory.walkTopDown().filter { it.isFile }.iterator()
        while (list.hasNext()) {
            val file: File = list.next()
            if (file.name.endsWith("-tmp.jpg")) {
                Log.d("ImageService", "Suppression du fichier : " + file.name)
                file.delete()
            }
        }
        return
    }
    // A missing or non-directory path is logged as an error rather than thrown.
    sendErrorMessageFirebaseAndLog(
        "ImageService",
        ErrorCode.ERROR_CODE_STORAGE_NOT_DIRECTORY, "Le dossier '$path' n'existe pas."
    )
}
