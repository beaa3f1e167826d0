/*
 * Declares the HTTP endpoints the app calls through Retrofit, each as a POST whose relative path
 * is resolved against the base URL of the Retrofit instance that builds this interface. Methods
 * marked @FormUrlEncoded send their @Field arguments as an application/x-www-form-urlencoded body,
 * and the methods without arguments send no fields. Every method returns Call<ResponseBody>, so no
 * conversion happens. The caller runs the Call with execute or enqueue and must read and parse the
 * raw body itself, and a ResponseBody can be consumed only once.
 */
package com.app.alqaseemdriver.Retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Instances come from Retrofit.create, since the interface has no implementation of its own.
 */
public interface Api {

    @FormUrlEncoded
    @POST("android/van/login")
    Call<ResponseBody> login(@Field("agency_code") String agency_code, @Field("password") String password,@Field("fcm_token") String fcm_token);

    @FormUrlEncoded
    @POST("android/van/profile")
    Call<ResponseBody> getProfileDetails(@Field("agency_id") String agency_id);

    /**
     * Nine fields go in one form body. The image is sent as an ordinary String field, not as a
     * multipart file, so the caller must already have turned any image data into text.
     */
    @FormUrlEncoded
    @POST("android/van/profile/update")
    Call<ResponseBody> editProfileDetails(@Field("agency_id") String agency_id, @Field("name") String name, @Field("name_arabic") String nameArabic, @Field("agency_code") String AgencyCode, @Field("vehicle_no") String vehicleNo, @Field("staff_name") String staffName, @Field("staff_name_arabic") String staffNameAr, @Field("mobile") String mobile,@Field("image") String image);

    @FormUrlEncoded
    @POST("android/van/profile/summary")
    Call<ResponseBody> getSummary(@Field("agency_id") String agency_id);


    /**
     * The longitude is posted under the key long, which is the server key and not the parameter
     * name.
     */
    @FormUrlEncoded
    @POST("android/van/location/add")
    Call<ResponseBody> postLocation(@Field("agency_id") String agency_id, @Field("lat") String lat, @Field("long") String longitude);

    @FormUrlEncoded
    @POST("android/van/status")
    Call<ResponseBody> getStatus(@Field("agency_id") String agency_id, @Field("status") String status);

    @FormUrlEncoded
    @POST("android/van/customers/getCustomers")
    Call<ResponseBody> getCustomersList(@Field("agency_id") String agency_id);

    @FormUrlEncoded
    @POST("android/van/customers/getCustomerDetails")
    Call<ResponseBody> getCustomerDetails(@Field("customer_id") String customer_id);

    @FormUrlEncoded
    @POST("android/van/customers/getAddress")
    Call<ResponseBody> getAddress(@Field("customer_id")String customerId);

    /**
     * The search key is posted beside van_id, while searchCustomerByNameOrMobile sends its
     * matching argument as agency_id. The path serachCustomer is matched as spelled.
     */
    @FormUrlEncoded
    @POST("android/van/customers/serachCustomer")
    Call<ResponseBody> getFilteredCustomers(@Field("key") String key, @Field("van_id") String van_id);

    @FormUrlEncoded
    @POST("android/van/expense")
    Call<ResponseBody> getExpenses(@Field("agency_id") String agency_id);

    @POST("android/van/expense/category")
    Call<ResponseBody> getExpenseCategories();

    /**
     * The parameter expanse_amount is posted as expense_amount. Date and time go as two separate
     * strings, in whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("android/van/expense/add")
    Call<ResponseBody> expenseAdd(@Field("agency_id") String agency_id, @Field("expense_name") String expense_name, @Field("expense_amount") String expanse_amount, @Field("date") String date, @Field("time") String time, @Field("category_id") String catId, @Field("notes") String notes);

    @FormUrlEncoded
    @POST("android/van/orders/getOrderDetails")
    Call<ResponseBody> getOrderDetails(@Field("order_id") String order_id);



    @FormUrlEncoded
    @POST("android/van/orders/newRequests")
    Call<ResponseBody> getNewRequests(@Field("agency_id") String agency_id);

    @FormUrlEncoded
    @POST("android/van/orders/approvedRequests")
    Call<ResponseBody> getapprovedRequests(@Field("agency_id") String agency_id);

    @FormUrlEncoded
    @POST("android/van/orders/completedRequests")
    Call<ResponseBody> getcompletedRequests(@Field("agency_id") String agency_id);

    /**
     * Unlike resendNewRequest, this call sends agency_id together with order_id.
     */
    @FormUrlEncoded
    @POST("android/van/orders/resendPendingRequest")
    Call<ResponseBody> resendPendingRequest(@Field("order_id") String order_id, @Field("agency_id") String agency_id);

    @FormUrlEncoded
    @POST("android/van/orders/resendNewRequest")
    Call<ResponseBody> resendNewRequest(@Field("order_id") String order_id);

    /**
     * The argument is named agency_id in Java but is posted as agency_code, the same key that
     * login uses.
     */
    @FormUrlEncoded
    @POST("android/van/password/agency_check")
    Call<ResponseBody> agencyCheck(@Field("agency_code") String agency_id);

    /**
     * The server makes the one-time code and sends it to the agency; the client never holds it.
     */
    @FormUrlEncoded
    @POST("android/van/password/send_otp")
    Call<ResponseBody> sendOtp(@Field("agency_id") String agency_id);

    /**
     * The otp is the code the user received, which the server checks before the reset.
     */
    @FormUrlEncoded
    @POST("android/van/password/reset_password")
    Call<ResponseBody> resetPassword(@Field("agency_id") String agency_id, @Field("otp") String otp, @Field("password") String password);

    /**
     * The new password goes under the key New_password with a capital N. Form keys are matched
     * exactly as written, so this key differs from the lowercase password key used by
     * resetPassword.
     */
    @FormUrlEncoded
    @POST("android/van/password/change")
    Call<ResponseBody> changePassword(@Field("agency_id") String agency_id, @Field("old_password") String old_password, @Field("New_password") String New_password);

    /**
     * Sends the whole sale as eighteen flat String fields, including totals and quantities, which
     * the caller formats. product_id, quantity and price are each a single field, and the
     * parameter amount_recieved is posted as amount_received.
     */
    @FormUrlEncoded
    @POST("android/van/orders/newSaleWithoutCoupon")
    Call<ResponseBody> newSaleWithOutCoupon(@Field("customer_id") String customer_id, @Field("agency_id") String agency_id, @Field("latitude") String latitude,
                                            @Field("longitude") String longitude, @Field("location") String location, @Field("payment_method") String payment_method,
                                            @Field("total") String total, @Field("product_id") String product_id, @Field("return_bottles") String return_bottles,
                                            @Field("quantity") String quantity, @Field("price") String price, @Field("building") String building,
                                            @Field("housenumber") String housenumber, @Field("return_products") String return_products, @Field("amount_received") String amount_recieved, @Field("bottles_in_hand") String bottles_in_hand, @Field("return_coolers") String return_coolers, @Field("cooler_quantity") String cooler_quantity);

    /**
     * Compared with newSaleWithOutCoupon, this call sends coupon_id in place of product_id and
     * leaves out price and amount_received, for sixteen fields in all.
     */
    @FormUrlEncoded
    @POST("android/van/orders/newSaleWithCoupon")
    Call<ResponseBody> newSaleWithCoupon(@Field("customer_id") String customer_id, @Field("agency_id") String agency_id, @Field("latitude") String latitude,
                                         @Field("longitude") String longitude, @Field("location") String location, @Field("payment_method") String payment_method,
                                         @Field("total") String total, @Field("coupon_id") String coupon_id, @Field("return_bottles") String return_bottles,
                                         @Field("quantity") String quantity, @Field("building") String building, @Field("housenumber") String housenumber,
                                         @Field("return_products") String return_products, @Field("bottles_in_hand") String bottles_in_hand, @Field("return_coolers") String return_coolers, @Field("cooler_quantity") String cooler_quantity);


    /**
     * This path sits under android/customer, while the other calls here use android/van.
     */
    @FormUrlEncoded
    @POST("android/customer/products/addCans")
    Call<ResponseBody> addCans(@Field("customer_id") String customer_id, @Field("agency_id") String agency_id, @Field("product_id") String product_id,
                               @Field("quantity") String quantity);


    @FormUrlEncoded
    @POST("android/van/orders/addPayment")
    Call<ResponseBody> addPayment(@Field("customer_id") String customer_id,
                                  @Field("agency_id") String agency_id,
                                  @Field("amount_received") String amount_received,
                                  @Field("current_amount") String current_amount);

    @FormUrlEncoded
    @POST("android/van/orders/rejectOrder")
    Call<ResponseBody> rejectOrder(@Field("agency_id") String agency_id, @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("android/van/customers/pastOrders")
    Call<ResponseBody> getPastOrders(@Field("customer_id") String customer_id);

    @FormUrlEncoded
    @POST("android/van/customers/paymentHistory")
    Call<ResponseBody> paymentHistory(@Field("customer_id") String customer_id);


    /**
     * Lists customers without any agency filter, unlike getCustomersList, which posts an
     * agency_id.
     */
    @POST("android/van/customers")
    Call<ResponseBody> getCustomers();

    @POST("android/van/products")
    Call<ResponseBody> getProducts();

    @POST("android/van/customers/getVans")
    Call<ResponseBody> getVans();

    /**
     * getProducts and getAllProducts post to different paths, so one cannot stand in for the
     * other.
     */
    @POST("android/van/products/getProducts")
    Call<ResponseBody> getAllProducts();

    @FormUrlEncoded
    @POST("android/van/orders/accept")
    Call<ResponseBody> acceptOrder(@Field("agency_id") String agency_id, @Field("order_id") String order_id);

    /**
     * The second mobile number, passed as phone2, is posted under phone_number2, and bottles is
     * the last field.
     */
    @FormUrlEncoded
    @POST("android/van/customers/add")
    Call<ResponseBody> addNewCustomers(@Field("agency_id") String agency_id, @Field("name") String name, @Field("mobile") String mobile, @Field("email") String email, @Field("address") String address, @Field("phone_number2") String phone2, @Field("bottles") String bottles);


    /**
     * Posts twelve fields, including both amount_received and credit_amount. order_products is a
     * single string sent alongside product_id and price.
     */
    @FormUrlEncoded
    @POST("android/van/orders/completeOrder")
    Call<ResponseBody> completeOrder(@Field("agency_id") String agency_id, @Field("order_id") String order_id, @Field("payment_method") String payment_method,@Field("amount_received") String amount_received , @Field("credit_amount") String credit_amount,
                                      @Field("return_bottles") String return_bottles,@Field("product_id") String product_id,@Field("total") String total ,@Field("order_products")String order_products ,@Field("price") String price,@Field("return_coolers") String return_coolers , @Field("cooler_quantity") String cooler_quantity );

    /**
     * The Java parameter user_id is posted under customer_id, and only name, mobile and address
     * are sent.
     */
    @FormUrlEncoded
    @POST("android/van/customers/edit")
    Call<ResponseBody> editCustomer(@Field("customer_id") String user_id, @Field("name") String name, @Field("mobile") String mobile, @Field("address") String address);

    @FormUrlEncoded
    @POST("android/van/coupons/customerCoupon")
    Call<ResponseBody> checkCouponStatus(@Field("customer_id") String customer_id);

    /**
     * The van_id parameter is posted under the key agency_id.
     */
    @FormUrlEncoded
    @POST("android/van/customers/serachCustomerByNameOrMobile")
    Call<ResponseBody> searchCustomerByNameOrMobile(@Field("key") String key, @Field("agency_id") String van_id);

    @POST("android/van/coupons")
    Call<ResponseBody> getCopons();

    /**
     * The argument order is agency_id and then customer_id, the reverse of the sale calls above.
     * Swapping the two still compiles but posts the ids under the wrong keys.
     */
    @FormUrlEncoded
    @POST("android/van/coupons/newSale")
    Call<ResponseBody> newCouponSale(@Field("agency_id") String agency_id,@Field("customer_id") String customer_id,@Field("coupon_id") String coupon_id,
                                     @Field("price") String price,@Field("payment_method") String payment_method);



    /**
     * This call posts only customer_id, like checkCouponStatus, but to a different path
     * (customerCouponStatus instead of customerCoupon).
     */
    @FormUrlEncoded
    @POST("android/van/coupons/customerCouponStatus")
    Call<ResponseBody> getCustomerCouponStatus(@Field("customer_id") String customer_id);




    @POST("android/van/products/getCoolers")
    Call<ResponseBody> getCoolers();
    @FormUrlEncoded
    @POST("android/van/coupons/getCouponDetails")
    Call<ResponseBody> getCouponDetails(@Field("coupon_id") String coupon_id);



    /**
     * Posts only coupon_id, as getCouponDetails does, but to the getCouponPurchases path.
     */
    @FormUrlEncoded
    @POST("android/van/coupons/getCouponPurchases")
    Call<ResponseBody> getCouponPurchases(@Field("coupon_id") String coupon_id);

}
