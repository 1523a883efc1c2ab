/*
 * Sets up the shared Universal Image Loader once per process, with a default avatar for failed
 * loads. Also supplies a load listener that logs failures and puts that avatar in the view, and
 * reads the screen height. getImageLoader is the call that initialises the singleton before it
 * hands it out.
 */
package zbr.pedro.panotournament.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import zbr.pedro.panotournament.R;

/**
 * Chargement des images des joueurs (Universal Image Loader) et mesures d'écran.
 */
public class ImageHelper {

    /**
     * Retourne le chargeur d'images, configuré au premier appel
     */
    public static ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is a singleton, so the configuration is built only on the first call. Later
        // calls return it unchanged, whatever context they pass.
        if (!imageLoader.isInited()) {
            // Failed loads show avatar_160, decoded images stay in the memory cache, and EXIF
            // orientation is applied.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.avatar_160)
                    .cacheInMemory(true)
                    .considerExifParams(true)
                    .build();
            // The application context is used so the loader does not hold on to an activity.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .defaultDisplayImageOptions(options)
                    .build();
            imageLoader.init(config);
        }
        return imageLoader;
    }

    /**
     * Écouteur de chargement : en cas d'échec l'avatar par défaut est affiché
     */
    public static ImageLoadingListener getImageLoadingListener(final String tag, final Context context) {
        // Only failures are handled; start, completion and cancellation do nothing.
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.d(tag, "Echec lors du chargement d'une image : " + imageUri);
                // The avatar is set only when the view is an ImageView and a context was given;
                // otherwise the failure is just logged under the caller's tag.
                if (view instanceof ImageView && context != null) {
                    ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_160));
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
    }

    /**
     * Retourne la hauteur de l'écran en pixels
     */
    public static int getLayoutHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Metrics come from the default display of the activity's window manager.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
