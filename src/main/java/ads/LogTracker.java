/*
 * Sends Firebase Analytics events that describe screens, user actions and newly created
 * competitions. addScreenParams puts the app version, database version, device orientation and
 * theme, plus any screen tag fields, into a Bundle; logAction and logScreenView add their own keys
 * and log the event, and putMapIntoBundle copies extra parameters with a type-dependent put.
 * logNewCompetition flattens a competition configuration into such parameters and logs two events.
 * Failures inside the try blocks are caught and reported through sendDebugMessageFirebaseAndLog
 * instead of reaching the caller.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.preference.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.classe.ConfChampionnat;

import app.screen.ScreenMode;
import app.screen.ScreenOrientation;
import app.screen.Screen;
import app.screen.ScreenTagDataModel;
import app.screen.ThemeMode;

import zbr.pedro.panotournament.service.LogServiceKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import constants.AnalyticsAction;
import constants.AnalyticsEvent;
import zbr.pedro.panotournament.classe.CalendarType;
import zbr.pedro.panotournament.classe.CompetitionType;
import zbr.pedro.panotournament.classe.RepartitionTV;

import zbr.pedro.panotournament.R;

public final class LogTracker {
    /**
     * Used for the analytics instance, resources and default preferences on every event.
     */
    public final Context context;
    /**
     * The version fields are fixed when the tracker is built and sent with every event by
     * addScreenParams.
     */
    public final String versionCode;
    public final String versionName;
    public final String dbVersion;

    /**
     * dbVersion is read once from the dataBaseVersion preference, so a later change is not seen by
     * this tracker; when the key is missing it becomes "-1".
     */
    public LogTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.versionCode = String.valueOf(235);
        this.versionName = "v235 - 2.23.1";
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        int i = defaultSharedPreferences.getInt("dataBaseVersion", -1);
        this.dbVersion = String.valueOf(i);
    }

    /**
     * Copies each map entry by value type: String, Double and Long keep their type, anything else
     * (such as Integer or Boolean) is stored as its toString() text. For example {"n": 3} stores
     * the string "3", while {"n": 3.0} stores a double. A null map adds nothing, and an existing
     * key is replaced.
     */
    public static void putMapIntoBundle(Bundle bundleBuilder, Map map) {
        Bundle bundle = bundleBuilder;
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    bundleBuilder.putString(key, (String) value);
                } else if (value instanceof Double) {
                    double doubleValue = ((Number) value).doubleValue();
                    Intrinsics.checkNotNullParameter(key, "key");
                    bundle.putDouble(key, doubleValue);
                } else if (value instanceof Long) {
                    long longValue = ((Number) value).longValue();
                    Intrinsics.checkNotNullParameter(key, "key");
                    bundle.putLong(key, longValue);
                } else {
                    bundleBuilder.putString(key, value.toString());
                }
            }
        }
    }

    /**
     * Bits of i drop optional arguments: bit 2 clears the screen tag and bit 4 clears the map, and
     * the event is always EVENT_VCM_ACTION. For example i = 12 gives 12 & 2 = 0, keeping the tag,
     * and 12 & 4 = 4, dropping the map.
     */
    public static void logActionWithDefaults(LogTracker logTracker, AnalyticsAction analyticsAction, ScreenTagDataModel screenTag, Map map, int i) {
        if ((i & 2) != 0) {
            screenTag = null;
        }
        if ((i & 4) != 0) {
            map = null;
        }
        logTracker.logAction(analyticsAction, screenTag, map, AnalyticsEvent.EVENT_VCM_ACTION);
    }

    /**
     * Logs vcm_screen_view with only the default and screen tag parameters. A null tag throws
     * before the try block, so that error reaches the caller instead of being reported.
     */
    public static void logScreenView(LogTracker logTracker, ScreenTagDataModel screenTag) {
        logTracker.getClass();
        Intrinsics.checkNotNullParameter(screenTag, "screenTagDataModel");
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(logTracker.context);
            AnalyticsEvent event = AnalyticsEvent.EVENT_VCM_ACTION;
            Bundle bundleBuilder = new Bundle();
            logTracker.addScreenParams(bundleBuilder, screenTag);
            putMapIntoBundle(bundleBuilder, null);
            Bundle bundle = bundleBuilder;
            analytics.logEvent("vcm_screen_view", bundle);
            Log.d("LogTracker", "logScreenViewEvent : " + screenTag.screen.name());
        } catch (Exception e) {
            AnalyticsEvent event2 = AnalyticsEvent.EVENT_VCM_ACTION;
            LogServiceKt.sendDebugMessageFirebaseAndLog("LogTracker", "erreur lors de l'envoi de l'event vcm_screen_view : " + e.getMessage());
        }
    }

    /**
     * Always writes version_code, version_name, version_db, orientation and theme, then the tag's
     * screen and its optional orientation and mode. Since the tag keys come later, a tag
     * orientation replaces the device one: a landscape device with a portrait tag sends
     * "portrait".
     */
    public final void addScreenParams(Bundle bundleBuilder, ScreenTagDataModel screenTag) {
        Context context = this.context;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Configuration orientation 2 is ORIENTATION_LANDSCAPE, mapped to paysage; every other
        // value, including undefined, counts as portrait.
        ScreenOrientation orientation = context.getResources().getConfiguration().orientation == 2 ? ScreenOrientation.paysage : ScreenOrientation.portrait;
        // Theme comes from the boolean preference named by the darkModeKeyPref string resource,
        // light when it is absent.
        ThemeMode theme = sharedPreferences.getBoolean(context.getString(R.string.darkModeKeyPref), false) ? ThemeMode.dark : ThemeMode.light;
        Map defaults = MapsKt.mapOf(new Pair("version_code", this.versionCode), new Pair("version_name", this.versionName), new Pair("version_db", this.dbVersion), new Pair("orientation", orientation.name()), new Pair("theme", theme.name()));
        for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            bundleBuilder.putString((String) entry.getKey(), (String) entry.getValue());
        }
        if (screenTag != null) {
            HashMap screenParams = new HashMap<>();
            screenParams.put("screen", screenTag.screen.name());
            ScreenOrientation tagOrientation = screenTag.orientation;
            if (tagOrientation != null) {
                screenParams.put("orientation", tagOrientation.name());
            }
            ScreenMode mode = screenTag.mode;
            if (mode != null) {
                screenParams.put("mode", mode.name());
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) screenParams.entrySet()) {
                bundleBuilder.putString((String) entry2.getKey(), (String) entry2.getValue());
            }
        }
    }

    /**
     * Keys go in this order: defaults and screen fields, action_name, then the caller's map, so a
     * map key such as "theme" or "action_name" overwrites the earlier value. A null action throws
     * before the try; failures inside it are only reported.
     */
    public final void logAction(AnalyticsAction analyticsAction, ScreenTagDataModel screenTag, Map map, AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsAction, "action");
        String actionName = analyticsAction.actionName;
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context);
            String eventName = analyticsEvent.eventName;
            Bundle bundleBuilder = new Bundle();
            addScreenParams(bundleBuilder, screenTag);
            bundleBuilder.putString("action_name", actionName);
            putMapIntoBundle(bundleBuilder, map);
            Bundle bundle = bundleBuilder;
            analytics.logEvent(eventName, bundle);
            Log.d("LogTracker", "logActionEvent : ".concat(actionName));
        } catch (Exception e) {
            LogServiceKt.sendDebugMessageFirebaseAndLog("LogTracker", "erreur lors de l'envoi de l'action " + actionName + " : " + e.getMessage());
        }
    }

    /**
     * Flattens the configuration into one parameter map and logs it as EVENT_NEW_COMPETITION, then
     * logs the same action again as a plain EVENT_VCM_ACTION for the inscription_participants
     * screen without the map.
     */
    public final void logNewCompetition(ConfChampionnat confChampionnat, ScreenTagDataModel screenTag) {
        Intrinsics.checkNotNullParameter(confChampionnat, "confChampionnat");
        CompetitionType competitionType = CompetitionType.competitionTypeOf(confChampionnat.getTypeTournoi());
        // An unknown tournament type is sent as the text "null".
        String name = competitionType != null ? competitionType.name() : "null";
        Pair typeCompetitionEntry = new Pair("type_competition", name);
        // Player and TV counts go out twice, as text and as a typed value: 16 players give
        // nb_joueurs "16" and val_nb_joueurs 16.0, and 2 TVs give nb_tv "2" and val_nb_tv 2L.
        String nbJoueurs = String.valueOf(confChampionnat.nbJoueurs());
        Pair nbJoueursEntry = new Pair("nb_joueurs", nbJoueurs);
        Double valNbJoueurs = Double.valueOf(confChampionnat.nbJoueurs());
        Pair valNbJoueursEntry = new Pair("val_nb_joueurs", valNbJoueurs);
        String nbTv = String.valueOf(confChampionnat.getNbTv());
        Pair nbTvEntry = new Pair("nb_tv", nbTv);
        Long valNbTv = Long.valueOf(confChampionnat.getNbTv());
        Pair valNbTvEntry = new Pair("val_nb_tv", valNbTv);
        // The calendar type is found by a linear scan for the enum whose value equals this number;
        // the first match wins and no match sends "null".
        int calendarValue = (int) confChampionnat.getTypeCalendrier();
        CalendarType calendarType = null;
        CalendarType[] calendarTypes = CalendarType.values();
        int i2 = 0;
        int length = calendarTypes.length;
        int i3 = 0;
        while (true) {
            if (i3 >= length) {
                break;
            }
            CalendarType candidate = calendarTypes[i3];
            if (candidate.getValue() == calendarValue) {
                calendarType = candidate;
                break;
            }
            i3++;
        }
        String calendarName = calendarType == null ? null : calendarType.name();
        if (calendarName == null) {
            calendarName = "null";
        }
        Pair typeCalendrierEntry = new Pair("type_calendrier", calendarName);
        // Same lookup for the TV distribution type; i2 was set to 0 above and is only used here.
        int distributionValue = confChampionnat.getTypeRepartitionTV();
        RepartitionTV distributionType = null;
        RepartitionTV[] distributionTypes = RepartitionTV.values();
        int length2 = distributionTypes.length;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            RepartitionTV candidate = distributionTypes[i2];
            if (candidate.getValue() == distributionValue) {
                distributionType = candidate;
                break;
            }
            i2++;
        }
        String distributionName = distributionType != null ? distributionType.name() : null;
        if (distributionName == null) {
            distributionName = "null";
        }
        Pair typeRepartitionTvEntry = new Pair("type_repartition_tv", distributionName);
        String ptsVictoire = String.valueOf(confChampionnat.getPtVictoire());
        Pair ptsVictoireEntry = new Pair("pts_victoire", ptsVictoire);
        String ptsNul = String.valueOf(confChampionnat.getPtNul());
        Pair ptsNulEntry = new Pair("pts_nul", ptsNul);
        String ptsDefaite = String.valueOf(confChampionnat.getPtDefaite());
        Pair ptsDefaiteEntry = new Pair("pts_defaite", ptsDefaite);
        // Return-leg settings are sent as booleans: any count above 0 is true. For example,
        // allerRetourPoule 2 gives "true" and 0 gives "false".
        String allerRetourElim = String.valueOf(confChampionnat.getAllerRetourElimination() > 0);
        Pair allerRetourElimEntry = new Pair("aller_retour_elim", allerRetourElim);
        String allerRetourPoule = String.valueOf(confChampionnat.getAllerRetourPoule() > 0);
        Pair allerRetourPouleEntry = new Pair("aller_retour_poule", allerRetourPoule);
        String allerRetourFinale = String.valueOf(confChampionnat.getAllerRetourFinale() > 0);
        Pair allerRetourFinaleEntry = new Pair("aller_retour_finale", allerRetourFinale);
        String tirageAutomatique = String.valueOf(confChampionnat.getTirageAutomatique());
        Pair tirageAutomatiqueEntry = new Pair("tirage_automatique", tirageAutomatique);
        String tirageAleatoire = String.valueOf(confChampionnat.getTirageAleatoireProchainsTours());
        Pair tirageAleatoireEntry = new Pair("tirage_aleatoire_prochains_tours", tirageAleatoire);
        String petiteFinale = String.valueOf(confChampionnat.hasPetiteFinale());
        Pair petiteFinaleEntry = new Pair("petite_finale", petiteFinale);
        String diffParticulier = String.valueOf(confChampionnat.getDiffParticulier());
        Pair diffParticulierEntry = new Pair("diff_particulier", diffParticulier);
        // version_code_compet repeats the same build number as versionCode.
        String versionCodeCompet = String.valueOf(235);
        Pair versionCodeCompetEntry = new Pair("version_code_compet", versionCodeCompet);
        // The zbr configuration has no pots, so no pot count is ever set: 0 is reported.
        String nbPots = String.valueOf(0);
        Map params = MapsKt.mapOf(typeCompetitionEntry, nbJoueursEntry, valNbJoueursEntry, nbTvEntry, valNbTvEntry, typeCalendrierEntry, typeRepartitionTvEntry, ptsVictoireEntry, ptsNulEntry, ptsDefaiteEntry, allerRetourElimEntry, allerRetourPouleEntry, allerRetourFinaleEntry, tirageAutomatiqueEntry, tirageAleatoireEntry, petiteFinaleEntry, diffParticulierEntry, versionCodeCompetEntry, new Pair("nb_pots", nbPots));
        AnalyticsAction analyticsAction = AnalyticsAction.ACTION_NEW_COMPETITION;
        logAction(analyticsAction, screenTag, params, AnalyticsEvent.EVENT_NEW_COMPETITION);
        // Flags 12 keep the new screen tag and pass no map, so this second event carries only
        // default and screen parameters plus action_name.
        logActionWithDefaults(this, analyticsAction, new ScreenTagDataModel(Screen.inscription_participants, null, 6), null, 12);
    }
}
