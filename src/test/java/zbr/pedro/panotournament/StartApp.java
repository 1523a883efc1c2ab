/*
 * Opens one activity of the app and dumps what it shows, as a command-line tool rather than a
 * check. It reads system properties, optionally stores a league, then builds the intent and the
 * activity. It then prints the visible view tree and tries to render the window to a PNG. Nothing
 * is asserted; failures surface as exceptions from the Android or Robolectric calls.
 */
package zbr.pedro.panotournament;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric as Android does: the Application from the manifest, then
 * the launcher activity (or -Dactivity=class name, with -Dextras=key=value,... as string or long
 * extras), and prints the screen's view tree; where native graphics run it also writes
 * target/screen.png. -Dleague=Name:Ann,Bob,Cid first stores a league through the DAOs, as the
 * tests do. Kept out of the test run by its name: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String league = System.getProperty("league", "");
        // The league property is split at its first colon: the part before names the league and
        // the rest is a comma-separated player list, so "Cup:Ann,Bob" stores Cup with Ann and Bob.
        if (league.contains(":")) {
            LeagueTestData.storeNamedLeague(context, league.substring(0, league.indexOf(':')), league.substring(league.indexOf(':') + 1).split(","));
        }
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            // A leading dot is shorthand as in the manifest: ".AccueilAct" becomes the package
            // name followed by ".AccueilAct".
            if (name.startsWith(".")) name = context.getPackageName() + name;
            intent = new Intent().setClassName(context, name);
        }
        // Each pair splits at its first '=', so a value may itself contain '='. An absent property
        // splits into one empty pair, which the '=' check skips.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            // Digits with an optional minus go in as a long, so idTournoi=3 becomes 3L and
            // anything else stays a string; a digit run beyond the long range makes parseLong
            // throw.
            if (value.matches("-?\\d+")) intent.putExtra(key, Long.parseLong(value)); else intent.putExtra(key, value);
        }
        // asSubclass throws if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " ===");
        print(root, "");
        try {
            // Width and height are kept at least 1 because createBitmap rejects zero sizes, which
            // a view never laid out reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== picture: " + png.getAbsolutePath());
        } catch (Throwable noNativeGraphics) {
            System.out.println("=== no picture here: " + noNativeGraphics);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level indents its children by two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
