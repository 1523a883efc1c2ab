/*
 * Callback through which a host receives a picked picture's URI as a string.
 */
package app.dialog;

public interface PictureSelectedListener {
    void onPictureSelected(String pictureUri);
}
