/*
 * Loads an image file from a path into a full-size ARGB_8888 Bitmap, logging to Crashlytics, and
 * returns null when the path is null or the file does not exist.
 */
package zbr.pedro.panotournament.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

public class UserService {

	private final static String TAG = "UserService";


	// CONVERTOR FILE TO BITMAP
	public final static Bitmap convertFileToBitmap(String uri) {
		File f = null;
		if (uri !=null){
			f = new File(uri);
		}
		else {
			return null;
		}

		Bitmap bitmapToLoad = null;
		if (f!= null && f.exists()) {
			// Size is bytes divided by 1000 in integer arithmetic, so files under 1000 bytes log
			// as 0.
			FirebaseCrashlytics.getInstance().log("D/UserService: Conversion file to bitmap (size : " + f.length()/1000 + " Ko)...");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inDither = true;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;//important
			bitmapToLoad = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
			FirebaseCrashlytics.getInstance().log("D/UserService: Conversion OK");
		}else
			bitmapToLoad = null;
		return bitmapToLoad;
	}
}
