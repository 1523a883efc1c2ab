package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import runtime.Intrinsics;

import app.competition3.ConfChampionnat;

import tagging.ScreenMode;
import tagging.ScreenOrientation;
import tagging.ScreenName;
import tagging.ScreenTagDataModel;
import tagging.ThemeMode;

import firebase.AnalyticsProvider;

import analytics.BundleBuilder;

import util.ColumnLookup;

import base.MatchPosition;

import collections.ChampionshipRules;
import collections.MapUtil;

import constants.AnalyticsAction;
import constants.AnalyticsEvent;
import constants.CalendarType;
import constants.CompetitionType;
import constants.TvDistributionType;

import preferences.PreferenceNames;

import zbr.pedro.panotournament.R;

/**
 * Sends analytics events. Each event carries version, database version, orientation and theme,
 * plus optional screen and action parameters.
 */
public final class LogTracker {
    public final Context context;
    public final String versionCode;
    public final String versionName;
    public final String dbVersion;

    public LogTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.versionCode = String.valueOf(235);
        this.versionName = "v235 - 2.23.1";
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(PreferenceNames.getDefaultSharedPreferencesName(context), 0);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        // When no database version has been saved, the default -1 is reported as "-1".
        int i = defaultSharedPreferences.getInt("dataBaseVersion", -1);
        this.dbVersion = String.valueOf(i);
    }

    /**
     * Strings, Doubles and Longs keep their type in the bundle. Any other value is stored as its
     * toString(). A null map adds nothing, and a null value throws NullPointerException.
     */
    public static void putMapIntoBundle(BundleBuilder bundleBuilder, Map map) {
        Bundle bundle = (Bundle) bundleBuilder.bundle;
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
     * Bits 2 and 4 of i mark omitted arguments, which then take their null defaults. The event is
     * always EVENT_VCM_ACTION.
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

    public static void logScreenView(LogTracker logTracker, ScreenTagDataModel screenTag) {
        logTracker.getClass();
        Intrinsics.checkNotNullParameter(screenTag, "screenTagDataModel");
        // Failures are logged and swallowed, so analytics problems never reach the caller.
        try {
            FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
            AnalyticsEvent event = AnalyticsEvent.EVENT_VCM_ACTION;
            BundleBuilder bundleBuilder = new BundleBuilder(14);
            logTracker.addScreenParams(bundleBuilder, screenTag);
            putMapIntoBundle(bundleBuilder, null);
            Bundle bundle = (Bundle) bundleBuilder.bundle;
            j1_2 measurement = analytics.a;
            measurement.getClass();
            measurement.c(new d1_2(measurement, null, "vcm_screen_view", bundle, false));
            Log.d("LogTracker", "logScreenViewEvent : " + screenTag.screen.name());
        } catch (Exception e) {
            AnalyticsEvent event2 = AnalyticsEvent.EVENT_VCM_ACTION;
            ColumnLookup.logError("LogTracker", "erreur lors de l'envoi de l'event vcm_screen_view : " + e.getMessage());
        }
    }

    public final void addScreenParams(BundleBuilder bundleBuilder, ScreenTagDataModel screenTag) {
        Context context = this.context;
        SharedPreferences sharedPreferences = PreferenceNames.getDefaultSharedPreferences(context);
        // Orientation value 2 is landscape. Every other value, including undefined, is reported as
        // portrait.
        ScreenOrientation orientation = context.getResources().getConfiguration().orientation == 2 ? ScreenOrientation.paysage : ScreenOrientation.portrait;
        ThemeMode theme = sharedPreferences.getBoolean(context.getString(R.string.darkModeKeyPref), false) ? ThemeMode.dark : ThemeMode.light;
        Map defaults = MapUtil.mapOf(new MatchPosition("version_code", this.versionCode), new MatchPosition("version_name", this.versionName), new MatchPosition("version_db", this.dbVersion), new MatchPosition("orientation", orientation.name()), new MatchPosition("theme", theme.name()));
        for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            bundleBuilder.putString((String) entry.getKey(), (String) entry.getValue());
        }
        // Screen parameters are written after the defaults, so a tag orientation replaces the
        // device orientation under the same key.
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

    public final void logAction(AnalyticsAction analyticsAction, ScreenTagDataModel screenTag, Map map, AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsAction, "action");
        String actionName = analyticsAction.actionName;
        // Exceptions are caught and logged with the action name, so a failed send never interrupts
        // the user flow.
        try {
            FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
            String eventName = analyticsEvent.eventName;
            BundleBuilder bundleBuilder = new BundleBuilder(14);
            addScreenParams(bundleBuilder, screenTag);
            // action_name is written after the screen params and before the caller's map, so a map
            // entry with that key overrides it.
            bundleBuilder.putString("action_name", actionName);
            putMapIntoBundle(bundleBuilder, map);
            Bundle bundle = (Bundle) bundleBuilder.bundle;
            j1_2 measurement = analytics.a;
            measurement.getClass();
            measurement.c(new d1_2(measurement, null, eventName, bundle, false));
            Log.d("LogTracker", "logActionEvent : ".concat(actionName));
        } catch (Exception e) {
            ColumnLookup.logError("LogTracker", "erreur lors de l'envoi de l'action " + actionName + " : " + e.getMessage());
        }
    }

    public final void logNewCompetition(ConfChampionnat confChampionnat, ScreenTagDataModel screenTag) {
        Intrinsics.checkNotNullParameter(confChampionnat, "confChampionnat");
        CompetitionType competitionType = ChampionshipRules.competitionTypeOf(confChampionnat.competitionType);
        String name = competitionType != null ? competitionType.name() : "null";
        MatchPosition typeCompetitionEntry = new MatchPosition("type_competition", name);
        String nbJoueurs = String.valueOf(confChampionnat.getNbParticipants(false));
        MatchPosition nbJoueursEntry = new MatchPosition("nb_joueurs", nbJoueurs);
        Double valNbJoueurs = Double.valueOf(confChampionnat.getNbParticipants(false));
        // Participant count is sent twice, as a string and as a Double, and TV count as a string
        // and as a Long. putMapIntoBundle keeps the numeric copies typed.
        MatchPosition valNbJoueursEntry = new MatchPosition("val_nb_joueurs", valNbJoueurs);
        String nbTv = String.valueOf(confChampionnat.tvCount);
        MatchPosition nbTvEntry = new MatchPosition("nb_tv", nbTv);
        Long valNbTv = Long.valueOf(confChampionnat.tvCount);
        MatchPosition valNbTvEntry = new MatchPosition("val_nb_tv", valNbTv);
        int calendarValue = (int) confChampionnat.calendarType;
        CalendarType calendarType = null;
        CalendarType[] calendarTypes = CalendarType.values();
        int i2 = 0;
        int length = calendarTypes.length;
        int i3 = 0;
        // Linear search for the enum constant whose value matches. No match gives the literal
        // string "null".
        while (true) {
            if (i3 >= length) {
                break;
            }
            CalendarType candidate = calendarTypes[i3];
            if (candidate.value == calendarValue) {
                calendarType = candidate;
                break;
            }
            i3++;
        }
        String calendarName = calendarType == null ? null : calendarType.name();
        if (calendarName == null) {
            calendarName = "null";
        }
        MatchPosition typeCalendrierEntry = new MatchPosition("type_calendrier", calendarName);
        int distributionValue = confChampionnat.tvDistribution;
        TvDistributionType distributionType = null;
        TvDistributionType[] distributionTypes = TvDistributionType.values();
        int length2 = distributionTypes.length;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            TvDistributionType candidate = distributionTypes[i2];
            if (candidate.value == distributionValue) {
                distributionType = candidate;
                break;
            }
            i2++;
        }
        String distributionName = distributionType != null ? distributionType.name() : null;
        if (distributionName == null) {
            distributionName = "null";
        }
        MatchPosition typeRepartitionTvEntry = new MatchPosition("type_repartition_tv", distributionName);
        String ptsVictoire = String.valueOf(confChampionnat.pointsWin);
        MatchPosition ptsVictoireEntry = new MatchPosition("pts_victoire", ptsVictoire);
        String ptsNul = String.valueOf(confChampionnat.pointsDraw);
        MatchPosition ptsNulEntry = new MatchPosition("pts_nul", ptsNul);
        String ptsDefaite = String.valueOf(confChampionnat.pointsLoss);
        MatchPosition ptsDefaiteEntry = new MatchPosition("pts_defaite", ptsDefaite);
        // Return-leg settings are sent as booleans: any count above 0 is true. For example,
        // returnLegGroup 2 gives "true" and 0 gives "false".
        String allerRetourElim = String.valueOf(confChampionnat.returnLegKnockout > 0);
        MatchPosition allerRetourElimEntry = new MatchPosition("aller_retour_elim", allerRetourElim);
        String allerRetourPoule = String.valueOf(confChampionnat.returnLegGroup > 0);
        MatchPosition allerRetourPouleEntry = new MatchPosition("aller_retour_poule", allerRetourPoule);
        String allerRetourFinale = String.valueOf(confChampionnat.returnLegFinal > 0);
        MatchPosition allerRetourFinaleEntry = new MatchPosition("aller_retour_finale", allerRetourFinale);
        String tirageAutomatique = String.valueOf(confChampionnat.automaticDraw);
        MatchPosition tirageAutomatiqueEntry = new MatchPosition("tirage_automatique", tirageAutomatique);
        String tirageAleatoire = String.valueOf(confChampionnat.randomDrawNextRounds);
        MatchPosition tirageAleatoireEntry = new MatchPosition("tirage_aleatoire_prochains_tours", tirageAleatoire);
        String petiteFinale = String.valueOf(confChampionnat.thirdPlaceMatch);
        MatchPosition petiteFinaleEntry = new MatchPosition("petite_finale", petiteFinale);
        String diffParticulier = String.valueOf(confChampionnat.headToHeadDifference);
        MatchPosition diffParticulierEntry = new MatchPosition("diff_particulier", diffParticulier);
        String versionCodeCompet = String.valueOf(235);
        MatchPosition versionCodeCompetEntry = new MatchPosition("version_code_compet", versionCodeCompet);
        String nbPots = String.valueOf(confChampionnat.potCount);
        Map params = MapUtil.mapOf(typeCompetitionEntry, nbJoueursEntry, valNbJoueursEntry, nbTvEntry, valNbTvEntry, typeCalendrierEntry, typeRepartitionTvEntry, ptsVictoireEntry, ptsNulEntry, ptsDefaiteEntry, allerRetourElimEntry, allerRetourPouleEntry, allerRetourFinaleEntry, tirageAutomatiqueEntry, tirageAleatoireEntry, petiteFinaleEntry, diffParticulierEntry, versionCodeCompetEntry, new MatchPosition("nb_pots", nbPots));
        AnalyticsAction analyticsAction = AnalyticsAction.ACTION_NEW_COMPETITION;
        logAction(analyticsAction, screenTag, params, AnalyticsEvent.EVENT_NEW_COMPETITION);
        // Flag value 12 sets bits 4 and 8. Bit 4 nulls the map and bit 8 is unused, so the given
        // screen tag is kept. This sends a second, generic action event after the detailed one.
        logActionWithDefaults(this, analyticsAction, new ScreenTagDataModel(ScreenName.inscription_participants, null, 6), null, 12);
    }
}
