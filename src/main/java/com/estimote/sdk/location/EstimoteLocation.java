/*
 * Immutable record of one beacon sighting: a beacon id plus the received signal strength, transmit
 * power and channel, made Parcelable so it can travel in a Parcel. writeToParcel writes id, rssi,
 * txPower and channel in that order, and CREATOR reads them back in the same order, so the two
 * must be changed together.
 */
package com.estimote.sdk.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.estimote.sdk.BeaconId;

public class EstimoteLocation implements Parcelable {

    public final BeaconId beaconId;
    public final int rssi;
    public final int txPower;
    public final int channel;

    public EstimoteLocation(BeaconId id, int rssi, int txPower, int channel) {
        this.channel = channel;
        this.beaconId = id;
        this.rssi = rssi;
        this.txPower = txPower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through to the nested BeaconId so it is written with the same
        // parcel flags as this object.
        dest.writeParcelable(beaconId, flags);
        dest.writeInt(rssi);
        dest.writeInt(txPower);
        dest.writeInt(channel);
    }

    @Override
    public String toString() {
        return "EstimoteLocation{" +
                "id=" + beaconId +
                ", rssi=" + rssi +
                ", txPower=" + txPower +
                ", channel=" + channel +
                '}';
    }

    public static final Creator<EstimoteLocation> CREATOR = new Creator<EstimoteLocation>() {
        @Override
        public EstimoteLocation createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so the three readInt calls fill rssi,
            // txPower and channel in exactly the order writeToParcel wrote them.
            return new EstimoteLocation(
                    (BeaconId) source.readParcelable(BeaconId.class.getClassLoader()),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
            );
        }

        @Override
        public EstimoteLocation[] newArray(int size) {
            return new EstimoteLocation[size];
        }
    };
}
