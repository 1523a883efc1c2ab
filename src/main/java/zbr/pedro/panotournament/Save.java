/*
 * Activity that copies the app's SQLite database file to a path typed by the user, or to a default
 * file in the shared Download folder when the field is empty. The click handler opens the database
 * file through getDatabasePath and passes both streams to copyFile. copyFile moves the bytes with
 * one FileChannel.transferTo call. Any IOException, including a missing source or a destination
 * that cannot be written, is logged and reported with a toast instead of a crash.
 */
package zbr.pedro.panotournament;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import app.ads2.BaseActivity;

/**
 * Save permet de sauvegarder la base de données par copie du fichier
 */

public class Save extends BaseActivity {

    /**
     * The database file's old fixed path (its file name matches the NOM used by DAOBase); the save
     * button reads the file through getDatabasePath, as this path fails under scoped storage.
     */
    public static String   DB_FILEPATH      = "/data/data/zbr.pedro.panotournament/databases/VCM_database.db";
    /**
     * Destination used when the destination field is left empty.
     */
    public static String   DB_SAVE_FILEPATH = "/storage/emulated/0/Download/backup_vcm_bdd.db";
    private EditText m_destination;
    private EditText m_mail;

    private Button m_copie;
    private Button m_mailButton;

    public static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException
    {
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            fromChannel = fromFile.getChannel();
            toChannel = toFile.getChannel();
            // Copies from position 0 for the source's full size, as measured when the call starts.
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        } finally {
            // The nested finally closes the destination channel even if closing the source channel
            // throws.
            try {
                if (fromChannel != null) {
                    fromChannel.close();
                }
            } finally {
                if (toChannel != null) {
                    toChannel.close();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        m_copie = findViewById(R.id.save_bdd);
        m_destination = findViewById(R.id.destination);

        m_copie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Destination par défaut si le champ est vide
                String destination;
                if (m_destination.getText().toString().isEmpty())
                    destination = DB_SAVE_FILEPATH;
                else
                    destination = m_destination.getText().toString();

                FileInputStream entree;
                FileOutputStream sortie;
                try {
                    // Uses the same file name as DAOBase.NOM, resolved by the platform to the
                    // app's databases folder.
                    entree = new FileInputStream(getDatabasePath("VCM_database.db"));
                    // FileOutputStream creates the file, or truncates an existing one at that
                    // path.
                    sortie = new FileOutputStream(new File(destination));
                    copyFile(entree, sortie);
                    Toast.makeText(Save.this, "Copie effectuée avec succès !", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    Log.e("Save", "Erreur copie BDD : " + e.getMessage());
                    Toast.makeText(Save.this, "Erreur lors de la copie de la BDD ! Vérifiez d'avoir toutes les autorisations nécessaires.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
