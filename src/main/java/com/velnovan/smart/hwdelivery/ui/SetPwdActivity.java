/*
 * Sets a new password for the account named by the "userName" intent extra. onViewClicked checks
 * the inputs and calls LoginPresenter.editPwd; the presenter answers through the LoginView
 * callbacks, and only onEditPwdSucc acts here.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.DistributorInformationBean;
import com.velnovan.smart.hwdelivery.model.UserBean;
import com.velnovan.smart.hwdelivery.presenter.LoginPresenter;
import com.velnovan.smart.hwdelivery.view.LoginView;
import com.velnovan.smart.hwdelivery.widget.PSButton;

public class SetPwdActivity extends BaseActivity<LoginPresenter> implements LoginView{
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_agin)
    EditText etPwdAgin;
    @BindView(R.id.btn_submit)
    PSButton btnSubmit;
    private String userName;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_set_pwd;
    }

    @Override
    protected void initView() {
        userName=getIntent().getStringExtra("userName");
    }

    @Override
    protected void addListener() {

    }

    /**
     * Checks run in order: account name, password, confirmation, then equality. The first failure
     * shows a toast and stops, so editPwd only receives a non-empty pair of matching values.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(userName)){
            showToast("账号为空");
            return;
        }

        if (TextUtils.isEmpty(getTV(etPwd))){
            showToast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(getTV(etPwdAgin))){
            showToast("请输入确认密码");
            return;
        }

        if (!TextUtils.equals(getTV(etPwdAgin),getTV(etPwd))){
            showToast("两次密码不一致");
            return;
        }
        presenter.editPwd(userName,getTV(etPwd));
    }

    /**
     * The other LoginView callbacks are not needed on this screen and do nothing.
     */
    @Override
    public void loginSucc(UserBean userBean) {

    }

    @Override
    public void onGetCodeSucc() {

    }

    @Override
    public void onGetCheckSucc() {

    }

    @Override
    public void onEditPwdSucc() {
        // The new password means the user must log in again, so the screen closes after the toast.
        showToast("修改成功，请重新登录");
        finish();
    }

    @Override
    public void onGetDistributionInfoSuccess(DistributorInformationBean distributorInformation) {

    }

    @Override
    public void onGetDistributionSucc(DisTributionBean disTributionBean) {

    }
}
