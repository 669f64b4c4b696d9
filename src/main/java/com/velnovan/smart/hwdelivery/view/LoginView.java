/*
 * Callbacks a login flow implements for code requests, checks, login with the returned user,
 * password edits, and loaded distribution and distributor information.
 */
package com.velnovan.smart.hwdelivery.view;

import com.velnovan.smart.hwdelivery.api.BaseView;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.DistributorInformationBean;
import com.velnovan.smart.hwdelivery.model.UserBean;

public interface LoginView extends BaseView {

    void onGetCodeSucc();

    void onGetCheckSucc();

    void loginSucc(UserBean userBean);

    void onEditPwdSucc();

    void onGetDistributionSucc(DisTributionBean disTributionBean);

    void onGetDistributionInfoSuccess(DistributorInformationBean distributorInformationBean);
}
