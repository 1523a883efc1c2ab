/*
 * Immutable value that holds a screen with an optional orientation and mode, with equality,
 * hashing and Parcel support. writeToParcel and CREATOR share one layout: first the screen's own
 * encoding, then, for each optional enum, an int flag that is 0 for null or 1 followed by the
 * constant's name. For screen S with no orientation and mode M, the parcel holds S's data, 0, 1,
 * "M".
 */
package app.screen;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenTagDataModel implements Parcelable {
    // Reads back what writeToParcel writes, in the same order.
    public static final Parcelable.Creator<ScreenTagDataModel> CREATOR = new Parcelable.Creator<ScreenTagDataModel>() {
        @Override
        public ScreenTagDataModel createFromParcel(Parcel parcel) {
            Screen screen = Screen.CREATOR.createFromParcel(parcel);
            // valueOf needs the written name to match a current constant, so renaming an enum
            // constant makes parcels written earlier fail to read.
            ScreenOrientation orientation = parcel.readInt() == 0 ? null : ScreenOrientation.valueOf(parcel.readString());
            ScreenMode mode = parcel.readInt() == 0 ? null : ScreenMode.valueOf(parcel.readString());
            return new ScreenTagDataModel(screen, orientation, mode);
        }

        @Override
        public ScreenTagDataModel[] newArray(int size) {
            return new ScreenTagDataModel[size];
        }
    };
    public final Screen screen;

    public final ScreenOrientation orientation;

    public final ScreenMode mode;

    // Bit 4 of the defaults mask leaves the mode unset; the orientation is always unset.
    public ScreenTagDataModel(Screen screen, ScreenMode mode, int defaults) {
        this(screen, null, (defaults & 4) != 0 ? null : mode);
    }

    public ScreenTagDataModel(Screen screen, ScreenOrientation orientation, ScreenMode mode) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.screen = screen;
        this.orientation = orientation;
        this.mode = mode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenTagDataModel)) {
            return false;
        }
        ScreenTagDataModel screenTagDataModel = (ScreenTagDataModel) obj;
        // All three fields are compared with ==, so equality rests on reference identity of the
        // screen as well as of the two enums.
        if (this.screen != screenTagDataModel.screen) {
            return false;
        }
        if (this.orientation != screenTagDataModel.orientation) {
            return false;
        }
        return this.mode == screenTagDataModel.mode;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (screen*31 + orientation)*31 + mode, with null counted as 0. A
        // screen hash of 1, no orientation and a mode hash of 2 give 963.
        return (this.mode == null ? 0 : this.mode.hashCode())
                + (((this.orientation == null ? 0 : this.orientation.hashCode()) + (this.screen.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ScreenTagDataModel(screen=" + this.screen + ", orientation=" + this.orientation + ", mode=" + this.mode + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The screen goes first because createFromParcel reads it first, followed by the
        // orientation and then the mode.
        this.screen.writeToParcel(parcel, flags);
        ScreenOrientation orientation = this.orientation;
        if (orientation == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(orientation.name());
        }
        ScreenMode mode = this.mode;
        if (mode == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(mode.name());
    }
}
