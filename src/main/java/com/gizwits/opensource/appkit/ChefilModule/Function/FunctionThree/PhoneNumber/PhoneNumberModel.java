/*
 * Holds one phone-number slot: its label, its index, the owning device, an alias read from the
 * device and two mipmap resource ids. It is Serializable, so PhoneNumberListActivity can pass a
 * row to PhoneNumberActivity as an intent extra, and it is read and written through
 * PhoneNumberModelDao. The fields are public, and the accessors only read and set them.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber;

import java.io.Serializable;

public class PhoneNumberModel implements Serializable {
    /**
     * A fixed version id keeps instances compatible across builds for Java serialization.
     */
    private static final long serialVersionUID = -5401220053308392850L;
    /**
     * Null when initData builds a new row with the no-argument constructor.
     */
    public Long id;
    public String phoneNumberName;
    /**
     * Slot number as text, "1" to "9", used as a query key together with the owning device.
     */
    public String phoneNumberIndex;
    /**
     * Holds the device MAC address, not a phone number; every query filters on it.
     */
    public String phoneNumberNumber;
    /**
     * Set from each device reply. An empty value picks the plain icon.
     */
    public String phoneNumberAlias;
    /**
     * Mipmap id from getResource, 0 for an unknown name. didReceiveData switches it between the
     * plain and select icons.
     */
    public int phoneNumberImageResource;
    /**
     * Set only when initData seeds the row.
     */
    public int phoneNumberSelectImageResource;
    public PhoneNumberModel(Long id, String phoneNumberName,
            String phoneNumberIndex, String phoneNumberNumber,
            String phoneNumberAlias, int phoneNumberImageResource,
            int phoneNumberSelectImageResource) {
        this.id = id;
        this.phoneNumberName = phoneNumberName;
        this.phoneNumberIndex = phoneNumberIndex;
        this.phoneNumberNumber = phoneNumberNumber;
        this.phoneNumberAlias = phoneNumberAlias;
        this.phoneNumberImageResource = phoneNumberImageResource;
        this.phoneNumberSelectImageResource = phoneNumberSelectImageResource;
    }
    public PhoneNumberModel() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPhoneNumberName() {
        return this.phoneNumberName;
    }
    public void setPhoneNumberName(String phoneNumberName) {
        this.phoneNumberName = phoneNumberName;
    }
    public String getPhoneNumberIndex() {
        return this.phoneNumberIndex;
    }
    public void setPhoneNumberIndex(String phoneNumberIndex) {
        this.phoneNumberIndex = phoneNumberIndex;
    }
    public String getPhoneNumberNumber() {
        return this.phoneNumberNumber;
    }
    public void setPhoneNumberNumber(String phoneNumberNumber) {
        this.phoneNumberNumber = phoneNumberNumber;
    }
    public String getPhoneNumberAlias() {
        return this.phoneNumberAlias;
    }
    public void setPhoneNumberAlias(String phoneNumberAlias) {
        this.phoneNumberAlias = phoneNumberAlias;
    }
    public int getPhoneNumberImageResource() {
        return this.phoneNumberImageResource;
    }
    public void setPhoneNumberImageResource(int phoneNumberImageResource) {
        this.phoneNumberImageResource = phoneNumberImageResource;
    }
    public int getPhoneNumberSelectImageResource() {
        return this.phoneNumberSelectImageResource;
    }
    public void setPhoneNumberSelectImageResource(
            int phoneNumberSelectImageResource) {
        this.phoneNumberSelectImageResource = phoneNumberSelectImageResource;
    }

}
