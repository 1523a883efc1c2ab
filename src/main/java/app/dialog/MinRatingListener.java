/*
 * Stops a RatingBar from staying below 0.5 by resetting any lower value as soon as it changes.
 */
package app.dialog;

import android.widget.RatingBar;

/**
 * It handles the RatingBar minimum value.
 */
public final class MinRatingListener implements RatingBar.OnRatingBarChangeListener
{
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {

        final float MIN_VALUE = 0.5F;
        // For example, a rating dragged to 0 is reset to 0.5. Values of 0.5 and above are left as
        // they are.
        if(rating < MIN_VALUE) ratingBar.setRating(MIN_VALUE);
    }
}
