/*
 * Shows a payment code. On opening it fetches a code string through PayQrcodeImpl with flag 1 and,
 * on an "ok" reply, draws that one string as both a barcode and a QR code. btnRef repeats the same
 * fetch. The header views are made transparent, and the school logo is chosen from the stored
 * school number.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.support.core.db.SharePreferenceTools;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.wallet.PayQrcodeImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.utils.QrcodeUtils;

/**
 * 付款二维码
 */
public class PayQrcode extends GTBaseActivity implements ILibView {
    LinearLayout actionBarLay;
    ImageView imgLogo;
    ImageView imgQrcode;
    ImageView imgBarcode;
    PayQrcodeImpl payQrcodeImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        payQrcodeImpl = new PayQrcodeImpl();
        return new ILibPresenter<ILibView>(payQrcodeImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wallet_pay_qrcode);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void init() {
        initHead(" 付款二维码", 1, 0);

        actionBarLay = (LinearLayout) findViewById(R.id.lay_top);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        imgQrcode = (ImageView) findViewById(R.id.img_qrcode);
        imgBarcode = (ImageView) findViewById(R.id.img_barCode);

        // Each header view is checked for null before being made transparent. Color 0 is ARGB with
        // zero alpha.
        if (actionBarLay != null) {
            actionBarLay.setBackgroundColor(0);
        }

        if (commonHeadLay != null) {
            commonHeadLay.setBackgroundColor(0);
        }

        if (topLeft != null) {
            topLeft.setBackground(null);
        }

        initData();
        payQrcodeImpl.setFlg(1);
        iLibPresenter.fetch();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading(String mb, String hint, List<?> list) {
        if (mb.equals("ok")) {
            // The same code string becomes a 300 by 200 barcode and a 500 by 500 QR image. Both
            // are replaced on every successful fetch.
            Bitmap mBitmap = QrcodeUtils.creatBarcode(payQrcodeImpl.getQrcode(), 300, 200);
            imgBarcode.setImageBitmap(mBitmap);

            Bitmap mBitmap2 = QrcodeUtils.createQRCodeBitmap(payQrcodeImpl.getQrcode(), 500, 500);
            imgQrcode.setImageBitmap(mBitmap2);
        } else if (mb.equals("err")) {
            toast(hint);
        } else if ("1".equals(mb)) {
        }
    }

    public void initData() {
        getLogo();
    }

    public void btnRef(View view) {
        payQrcodeImpl.setFlg(1);
        iLibPresenter.fetch();
    }

    private void getLogo() {
        // getSchLogo gives a drawable id for the stored school number. 0 is never a valid resource
        // id, so in that case the layout's own logo stays.
        int imgLogoNum = GT_Config.getSchLogo(SharePreferenceTools.getStringValue("SCHOOL_NUMBER",context));
        if(imgLogoNum!=0)imgLogo.setImageResource(imgLogoNum);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
