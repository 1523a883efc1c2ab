/*
 * Parcelable record of a start time, an int flags value and an end time. writeToParcel writes them
 * as fields 1 to 3 between b5_2.z and b5_2.B. Each value is preceded by b5_2.C with its field
 * number and 8 or 4, the byte width of a long or an int. Reading is left to ParcelCreator(3).
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b5_2;

import creators.ParcelCreator;
import parcel.BaseParcelable;

public final class ValueRecord extends BaseParcelable {
    public static final Parcelable.Creator<ValueRecord> CREATOR = new ParcelCreator(3);
    public final long startTime;
    public final int flags;
    public final long endTime;

    /**
     * The argument order puts flags first, unlike the field order.
     */
    public ValueRecord(int flags, long startTimeMillis, long endTimeMillis) {
        this.startTime = startTimeMillis;
        this.flags = flags;
        this.endTime = endTimeMillis;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int token = b5_2.z(parcel, 20293);
        long startTime = this.startTime;
        b5_2.C(parcel, 1, 8);
        parcel.writeLong(startTime);

        // Uses the field this.flags, not the writeToParcel flags parameter, which shadows it and
        // is never written.
        int flag = this.flags;
        b5_2.C(parcel, 2, 4);
        parcel.writeInt(flag);

        long endTime = this.endTime;
        b5_2.C(parcel, 3, 8);
        parcel.writeLong(endTime);

        b5_2.B(parcel, token);
    }
}
