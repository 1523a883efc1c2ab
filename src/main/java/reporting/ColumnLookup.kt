/*
 * Formats one line as "code : message" and writes it twice: as an error-level device log under the
 * tag, and into the crash reporter's log with the prefix "E/tag: ". For example, tag T, code C and
 * message m give "E/T: C : m"; a null message prints as null.
 */
package reporting

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import zbr.pedro.panotournament.utils.ErrorCode

/**
 * Reports an app error: written to the device log and to the crash reporter's log.
 */
object ColumnLookup {
    @JvmStatic
    fun reportError(tag: String, errorCode: ErrorCode, message: String?) {
        Log.e(tag, errorCode.code + " : " + message)
        FirebaseCrashlytics.getInstance().log("E/" + tag + ": " + errorCode.code + " : " + message)
    }
}
