/*
 * AddressBean only wraps the row type AddrBean and has no fields of its own. An AddrBean's values
 * are set only in its constructor and exposed only through getters, so a row does not change once
 * built.
 */
package com.peldeto.hairsalonstyles.bean.network;

/**
 * Holder of the delivery address row type.
 */
public class AddressBean {

    /**
     * One row of the address table; every column is kept as text.
     */
    public static class AddrBean {
        /**
         * All thirteen columns are Strings, including the ids and status. They are stored as
         * given, with no parsing or null handling.
         */
        private String id;
        private String addrid;
        private String pubid;
        private String fname;
        private String lname;
        private String phone;
        private String email;
        private String country;
        private String province;
        private String city;
        private String street;
        private String zip;
        private String status;

        /**
         * Arguments follow the field order. Because every parameter is a String, swapping two of
         * them (for example fname and lname) still compiles and silently stores the values in the
         * wrong fields.
         */
        public AddrBean(String id, String addrid, String pubid, String fname, String lname, String phone,
                        String email, String country, String province, String city, String street,
                        String zip, String status) {
            this.id = id;
            this.addrid = addrid;
            this.pubid = pubid;
            this.fname = fname;
            this.lname = lname;
            this.phone = phone;
            this.email = email;
            this.country = country;
            this.province = province;
            this.city = city;
            this.street = street;
            this.zip = zip;
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getAddrid() {
            return addrid;
        }

        public String getPubid() {
            return pubid;
        }

        public String getFname() {
            return fname;
        }

        public String getLname() {
            return lname;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }

        public String getZip() {
            return zip;
        }

        public String getStatus() {
            return status;
        }
    }
}
