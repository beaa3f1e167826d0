/*
 * An immutable row of the payment list: the constructor sets the ten strings, and the getters only
 * read them.
 */
package com.app.alqaseemdriver.Model;

/**
 * One completed sale of the payment list, each field kept as the string the server sent.
 */
public class OrderModel {
    /**
     * These names match the keys of a payment_list row in the tests' replies, such as order_id and
     * completed_time.
     */
    String order_id, total, credit_balance, amount_received, completed_date, house, building, location, completed_time, customer_name;

    /**
     * The parameter order differs from the on-screen order; because every parameter is a String,
     * two values passed in swapped places still compile and appear under the wrong labels.
     */
    public OrderModel(String order_id, String total, String credit_balance, String amount_received, String completed_date, String house, String building, String location, String completed_time, String customer_name) {
        this.order_id = order_id;
        this.total = total;
        this.credit_balance = credit_balance;
        this.amount_received = amount_received;
        this.completed_date = completed_date;
        this.house = house;
        this.building = building;
        this.location = location;
        this.completed_time = completed_time;
        this.customer_name = customer_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTotal() {
        return total;
    }

    public String getCredit_balance() {
        return credit_balance;
    }

    public String getAmount_received() {
        return amount_received;
    }

    public String getCompleted_date() {
        return completed_date;
    }

    public String getHouse() {
        return house;
    }

    public String getBuilding() {
        return building;
    }

    public String getLocation() {
        return location;
    }

    public String getCompleted_time() {
        return completed_time;
    }

    public String getCustomer_name() {
        return customer_name;
    }
}
