/*
 * Holds one address, with every field set through the constructor. Only the default flag can
 * change afterwards, through setDefault.
 */
package com.peldeto.phoneshirtlibrary.pojo;

/**
 * One delivery address of the in-memory list AddressUtils keeps.
 */
public class AddressEntity {
    private int id;
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String country;
    private String province;
    private String city;
    private String address;
    private String zipCode;
    /**
     * The only mutable field; setDefault changes it.
     */
    private boolean isDefault;

    /**
     * Stores the arguments as given, with no checks, so any text field may be null.
     */
    public AddressEntity(int id, String firstName, String lastName, String phone, String email, String country,
                         String province, String city, String address, String zipCode, boolean isDefault) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
        this.country = country;
        this.province = province;
        this.city = city;
        this.address = address;
        this.zipCode = zipCode;
        this.isDefault = isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
