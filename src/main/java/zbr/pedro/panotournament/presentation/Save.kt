/*
 * Shows a screen with a save button, a load button and a destination field, and hands each button
 * its click handler. onActivityResult logs the Intent's data URI when a result arrives with
 * request code 9999, and ignores every other code.
 */
package zbr.pedro.panotournament.presentation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.ads2.BaseActivity
import app.ads2.OnClickAction
import app.lambdas.LazyInitializer
import zbr.pedro.panotournament.R

class Save : BaseActivity() {
    var loadButton: Button? = null
    var saveButton: Button? = null

    init {
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(3, this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 9999) {
            // Logs null if the result arrives without an Intent, for example after a cancelled pick.
            Log.i("Test", "Result URI " + data?.getData())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_save)

        this.saveButton = findViewById<View?>(R.id.save_bdd) as Button
        this.loadButton = findViewById<View?>(R.id.load_bdd) as Button
        findViewById<View?>(R.id.destination) as EditText

        // Both buttons get their own OnClickAction instance, each built with the same argument 0.
        saveButton!!.setOnClickListener(OnClickAction(0))
        loadButton!!.setOnClickListener(OnClickAction(0))
    }
}
