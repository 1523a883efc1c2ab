/*
 * Activity showing a toolbar with an up button and a WebView that loads a bundled HTML page chosen
 * by the stored language; it logs a screen view on each resume.
 */
package zbr.pedro.panotournament.presentation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import app.screen.Screen;
import app.screen.ScreenTagDataModel;

import ads.LogTracker;

import app.ads2.BaseActivity;

import zbr.pedro.panotournament.R;

public final class WhatsNewAct extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new);
        BaseActivity.setAccessibilityRoles(this.findViewById(R.id.appbar), this.findViewById(R.id.main_content));
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Only "fr" selects whats_new.html; any other value, including the "null" default when the
        // key is unset, loads whats_new_en.html.
        String language = sharedPreferences.getString(this.getString(R.string.langPrefKeyPref), "null");
        WebView webView = (WebView) findViewById(R.id.webview_whatsnew);
        if(webView != null) {
                webView.loadUrl("file:///android_asset/".concat(!"fr".equals(language) ? "whats_new_en.html" : "whats_new.html"));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up button finishes the activity, then still passes the item to the base class; both
        // paths return its result.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs every time the activity returns to the foreground, so the view is logged
        // each time, not once.
        LogTracker.logScreenView(this.getPreferences(), new ScreenTagDataModel(Screen.quoi_de_neuf, null, 6));
    }
}
