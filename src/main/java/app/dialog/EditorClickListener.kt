/*
 * Handles the profile dialog's click actions in one listener, and the action code chooses the
 * branch: save, cancel, image picking with or without a permission check, opening
 * StoragePrefDialog, or resetting the avatar. The save branch calls private helpers inside
 * runBlocking, and they report back through Ref.BooleanRef flags. Those flags decide whether the
 * dialog closes and notifies its picture listener, or stays open with the keyboard hidden. The
 * branches read and change the dialog's shared picture state: pictureFile, pictureUri and
 * temporaryPath.
 */
package app.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.preference.PreferenceManager
import app.player.EditMode
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.classe.User
import zbr.pedro.panotournament.service.saveProfileImage
import zbr.pedro.panotournament.service.selectImagePicker
import zbr.pedro.panotournament.utils.Utils

/**
 * The action code selects the behaviour, and owner supplies the views, the picked-picture state
 * and the view model that the branches use.
 */
class EditorClickListener(
    private val owner: EditPlayerProfileDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = owner
        when {
            // Save action: the trimmed name must not be empty, and the two flags set below decide
            // whether the dialog closes afterwards.
            action == 0 -> {
                val name = dialog.nameEdit!!
                    .text.toString().trim { it <= ' ' }
                var editSuccessName = false
                var showKeyboard = false

                // An empty name shows a message and sets showKeyboard, which keeps the dialog open
                // with the soft keyboard hidden.
                if (name.isEmpty()) {
                    Snackbar.make(
                        dialog.getMainView(),
                        dialog.getString(R.string.valid_name),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    showKeyboard = true
                } else {
                    when (dialog.editMode) {
                        EditMode.CREATE_MODE -> {
                            // In create mode, exists becomes true when the view model adds the
                            // player, and nameResult becomes true when the name is already taken.
                            val exists = Ref.BooleanRef()
                            exists.element = false
                            val nameResult = Ref.BooleanRef()
                            nameResult.element = false
                            // runBlocking holds the calling thread until the lookup and insert
                            // finish, so the flags are final when they are read just below.
                            runBlocking { addPlayer(name, exists, nameResult) }
                            editSuccessName = exists.element
                            showKeyboard = nameResult.element
                        }
                        else -> {
                            // In edit mode, nameResult records that anything changed, and
                            // showKeyboardBool records that the new name was refused.
                            val user = dialog.player!!
                            val nameResult = Ref.BooleanRef()
                            nameResult.element = false
                            val showKeyboardBool = Ref.BooleanRef()
                            showKeyboardBool.element = false
                            val pseudo = user.pseudo
                            // A rename is tried only when the typed name differs from the current
                            // pseudo, so keeping the same name never hits the duplicate check.
                            if (pseudo != null && pseudo != name) {
                                runBlocking { renamePlayer(name, pseudo, user, nameResult, showKeyboardBool) }
                            }
                            // The rating bar holds 0..5 stars, stored as points out of 100
                            val points = (dialog.ratingBar!!.rating * 20).roundToInt()
                            // For example, a rating of 3.5 gives 70. The note is written, and the
                            // player counted as changed, only when this differs from the stored
                            // value.
                            if (points != user.note) {
                                runBlocking { AvatarCheckCoroutine(user, dialog, points)() }
                                user.note = points
                                nameResult.element = true
                            }
                            run picture@{
                                // A player who already has a picture and picked no new URI keeps
                                // that file: its name goes to temporaryPath and pictureFile is
                                // cleared.
                                if (Utils.isNotNullAndNotEmpty(user.picture) && dialog.pictureUri == null) {
                                    dialog.temporaryPath = user.fileNamePicture
                                    dialog.pictureFile = null
                                } else {
                                    if (dialog.pictureFile == null) {
                                        // Nothing was picked, so the block ends without marking a
                                        // change or storing a picture.
                                        return@picture
                                    }
                                    val context = dialog.requireContext()
                                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                                    var fileName = user.fileNamePicture
                                    if (fileName == null) {
                                        fileName = dialog.pictureFile!!.name
                                    }
                                    // The saveSDKeyPref preference, false by default, tells
                                    // saveProfileImage where to write. The returned path becomes
                                    // the new pictureFile, or null when the call returns null.
                                    val saveOnSd = sharedPreferences.getBoolean(dialog.getString(R.string.saveSDKeyPref), false)
                                    dialog.pictureFile = saveProfileImage(
                                        dialog.requireContext(),
                                        Uri.fromFile(dialog.pictureFile!!),
                                        saveOnSd,
                                        fileName,
                                        false
                                    )?.let { File(it) }
                                }
                                nameResult.element = true
                                // This runs after the rename, so user.pseudo already holds the new
                                // name when the picture is stored.
                                runBlocking { savePicture(user) }
                            }
                            editSuccessName = nameResult.element
                            showKeyboard = showKeyboardBool.element
                        }
                    }
                }

                when {
                    // A set showKeyboard means the name was empty or refused: the keyboard is
                    // hidden and the dialog stays open for correction.
                    showKeyboard -> {
                        val inputManager =
                            dialog.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                        inputManager.hideSoftInputFromWindow(dialog.getMainView().windowToken, 0)
                    }
                    else -> {
                        // Only a successful create or a change in edit mode notifies the picture
                        // listener. In both cases the dialog closes after its temporary files are
                        // removed.
                        if (editSuccessName) {
                            dialog.pictureListener!!.onPictureSelected(name)
                        }
                        dialog.cleanTemporaryFiles()
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
            // Cancel action: shows a message, removes temporary files and closes without saving.
            action == 1 -> {
                Snackbar.make(
                    dialog.getMainView(),
                    dialog.getString(R.string.toast_cancel),
                    Snackbar.LENGTH_SHORT
                ).show()
                dialog.cleanTemporaryFiles()
                dialog.dismissAllowingStateLoss()
            }
            action == 2 -> {
                // The picker opens only when the write-storage permission is granted. Otherwise
                // the permission is requested with request code 10, and the picker is not opened
                // here.
                val storageEnabled = ActivityCompat.checkSelfPermission(
                    dialog.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                when {
                    storageEnabled ->
                        selectImagePicker(dialog.requireActivity())
                    else -> ActivityCompat.requestPermissions(
                        dialog.requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        10
                    )
                }
            }
            action == 3 -> {
                // Shows StoragePrefDialog with an empty argument bundle, then closes this dialog.
                StoragePrefDialog().apply {
                    arguments = Bundle()
                }.show(
                    dialog.parentFragmentManager,
                    "sd-card-info-dialog"
                )
                dialog.dismissAllowingStateLoss()
            }
            action == 4 -> {
                selectImagePicker(dialog.requireActivity())
            }
            else -> {
                // Any other action drops the picked picture and shows the default avatar again.
                dialog.pictureUri = null
                dialog.pictureFile = null
                val avatar = dialog.avatarView!!
                avatar.setImageDrawable(dialog.requireContext().getDrawable(R.drawable.avatar_160))
            }
        }
    }

    /**
     * Creates the player (body of the merged suspend lambda the create branch ran): a name already
     * taken is refused with a message and keeps the dialog open; otherwise the picked picture, if
     * any, is saved as final and the player is stored with it and the rating.
     */
    private fun addPlayer(name: String, created: Ref.BooleanRef, refused: Ref.BooleanRef) {
        val dialog = owner
        val userDAO = dialog.viewModel
        // A taken name sets only refused and leaves created false, so the caller keeps the dialog
        // open.
        if (userDAO.existPseudo(name)) {
            Snackbar.make(dialog.getMainView(), dialog.getString(R.string.exist_player), Snackbar.LENGTH_SHORT).show()
            refused.element = true
            return
        }
        var picture: String? = null
        if (dialog.pictureFile != null) {
            val saveOnSd = PreferenceManager.getDefaultSharedPreferences(dialog.requireContext())
                .getBoolean(dialog.getString(R.string.saveSDKeyPref), false)
            // The picture is saved under the picked file's own name. picture stays null when
            // nothing was picked, so the player is created without one.
            picture = saveProfileImage(dialog.requireContext(), Uri.fromFile(dialog.pictureFile!!), saveOnSd, dialog.pictureFile!!.name, false)
        }
        val user = User(name, "", picture)
        user.note = (dialog.ratingBar!!.rating * 20).roundToInt()
        // created takes the result of add, so a failed insert closes the dialog without notifying
        // the listener.
        created.element = userDAO.add(user)
    }

    /**
     * Renames the player (body of the merged suspend lambda n0_2): a name already taken is refused
     * with a message and keeps the dialog open; the rename is carried into the matches.
     */
    private fun renamePlayer(name: String, pseudo: String, user: User, renamed: Ref.BooleanRef, refused: Ref.BooleanRef) {
        val dialog = owner
        val userDAO = dialog.viewModel
        if (userDAO.existPseudo(name)) {
            Snackbar.make(dialog.getMainView(), dialog.getString(R.string.exist_player), Snackbar.LENGTH_SHORT).show()
            refused.element = true
            return
        }
        // The User's pseudo and the changed flag are updated only when updatePseudo returns true.
        if (userDAO.updatePseudo(dialog.requireContext(), pseudo, name)) {
            user.pseudo = name
            renamed.element = true
        }
    }

    /**
     * Stores the player's picture (body of the merged suspend lambda l0_2 kind 17): the saved file,
     * or no picture when none is pending.
     */
    private fun savePicture(user: User) {
        val picture = owner.pictureFile?.absolutePath
        owner.viewModel.updatePicture(user.pseudo, picture)
        user.picture = picture
    }
}
