/*
 * Callbacks a complaint view implements to receive order details, three kinds of complaint-related
 * lists, and notice that a complaint was submitted successfully.
 */
package com.velnovan.smart.hwdelivery.view;

import com.velnovan.smart.hwdelivery.api.BaseView;
import com.velnovan.smart.hwdelivery.model.CompaintDeliveryBean;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.velnovan.smart.hwdelivery.model.ComplaintBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;

import java.util.List;

public interface ComplainView extends BaseView {

    void onOrderDetail(OrderInfoBean orderInfoBean);

    void onComplaintList(List<ComplainListBean> list);

    void onComplaintStore(List<ComplaintBean> list);

    void onComplaintDelivery(List<CompaintDeliveryBean> list);

    void onComplaintSucc();
}
