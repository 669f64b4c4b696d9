/*
 * Changes the order status of the cached distribution record on the mall service and tells MyView
 * whether the record now reads "上线". setOrderStatus takes the record from
 * CommonMoudle.getDisNumber, so it does nothing until one is stored. It sends the record id and
 * the requested status in the query of a ReqInfo JSON body.
 */
package com.velnovan.smart.hwdelivery.presenter;

import com.alibaba.fastjson.JSON;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.api.BaseSubscriber;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.ReqInfo;
import com.velnovan.smart.hwdelivery.view.MyView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyPresenter extends BasePresenter<MyView> {
    public MyPresenter(MyView baseView) {
        super(baseView);
    }

    public void setOrderStatus(String orderStatus){
        DisTributionBean disTributionBean=CommonMoudle.getDisNumber();
        // Returns without any view callback when no record is cached.
        if (disTributionBean==null){
            return;
        }
        String url=CommonMoudle.getHttpReqUrl("mall","distributionInfo/startStatus?id="+disTributionBean.getId()+"&orderStatus="+orderStatus);
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        addDisposable(apiServer.setOrderStatus(body),new BaseSubscriber<DisTributionBean>(baseView,true){
            @Override
            public void onSuccess(DisTributionBean disTributionBean) {
                // Any response other than a non-null record whose status text equals "上线" yields
                // false, including a null body.
                if (disTributionBean!=null&&"上线".equals(disTributionBean.getOrderStatus())){
                    baseView.onStatusSucc(true);
                }else {
                    baseView.onStatusSucc(false);
                }

            }
        });
    }
}
