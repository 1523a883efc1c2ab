/*
 * Callback run when a consent form is dismissed. It reports any form error, then always continues
 * the activity's flow through afterConsent.
 */
package app.dialog;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import reporting.ColumnLookup;
import zbr.pedro.panotournament.utils.ErrorCode;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.R;

/**
 * It's executed when the form is dismissed.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener
{
    public final int kind;
    public final Object target;

    public ConsentDismissListener(int t, Object values)
    {
        kind = t;
        target = values;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError)
    {
        // Only a default branch exists, so kind never changes behaviour. target must be an
        // AccueilAct or the cast throws.
        switch(kind) {
            default: {
                AccueilAct act = (AccueilAct) target;
                // A null error means the form closed without failure. A non-null one is reported
                // with a message built from its code and text, for example "LoadAndShowConsent -
                // 3: text".
                if(formError != null) {
                    ErrorCode code = ErrorCode.ERROR_CODE_PRIVACY_DEFAULT;
                    StringBuilder sb = new StringBuilder();
                    sb.append("LoadAndShowConsent - ");
                    int errorCode = formError.getErrorCode();
                    sb.append(errorCode);
                    sb.append(": ");
                    sb.append(formError.getMessage());
                    ColumnLookup.reportError("AccueilAct", code, sb.toString());
                }

                // Runs whether or not the form failed, so a consent error never stops the activity
                // from moving on.
                act.afterConsent();
                break;
            }
        }
    }
}
