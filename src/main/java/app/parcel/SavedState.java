/*
 * Parcelable holder for two ints, an anchor position and an anchor offset, rebuilt from a Parcel
 * by the shared TypedCreator with type 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.a6_2;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new TypedCreator(0);
    public int anchorOffset;
    public int anchorPosition;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SavedState{mAnchorPosition=");
        sb.append(this.anchorPosition);
        sb.append(", mAnchorOffset=");
        return a6_2.q(sb, this.anchorOffset, '}');
    }

    /**
     * Writes position before offset, the order TypedCreator case 0 reads them back in, so both
     * sides must change together.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
