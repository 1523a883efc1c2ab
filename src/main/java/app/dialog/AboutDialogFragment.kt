/*
 * Builds the about dialog on top of the shared dialog base. It shows the app version from the
 * package manager, a contact line, two social logos, a rate button and, only when the consent SDK
 * reports that privacy options are required, a privacy settings entry. Each clickable element gets
 * a DialogClickListener bound to this fragment with its own index, from 0 for the back button to 5
 * for privacy settings. onCreateDialog must prepare the consent information and the screen tag
 * before delegating to the base, because the base calls setupContent during its own
 * onCreateDialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.screen.Screen as ScreenKey
import app.screen.ScreenTagDataModel as DialogScreen
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import reporting.ColumnLookup as LoggerManager
import zbr.pedro.panotournament.utils.ErrorCode
import zbr.pedro.panotournament.R

/**
 * Uses the ABOUT body layout with YES_MODE, so the base leaves only the neutral button visible,
 * and setupButtons turns that button into the back button.
 */
internal class AboutDialogFragment : BaseDialogFragment(
    screenType = DialogType.ABOUT,
    dialogMode = ButtonMode.YES_MODE
) {

    private lateinit var consentInformation: ConsentInformation

    override fun setupButtons() {
        getNeutralButton().text = getString(R.string.back)
        getNeutralButton().setOnClickListener(DialogClickListener(this@AboutDialogFragment, 0))
    }

    override fun setupTitle() {
        getTitleSection().findViewById<TextView>(R.id.titleDialog).text = getString(R.string.about)
        getTitleSection().findViewById<ImageView>(R.id.iconDialog).setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.cup)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before super.onCreateDialog, because the base calls setupContent from
        // there and reading the lateinit consentInformation before this assignment would throw.
        consentInformation = UserMessagingPlatform.getConsentInformation(requireContext())
        // Set before delegating so that the base can log it on each resume; if the fragment
        // arguments carry a screen under the base's tag key, the base replaces this value.
        dialogScreen = DialogScreen(ScreenKey.a_propos, null, 6)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun setupContent() {
        // Récupération version
        try {
            // If the package lookup throws, the error is printed and reported under
            // ERROR_CODE_INFO_PACKAGE, the version view keeps its layout text, and the rest of the
            // content is still set up.
            val versionName = requireActivity().packageManager
                .getPackageInfo(requireActivity().packageName, 0).versionName
            (getBodySection().findViewById<View>(R.id.textVersion) as TextView)
                .text = Html.fromHtml(versionName)
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerManager.reportError(
                "AboutDialogFragment",
                ErrorCode.ERROR_CODE_INFO_PACKAGE,
                "Erreur lors de la r\uFFFDcup\uFFFDration de la version."
            )
        }

        // Initialisation des vues
        val txtContact = getBodySection().findViewById<View>(R.id.textContact) as TextView
        val logoFacebook = getBodySection().findViewById<View>(R.id.logo_facebook) as ImageView
        val logoTelegram = getBodySection().findViewById<View>(R.id.logo_telegram) as ImageView
        val privacySettingsButton: TextView = getBodySection().findViewById(R.id.privacySettings)

        // Affichage des informations de contact
        txtContact.text = Html.fromHtml("<u>contact@mail.example</u>")
        txtContact.setOnClickListener(DialogClickListener(this@AboutDialogFragment, 1))
        logoFacebook.setOnClickListener(DialogClickListener(this@AboutDialogFragment, 2))
        logoTelegram.setOnClickListener(DialogClickListener(this@AboutDialogFragment, 3))

        // Gestionnaire de clic pour le bouton "Noter l'application"
        (getBodySection().findViewById<View>(R.id.rate) as Button)
            .setOnClickListener(DialogClickListener(this@AboutDialogFragment, 4))

        // Gestionnaire de clic pour le bouton "Paramètres de confidentialité"
        privacySettingsButton.visibility = if (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) View.VISIBLE else View.GONE
        // The listener is attached whatever the consent status, but a GONE view cannot be clicked,
        // so index 5 can only fire when privacy options are REQUIRED.
        privacySettingsButton.setOnClickListener(DialogClickListener(this@AboutDialogFragment, 5))
    }
}
