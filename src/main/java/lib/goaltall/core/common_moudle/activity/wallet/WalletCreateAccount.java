/*
 * Screen for opening a payment account. The submit button posts message 1, and the handler sets
 * flag 2 on the shared WalletIndexImpl and calls the presenter's fetch. hideLoading closes the
 * screen after a toast on error; on success it shows a tip dialog and closes once that dialog is
 * dismissed.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.wallet.WalletIndexImpl;
import lib.goaltall.core.widget.TipDialog;

//开通账户
public class WalletCreateAccount extends GTBaseActivity implements ILibView {
    WalletIndexImpl walletIndexImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // Same model class as the wallet home screen, where flag 1 loads the account. This screen
        // sets flag 2 right before each fetch.
        walletIndexImpl = new WalletIndexImpl();
        return new ILibPresenter<>(walletIndexImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wallet_create_account);
    }

    @Override
    protected void init() {
      initHead("开通账户",1,0);
    }
    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "加载中...");
    }
    @Override
    public void hideLoading(String flg, String info, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(flg)) {
            toast(info);
            // An error ends the screen after the toast instead of leaving it open for another try.
            finish();
        }else if ("ok".equals(flg)){
            TipDialog tip = new TipDialog(context);
            tip.showContent("开户成功，默认支付密码为123456，请尽快修改支付密码", new TipDialog.OnBack() {
                @Override
                public void onCancle() {
                    finish();
                }
            });
        }
    }
    //点击确认开通
    public void btnSub(View view) {
        handler.sendEmptyMessage(1);
    }
    //开通请求
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                walletIndexImpl.setFlg(2);
                iLibPresenter.fetch();
            }
        }
    };

    @Override
    public Context getContext() {
        return null;
    }
}
