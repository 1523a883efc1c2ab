/*
 * An event value carrying a new integer rating; two events are equal exactly when their ratings
 * match.
 */
package app.player;

public final class RatingChanged extends PlayerManagerComposables {
    public final int newRating;

    public RatingChanged(int newRating) {
        this.newRating = newRating;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingChanged)) {
            return false;
        }
        RatingChanged event = (RatingChanged) other;
        return newRating == event.newRating;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so RatingChanged(4) hashes to 4 and equals
        // any other RatingChanged(4).
        return Integer.hashCode(newRating);
    }

    @Override
    public final String toString() {
        return a0.o_2.i("RatingChanged(newRating=", newRating, ")");
    }
}
