/*
 * Hosts one order-list fragment, chosen from the launch intent's status extra, and copies the
 * other launch extras into fields that the getters expose. initView either restores the fragment
 * already in the ll_order container or adds a new one. It keeps a reference only when that
 * fragment is a PickFragment, and onActivityResult hands scanned codes to that reference. The
 * network callbacks and listener setup do nothing here.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.support.core.utils.LogUtil;

import lib.goaltall.core.base.http.OnSubscriber;

public class WaitingActivity extends BaseActivity implements OnSubscriber {

    /**
     * Non-null only when a PickFragment was created or restored; scan results are dropped
     * otherwise.
     */
    private PickFragment pickFragment;
    private String merId;
    private String merchantName;
    private String pickingAreaName;
    /**
     * Defaults to 0 when the intent has no disGenre extra, while the string fields stay null for
     * missing extras.
     */
    private int intentDisGenre;

    public int getIntentDisGenre() {
        return intentDisGenre;
    }

    public void setIntentDisGenre(int intentDisGenre) {
        this.intentDisGenre = intentDisGenre;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPickingAreaName() {
        return pickingAreaName;
    }

    public void setPickingAreaName(String pickingAreaName) {
        this.pickingAreaName = pickingAreaName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_oto_my_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String status = getIntent().getStringExtra("status");
        merId = getIntent().getStringExtra("merId");
        merchantName = getIntent().getStringExtra("merchantName");
        pickingAreaName = getIntent().getStringExtra("pickingAreaName");
        intentDisGenre = getIntent().getIntExtra("disGenre", 0);
        LogUtil.i(merchantName);
        // Status must match one of the three values exactly. Any other value, null included, adds
        // no fragment and leaves ll_order empty.
        // A fragment restored from saved state is kept instead of adding another one.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.ll_order);
        // A restored fragment of another kind is also kept, but pickFragment then stays null, so
        // any scan reaching onActivityResult is ignored.
        if(restored != null){
            if(restored instanceof PickFragment)
                pickFragment = (PickFragment) restored;
        }else if(TextUtils.equals(status,"已派单")){
            DispatchFragment fragment = new DispatchFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_order, fragment)
                    .show(fragment)
                    .commit();
        }else if(TextUtils.equals(status,"待抢单")){
            WaitingFragment fragment = new WaitingFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_order, fragment)
                    .show(fragment)
                    .commit();
        }else if(TextUtils.equals(status,"待取单")){
            pickFragment = new PickFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_order, pickFragment)
                    .show(pickFragment)
                    .commit();
        }

    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onSuccess(Object result, String url) {

    }

    @Override
    public void onError(String msg, String code) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result delivered without an intent is ignored.
        if(null == data) {
            return;
        }
        // Only request code 10001 is treated as a scan; resultCode is not consulted, so any
        // returned intent carrying a SCAN_RESULT HmsScan is forwarded.
        if(requestCode == 10001) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if(obj != null){
                // The scan's original value, the raw content read from the code, is what the pick
                // fragment receives.
                if(pickFragment!=null)
                 pickFragment.scanResult(obj.getOriginalValue());
            }
        }
    }
}
