/*
 * Shows the payment result reached from ECardQrcode. For PAYSUCCESS it shows a success text and
 * the amount, hides the recharge button, and the back button closes it. Any other arg closes the
 * screen at once. The screen makes no fetch, so its view callbacks are empty.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.utils.Tools;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;

public class ECardQrcodeRes extends GTBaseActivity implements ILibView {
    ImageView item_img;
    TextView item_money, item_res;
    Button item_recharge, item_back;
    String arg = "", money = "";
    LinearLayout actionBarLay;
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // A generic CommonImpl backs the presenter, since this screen never fetches.
        return new ILibPresenter<ILibView>( new CommonImpl());
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_e_qrcode_res);
    }

    @Override
    protected void init() {
        initHead("支付结果", 1, 0);
        arg = getIntent().getStringExtra("arg");
        money = getIntent().getStringExtra("money");
        actionBarLay = (LinearLayout) findViewById(R.id.lay_top);
        if (actionBarLay != null)
            actionBarLay.setBackgroundColor(0x00000000);
        if (commonHeadLay != null)
            commonHeadLay.setBackgroundColor(0x00000000);

        item_img = (ImageView) findViewById(R.id.item_img);
        item_res = (TextView) findViewById(R.id.item_res);
        item_money = (TextView) findViewById(R.id.item_money);
        item_recharge = (Button) findViewById(R.id.item_recharge);
        item_back = (Button) findViewById(R.id.item_back);
        item_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing arg is null and also ends in finish, because equals is called on the literal.
        if ("PAYSUCCESS".equals(arg)) {
            item_res.setText("支付成功");
            // For example money "12.50" is shown as ¥12.50; when money is empty or missing,
            // item_money keeps its layout state.
            if (!Tools.isEmpty(money)) {
                item_money.setText("¥" + money);
                item_money.setVisibility(View.VISIBLE);
            }
            item_recharge.setVisibility(View.GONE);
        } else {
            // finish is requested after the views are bound, so init still completes before the
            // screen closes.
            finish();
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String s, String s1, List<?> list) {

    }
}
