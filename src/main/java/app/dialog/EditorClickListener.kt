package app.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.l0_2
import androidx.lifecycle.n0_2
import androidx.preference.PreferenceManager
import app.media.CoroutineUtil
import app.player.EditMode
import app.text.RegistrationMapper
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import zbr.pedro.panotournament.R

/**
 * Handles every button of the player profile dialog; the action code picks the branch: 0 saves, 1
 * cancels, 2 and 4 pick a picture, 3 opens storage info, anything else resets the avatar.
 */
class EditorClickListener(
    private val owner: EditPlayerProfileDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = owner
        when {
            action == 0 -> {
                val name = dialog.nameEdit!!
                    .text.toString().trim { it <= ' ' }
                var editSuccessName = false
                var showKeyboard = false

                if (name.isEmpty()) {
                    Snackbar.make(
                        dialog.getMainView(),
                        dialog.getString(R.string.valid_name),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    showKeyboard = true
                } else {
                    when (dialog._mode) {
                        EditMode.CREATE_MODE -> {
                            val exists = Ref.BooleanRef()
                            exists.element = false
                            val nameResult = Ref.BooleanRef()
                            nameResult.element = false
                            // The blocking call fills both flags before they are read just below.
                            runBlocking(block = l0_2(dialog, name, exists, nameResult, null, 16))
                            editSuccessName = exists.element
                            showKeyboard = nameResult.element
                        }
                        else -> {
                            val user = dialog.player!!
                            val nameResult = Ref.BooleanRef()
                            nameResult.element = false
                            val showKeyboardBool = Ref.BooleanRef()
                            showKeyboardBool.element = false
                            val pseudo = user.pseudo
                            // The name is updated only when it actually changed; a player without
                            // a pseudo keeps its name untouched.
                            if (pseudo != null && pseudo != name) {
                                runBlocking(block = n0_2(dialog, name, pseudo, user, nameResult, showKeyboardBool, null))
                            }
                            // The rating bar holds 0..5 stars, stored as points out of 100
                            val points = (dialog.ratingBar!!.rating * 20).roundToInt()
                            // The points are written only when they differ, and a change alone
                            // still counts as a successful edit.
                            if (points != user.points) {
                                runBlocking { AvatarCheckCoroutine(user, dialog, points)() }
                                user.points = points
                                nameResult.element = true
                            }
                            run picture@{
                                // A stored picture with no newly picked image keeps its current
                                // file name and drops any pending file.
                                if (RegistrationMapper.isPathSet(user.picture) && dialog.pictureUri == null) {
                                    dialog.oldPictureName = CoroutineUtil.getFileName(user.picture)
                                    dialog.pictureFile = null
                                } else {
                                    // Nothing was picked, so the picture step is skipped and does
                                    // not mark the edit as done.
                                    if (dialog.pictureFile == null) {
                                        return@picture
                                    }
                                    val context = dialog.requireContext()
                                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                                    var fileName = CoroutineUtil.getFileName(user.picture)
                                    // A player without a stored picture names the saved copy after
                                    // the picked file.
                                    if (fileName == null) {
                                        fileName = CoroutineUtil.getFileName(dialog.pictureFile!!.absolutePath)
                                    }
                                    val saveOnSd = sharedPreferences.getBoolean(dialog.getString(R.string.saveSDKeyPref), false)
                                    dialog.pictureFile = CoroutineUtil.savePicture(
                                        dialog.requireContext(),
                                        Uri.fromFile(dialog.pictureFile!!),
                                        saveOnSd,
                                        fileName,
                                        false
                                    )
                                }
                                nameResult.element = true
                                runBlocking(block = l0_2(user, dialog, null, 17))
                            }
                            editSuccessName = nameResult.element
                            showKeyboard = showKeyboardBool.element
                        }
                    }
                }

                when {
                    // A failed save hides the keyboard and leaves the dialog open so the user can
                    // correct the input.
                    showKeyboard -> {
                        val inputManager =
                            dialog.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                        inputManager.hideSoftInputFromWindow(dialog.getMainView().windowToken, 0)
                    }
                    else -> {
                        // The activity is told of the new name only after a successful save,
                        // before temporary files are removed and the dialog is closed.
                        if (editSuccessName) {
                            dialog._activity.onNameChanged(name)
                        }
                        dialog.cleanTemporaryFiles()
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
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
                // Without write permission the picker is not opened; permission is requested with
                // code 10 instead.
                val storageEnabled = ActivityCompat.checkSelfPermission(
                    dialog.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                when {
                    storageEnabled ->
                        CoroutineUtil.pickPicture(dialog.requireActivity())
                    else -> ActivityCompat.requestPermissions(
                        dialog.requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        10
                    )
                }
            }
            action == 3 -> {
                // The storage info dialog is shown first, because dismissing this dialog
                // afterwards still leaves its fragment manager usable for the show call.
                StoragePrefDialog().apply {
                    arguments = Bundle()
                }.show(
                    dialog.parentFragmentManager,
                    "sd-card-info-dialog"
                )
                dialog.dismissAllowingStateLoss()
            }
            action == 4 -> {
                CoroutineUtil.pickPicture(dialog.requireActivity())
            }
            else -> {
                // Clearing the picked image and showing the default avatar means a later save
                // keeps no new picture.
                dialog.pictureUri = null
                val avatar = dialog.avatarView!!
                avatar.setImageDrawable(dialog.requireContext().getDrawable(R.drawable.avatar_160))
            }
        }
    }
}
