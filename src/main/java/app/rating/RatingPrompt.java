package app.rating;

import android.app.Activity;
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
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
