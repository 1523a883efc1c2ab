/*
 * Activity that only shows the activity_test layout after the base activity setup.
 */
package zbr.pedro.panotournament.presentation;

import android.os.Bundle;

import app.ads2.BaseActivity;

import zbr.pedro.panotournament.R;

public final class Test extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test);
    }
}
