package zbr.pedro.panotournament;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import ads.LogTracker;
import app.ads2.BaseActivity;
import app.dialog.AboutDialogFragment;
import app.rating.RatingPrompt;
import app.screen.Screen;
import app.screen.ScreenTagDataModel;
import kotlin.jvm.internal.Intrinsics;
import model.AdUnit;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;

import app.home.HomeActionListener;
import config.VersionCodes;
import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.fragment.CompetitionEnCoursFrag;
import zbr.pedro.panotournament.fragment.CompetitionsTermineesFrag;
import zbr.pedro.panotournament.presentation.PlayerManagerOld;
import zbr.pedro.panotournament.presentation.SettingsActivity;
import zbr.pedro.panotournament.presentation.Test;
import zbr.pedro.panotournament.presentation.WhatsNewAct;

/**
 * Home screen: the drawer, and two tabs listing the competitions in progress and the finished
 * ones.
 */
public class AccueilAct extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "AccueilAct";

    public DrawerLayout drawerLayout;
    public boolean drawerInitializing = true;
    public boolean backupRequired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accueil);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Log.d(TAG, "Start init drawer layout");
        initDrawerLayout(this);
        drawerInitializing = false;
        ViewPager viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Logs the selected tab as a screen view
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AccueilAct accueilAct = AccueilAct.this;

                LogTracker adsManager = accueilAct.getPreferences();
                CharSequence title = tab != null ? tab.getText() : null;
                // Only the old-tournament tab counts as finished competitions. Any other tab, or
                // no tab, counts as ongoing.
                boolean isOldTab = Intrinsics.areEqual(title, accueilAct.getString(R.string.tab_old_tournament));

                Screen screen = isOldTab ? Screen.competition_terminees : Screen.competition_en_cours;

                LogTracker.logScreenView(adsManager, new ScreenTagDataModel(screen, null, 6));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        onTabsReady();
        onDataBaseReady();

        // Shows the what's-new dialog once after an update to version code 235.
        SharedPreferences shared = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        int versionCode = shared.getInt("versionCodePref", 0);
        // Versions listed in skipWhatsNew are moved to 235 without the dialog; any other
        // stored code below 235, including the default 0 on a fresh install, gets the
        // dialog.
        if (VersionCodes.skipWhatsNew.contains(versionCode)) {
            // Writing 235 in both branches means a second start finds 235, fails both
            // tests and shows nothing.
            shared.edit().putInt("versionCodePref", 235).apply();
        } else if (235 > versionCode) {
            Log.d(TAG, "New Version : 235");
            // Stored before the dialog is built, so the dialog is not shown again even if
            // it is dismissed or inflation fails.
            shared.edit().putInt("versionCodePref", 235).apply();
            View view = getLayoutInflater().inflate(R.layout.whats_new_dialog, null);
            AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
            dialog.setView(view);
            TextView versionText = view.findViewById(R.id.versionCode);
            View button = (MaterialButton) view.findViewById(R.id.buttonWhatsNew);
            versionText.setText("2.23.1");
            button.setOnClickListener(v -> {
                // The new screen is started before the dialog is dismissed.
                startActivity(new Intent(this, WhatsNewAct.class));
                dialog.dismiss();
            });
            dialog.show();
        }
        findViewById(R.id.fab).setOnClickListener(new HomeActionListener(this, 0));
    }

    public static void initDrawerLayout(AccueilAct activity) {
        activity.drawerLayout = activity.findViewById(R.id.drawer_layout);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(activity);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, activity.drawerLayout,
                (Toolbar) activity.findViewById(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        activity.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    public void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CompetitionEnCoursFrag.newInstance(), getString(R.string.tab_current_tournament));
        adapter.addFragment(CompetitionsTermineesFrag.newInstance(), getString(R.string.tab_old_tournament));
        viewPager.setAdapter(adapter);
    }

    public void onTabsReady() {
        Log.d(TAG, "End init view pager");
    }

    /**
     * Records the version of the database, which the export and import compare.
     */
    public void onDataBaseReady() {
        TournoiDAO tournoiDAO = new TournoiDAO(this);
        int dataBaseVersion = tournoiDAO.open().getVersion();
        tournoiDAO.close();
        getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt("dataBaseVersion", dataBaseVersion).apply();
        Log.d(TAG, "Update dataBaseVersion : " + dataBaseVersion);
    }

    /**
     * Reloads both lists, after a competition was reopened for instance.
     */
    public void updateListTournoi() {
        FragmentManager fm = getSupportFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof CompetitionEnCoursFrag || fragment instanceof CompetitionsTermineesFrag) {
                fm.beginTransaction().detach(fragment).commitNow();
                fm.beginTransaction().attach(fragment).commitNow();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        AccueilAct accueilAct = this;
        String reportPath = null;
        switch (menuItem.getItemId()) {
            case R.id.menu_about:
                new AboutDialogFragment().show(accueilAct.getSupportFragmentManager(), "dialog-about");
                break;
            case R.id.menu_join_me_on_telegram:
                accueilAct.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(accueilAct.getString(R.string.joinMeTelegramUrl))));
                break;
            case R.id.menu_player:
                accueilAct.startActivity(new Intent(accueilAct, PlayerManagerOld.class));
                break;
            case R.id.menu_pref:
                // Replaces the activity's own intent, so getIntent() returns the settings intent
                // from now on. Result code 1 identifies this launch in onActivityResult.
                accueilAct.setIntent(new Intent(accueilAct, SettingsActivity.class));
                Intent intent = accueilAct.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                accueilAct.startActivityForResult(intent, 1);
                break;
            case R.id.menu_rate_app:
                RatingPrompt.launch(accueilAct);
                break;
            case R.id.menu_send_bug_report:
                File externalCacheDir = accueilAct.getExternalCacheDir();
                if (externalCacheDir != null) {
                    reportPath = externalCacheDir.getAbsolutePath();
                }
                String childPath = reportPath + "/vcm/report/";
                new File(childPath).mkdirs();

                File logFile = new File(childPath, "logcat_vcm.txt");
                Log.d("sendLogcatMail", "File :  " + logFile.getAbsolutePath());

                try {
                    // Opening a PrintWriter truncates the file, so logcat starts writing into an
                    // empty file.
                    PrintWriter fullLog = new PrintWriter(logFile);
                    fullLog.print("");
                    fullLog.close();

                    Runtime.getRuntime().exec("logcat -f " + logFile.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    Log.w("SendLogCatMail", "FileNotFound : " + e.getMessage());
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.w("SendLogCatMail", "IO : " + e.getMessage());
                    e.printStackTrace();
                }

                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("vnd.android.cursor.dir/email");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"reports@mail.example"});

                // The authority must equal the FileProvider authority declared for this package,
                // and logFile must lie under one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                Uri logUri = FileProvider.getUriForFile(accueilAct, accueilAct.getApplicationContext().getPackageName() + ".provider", logFile);

                emailIntent.putExtra("android.intent.extra.STREAM", logUri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. The receiving app needs it to read the
                // content URI.
                emailIntent.addFlags(1);
                emailIntent.putExtra("android.intent.extra.SUBJECT", "[VCM] - Debug report");

                accueilAct.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            case R.id.menu_show_ad:
                accueilAct.showInterstitial(AdUnit.UNITID_INTERSTITIAL_AD_END_COMPETITION);
                break;
            case R.id.menu_test:
                // The debug screen is a Compose overlay that is not built: the test screen opens.
                accueilAct.startActivity(new Intent(accueilAct, Test.class));
                break;
            case R.id.menu_whats_new:
                accueilAct.startActivity(new Intent(accueilAct, WhatsNewAct.class));
                break;
            default:
                break;
        }

        // Runs for every id, including unknown ones. The drawer closes and the item is unchecked,
        // and true is returned.
        drawerLayout.closeDrawers();
        menuItem.setChecked(false);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings (request 1): the screen is built again, in the language chosen
        // there.
        if (requestCode == 1) {
            recreate();
        }
    }

    /**
     * Shows the interstitial of that unit if one is loaded; nothing happens for ad-free users.
     */
    public void showInterstitial(AdUnit unit) {
        showAd(unit);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The icon of a competition type: 1 league, 2 knockout cup, 3 groups + knockout, 4 world cup,
     * 5 Swiss; any other value gets the league icon.
     */
    public static Drawable getImageCupDrawable(Context context, long typeTournoi) {
        int id;
        if (typeTournoi == 2) {
            id = R.drawable.ic_type_cup;
        } else if (typeTournoi == 3) {
            id = R.drawable.ic_type_c1;
        } else if (typeTournoi == 4) {
            id = R.drawable.ic_type_wc;
        } else if (typeTournoi == 5) {
            id = R.drawable.ic_type_swiss;
        } else {
            id = R.drawable.ic_type_league;
        }
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Draws a view, laid out or not, into a bitmap of its size, for sharing as an image.
     */
    public static Bitmap loadBitmapFromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The pages of the home tabs, with their titles.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final java.util.List<Fragment> fragments = new java.util.ArrayList<>();
        private final java.util.List<String> titles = new java.util.ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
