package zbr.pedro.panotournament.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import zbr.pedro.panotournament.R;

/**
 * Universal-Image-Loader helpers shared by the adapters and screens that show player pictures
 * (written from its callers: getImageLoader, getImageLoadingListener, getLayoutHeight).
 */
public class ImageHelper {

    /**
     * The UIL singleton, configured on first use; pictures are files of the app (img-user/), kept
     * in memory and on disk, with the default avatar while loading or on failure.
     */
    public static ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.avatar_160)
                    .showImageOnFail(R.drawable.avatar_160)
                    .showImageForEmptyUri(R.drawable.avatar_160)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
            imageLoader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .defaultDisplayImageOptions(options)
                    .build());
        }
        return imageLoader;
    }

    /**
     * Logs a failed load under the caller's tag.
     */
    public static SimpleImageLoadingListener getImageLoadingListener(final String tag, Context context) {
        return new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.w(tag, "Image non chargée : " + imageUri + " (" + failReason.getType() + ")");
            }
        };
    }

    /**
     * Height of the activity's display in pixels.
     */
    public static int getLayoutHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
