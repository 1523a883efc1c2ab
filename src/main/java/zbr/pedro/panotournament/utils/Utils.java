/*
 * Static helpers for text checks, image file URIs, sample sizes, file-name-safe strings and hiding
 * the soft keyboard; the private constructor prevents instances.
 */
package zbr.pedro.panotournament.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.Normalizer;

/**
 * Small helpers shared by the screens, DAOs and services.
 */
public final class Utils {

    private Utils() {
    }

    public static boolean isNotNullAndNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Turns a stored picture path into the file URI form that the image loader reads.
     */
    public static String convertToUriFile(String path) {
        return "file://" + path;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, a new View is used instead so hideKeyboardFrom still has a view
        // whose window token it reads.
        if (view == null) {
            view = new View(activity);
        }
        hideKeyboardFrom(activity, view);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The largest power of two not above the ratio, and at least 1, as BitmapFactory's
     * inSampleSize expects.
     */
    public static int getPowerOfTwoForSampleRatio(double ratio) {
        // Example: ratio 5.7 floors to 5, whose highest one bit is 4. A ratio below 1 floors to 0,
        // whose highest one bit is 0, so the result is 1.
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        return k == 0 ? 1 : k;
    }

    /**
     * Removes accents and keeps only letters, digits, '-' and '_', so the text can be a file name.
     */
    public static String normalizeString(String value) {
        String noAccents = Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        // NFD splits é into e plus a mark that \p{M} removes. Every other character, spaces
        // included, becomes '_', so "Ça va!" gives "Ca_va_".
        return noAccents.replaceAll("[^A-Za-z0-9_-]", "_");
    }
}
