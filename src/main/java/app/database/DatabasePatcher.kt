package app.database

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import app.net.MatchRepository
import timing.Stopwatch

class DatabasePatcher(
        private val context: Context,
        private val database: MatchRepository,
) {
    /**
     * Patch 172 : recalcule le gagnant des matchs dont le nom du gagnant
     * ne correspond à aucun des deux joueurs
     */
    suspend fun applyPatch() {
        // On recupère la version de l'appli enregistrée dans les préférences
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing preference reads as 0, which the next check treats as having no earlier
        // install, so nothing is patched.
        val last = preferences.getInt("versionCodePref", 0)
        // Si pas encore de version d'appli precedente 'last == 0'
        // ou si patché dans un version deja passé 'last >= 172'
        if (last == 0 || last >= 172) return

        Log.i("PatchDatabaseHelper", "Application du patch BDD : 172")
        val stopwatch = Stopwatch()
        stopwatch.start()

        // Every match is loaded and checked, so the run time grows with the whole table; the
        // stopwatch logs it.
        for (m in database.getAllMatches()) {
            // A null winner or "nul" is left as is.
            if (m.nomGagnant == null || m.nomGagnant == "nul") continue
            if (m.nomGagnant == m.nomJ1 || m.nomGagnant == m.nomJ2) continue
            // Only matches whose winner name equals neither player's name are recomputed and
            // saved.
            m.computeNomGagnant()
            database.saveMatch(m)
        }
        stopwatch.stop()
        Log.d("PatchDatabaseHelper", "Application du patch BDD 172 : " + stopwatch.durationS + "s")
    }
}
