/*
 * Compile-time constants shared across the app: request codes for a storage-permission prompt and
 * for a player-selection activity, an intent extra key, a refresh delay, and ad unit IDs for
 * banner, native and app-open ads on different screens.
 */
package zbr.pedro.panotournament.utils

const val MY_PERMISSIONS_REQUEST_WRITE_EXT_STORAGE = 10

const val EXTRA_MODE_PLAYER_MANAGER = "mode_player_manager"
const val ACTIVITY_REQUEST_CODE_SELECT_PLAYER = 1000
/**
 * A Long literal, so it can be passed where a Long delay is expected without conversion.
 */
const val REFRESH_DELAY_SMALL  = 60000L

const val UNITID_AD_BANNER_CHAMPIONNAT = "YOUR_ADMOB_BANNER_CHAMPIONNAT_UNIT_ID"
const val UNITID_AD_BANNER_COUPE = "YOUR_ADMOB_BANNER_COUPE_UNIT_ID"

const val UNITID_NATIVE_AD_NEW_COMPETITION = "YOUR_ADMOB_NATIVE_NEW_COMPETITION_UNIT_ID"
const val UNITID_NATIVE_AD_SET_RESULT = "YOUR_ADMOB_NATIVE_SET_RESULT_UNIT_ID"
const val UNITID_NATIVE_AD_PLAYER_MANAGER = "YOUR_ADMOB_NATIVE_PLAYER_MANAGER_UNIT_ID"
const val UNITID_NATIVE_AD_ACCUEIL = "YOUR_ADMOB_NATIVE_ACCUEIL_UNIT_ID"

const val UNITID_OPEN_APP_AD = "YOUR_ADMOB_OPEN_APP_UNIT_ID"

const val UNITID_NATIVE_AD_TEST = "ca-app-pub-3940256099942544/2247696110"

const val UNITID_NATIVE_AD_CHAMPIONNAT = "YOUR_ADMOB_NATIVE_CHAMPIONNAT_UNIT_ID"
const val UNITID_NATIVE_AD_COUPE= "YOUR_ADMOB_NATIVE_COUPE_UNIT_ID"
