/*
 * Restores the app database from an encrypted backup that a URI points to. The constructor works
 * out the database file, its base name and extension, and a Base64 key text built from the package
 * name. importDatabase copies the URI content to a .tmp file beside the database, decrypts it with
 * the key from CryptoUtils.deriveAesKey and checks the leading version byte against the stored
 * version. It then deletes the -wal and -shm files and overwrites the database file with the
 * remaining bytes.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import app.competition3.AppException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.preference.PreferenceManager;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;

public final class DatabaseHelper {

    public final Context context;
    public final File databaseFile;
    public final String databaseName;
    /**
     * Despite the name, this holds the database file's extension, which is "db" for the fixed file
     * name used here.
     */
    public final String databaseChecksum;
    /**
     * The exact Base64 text, including the line terminator that Base64.DEFAULT adds, is what gets
     * hashed into the AES key, so changing the flags or the suffix changes the key and old backups
     * no longer decrypt.
     */
    public final String encodedKey;

    /**
     * Constructeur de l'utilitaire de gestion de la base de données
     *
     * @param context Le contexte de l'application
     */
    public DatabaseHelper(
            Context context,
            CryptoUtils cryptoUtil
    ) {
        // On garde une référence vers le contexte de l'application / activité appelante
        this.context = context;

        // Résolution du fichier de la bdd et de son nom sans extension
        this.databaseFile = context.getDatabasePath("VCM_database.db");
        String fileName = this.databaseFile.getName();
        int dotIndex = fileName.lastIndexOf(".");
        // The text after the last dot is dropped: "VCM_database.db" gives "VCM_database", and a
        // name with no dot is kept whole.
        this.databaseName = dotIndex != -1 ? fileName.substring(0, dotIndex) : fileName;

        this.databaseChecksum = FilesKt.getExtension(this.databaseFile);

        // On construit la clé encodée en Base64 à partir du nom du package
        this.encodedKey = Base64.encodeToString((context.getPackageName() + ".<ENCRYPTION_KEY_SUFFIX>").getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
    }


    // Importer un fichier .db chiffré
    public final void importDatabase(Uri uri) throws IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException,
            AppException {
        Log.d("DatabaseHelper", "Import du fichier : " + uri.getPath());

        // On dérive la clé de déchiffrement
        SecretKeySpec keySpec = CryptoUtils.deriveAesKey(this.encodedKey);

        // On prépare le fichier temporaire
        File encryptedFile = new File(this.databaseFile.getParent() + File.separator + this.databaseName + ".tmp");
        Log.d("DatabaseHelper", "Copie dans le fichier temp : " + encryptedFile.getAbsolutePath());

        // On récupère la donnée chiffrée grâce à un Stream
        InputStream inputStream = this.context.getContentResolver().openInputStream(uri);
        // The ContentResolver can return null instead of a stream, so the copy runs only when a
        // stream came back; try-with-resources closes both streams even if copying fails.
        if (inputStream != null) {
            // On écrit la donnée chiffrée de l'URI sur le fichier temporaire
            try (InputStream input = inputStream;
                 OutputStream outputStream = new FileOutputStream(encryptedFile)) {
                ByteStreamsKt.copyTo(input, outputStream, 8192);
            }
        }

        // On lit le contenu chiffré du fichier temporaire
        byte[] encryptedContent = CryptoUtils.readFileBytes(encryptedFile.getAbsolutePath());

        // On initialise un déchiffrement AES
        Cipher decryptCipher = Cipher.getInstance("AES", "BC");
        // The IV is an array of getBlockSize() bytes, 16 for AES, left at its default zeros. If
        // the key or the data do not match, doFinal throws BadPaddingException before any file is
        // touched.
        decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(new byte[decryptCipher.getBlockSize()]));

        // On déchiffre le contenu
        byte[] originalContent = decryptCipher.doFinal(encryptedContent);

        // On extrait la version
        byte dataBaseVersion = originalContent[0];
        // The first decrypted byte is the version of the database that was exported. Java bytes
        // are signed, so a stored value above 127 reads as a negative number.
        Log.d("DatabaseHelper", "Version de la BDD a importer : " + dataBaseVersion);

        // The version byte is removed so that only database content is written; for example, 1 + N
        // decrypted bytes leave N bytes.
        originalContent = Arrays.copyOfRange(originalContent, 1, originalContent.length);

        Log.d("DatabaseHelper", "Backup Database original in Bytes : " + originalContent);

        // On compare les versions
        SharedPreferences prefs = this.context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this.context), Context.MODE_PRIVATE);
        int actualVersion = prefs.getInt("dataBaseVersion", -1);

        // Only backups from a newer version are refused. With a stored version of 3, a backup of
        // version 4 throws, while versions 3 or 2 go on. When no version is stored, -1 is used, so
        // any non-negative backup version is refused.
        if (dataBaseVersion > actualVersion) {
            // Version incompatible !
            throw new AppException();
        }

        // On supprime les fichiers -wal et -shm
        String shm = this.databaseFile.getParent() + File.separator + "VCM_database.db-shm";
        File shmFile = new File(shm);
        Log.d("DatabaseHelper", "Fichier " + shmFile.getAbsolutePath() + " supprim\u00e9.");
        // The -wal and -shm files of the replaced database are removed first so that they are not
        // paired with the restored main file when the database is next opened. A file that is
        // already absent just makes delete return false.
        shmFile.delete();

        String wal = this.databaseFile.getParent() + File.separator + "VCM_database.db-wal";
        File walFile = new File(wal);
        Log.d("DatabaseHelper", "Fichier " + walFile.getAbsolutePath() + " supprim\u00e9.");
        walFile.delete();

        // On écrit le contenu restauré dans le fichier final
        byte[] finalContent = originalContent;
        File file = new File(this.databaseFile.getAbsolutePath());
        // Opening with append set to false truncates the existing database file, so the restored
        // bytes replace it completely and do not add to it.
        BufferedOutputStream buffer = new BufferedOutputStream(new FileOutputStream(file, false));
        buffer.write(finalContent);
        buffer.flush();
        buffer.close();
    }
}
