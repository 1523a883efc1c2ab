package storage

import android.util.Log
import app.competition2.PageRepository
import app.competition3.User
import app.player.EditMode
import errors.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import logging.ColumnLookup
import mapping.ImageLoaderFactory
import util.CoroutineUtil
import java.io.File
import java.io.IOException

private const val TAG = "SaveUserUseCase";

/**
 * Writes the user and picture through deps.repository, then emits exactly one result: an error if
 * the pseudo is taken, SuccessResult(null) if everything completed, or an ErrorResult if something
 * threw or the picture could not be saved. A null pseudo emits nothing.
 */
suspend fun saveUser(
	collector: FlowCollector<SaveUserResult>,
	user: User,
	mode: EditMode,
	oldUser: User?,
	deps: SaveImageUseCase
) {
	val pseudo = user.pseudo;
	if (pseudo != null) {
		Log.d(TAG, "Sauvegarde du user ${pseudo?: ""} en mode : ${mode}");
		val repo = deps.repository as PageRepository;
		// The duplicate check runs only when the name is new: on create, or on edit with a changed
		// pseudo. An edit that keeps its pseudo would otherwise find its own page and fail.
		if (mode == EditMode.EDIT_MODE && pseudo != oldUser?.pseudo || mode == EditMode.CREATE_MODE) {
			val userExist = repo.findPage(pseudo);
			if (userExist != null) {
				collector.emit(ErrorResult(ErrorCode.ERROR_CODE_DATABASE_PLAYER_ALREADY_EXISTS));
				return;
			}
		}

		try {
			if (mode == EditMode.CREATE_MODE) {
				repo.database.insertUser(ImageLoaderFactory.toDto(user));
			} else {
				val oldPseudo = oldUser?.pseudo;
				if (oldPseudo != null && pseudo != oldPseudo) {
					repo.renamePage(oldPseudo, pseudo);
				}

				if (oldUser != null && user.note != oldUser.note) {
					repo.updatePageStatus(pseudo, user.note);
				}
			}

			val uriToLoad = user.picture;
			// Unchanged or removed picture: only a removed one needs clean-up; otherwise the new picture is saved
			if ((uriToLoad == null || !uriToLoad.endsWith("-tmp.jpg"))
				&& (uriToLoad == oldUser?.picture || uriToLoad == null)) {
				val pictureToRemove = oldUser?.picture;
				if (uriToLoad == null && pictureToRemove != null) {
					repo.updatePageField(pseudo, null);
					Log.d(TAG, "File to remove: $pictureToRemove");
					val fileToDelete = File(pictureToRemove);
					if (fileToDelete.exists()) {
						val removed: Boolean = fileToDelete.delete();
						if (removed) {
							Log.d(TAG, "File deleted...");
						}
					}
				}
			} else {
				if (uriToLoad != null) {
					val pictureUrl = deps.saveFile(uriToLoad);
					// A failed save leaves the stored picture field unchanged and emits its error.
					if (pictureUrl is SuccessResult) {
						repo.updatePageField(pseudo, pictureUrl.value as String);
					} else {
						collector.emit(pictureUrl as ErrorResult);
						return;
					}

					CoroutineUtil.notifyPictureChanged(deps.context);
				}
			}

			collector.emit(SuccessResult(null));
		} catch (e: IOException) {
			collector.emit(
				ErrorResult(
					ErrorCode.ERROR_CODE_STORAGE_DELETE_FILE,
					e.message,
					e
				)
			);
			ColumnLookup.logError(
				TAG,
				ErrorCode.ERROR_CODE_STORAGE_DELETE_FILE,
				"Erreur lors de la suppression d'un fichier: ${e.message}"
			);
		} catch (e: Exception) {
			collector.emit(
				ErrorResult(
					ErrorCode.ERROR_CODE_DATABASE_INSERT_NEW_PLAYER,
					e.message,
					e
				)
			);
			ColumnLookup.logError(
				TAG,
				ErrorCode.ERROR_CODE_DATABASE_INSERT_NEW_PLAYER,
				"Erreur lors de l'enregistrement du joueur: ${e.message}"
			);
		}
	}
}
