/*
 * Callbacks for order screens: waiting and history lists, order details from either an info bean
 * or a list bean, overtime and unable states, pickup and confirmation results, area lists and a
 * transfer message.
 */
package com.velnovan.smart.hwdelivery.view;

import com.velnovan.smart.hwdelivery.api.BaseView;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;

import java.util.List;

public interface OrderView extends BaseView {

    void onWaitSucc(List<OrderListBean> list);

    void onHistory(HistoryBean historyBean);

    void onOrderDetail(OrderInfoBean orderInfoBean);

    void onOrderDetail(OrderListBean orderListBean);

    void onOrderOverTime();

    void onOrderUnable();

    void onPickSucc();

    void onConfirmSucc(String id);

    void onAreaSucc(List<AreaListBean> list);

    void onTransferOrder(String text);
}
