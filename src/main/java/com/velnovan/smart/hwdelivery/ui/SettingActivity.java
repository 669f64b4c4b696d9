/*
 * A settings screen for the delivery account: it shows the account name, toggles the vibration,
 * speech and scan-code-order switches, asks to cancel the account, logs out, and opens the payee
 * screen. Requests through PromotionHomeDataManager carry tags ("ScanCodesList", "ScanCodesSave",
 * "area"), and every answer comes back to onSuccess or onError here, which branch on the tag.
 * jsonObject holds the scan-code record fetched at start and is edited and sent back on each
 * toggle, while the switch image flips only after a save succeeds.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.base.MyApp;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.velnovan.smart.hwdelivery.utils.TTSUtils;
import com.support.core.ui.dialog.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.conf.GT_Config;

/**
设置界面
 */
public class SettingActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.iv_shock_state)
    ImageView ivShockState;
    @BindView(R.id.iv_speech_state)
    ImageView ivSpeechState;
    @BindView(R.id.tv_account_cancellation)
    TextView tvAccountCancellation;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_payee)
    LinearLayout llPayee;
    @BindView(R.id.iv_scan_code_take_order)
    ImageView ivScanCodeTakeOrder;
    /**
     * The first record returned by "ScanCodesList", or a new empty object if the user toggles
     * before it arrives; it is reused for every save, so any other keys from the server go back
     * with it.
     */
    private JSONObject jsonObject;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; requests report back through this activity's OnSubscriber methods.
        return null;
    }

    @Override
    protected void initView() {
        //展示当前用户账号
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        // With no distributor record the account text keeps its layout value.
        if (disNumber != null) {
            tvAccount.setText(disNumber.getDistributionName());
        }

        // Fetches the current scan-code setting, which onSuccess applies under the "ScanCodesList"
        // tag.
        PromotionHomeDataManager.getInstance().ScanCodesList(context,"ScanCodesList",this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_regengxin,R.id.iv_shock_state, R.id.iv_speech_state, R.id.tv_account_cancellation, R.id.tv_logout, R.id.ll_payee,R.id.ll__scan_code_take_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_regengxin:
                showToast("热更新测试");
                break;
            case R.id.ll__scan_code_take_order:
                if (jsonObject==null){
                    jsonObject=new JSONObject();
                }
                // Sends the opposite of the current state (selected sends 0, otherwise 1). The
                // image is not changed here; onSuccess flips it after "ScanCodesSave", and onError
                // leaves it as it was.
                if (ivScanCodeTakeOrder.isSelected()){
                    jsonObject.put("scanCode",0);
                }else {
                    jsonObject.put("scanCode",1);
                }
                DialogUtils.showLoadingDialog(context, "加载中...");
                PromotionHomeDataManager.getInstance().ScanCodesSave(context,"ScanCodesSave",jsonObject,this);
                break;
            case R.id.iv_shock_state://切换震动
                // Only the image's selected state changes; nothing is stored or sent from here.
                if (ivShockState.isSelected()) {
                    ivShockState.setSelected(false);
                } else {
                    ivShockState.setSelected(true);
                }
                break;
            case R.id.iv_speech_state://切换语音
                // Besides flipping the image, this stops or starts text-to-speech through
                // TTSUtils.
                if (ivSpeechState.isSelected()) {
                    ivSpeechState.setSelected(false);
                    TTSUtils.getInstance().stopSpeak();
                } else {
                    ivSpeechState.setSelected(true);
                    TTSUtils.getInstance().startSpeak();
                }
                break;
            case R.id.tv_account_cancellation://注销当前账号
                OrderConfirmDialog confirmDialog = new OrderConfirmDialog(context);
                confirmDialog.buildTitle("温馨提示","确认注销账号？");
                confirmDialog.buildBtnText("取消","确定");
                // Only the confirm button sends the request; its success shows a toast under the
                // "area" tag.
                confirmDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String msg) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().distributionArea(context,"area","1",SettingActivity.this);
                    }
                });
                break;
            case R.id.tv_logout://退出登录
                // Logout clears the global config, the default and "_libli_sharecore" preferences
                // and the JMessage session, broadcasts "finishAll" on "BOARD_REFRESH_ORDER_LIST",
                // then opens LoginActivity with a "logout" extra and closes this screen.
                GT_Config.serConf=null;
                SharedPreferencesUtils.clear();
                SharedPreferencesUtils.clear("_libli_sharecore");
                JMessageClient.logout();
                Map<String, Object> map_finish = new HashMap<String, Object>();
                map_finish.put("arg","finishAll");
                MyApp.LiAC_SendBroad("BOARD_REFRESH_ORDER_LIST",map_finish);
                Intent intent=new Intent(context,LoginActivity.class);
                intent.putExtra("logout","logout");
                startActivity(intent);
                finish();
                break;
            case R.id.ll_payee://收款方信息
                startActivity(new Intent(context,PayeeActivity.class));
                break;
        }
    }

    @Override
    public void onError(String Msg, String tag) {
        // Errors only close the loading dialog; no message is shown and no switch changes.
        DialogUtils.cencelLoadingDialog();
    }

    @Override
    public void onSuccess(Object data, String tag) {
        DialogUtils.cencelLoadingDialog();
        if (TextUtils.equals("area",tag)){
            showToast("提交成功!");
        }else if(TextUtils.equals("ScanCodesList",tag)){
            // If the view field is null there is nothing to update, and jsonObject is left
            // unchanged.
            if (ivScanCodeTakeOrder==null){
                return;
            }
            List<JSONObject> jsonObjectList= (List<JSONObject>) data;
            // Only the first record is used; a scanCode of 1 selects the switch, and any other
            // value, including 0 from fastjson's getIntValue when the key is missing, clears it.
            if (jsonObjectList!=null&&jsonObjectList.size()>0){
                jsonObject=jsonObjectList.get(0);
                Integer scanCode = jsonObject.getIntValue("scanCode");
                if (scanCode==1){
                    ivScanCodeTakeOrder.setSelected(true);
                }else {
                    ivScanCodeTakeOrder.setSelected(false);
                }
            }
        }else if(TextUtils.equals("ScanCodesSave",tag)){
            showToast("设置成功!");
            // Flips the image so it matches the value that was just saved.
            if (ivScanCodeTakeOrder.isSelected()){
                ivScanCodeTakeOrder.setSelected(false);
            }else {
                ivScanCodeTakeOrder.setSelected(true);
            }
        }
    }
}
