/*
 * Activity that only shows the activity_test layout, with no other behavior.
 */
package zbr.pedro.panotournament;

import android.os.Bundle;

public class Test extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

    }
}
