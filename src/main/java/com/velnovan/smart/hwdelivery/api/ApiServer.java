/*
 * Declares the server endpoints as a Retrofit interface that ApiRetrofit turns into a proxy, with
 * each call yielding a Flowable whose reply the FastJson converter decodes into the declared type.
 * Most methods post a caller-built RequestBody, which Retrofit sends as is, so the caller sets its
 * content and media type. Several methods share one path and differ only in how the reply is
 * decoded, so the chosen method sets the result type, not the endpoint.
 */
package com.velnovan.smart.hwdelivery.api;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.CompaintDeliveryBean;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.velnovan.smart.hwdelivery.model.ComplaintBean;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.DistributorInformationBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.RealTimeMonitoringBean;
import com.velnovan.smart.hwdelivery.model.SalaryBean;
import com.velnovan.smart.hwdelivery.model.UpFileBean;
import com.velnovan.smart.hwdelivery.model.UserBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiServer {

    //OrderInfoBean
    @POST("distributionOrder/pendingOrder")
    Flowable<List<OrderListBean>> waitOrderList(@Body RequestBody params);

    /**
     * Posts to the same path as waitOrderList but asks the converter for a String instead of a
     * list of beans.
     */
    @POST("distributionOrder/pendingOrder")
    Flowable<String> pickOrder(@Body RequestBody params);

    @POST("disRestrictionsOn/findUid")
    Flowable<DistributorInformationBean> getDistributionInfo(@Body RequestBody params);

    @POST("distributionOrder/listApp")
    Flowable<HistoryBean> orderHistory(@Body RequestBody params);

    /**
     * Same path again, decoded into raw FastJson objects rather than beans.
     */
    @POST("distributionOrder/pendingOrder")
    Flowable<List<JSONObject>> RealOrderList(@Body RequestBody params);

    @POST("distributionOrder/orderDetail")
    Flowable<OrderInfoBean> orderDetail(@Body RequestBody params);

    @POST("distributionOrder/reason")
    Flowable<String> orderOverTime(@Body RequestBody params);

    /**
     * Has the same path and signature as orderOverTime, so any difference lies in the body each
     * caller builds.
     */
    @POST("distributionOrder/reason")
    Flowable<String> orderFail(@Body RequestBody params);

    @POST("distributionOrder/confirmService")
    Flowable<String> confirmOrder(@Body RequestBody params);

    /**
     * Reuses the listApp path of orderHistory but decodes the reply as a list of OrderInfoBean
     * instead of one HistoryBean.
     */
    @POST("distributionOrder/listApp")
    Flowable<List<OrderInfoBean>> orderDetailByCode(@Body RequestBody params);

    @POST("complaintManagement/merchantStatistics")
    Flowable<List<ComplaintBean>> complainStore(@Body RequestBody params);

    /**
     * Same statistics path as complainStore, decoded into delivery complaint beans.
     */
    @POST("complaintManagement/merchantStatistics")
    Flowable<List<CompaintDeliveryBean>> complainDelivery(@Body RequestBody params);

    @POST("distributionOrder/pendingOrder")
    Flowable<String> complain(@Body RequestBody params);

    @POST("distributionOrder/pendingOrder")
    Flowable<List<ComplainListBean>> getComplainList(@Body RequestBody params);
    //OrderInfoBean

    //distributionInfoBean
    @POST("distributionArea/list")
    Flowable<List<AreaListBean>> getAreaList(@Body RequestBody params);

    @POST("distributionInfo/list")
    Flowable<List<DisTributionBean>> getDistributionNumber(@Body RequestBody params);

    @POST("distributionInfo/startStatus")
    Flowable<DisTributionBean> setOrderStatus(@Body RequestBody params);

    /**
     * Shares startStatus with setOrderStatus; the reply is decoded as a monitoring bean.
     */
    @POST("distributionInfo/startStatus")
    Flowable<RealTimeMonitoringBean> getMonitoring(@Body RequestBody params);
    //distributionInfoBean

    //UesrBean
    @POST("user/msg/code")
    Flowable<String> getCode(@Body RequestBody params);

    /**
     * Form-encoded instead of a raw body: each map entry becomes one form field, with its value
     * turned into a string by Retrofit.
     */
    @FormUrlEncoded
    @POST("api/login")
    Flowable<UserBean> login(@FieldMap HashMap<String, Object> params);

    /**
     * Sends the file as one multipart part and the RequestBody as a second part named url.
     */
    @Multipart //做文件形式上传必须加注解
    @POST("upload")
    Flowable<UpFileBean> upLoadImg(@Part MultipartBody.Part filepart, @Part("url") RequestBody reqBody);
    //UesrBean

    //SalaryBean
    @POST("distributionOrder/deliverySettlementPreview")
    Flowable<SalaryBean> confirmSettlement(@Body RequestBody params);
    //SalaryBean
}
