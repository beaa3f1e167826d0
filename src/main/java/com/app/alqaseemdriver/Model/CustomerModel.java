/*
 * Carries one customer's record as nine strings, all set at once by the constructor and then read
 * or changed one at a time through getters and setters. Nothing is parsed or validated, so ids,
 * phone numbers and the last delivery value stay exactly as they were supplied.
 */
package com.app.alqaseemdriver.Model;

public class CustomerModel {
    /**
     * The fields have package access, so other classes in this package can read or write them
     * directly and bypass the setters.
     */
    String customer_id,name_english,customer_phone,customer_email,customer_address,customer_image,added_agency,alternateMobile,last_delivery;

    /**
     * All nine parameters are Strings, so the compiler cannot catch two arguments passed in the
     * wrong order. Callers must follow this exact sequence, which ends with alternateMobile and
     * then last_delivery.
     */
    public CustomerModel(String customer_id, String name_english, String customer_phone, String customer_email, String customer_address, String customer_image, String added_agency, String alternateMobile, String last_delivery) {
        this.customer_id = customer_id;
        this.name_english = name_english;
        this.customer_phone = customer_phone;
        this.customer_email = customer_email;
        this.customer_address = customer_address;
        this.customer_image = customer_image;
        this.added_agency = added_agency;
        this.alternateMobile = alternateMobile;
        this.last_delivery = last_delivery;
    }

    /**
     * Returns whatever the constructor or the setter last stored, which may be null.
     */
    public String getLast_delivery() {
        return last_delivery;
    }

    public void setLast_delivery(String last_delivery) {
        this.last_delivery = last_delivery;
    }

    public String getAlternateMobile() {
        return alternateMobile;
    }

    public void setAlternateMobile(String alternateMobile) {
        this.alternateMobile = alternateMobile;
    }

    public String getAdded_agency() {
        return added_agency;
    }

    public void setAdded_agency(String added_agency) {
        this.added_agency = added_agency;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getName_english() {
        return name_english;
    }

    public void setName_english(String name_english) {
        this.name_english = name_english;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getCustomer_image() {
        return customer_image;
    }

    public void setCustomer_image(String customer_image) {
        this.customer_image = customer_image;
    }
}
