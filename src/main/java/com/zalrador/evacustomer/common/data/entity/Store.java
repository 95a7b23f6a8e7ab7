/*
 * Holds one store's location, address, contact details and service flags, filled from JSON by Gson
 * (address and postal keys renamed through @SerializedName) or through setters, and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor move 20 values in
 * one fixed order, writing booleans as single bytes. Sorting stores with compareTo puts them in
 * ascending order of distance, so the nearest comes first.
 */
package com.zalrador.evacustomer.common.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Store implements Parcelable, Comparable<Store> {
    /**
     * Android calls this to rebuild a Store through the protected Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
    public boolean rfid;
    public boolean sngTakeaway;
    public double gpsLatitude;
    public boolean clickAndCollect;
    public String name;
    @SerializedName("address_line1")
    public String addressLine1;
    @SerializedName("address_line2")
    public String addressLine2;
    public String state;
    public int gpsRadius;
    public boolean beacon;
    public double gpsLongitude;
    public boolean sngDelivery;
    @SerializedName("catchmentType")
    public String catchmentType;
    @SerializedName("postal_code")
    public String postalCode;
    /**
     * Numeric store id, which is parceled, unlike the separate String id.
     */
    private long storeId;
    private String city;
    private boolean active;
    /**
     * Sort key for compareTo; it is set through setDistance and is not computed here from the GPS
     * fields.
     */
    private float distance;
    /**
     * countryCode and phone go into the parcel, while id does not, so id is null after a Store is
     * rebuilt from a Parcel.
     */
    private String countryCode, id, phone;
    private boolean dropAtStoreEnabled;
    /**
     * Never parceled, so it is null on a Store rebuilt from a Parcel.
     */
    private Date lastModified;

    /**
     * Leaves strings and lastModified null, flags false and numbers zero until setters or direct
     * field writes fill them.
     */
    public Store() {

    }

    /**
     * Reads the 20 values in the order writeToParcel wrote them, and any nonzero byte reads as
     * true. catchmentType, id and lastModified are absent from the parcel and stay null.
     */
    protected Store(Parcel in) {
        rfid = in.readByte() != 0;
        sngTakeaway = in.readByte() != 0;
        gpsLatitude = in.readDouble();
        clickAndCollect = in.readByte() != 0;
        name = in.readString();
        state = in.readString();
        gpsRadius = in.readInt();
        beacon = in.readByte() != 0;
        gpsLongitude = in.readDouble();
        sngDelivery = in.readByte() != 0;
        storeId = in.readLong();
        city = in.readString();
        postalCode = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        distance = in.readFloat();
        phone = in.readString();
        countryCode = in.readString();
        active = in.readByte() != 0;
        dropAtStoreEnabled = in.readByte() != 0;
    }

    /**
     * Builds debug text from the flags, GPS fields, name, state, storeId and city. The _links
     * entry is a fixed empty label, and the address lines, postal code, phone, distance and
     * country code are left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [rfid = " + rfid + ", " + "sngTakeaway = " + sngTakeaway + ", gpsLatitude = " + gpsLatitude + ", clickAndCollect = " + clickAndCollect + ", name = " + name + ", state = " + state + ", _links = , gpsRadius = " + gpsRadius + ", beacon = " + beacon + ", gpsLongitude = " + gpsLongitude + ", sngDelivery = " + sngDelivery + ", storeId = " + storeId + ", city = " + city + "]";
    }

    /**
     * This write order is the layout that the Parcel constructor reads back. Adding, removing or
     * reordering a write must be mirrored there, or every later value is read from the wrong
     * position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (rfid ? 1 : 0));
        parcel.writeByte((byte) (sngTakeaway ? 1 : 0));
        parcel.writeDouble(gpsLatitude);
        parcel.writeByte((byte) (clickAndCollect ? 1 : 0));
        parcel.writeString(name);
        parcel.writeString(state);
        parcel.writeInt(gpsRadius);
        parcel.writeByte((byte) (beacon ? 1 : 0));
        parcel.writeDouble(gpsLongitude);
        parcel.writeByte((byte) (sngDelivery ? 1 : 0));
        parcel.writeLong(storeId);
        parcel.writeString(city);
        parcel.writeString(postalCode);
        parcel.writeString(addressLine1);
        parcel.writeString(addressLine2);
        parcel.writeFloat(distance);
        parcel.writeString(phone);
        parcel.writeString(countryCode);
        parcel.writeByte((byte) (active ? 1 : 0));
        parcel.writeByte((byte) (dropAtStoreEnabled ? 1 : 0));
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCatchmentType() {
        return catchmentType;
    }

    public void setCatchmentType(String catchmentType) {
        this.catchmentType = catchmentType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isClickAndCollect() {
        return clickAndCollect;
    }

    public void setClickAndCollect(boolean clickAndCollect) {
        this.clickAndCollect = clickAndCollect;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    /**
     * Widens the int field to double, so a radius of 500 comes back as 500.0, while the setter
     * still takes an int.
     */
    public double getGpsRadius() {
        return gpsRadius;
    }

    public void setGpsRadius(int gpsRadius) {
        this.gpsRadius = gpsRadius;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isBeacon() {
        return beacon;
    }

    public void setBeacon(boolean beacon) {
        this.beacon = beacon;
    }

    public boolean isSngDelivery() {
        return sngDelivery;
    }

    public void setSngDelivery(boolean sngDelivery) {
        this.sngDelivery = sngDelivery;
    }

    public boolean isSngTakeaway() {
        return sngTakeaway;
    }

    public void setSngTakeaway(boolean sngTakeaway) {
        this.sngTakeaway = sngTakeaway;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public boolean getRfid() {
        return rfid;
    }

    public void setRfid(boolean rfid) {
        this.rfid = rfid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isDropAtStoreEnabled() {
        return dropAtStoreEnabled;
    }

    public void setDropAtStoreEnabled(boolean dropAtStoreEnabled) {
        this.dropAtStoreEnabled = dropAtStoreEnabled;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Float.compare orders by distance ascending, so distances 1.2 and 0.8 sort as 0.8 then 1.2.
     * It ranks NaN above every number and -0.0 below 0.0, and a null store throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Store store) {
        return Float.compare(getDistance(), store.getDistance());
    }
}
