/*
 * Opens the store page of the running package through a market: URI. When no activity handles that
 * URI, startActivity throws ActivityNotFoundException, which is caught so the call does nothing.
 */
package app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Lets the user rate the app on its store page (written from its callers: the drawer's rate item
 * and the about dialog's rate button).
 */
public final class RatingPrompt {
    private RatingPrompt() {
    }

    public static void launch(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app is available to open the page.
        }
    }
}
