/*
 * Callback through which a view receives a loaded SalaryBean.
 */
package com.velnovan.smart.hwdelivery.view;

import com.velnovan.smart.hwdelivery.api.BaseView;
import com.velnovan.smart.hwdelivery.model.SalaryBean;

public interface DeliveryView extends BaseView {

    void onGetSalarySucc(SalaryBean salaryBean);
}
