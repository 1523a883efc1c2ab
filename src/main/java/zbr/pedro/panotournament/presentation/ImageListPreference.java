/*
 * List preference that, on construction, reads a typed-array resource named by a styled attribute
 * and stores each item's resource id in imageResourceIds, in array order.
 */
package zbr.pedro.panotournament.presentation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import java.util.ArrayList;

import app.home.AttributeIds;

import y5.u_2;

public class ImageListPreference extends ListPreference {
    public final ArrayList<Integer> imageResourceIds = new ArrayList<>();

    public ImageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        SharedPreferences preferences = u_2.a(context);

        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.ATTRIBUTE_IDS);
        try {
            // Zero when the attribute is absent; obtainTypedArray(0) then throws, the catch prints
            // it, and the list stays empty.
            int entryImages = a.getResourceId(2 ,0);
            String keyHome = a.getNonResourceString(6);
            String keyAway = a.getNonResourceString(0);
            int defaultHome = a.getColor(5, Color.BLACK);
            int defaultAway = a.getColor(  1, Color.TRANSPARENT);
            a.getResourceId(3, 0);
            a.getBoolean(7, false);
            a.getResourceId(4, 0);

            if (keyHome != null) {
                preferences.getInt(keyHome, defaultHome);
            }
            if (keyAway != null) {
                preferences.getInt(keyAway, defaultAway);
            }

            TypedArray ta = context.getResources().obtainTypedArray(entryImages);

            for (int i = 0; i < ta.length(); i++) {
                // An item that is not a resource adds 0, so each position keeps its array index.
                imageResourceIds.add(ta.getResourceId(i, 0));
            }

            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the styled attributes are recycled either way.
            a.recycle();
        }
    }
}
