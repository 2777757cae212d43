/*
 * Immutable value for an Eddystone EID identifier that can be resolved against a
 * BeaconsResponse.BeaconInfo lookup result into a name, a description and a list of attachments.
 * The two public constructors decide isResolved: only a non-null beaconInfo gives a resolved
 * instance, and otherwise all three lookup fields stay null. Instances pass between Android
 * components as Parcelables. writeToParcel and the Parcel constructor must keep the same field
 * order, and each AttachmentInfo is written through its own CREATOR as a typed list.
 */
package com.estimote.sdk.eddystone;

import android.os.Parcel;
import android.os.Parcelable;

import com.estimote.sdk.nearable.response.BeaconsResponse;

import java.util.ArrayList;
import java.util.List;

public class EddystoneEid implements Parcelable {

  /**
   * True only when the instance was built from a non-null beaconInfo or restored from a parcel
   * that carried true; equals and hashCode include it.
   */
  private final boolean isResolved;

  public final String eid;
  public final String beaconName;
  public final String description;
  public final List<AttachmentInfo> attachmentInfos;

  /**
   * Reads the fields in the same order writeToParcel writes them: eid, beaconName, description,
   * the attachment list, then the boxed isResolved.
   */
  protected EddystoneEid(Parcel parcel) {
    eid = parcel.readString();
    beaconName = parcel.readString();
    description = parcel.readString();

    // readTypedList fills a list that already exists, so an empty one is created first.
    this.attachmentInfos = new ArrayList<>();
    parcel.readTypedList(attachmentInfos, AttachmentInfo.CREATOR);

    isResolved = (Boolean) parcel.readValue(null);
  }

  public EddystoneEid(String eid) {
    this.eid = eid;
    this.isResolved = false;

    this.beaconName = null;
    this.description = null;
    this.attachmentInfos = null;
  }

  /**
   * When beaconInfo is non-null, its attachments list must also be non-null, because it is
   * iterated directly. Each BeaconAttachment is copied into an AttachmentInfo with the same
   * namespacedType and data. An empty attachments list gives a resolved instance whose
   * hasAttachments is false.
   */
  public EddystoneEid(String eid, BeaconsResponse.BeaconInfo beaconInfo) {
    this.eid = eid;

    if (beaconInfo != null) {
      this.isResolved = true;
      this.beaconName = beaconInfo.beaconName;
      this.description = beaconInfo.description;
      this.attachmentInfos = new ArrayList<>();

      for (BeaconsResponse.BeaconAttachment attachment : beaconInfo.attachments) {
        this.attachmentInfos.add(new AttachmentInfo(attachment.namespacedType, attachment.data));
      }
    } else {
      this.isResolved = false;
      this.beaconName = null;
      this.description = null;
      this.attachmentInfos = null;
    }
  }

  /**
   * Returns false both for a null list (the unresolved case) and for an empty one.
   */
  public boolean hasAttachments() {
    return attachmentInfos != null && !attachmentInfos.isEmpty();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Compares isResolved, eid, beaconName and description, and ignores attachmentInfos, so two
   * instances that differ only in their attachments are equal. eid must be non-null here and in
   * hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    EddystoneEid that = (EddystoneEid) o;

    if (isResolved != that.isResolved) return false;
    if (!eid.equals(that.eid)) return false;
    if (beaconName != null ? !beaconName.equals(that.beaconName) : that.beaconName != null) return false;
    return description != null ? description.equals(that.description) : that.description == null;
  }

  @Override
  public int hashCode() {
    // Combines the same four fields as equals with the usual multiply-by-31 fold, which keeps the
    // hash consistent with equality.
    int result = eid.hashCode();
    result = 31 * result + (beaconName != null ? beaconName.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (isResolved ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the first attachment, or the text 0 when there are none.
    return "EddystoneEID{" +
        "eid='" + eid + '\'' +
        ", beaconName='" + beaconName + '\'' +
        ", description='" + description + '\'' +
        ", attachmentInfos=" + (hasAttachments() ? attachmentInfos.get(0) : "0") +
        ", isResolved=" + isResolved +
        '}';
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(eid);
    parcel.writeString(beaconName);
    parcel.writeString(description);
    parcel.writeTypedList(attachmentInfos);
    parcel.writeValue(isResolved);
  }

  public static final Creator<EddystoneEid> CREATOR = new Creator<EddystoneEid>() {
    @Override public EddystoneEid createFromParcel(Parcel parcel) {
      return new EddystoneEid(parcel);
    }

    @Override public EddystoneEid[] newArray(int i) {
      return new EddystoneEid[i];
    }
  };

  /**
   * Parcelable pair of a namespaced type and its data string, both of which may be null. equals
   * and hashCode compare both fields in a null-safe way.
   */
  public static class AttachmentInfo implements Parcelable {

    public final String namespacedType;
    public final String data;

    public AttachmentInfo(String namespacedType, String data) {
      this.namespacedType = namespacedType;
      this.data = data;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      AttachmentInfo that = (AttachmentInfo) o;

      if (namespacedType != null ? !namespacedType.equals(that.namespacedType)
          : that.namespacedType != null) {
        return false;
      }
      return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
      int result = namespacedType != null ? namespacedType.hashCode() : 0;
      result = 31 * result + (data != null ? data.hashCode() : 0);
      return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(namespacedType);
      parcel.writeString(data);
    }

    /**
     * Reads namespacedType and then data, the same order writeToParcel writes them.
     */
    protected AttachmentInfo(Parcel parcel) {
      this.namespacedType = parcel.readString();
      this.data = parcel.readString();
    }

    public static final Creator<AttachmentInfo> CREATOR = new Creator<AttachmentInfo>() {
      @Override
      public AttachmentInfo createFromParcel(Parcel parcel) {
        return new AttachmentInfo(parcel);
      }

      @Override
      public AttachmentInfo[] newArray(int i) {
        return new AttachmentInfo[i];
      }
    };
  }
}
