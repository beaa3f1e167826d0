/*
 * Describes one coupon pack as five strings: its id, its name, its validity and two coupon counts.
 * The constructor sets them, and getters and setters expose them. The counts are text, so any
 * arithmetic on them needs parsing by the caller.
 */
package com.app.alqaseemdriver.Model;

public class NewsaleCouponModel {
    String cpack_id,total_coupons,unused_coupons,pack_name,pack_validity;

    /**
     * Argument order matters here: unused_coupons comes third, between total_coupons and
     * pack_name. Nothing checks it against the total.
     */
    public NewsaleCouponModel(String cpack_id, String total_coupons,String unused_coupons, String pack_name, String pack_validity) {
        this.cpack_id = cpack_id;
        this.total_coupons = total_coupons;
        this.unused_coupons = unused_coupons;
        this.pack_name = pack_name;
        this.pack_validity = pack_validity;
    }

    public String getCpack_id() {
        return cpack_id;
    }

    public void setCpack_id(String cpack_id) {
        this.cpack_id = cpack_id;
    }

    public String getTotal_coupons() {
        return total_coupons;
    }

    public void setTotal_coupons(String total_coupons) {
        this.total_coupons = total_coupons;
    }

    public String getUnused_coupons() {
        return unused_coupons;
    }

    public void setUnused_coupons(String unused_coupons) {
        this.unused_coupons = unused_coupons;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getPack_validity() {
        return pack_validity;
    }

    public void setPack_validity(String pack_validity) {
        this.pack_validity = pack_validity;
    }
}
