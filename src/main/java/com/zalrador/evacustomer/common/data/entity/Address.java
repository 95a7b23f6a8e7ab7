/*
 * Holds one customer address that Gson maps to and from JSON, with snake_case keys named in
 * @SerializedName, and that is passed between Android components as a Parcelable. An instance
 * starts empty, is copied field by field, is rebuilt from a Parcel through CREATOR, or is filled
 * from a customer search result by getFrom1IDResponse, which makes it the customer's own default
 * address nicknamed Home. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order. Equality rests on the postal fields and the nickname, never on the id.
 */
package com.zalrador.evacustomer.common.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrador.evacustomer.common.data.dto.loginUser.OneIdSearchCustomerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Address implements Parcelable {

    /**
     * Values for the type field; getFrom1IDResponse assigns ADDRESS_TYPE_MINE, and nothing in this
     * class reads ADDRESS_TYPE_DECATHLON.
     */
    public static final String ADDRESS_TYPE_DECATHLON = "DECATHLON ADDRESS",
            ADDRESS_TYPE_MINE = "MY ADDRESS";
    private static final String nickNameHome = "Home";
    /**
     * Android calls this to rebuild an Address through the protected Parcel constructor and to
     * allocate typed arrays of the requested size.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
    /**
     * Boxed so it can be null; writeToParcel records that case with a leading flag byte instead of
     * writing a long.
     */
    private Long id;
    private String type;
    private String nickName;
    private boolean defaultAddress;
    @SerializedName("sur_name")
    private String surName;
    @SerializedName("first_name")
    private String firstName;
    private String email;
    @SerializedName("address_lane")
    private String addressLane;
    @SerializedName("street_name")
    private String streetName;
    private String city;
    private String state;
    @SerializedName("pincode")
    private String pinCode;
    private String phone;
    private String fullAddress;
    @SerializedName("decathlon_id")
    private String decathlonId;
    /**
     * Starts true, and an Address rebuilt from a Parcel keeps this initial value because the flag
     * is never written to the parcel.
     */
    private boolean isValidAddress = true;

    public Address() {

    }

    /**
     * Maps the customer's address as follows: line1 to addressLane, line2 to streetName, province
     * to state, postal code to pinCode, mobile to phone and card number to decathlonId. The result
     * is typed ADDRESS_TYPE_MINE, marked default and nicknamed Home, and its id stays null.
     * customer and its getAddressDTO() result must be non-null, or a NullPointerException is
     * thrown.
     */
    public static Address getFrom1IDResponse(OneIdSearchCustomerResponse.OneIdCustomer customer) {
        Address address = new Address();
        address.setType(ADDRESS_TYPE_MINE);
        address.setSurName(customer.getSurname());
        address.setFirstName(customer.getName());
        address.setEmail(customer.getEmail());
        address.setAddressLane(customer.getAddressDTO().getLine1());
        address.setStreetName(customer.getAddressDTO().getLine2());
        address.setCity(customer.getAddressDTO().getCity());
        address.setState(customer.getAddressDTO().getProvince());
        address.setPinCode(customer.getAddressDTO().getPostalCode());
        address.setPhone(customer.getMobile());
        address.setDecathlonId(customer.getCardNumber());
        address.setDefaultAddress(true);
        address.setNickName(Address.nickNameHome);


        return address;
    }

    public String getDecathlonId() {
        return decathlonId;
    }

    public void setDecathlonId(String decathlonId) {
        this.decathlonId = decathlonId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Compares addressLane, streetName, city, nickName, state and pinCode with null-safe
     * Objects.equals. Id, type, names, email, phone and the flags are ignored, so two records of
     * the same place under the same nickname count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Address address = (Address) o;
        return Objects.equals(addressLane, address.addressLane) && Objects.equals(streetName, address.streetName) && Objects.equals(city, address.city) && Objects.equals(nickName, address.nickName) && Objects.equals(state, address.state) && Objects.equals(pinCode, address.pinCode);
    }

    /**
     * Hashes a subset of the equals fields, leaving nickName out, so any two addresses that are
     * equal still get the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(addressLane, streetName, city, state, pinCode);
    }

    /**
     * Returns the nickname alone, which is null when none was set.
     */
    @Override
    public String toString() {
        return nickName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddressLane() {
        return addressLane;
    }

    public void setAddressLane(String addressLane) {
        this.addressLane = addressLane;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public boolean isValidAddress() {
        return isValidAddress;
    }

    public void setValidAddress(boolean validAddress) {
        isValidAddress = validAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id flag and id, then type, nickName, defaultAddress as 0 or 1, and the remaining
     * strings. fullAddress and isValidAddress are not written. The Parcel constructor reads back
     * in exactly this order, so any field added or moved here must be mirrored there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading 0 byte marks a missing id
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(type);
        dest.writeString(nickName);
        dest.writeByte((byte) (defaultAddress ? 1 : 0));
        dest.writeString(surName);
        dest.writeString(firstName);
        dest.writeString(email);
        dest.writeString(addressLane);
        dest.writeString(streetName);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pinCode);
        dest.writeString(phone);
        dest.writeString(decathlonId);
    }

    /**
     * Copies every field, including fullAddress and isValidAddress; the copy shares the String
     * references, which cannot change. A null argument returns early and leaves the object as the
     * no-argument constructor would.
     */
    public Address(Address address) {
        if (address == null) {
            return;
        }

        this.id = address.id;
        this.type = address.type;
        this.nickName = address.nickName;
        this.defaultAddress = address.defaultAddress;
        this.surName = address.surName;
        this.firstName = address.firstName;
        this.email = address.email;
        this.addressLane = address.addressLane;
        this.streetName = address.streetName;
        this.city = address.city;
        this.state = address.state;
        this.pinCode = address.pinCode;
        this.phone = address.phone;
        this.decathlonId = address.decathlonId;
        this.fullAddress = address.fullAddress;
        this.isValidAddress = address.isValidAddress;
    }

    /**
     * Reads in writeToParcel's order: a zero flag gives a null id, otherwise a long follows, and
     * any nonzero byte makes defaultAddress true. fullAddress stays null.
     */
    protected Address(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        type = in.readString();
        nickName = in.readString();
        defaultAddress = in.readByte() != 0;
        surName = in.readString();
        firstName = in.readString();
        email = in.readString();
        addressLane = in.readString();
        streetName = in.readString();
        city = in.readString();
        state = in.readString();
        pinCode = in.readString();
        phone = in.readString();
        decathlonId = in.readString();
    }
}
