/*
 * start() goes straight to the system content picker and never offers the camera, whereas the
 * library's builder opens its own picker activity, by default with a choice of camera or gallery.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Stand-in for com.github.dhaval2404:imagepicker (not served by Maven Central): only the builder
 * that service/ImageService.kt calls. start() opens the system picker for an image
 * (ACTION_GET_CONTENT, else ACTION_PICK) with request code 2404; the chosen image comes back to the
 * activity's onActivityResult as the Intent's data Uri with RESULT_OK, an error as RESULT_ERROR with
 * the message in "extra.error", as the real library does. Crop, compress and size limits are not
 * applied (the app's ImageService scales the picture itself when it saves it).
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop(float x, float y) {
            return this;
        }

        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                activity.startActivityForResult(pick, REQUEST_CODE);
            }
        }
    }
}
