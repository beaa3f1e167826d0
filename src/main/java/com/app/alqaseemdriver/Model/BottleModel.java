/*
 * Holds one product name and its returns value as plain strings. The constructor fills both,
 * getters and setters read or replace them, and nothing is parsed or checked.
 */
package com.app.alqaseemdriver.Model;

public class BottleModel {
    String product_name, returns;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getReturns() {
        return returns;
    }

    public void setReturns(String returns) {
        this.returns = returns;
    }

    public BottleModel(String product_name, String returns) {
        this.product_name = product_name;
        this.returns = returns;
    }
}
