/*
 * Hosts the home screen and drives three flows from it. On create it builds the drawer and the two
 * tabs, records the database version in the default preferences and may show the what's-new
 * dialog; it then starts the billing check and the consent request, which in turn starts the ads.
 * The drawer's export item goes through a confirmation dialog, requestBackup, the create-document
 * picker, onExportResult and backup, whose worker thread reports back to onBackupResult on the UI
 * thread. Import goes through a confirmation, the open-document picker, a yes/no dialog and a
 * restart. backupRequired and the loading dialog are the state these steps share.
 */
package zbr.pedro.panotournament;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import ads.LogTracker;
import ads.AdsInitializer;
import app.ads2.BaseActivity;
import app.dialog.ConsentDismissListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import app.dispatch2.ImageLoader;
import app.paywall.PaywallActivity;
import app.database.CryptoUtils;
import app.database.DatabaseHelper;
import app.dialog.DialogActionListener;
import app.dialog.InfoDialog;
import app.dialog.MessageYesNoDialogFragment;
import app.helpers.DialogFactory;
import constants.AnalyticsAction;
import app.dialog.AboutDialogFragment;
import app.rating.RatingPrompt;
import app.screen.Screen;
import app.screen.ScreenTagDataModel;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.LifecycleOwnerKt;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.internal.Intrinsics;
import model.AdUnit;
import reporting.ColumnLookup;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.home.HomeActionListener;
import config.VersionCodes;
import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.classe.CompetitionType;
import zbr.pedro.panotournament.fragment.CompetitionEnCoursFrag;
import zbr.pedro.panotournament.fragment.CompetitionsTermineesFrag;
import zbr.pedro.panotournament.presentation.PlayerManagerOld;
import zbr.pedro.panotournament.presentation.SettingsActivity;
import zbr.pedro.panotournament.service.LogServiceKt;
import zbr.pedro.panotournament.utils.ErrorCode;
import zbr.pedro.panotournament.presentation.Test;
import zbr.pedro.panotournament.presentation.WhatsNewAct;

/**
 * Home screen: the drawer, and two tabs listing the competitions in progress and the finished
 * ones.
 */
public class AccueilAct extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Tag of this screen's debug logs; the error reports below pass the same text as a literal.
     */
    private static final String TAG = "AccueilAct";

    /**
     * Set by initDrawerLayout during onCreate and read when a drawer item is chosen or back is
     * pressed. onBackPressed checks it for null because it is empty until then.
     */
    public DrawerLayout drawerLayout;
    /**
     * True only while onCreate is building the drawer.
     */
    public boolean drawerInitializing = true;
    /**
     * Decides two things: whether an export picker that closed without success shows the
     * non-cancelable error dialog, and whether backupReminder reopens the picker. It starts false.
     */
    public boolean backupRequired = false;
    /**
     * Created in onCreate. requestBackup, backup and the import confirmation read its fields, so
     * they depend on onCreate having run.
     */
    public DatabaseHelper databaseHelper;
    // Document pickers of the database export and import
    public final ActivityResultLauncher<Intent> exportLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onExportResult);
    /**
     * Both launchers are registered in field initializers, so registration happens while the
     * activity is constructed, before it is started, as registerForActivityResult requires. Each
     * result arrives in the matching onExportResult or onImportResult.
     */
    public final ActivityResultLauncher<Intent> importLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImportResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accueil);
        // The helper gets its own CryptoUtils. backup later reads the helper's database file,
        // context and encodedKey, and requestBackup reads its name and checksum.
        databaseHelper = new DatabaseHelper(getApplicationContext(), new CryptoUtils());
        // The toolbar becomes the action bar before initDrawerLayout runs, because the drawer
        // toggle is attached to this same toolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Log.d(TAG, "Start init drawer layout");
        // The drawer is built first, and drawerInitializing drops to false only after it returns.
        initDrawerLayout(this);
        drawerInitializing = false;
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, which builds one tab per page from
        // the adapter's page titles.
        setupViewPager(viewPager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Only selection changes are logged; unselect and reselect do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Logs the selected tab as a screen view
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AccueilAct accueilAct = AccueilAct.this;

                // getPreferences() yields the LogTracker that the screen view is sent to.
                LogTracker adsManager = accueilAct.getPreferences();
                CharSequence title = tab != null ? tab.getText() : null;
                // Only the old-tournament tab counts as finished competitions. Any other tab, or
                // no tab, counts as ongoing.
                boolean isOldTab = Intrinsics.areEqual(title, accueilAct.getString(R.string.tab_old_tournament));

                // For example, selecting the tab titled with tab_current_tournament gives
                // competition_en_cours, and the tab titled with tab_old_tournament gives
                // competition_terminees.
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
        // onTabsReady only logs. onDataBaseReady stores the database version that a later backup
        // writes as its first byte, and it runs before any export can be requested from the
        // drawer.
        onTabsReady();
        onDataBaseReady();

        // Shows the what's-new dialog once after an update to version code 235.
        SharedPreferences shared = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The file name, the package name plus "_preferences", is the default shared preferences
        // file, the same one backup reads through PreferenceManager. For example, a stored 230 is
        // not in skipWhatsNew and is below 235, so the dialog shows and 235 is stored. A stored
        // 235 or higher leads to nothing.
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
            // Inflated with no parent, so the layout's root layout parameters are ignored and the
            // dialog decides the view's size.
            View view = getLayoutInflater().inflate(R.layout.whats_new_dialog, null);
            AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
            dialog.setView(view);
            TextView versionText = view.findViewById(R.id.versionCode);
            // The button is held as a View because only its click listener is used.
            View button = (MaterialButton) view.findViewById(R.id.buttonWhatsNew);
            // The version name shown is fixed text, not read from the package.
            versionText.setText("2.23.1");
            button.setOnClickListener(v -> {
                // The new screen is started before the dialog is dismissed.
                startActivity(new Intent(this, WhatsNewAct.class));
                dialog.dismiss();
            });
            dialog.show();
        }
        findViewById(R.id.fab).setOnClickListener(new HomeActionListener(this, 0));
        // Both calls return at once: the billing check runs in coroutines and the consent request
        // answers through callbacks, so neither blocks onCreate.
        checkBillingStatus();
        requestConsent();
    }

    /**
     * Asks the consent platform for the user's consent info; once updated, the consent form is
     * shown only if the platform requires it, and its dismissal starts the ads (afterConsent).
     */
    public void requestConsent() {
        AccueilAct activity = this;
        // The consent information comes from the platform for this app, and the request parameters
        // carry no options.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // The first callback runs only when the update succeeds, and only then is the form loaded.
        // The second callback runs when the update itself fails: the error is reported with its
        // code and message, no form is loaded, and so this path never reaches afterConsent.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        new ConsentDismissListener(1, activity)),
                formError -> ColumnLookup.reportError("AccueilAct", ErrorCode.ERROR_CODE_PRIVACY_DEFAULT,
                        "LoadAndShowConsentError - " + formError.getErrorCode() + ": " + formError.getMessage()));
    }

    /**
     * After the consent: the Mobile Ads SDK starts, then the ads are preloaded.
     */
    public void afterConsent() {
        // The SDK calls AdsInitializer when its start finishes; the initializer is given the ad
        // manager from getAdManager().
        MobileAds.initialize(this, new AdsInitializer(getAdManager()));
    }

    /**
     * The home billing check (CheckBillingStatus): the in-app billing messages first, then, on IO,
     * "check, acknowledge and update no ads status".
     */
    public void checkBillingStatus() {
        // ImageLoader is a factory entry in Koin, so each check gets a new instance.
        ImageLoader purchaseHandler = KoinJavaComponent.get(ImageLoader.class);
        // observePurchases emits the outcome of the in-app messages. onCompletion runs when that
        // flow ends for any reason, and cause is null only on normal completion.
        Flow messages = FlowKt.onCompletion(purchaseHandler.observePurchases(this), (collector, cause, continuation) -> {
            // Only once the messages are done; a cancelled check goes no further.
            if (cause == null) {
                Log.d("ho.d", "Check, acknowledge and update no ads status..");
                // The second step runs in a new scope on the IO dispatcher rather than in the
                // lifecycle scope, so leaving the screen after the messages have ended does not
                // cancel it. The lambda passes the continuation on to the suspending
                // checkAcknowledgeAndUpdate.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, c) -> purchaseHandler.checkAcknowledgeAndUpdate(c));
            }
            return Unit.INSTANCE;
        });
        // Collection is tied to the activity's lifecycle scope. Destroying the activity cancels
        // it, onCompletion then sees a cancellation cause, and the second step never starts.
        FlowKt.launchIn(messages, LifecycleOwnerKt.getLifecycleScope(this));
    }

    /**
     * Static and given the activity as a parameter. It must run after setContentView and
     * setSupportActionBar, because it looks up views and attaches to the toolbar.
     */
    public static void initDrawerLayout(AccueilAct activity) {
        activity.drawerLayout = activity.findViewById(R.id.drawer_layout);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(activity);
        // The toggle listens to the drawer so its icon follows opening and closing; syncState sets
        // the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, activity.drawerLayout,
                (Toolbar) activity.findViewById(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        activity.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    public void setupViewPager(ViewPager viewPager) {
        // The page order fixes the tabs: position 0 holds the ongoing competitions and position 1
        // the finished ones.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CompetitionEnCoursFrag.newInstance(), getString(R.string.tab_current_tournament));
        adapter.addFragment(CompetitionsTermineesFrag.newInstance(), getString(R.string.tab_old_tournament));
        viewPager.setAdapter(adapter);
    }

    /**
     * Only logs that the pager is set up.
     */
    public void onTabsReady() {
        Log.d(TAG, "End init view pager");
    }

    /**
     * Records the version of the database, which the export and import compare.
     */
    public void onDataBaseReady() {
        // The version is read through a short-lived DAO, which is closed before the value is
        // written under dataBaseVersion, where backup reads it.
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
        // Detaching and then attaching each list fragment, each step with commitNow, destroys and
        // rebuilds its view before this method returns. Other fragments are left untouched.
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
        // Stays null unless the bug-report item finds an external cache directory.
        String reportPath = null;
        // Each case only starts something; every branch then reaches the common drawer close
        // below.
        switch (menuItem.getItemId()) {
            case R.id.menu_no_ads:
                accueilAct.startActivity(new Intent(accueilAct, PaywallActivity.class));
                break;
            case R.id.menu_export:
                String title = accueilAct.getString(R.string.exporter);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                String body = accueilAct.getString(R.string.export_choose_location);
                Intrinsics.checkNotNullExpressionValue(body, "getString(...)");

                String ok = accueilAct.getString(R.string.ok);
                Screen exportRequest = Screen.exporter_bdd;

                InfoDialog dialog = DialogFactory.newInfoDialog(title, body, ok, exportRequest, 4);
                // The listener is set on the dialog object before show. Confirming dismisses the
                // dialog and then opens the export picker through requestBackup; cancelling does
                // nothing.
                dialog.actionListener = new DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        accueilAct.requestBackup();
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                dialog.show(accueilAct.getSupportFragmentManager(), "confirmExportDialog");
                break;
            case R.id.menu_import:
                String importTitle = accueilAct.getString(R.string.importer);
                Intrinsics.checkNotNullExpressionValue(importTitle, "getString(...)");

                String importBody = accueilAct.getString(R.string.import_choose_location);
                Intrinsics.checkNotNullExpressionValue(importBody, "getString(...)");

                String importOk = accueilAct.getString(R.string.ok);
                Screen importRequest = Screen.importer_bdd;

                InfoDialog importDialog = DialogFactory.newInfoDialog(importTitle, importBody, importOk, importRequest, 4);
                importDialog.actionListener = new DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        importDialog.dismiss();
                        // ACTION_OPEN_DOCUMENT with the openable category and any MIME type lets
                        // the user pick any file that can be opened as a stream. The result
                        // reaches onImportResult through importLauncher.
                        Intent open = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        open.addCategory(Intent.CATEGORY_OPENABLE);
                        open.setType("*/*");
                        accueilAct.importLauncher.launch(open);
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                importDialog.show(accueilAct.getSupportFragmentManager(), "confirmImportDialog");
                break;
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

                // onActivityResult tests request code 1 to recreate the screen on return.
                accueilAct.startActivityForResult(intent, 1);
                break;
            case R.id.menu_rate_app:
                RatingPrompt.launch(accueilAct);
                break;
            case R.id.menu_send_bug_report:
                // getExternalCacheDir returns null when shared storage is unavailable.
                File externalCacheDir = accueilAct.getExternalCacheDir();
                if (externalCacheDir != null) {
                    reportPath = externalCacheDir.getAbsolutePath();
                }
                String childPath = reportPath + "/vcm/report/";
                // mkdirs creates any missing parent folders and does nothing if they already
                // exist.
                new File(childPath).mkdirs();

                File logFile = new File(childPath, "logcat_vcm.txt");
                Log.d("sendLogcatMail", "File :  " + logFile.getAbsolutePath());

                try {
                    // Opening a PrintWriter truncates the file, so logcat starts writing into an
                    // empty file.
                    PrintWriter fullLog = new PrintWriter(logFile);
                    fullLog.print("");
                    fullLog.close();

                    // logcat -d dumps the current log buffer and exits, and -f sends that dump
                    // into the truncated file instead of standard output.
                    Runtime.getRuntime().exec("logcat -d -f " + logFile.getAbsolutePath());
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

                // The content URI, not the file path, is attached, so the receiving app reads the
                // file through the provider.
                emailIntent.putExtra("android.intent.extra.STREAM", logUri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. The receiving app needs it to read the
                // content URI.
                emailIntent.addFlags(1);
                emailIntent.putExtra("android.intent.extra.SUBJECT", "[VCM] - Debug report");

                // The chooser makes the user pick the sending app each time, even if a default app
                // is set.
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
     * Opens the document picker where the encrypted backup of the database is written.
     */
    public void requestBackup() {
        // ACTION_CREATE_DOCUMENT lets the user choose where a new file goes; the picker's answer
        // reaches onExportResult.
        Intent create = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        create.addCategory(Intent.CATEGORY_OPENABLE);
        create.setType("*/*");
        // For example, with databaseName N, databaseChecksum C and a clock of T milliseconds, the
        // suggested title is N_T.C. EXTRA_TITLE is only a suggestion that the user may change.
        String backupName = databaseHelper.databaseName + "_" + Calendar.getInstance().getTimeInMillis();
        String fileName = backupName + "." + databaseHelper.databaseChecksum;
        create.putExtra(Intent.EXTRA_TITLE, fileName);
        exportLauncher.launch(create);
    }

    /**
     * The export picker's result: the chosen document receives the backup.
     */
    public void onExportResult(ActivityResult result) {
        AccueilAct activity = this;
        // getData may be null, and each branch below treats a missing intent differently.
        Intent intent = result.getData();
        // -1 is the platform value for a successful result; only then is the returned data
        // used.
        if (result.getResultCode() == -1) {
            // A successful result with no intent does nothing.
            if (intent != null) {
                final Uri uri2 = intent.getData();
                // A successful result with no URI does nothing, without a report or a
                // message.
                if ( uri2 != null) {
                    try {
                       // The backup runs with the chosen URI; any exception is reported and
                       // shown as a long toast instead of reaching the caller.
                       backup(uri2);
                    } catch (Exception exception) {
                        ErrorCode s = ErrorCode.ERROR_CODE_DATABASE_EXPORT;
                        ColumnLookup.reportError("AccueilAct", s,
                                "Unable to backup database : " + exception.getMessage());
                        // Duration 1 is Toast.LENGTH_LONG. errorUserMessage is given the error
                        // code and the bug-report string.
                        Toast.makeText(activity, LogServiceKt.errorUserMessage(s, activity.getString(R.string.signaler_bug)), 1)
                                .show();
                        exception.printStackTrace();
                    }
                }
            }
        } else if (activity.backupRequired) {
            String errorTitle = activity.getString(R.string.signaler_erreur);
            Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(...)");
            // Default error text and bug report text are joined with a non-breaking space.
            String errorMessage = activity.getString(
                    R.string.default_error) + "\u00a0" + activity.getString(R.string.signaler_bug);
            String errorPositive = activity.getString(R.string.ok);
            InfoDialog infoDialog =
                DialogFactory.newInfoDialog(errorTitle, errorMessage, errorPositive, null,20);
            // The dialog is not cancelable, so only its button closes it. That button goes through
            // backupReminder, which reopens the picker while backupRequired holds.
            infoDialog.setCancelable(false);
            infoDialog.actionListener = backupReminder(infoDialog);
            infoDialog.show(activity.getSupportFragmentManager(), "backupRequiredErrorDialog");
        } else if (intent != null) {
            final ErrorCode s = ErrorCode.ERROR_CODE_DATABASE_DEFAULT;
            ColumnLookup.reportError("AccueilAct", s,
                    "Error during export database : " + intent);
            Toast.makeText(activity.getApplicationContext(),
                    LogServiceKt.errorUserMessage(s, activity.getApplicationContext().getString(R.string.signaler_bug)), 1)
                    .show();
        } else {
            // The result is not successful and carries no data: it is only reported, and the user
            // sees nothing.
            ColumnLookup.reportError("AccueilAct", ErrorCode.ERROR_CODE_DATABASE_DEFAULT,
                            "Problem during export database (maybe not an error) : " + intent);
        }
    }

    /**
     * The import picker's result: the chosen file replaces the database once the user confirms.
     */
    public void onImportResult(ActivityResult result) {
        AccueilAct activity = this;
        // Stays null unless a successful result carries data.
        Uri uri = null;
        Intent intent2 = result.getData();
        // Only a successful result leads to the confirmation; the else branches report like the
        // export's do.
        if (result.getResultCode() == -1) {
            if (intent2 != null) {
                // The URI may stay null here and is passed on as null to the confirmation
                // callback.
                uri = intent2.getData();
            }
            Log.d("AccueilAct", "Folder : " + uri);
            String string = activity.getString(R.string.importer);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Import replaces data, so it is never started directly; the user must confirm
            // in a yes/no dialog first.
            String string2 = activity.getString(R.string.warningConfirmImportDB);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = activity.getString(R.string.yes);
            String string4 = activity.getString(R.string.no);

            // The dialog texts travel in the arguments bundle, so they are kept if the fragment is
            // recreated.
            MessageYesNoDialogFragment dialog = new MessageYesNoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", string);
            bundle.putString("dialog_message", string2);
            bundle.putBoolean("dialog_with_input", false);
            // Button labels are put into the bundle only when present, so the dialog keeps
            // its own defaults otherwise.
            if (string3 != null) {
                bundle.putString("dialog_yes_label_button", string3);
            }
            if (string4 != null) {
                bundle.putString("dialog_no_label_button", string4);
            }
            dialog.setArguments(bundle);
            // chosen is an effectively final copy of uri, so the listener can capture it.
            final Uri chosen = uri;
            dialog.dialogListener = new DialogActionListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    try {
                        // Any exception from importDatabase is caught below, and the restart
                        // happens only when the import returns normally.
                        activity.databaseHelper.importDatabase(chosen);
                        // The application starts again on the restored database
                        Intent restart = new Intent(activity, AccueilAct.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity of the task
                        // before the new home screen starts, so no screen keeps state read from
                        // the replaced database. finish ends this instance.
                        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(restart);
                        activity.finish();
                    } catch (Exception exception) {
                        // On failure the dialog is already closed and no restart happens; the
                        // error is reported and shown in a long toast.
                        ErrorCode s = ErrorCode.ERROR_CODE_DATABASE_IMPORT;
                        ColumnLookup.reportError("AccueilAct", s,
                                "Unable to import database : " + exception.getMessage());
                        Toast.makeText(activity, LogServiceKt.errorUserMessage(s, activity.getString(R.string.signaler_bug)), 1)
                                .show();
                    }
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            };

            dialog.show(activity.getSupportFragmentManager(), "warningConfirmImportDialog");
        } else if (intent2 != null) {
            final ErrorCode s2 = ErrorCode.ERROR_CODE_DATABASE_DEFAULT;
            ColumnLookup.reportError("AccueilAct", s2,
                    "Error during import database : " + intent2);
            Toast.makeText(activity.getApplicationContext(), LogServiceKt.errorUserMessage(s2,
                            activity.getApplicationContext().getString(R.string.signaler_bug)), 1)
                    .show();
        } else {
            ColumnLookup.reportError("AccueilAct", ErrorCode.ERROR_CODE_DATABASE_DEFAULT,
                            "Problem during import database (maybe not an error) : " + intent2);
        }
    }

    /**
     * Closes the dialog and asks for a backup if one is still required.
     */
    public DialogActionListener backupReminder(InfoDialog dialog) {
        // The same listener serves both the error dialog and the saved dialog, so confirming
        // either one can start another export while backupRequired holds. onCancel does nothing.
        return new DialogActionListener() {
            @Override
            public void onConfirm() {
                // dismissAllowingStateLoss closes the dialog even after the activity state was
                // saved, where dismiss would throw.
                dialog.dismissAllowingStateLoss();
                AccueilAct activity2 = AccueilAct.this;
                if (activity2.backupRequired) {
                    // Without a pending backup the dialog simply closes.
                    activity2.requestBackup();
                }
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Writes the encrypted backup to the chosen document, off the main thread: one version byte,
     * then the database file, AES encrypted.
     */
    public void backup(Uri uri) {
        // Called on the UI thread: the loading dialog opens before the worker starts, and the
        // worker closes it through runOnUiThread.
        onDatabaseLoadingState(true);
        // The file work runs on a plain thread, which makes one pass and posts a single result.
        new Thread(() -> {
            try {
                // Waits half a second before any work; an interrupt only shortens the wait.
                Thread.sleep(500L);
            } catch (InterruptedException ignored) {
            }
            // The helper's fields are read on the worker thread. helpWord is the encodedKey that
            // deriveAesKey turns into the AES key.
            DatabaseHelper params = databaseHelper;
            java.io.File databaseFile = params.databaseFile;
            Context context = params.context;
            String helpWord = params.encodedKey;
            ErrorCode backupResult = null;
            try {
                SecretKeySpec key = CryptoUtils.deriveAesKey(helpWord);
                Log.d("DatabaseHelper", "Checkpoint room...");
                TournoiDAO dao = new TournoiDAO(context);
                Cursor cursor = null;
                ErrorCode checkpointFailure = null;
                try {
                    // wal_checkpoint(TRUNCATE) copies the write-ahead log into the main database
                    // file and empties the log, so the raw file read below holds the committed
                    // data.
                    Cursor checkpoint = dao.open().rawQuery("PRAGMA wal_checkpoint(TRUNCATE);", null);
                    cursor = checkpoint;
                    checkpoint.moveToFirst();
                } catch (Exception e) {
                    // A failed checkpoint stops the backup: nothing is written and this error code
                    // becomes the result.
                    ErrorCode errorCode = ErrorCode.ERROR_CODE_DATABASE_CHECKPOINT_FAILED;
                    ColumnLookup.reportError("DatabaseHelper", errorCode,
                            "Erreur lors du checkpoint avant backup: " + e.getMessage());
                    checkpointFailure = errorCode;
                }
                // The cursor and the DAO are closed whether or not the checkpoint worked.
                if (cursor != null) {
                    cursor.close();
                }
                dao.close();
                if (checkpointFailure != null) {
                    backupResult = checkpointFailure;
                } else {
                    Log.d("DatabaseHelper", "Checkpoint room... OK");
                    // Mode 0 is MODE_PRIVATE, and the file is the default preferences file where
                    // onDataBaseReady stored dataBaseVersion.
                    android.content.SharedPreferences preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
                    // The version is cast to one byte, which keeps its low 8 bits. For example,
                    // version 3 gives 0x03, and a missing value (-1) gives 0xFF.
                    byte[] version = new byte[]{(byte) preferences.getInt("dataBaseVersion", -1)};
                    String databasePath = databaseFile.getAbsolutePath();
                    // Backup layout: one version byte, then the raw database file.
                    byte[] content = ArraysKt.plus(version, CryptoUtils.readFileBytes(databasePath));
                    byte[] encoded = key.getEncoded();
                    // The key spec is rebuilt from all bytes of the derived key, under the AES
                    // algorithm name.
                    SecretKeySpec keySpec = new SecretKeySpec(encoded, 0, encoded.length, "AES");
                    Cipher cipher = Cipher.getInstance("AES", "BC");
                    byte[] iv = new byte[cipher.getBlockSize()];
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
                    // The whole content is encrypted in one doFinal call, so the file and its
                    // encrypted copy are held in memory together.
                    byte[] encrypted = cipher.doFinal(content);
                    // Mode "w" opens the chosen document for writing. try-with-resources closes
                    // the stream and then the descriptor, even when writing throws.
                    try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "w")) {
                        if (descriptor != null) {
                            try (FileOutputStream stream = new FileOutputStream(descriptor.getFileDescriptor())) {
                                stream.write(encrypted);
                            }
                        }
                    } catch (FileNotFoundException e) {
                        // A missing document and a write error each set their own code, which the
                        // UI thread then shows.
                        ErrorCode errorCode = ErrorCode.ERROR_CODE_DATABASE_WRITE_DOCUMENT_NOT_FOUND;
                        String message = e.getMessage();
                        ColumnLookup.reportError("SecretHelper", errorCode, "File not found " + uri + " : " + message);
                        backupResult = errorCode;
                        e.printStackTrace();
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.ERROR_CODE_DATABASE_WRITE_DOCUMENT_IO;
                        ColumnLookup.reportError("SecretHelper", errorCode, "IOException : " + e.getMessage());
                        backupResult = errorCode;
                        e.printStackTrace();
                    }
                    Log.d("DatabaseHelper", "Backup OK : " + uri);
                }
            } catch (Exception e) {
                backupResult = ErrorCode.ERROR_CODE_DATABASE_EXPORT;
                ColumnLookup.reportError("DatabaseHelper", backupResult, "Unable to backup database : " + e.getMessage());
            }
            // Copied into a final local so the UI lambda can capture it; null means success.
            final ErrorCode failure = backupResult;
            runOnUiThread(() -> {
                // The loading dialog closes before the result dialog or toast appears.
                onDatabaseLoadingState(false);
                onBackupResult(failure);
            });
        }).start();
    }

    /**
     * The export's result: the "database saved" dialog, or a toast with the error code.
     */
    public void onBackupResult(ErrorCode failure) {
        AccueilAct accueil = this;
        // null means success: the saved dialog shows and the export action is logged. Any error
        // code gives a long toast, and the failed action is logged instead.
        if (failure == null) {
            String loadingText = accueil.getString(zbr.pedro.panotournament.R.string.exporter);
            Intrinsics.checkNotNullExpressionValue(loadingText, "getString(...)");
            String messageText = accueil.getString(zbr.pedro.panotournament.R.string.database_saved);
            Intrinsics.checkNotNullExpressionValue(messageText, "getString(...)");
            String buttonText = accueil.getString(zbr.pedro.panotournament.R.string.ok);
            InfoDialog popup = DialogFactory.newInfoDialog(loadingText, messageText, buttonText, Screen.bdd_exporte, 4);
            // Not cancelable, so the only way out is the button, which runs backupReminder.
            popup.setCancelable(false);
            popup.actionListener = backupReminder(popup);
            popup.show(accueil.getSupportFragmentManager(), "dialogDatabaseExported");
            LogTracker.logActionWithDefaults(accueil.getPreferences(), AnalyticsAction.ACTION_EXPORT_DATABASE,
                    new ScreenTagDataModel(Screen.accueil, null, 6), null, 12);
        } else {
            Toast.makeText(accueil, LogServiceKt.errorUserMessage(failure,
                    accueil.getString(zbr.pedro.panotournament.R.string.signaler_bug)), 1).show();
            LogTracker.logActionWithDefaults(accueil.getPreferences(), AnalyticsAction.ACTION_EXPORT_DATABASE_FAILED,
                    new ScreenTagDataModel(Screen.accueil, null, 6), null, 12);
        }
    }

    /**
     * START opens the loading dialog; STOP closes it if one is showing.
     */
    public void onDatabaseLoadingState(boolean start) {
        AccueilAct accueil = this;
        if (start) {
            CompetitionType loadTitleId = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
            String titleText = accueil.getString(zbr.pedro.panotournament.R.string.exporter);
            Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
            String waitText = accueil.getString(zbr.pedro.panotournament.R.string.loading_msg);
            Intrinsics.checkNotNullExpressionValue(waitText, "getString(...)");
            // The new dialog is stored on the activity first, because the stop branch can find it
            // only through getLoadingDialog.
            accueil.setLoadingDialog(DialogFactory.newDialog(loadTitleId, titleText, waitText, 32));
            accueil.getLoadingDialog().show(accueil.getSupportFragmentManager(), "loadingDialog");
        } else {
            androidx.fragment.app.DialogFragment loadingDialog = accueil.getLoadingDialog();
            // Null when no dialog was ever opened, so a stop that comes first does nothing.
            if (loadingDialog != null) {
                // dismissAllowingStateLoss lets the worker's result close the dialog even after
                // the activity state was saved.
                loadingDialog.dismissAllowingStateLoss();
            }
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
        // Back first closes an open start drawer; only a closed or missing drawer lets the default
        // back handling run.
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
        // typeTournoi is a long. For example, 4 gives ic_type_wc, while 0 or 9 give
        // ic_type_league.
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
        // A view that was never laid out has size 0. Measuring with UNSPECIFIED lets it take the
        // size its content asks for, and layout places it at 0,0.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps each side at least 1 pixel, since createBitmap rejects a zero width or
        // height. For example, a view measuring 300 by 0 gives a 300 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network gives false; otherwise the result is
        // whether that network is connected.
        NetworkInfo netInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The pages of the home tabs, with their titles.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Two parallel lists: the title at index i names the fragment at index i, so addFragment
         * must keep them in step.
         */
        private final java.util.List<Fragment> fragments = new java.util.ArrayList<>();
        private final java.util.List<String> titles = new java.util.ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; the other
            // pages are held at most in the started state.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only for positions that have no existing fragment, and it gets
            // back the instance that was added, not a new one.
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
