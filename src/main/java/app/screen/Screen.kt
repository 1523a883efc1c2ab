/*
 * Each constant travels through a parcel as its name alone: writeToParcel writes name, and CREATOR
 * reads the string back through valueOf. For example, premium is written as the string "premium"
 * and read back as Screen.premium. Reordering the constants keeps parcels readable because
 * ordinals are never written. A renamed or removed constant makes valueOf throw
 * IllegalArgumentException on read, and a null string fails the !! check. describeContents returns
 * 0 because no file descriptors are written, and newArray gives nullable slots for the platform to
 * fill.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable

/**
 * Screens and dialogs the app reports to analytics; the reported value is the constant's name.
 * Callers in the tree name it ScreenKey, ScreenName, AnalyticsScreen, ScreenTag, ScreenId,
 * ScreenType, TabIconKind, DialogRequest, CompetitionAction... It is Parcelable by name, so a
 * dialog can receive it in its arguments under "dialog_screen_tag".
 */
enum class Screen : Parcelable {
    a_propos,
    accueil,
    achat_valide,
    annuler_dernier_tour,
    bdd_exporte,
    calendrier_championnat,
    calendrier_champions_league,
    calendrier_tournoi_suisse,
    carte_sd_requise,
    champion,
    champions_league,
    championnat,
    classement_championnat,
    classement_champions_league,
    classement_tournoi_suisse,
    cloturer_competition,
    competition_cree,
    competition_en_cours,
    competition_terminees,
    configuration_competition,
    coupe,
    creer_joueur,
    details_match,
    exporter_bdd,
    gestion_des_joueurs,
    importer_bdd,
    inscription_participants,
    matches_history,
    modifier_joueur,
    palmares,
    playoffs_champions_league,
    playoffs_tournoi_suisse,
    pots_champions_league,
    preferences,
    premium,
    profil,
    quoi_de_neuf,
    reouvrir_competition,
    selectionner_joueur_versus,
    simuler_competition,
    simuler_competition_en_cours,
    statistiques,
    supprimer_joueur,
    tournoi_suisse,
    valider_phase_poule,
    versus;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Screen> = object : Parcelable.Creator<Screen> {
            override fun createFromParcel(source: Parcel): Screen = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<Screen?> = arrayOfNulls(size)
        }
    }
}
