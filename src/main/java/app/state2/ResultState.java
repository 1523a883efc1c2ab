/*
 * Immutable result of a load: a LoadingSeries state, a single data object and a list. copy
 * rebuilds one from an existing instance, with mask bits choosing which fields keep their old
 * values; DataStateViewModel uses this to change one field at a time.
 */
package app.state2;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import status.LoadingSeries;

public final class ResultState {
    public final LoadingSeries loadingState;
    public final Object data;
    public final List datas;

    public ResultState(LoadingSeries loadingState, Object data, List datas) {
        this.loadingState = loadingState;
        this.data = data;
        this.datas = datas;
    }

    public ResultState(Parcelable parcelable, int mask) {
        // Starts in the STOP state with an empty list; mask bit 2 drops the given parcelable, so
        // data is null.
        this(LoadingSeries.STOP, (mask & 2) != 0 ? null : parcelable, new ArrayList());
    }

    public static ResultState copy(ResultState resultState, LoadingSeries loadingSeries, Object data, List datas, int mask) {
        // Bits 1, 2 and 4 keep loadingState, data and datas; e.g. mask 6 replaces only
        // loadingState, and mask 5 replaces only data.
        if ((mask & 1) != 0) {
            loadingSeries = resultState.loadingState;
        }

        Object newData = (mask & 2) != 0 ? resultState.data : data;
        List newDatas = (mask & 4) != 0 ? resultState.datas : datas;
        // A null source fails here even when mask 0 read none of its fields.
        resultState.getClass();
        // The null check comes after masking, so a caller keeping the old state through bit 1 may
        // pass a null loadingSeries.
        Intrinsics.checkNotNullParameter(loadingSeries, "loadingState");
        return new ResultState(loadingSeries, newData, newDatas);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ResultState)) {
            return false;
        } else {
            ResultState other = (ResultState) obj;
            if (this.loadingState != other.loadingState) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.datas, other.datas);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields combine as ((state * 31) + data) * 31 + datas, with null data or datas counting
        // as 0.
        int hash = this.loadingState.hashCode() * 31;
        Object dataValue = this.data;
        int dataHash = (hash + (dataValue == null ? 0 : dataValue.hashCode())) * 31;
        List productsValue = this.datas;
        return dataHash + (productsValue != null ? productsValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DataState(loadingState=" + this.loadingState + ", data=" + this.data + ", datas=" + this.datas + ")";
    }
}
