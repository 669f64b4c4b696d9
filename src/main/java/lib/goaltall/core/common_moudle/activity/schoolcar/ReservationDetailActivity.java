/*
 * Shows the details of one shuttle bus reservation and lets the user cancel it or pay for it. init
 * reads a SchoolCarInfo from the "schoolCar" extra and fills the labels according to user type and
 * payment status. It also wires the cancel and pay actions to the ShuttleBusInformationP model:
 * each click sets request fields and a flag on the model, then calls iLibPresenter.fetch.
 * hideLoading turns the result code into a toast, a closed screen or a WeChat payment through
 * WXpayUtils. A broadcast receiver, registered in init and removed in onDestroy, switches the
 * screen to paid when a "pay_suc" message arrives.
 */
package lib.goaltall.core.common_moudle.activity.schoolcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrimNew;
import lib.goaltall.core.common_moudle.activity.MyTextView;
import lib.goaltall.core.common_moudle.activity.wallet.utils.WXpayUtils;
import lib.goaltall.core.common_moudle.adapter.oa.AnnouncementrAdapter;
import lib.goaltall.core.common_moudle.model.schoolcar.ShuttleBusInformationP;
import lib.goaltall.core.db.bean.SchoolCarInfo;

/**
 * 预定详情
 */
public class ReservationDetailActivity extends GTBaseActivity implements ILibView {


    AnnouncementrAdapter vp;
    private ShuttleBusInformationP announcementrImpl;
    private SchoolCarInfo info;
    private TextView tvName, tvPType, tvPScode, tvClassName, tvMobile, tvDate, tvTime, tvAddredd, tvPlate, tvPrice;
    private TextView tvTd, tvToPay;
    private ImageView dImg;
    private TextView tv_pay_state_pic, tv_pay_state;
    private LinearLayout ly_pay_state;
    private TextView tv_no_pay;
    private ImageView iv_state;
    private TextView tv_gh;

    private TextView tv_class_name_state;
    private TextView tv_people_num;
    private LinearLayout ly_people_num_state;
    private Button btn_sub;

    private LinearLayout ly_btn_state;

    /**
     * Listens for "BOARD_WEIXIN_PAYINFO" broadcasts. It is registered at the end of init and
     * unregistered in onDestroy, so the two calls must stay paired.
     */
    private BroadcastReceiver receiveBroadCast;
    /**
     * Holds the "type" intent extra, which is handed to the model with each pay request.
     */
    private String type;
    private MyTextView tv_pay_order_state;
    private RelativeLayout ry_order_type;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // The model is kept in announcementrImpl so the click handlers can set request fields on
        // it before calling iLibPresenter.fetch.
        announcementrImpl = new ShuttleBusInformationP();
        return new ILibPresenter<ILibView>(announcementrImpl);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    /**
     * Handles the result code in res. "err" shows msg; "subok" closes the screen and then shows
     * msg; "subok_2" starts WeChat pay. Any other code only dismisses the loading dialog.
     */
    @Override
    public void hideLoading(String res, String msg, List<?> data) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(res)) {
            toast(msg);
        } else if ("subok".equals(res)) {
            finish();
            toast(msg);
        } else if ("subok_2".equals(res)) {
            // Payment starts only when the model holds a payment object.
            if (announcementrImpl.getPaymentObj() != null) {
                WXpayUtils.Pay(announcementrImpl.getPaymentObj());
            }
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_school_detail);
    }

    @Override
    protected void init() {
        initHead("预定详情", 1, 0);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvPType = (TextView) findViewById(R.id.tv_p_type);
        tvPScode = (TextView) findViewById(R.id.tv_p_scode);
        tvClassName = (TextView) findViewById(R.id.tv_class_name);
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvAddredd = (TextView) findViewById(R.id.tv_addredd);
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvTd = (TextView) findViewById(R.id.tv_td);
        tvToPay = (TextView) findViewById(R.id.tv_to_pay);
        dImg = (ImageView) findViewById(R.id.d_img);

        //支付状态
        tv_pay_state_pic = (TextView) findViewById(R.id.tv_pay_state_pic);
        tv_pay_state = (TextView) findViewById(R.id.tv_pay_state);

        //显示状态布局和提示信息
        dImg = (ImageView) findViewById(R.id.d_img);
        ly_pay_state = (LinearLayout) findViewById(R.id.ly_pay_state);
        tv_no_pay = (TextView) findViewById(R.id.tv_no_pay);
        iv_state = (ImageView) findViewById(R.id.iv_state);

        tv_gh = (TextView) findViewById(R.id.tv_gh);
        tv_class_name_state = (TextView) findViewById(R.id.tv_class_name_state);
        tv_people_num = (TextView) findViewById(R.id.tv_people_num);
        ly_people_num_state = (LinearLayout) findViewById(R.id.ly_people_num_state);

        ly_btn_state = (LinearLayout) findViewById(R.id.ly_btn_state);
        btn_sub = (Button) findViewById(R.id.btn_sub);

        tv_pay_order_state = (MyTextView) findViewById(R.id.tv_pay_order_state);
        ry_order_type = (RelativeLayout) findViewById(R.id.ry_order_type);

        info = (SchoolCarInfo) getIntent().getSerializableExtra("schoolCar");
        // The labels and states below are filled only when the extra is present.
        if (info != null) {
            // User type 1 is shown as staff, with staff number, college name and the rider count
            // row. Any other type is shown as a student, with student number and class name, and
            // the rider count row keeps its layout visibility.
            if (info.getUserType() == 1) {
                tvPType.setText("教工");
                tv_gh.setText("工         号:");
                tv_class_name_state.setText("学院名称:");
                tvPScode.setText(info.getUserNumber());
                tvClassName.setText(info.getDeptName());
                tvMobile.setText(info.getContact());
                // The rider count gets the "人" (person) suffix, so 3 is shown as "3人".
                tv_people_num.setText(info.getRidNum() + "人");
                ly_people_num_state.setVisibility(View.VISIBLE);

            } else {
                tvPType.setText("学生");
                tv_gh.setText("学         号:");
                tv_class_name_state.setText("班级名称:");
                tvPScode.setText(info.getStudentNo());
                tvClassName.setText(info.getClassName());
                tvMobile.setText(info.getContact());
            }
            tvName.setText(info.getUserName());
            tvDate.setText(info.getOnTheDay() + "  " + info.getWeek());
            tvTime.setText(info.getDepartureTime());
            tvAddredd.setText(info.getDepartLocation());
            tvPlate.setText(info.getLicensePlate());
            // Appending "" turns the fare into text whatever its type.
            tvPrice.setText(info.getFare() + "");
            // Unpaid shows the notice and btn_sub and hides the status row and button row. Status
            // 1 shows the paid style and hides the button row. Any other value keeps the button
            // row and shows the unpaid style.
            if (info.getPaymentStatus() == 0) {//0未支付1已支付
                tv_no_pay.setVisibility(View.VISIBLE);
                ly_pay_state.setVisibility(View.GONE);
                ly_btn_state.setVisibility(View.GONE);
                btn_sub.setVisibility(View.VISIBLE);
            } else if (info.getPaymentStatus() == 1) {
                tv_pay_state.setTextColor(getResources().getColor(R.color.color_2ab1ff));
                tv_pay_state.setText("已支付");
                tv_pay_state_pic.setBackgroundResource(R.drawable.proc_finish);
                ly_btn_state.setVisibility(View.GONE);
            } else {
                tv_pay_state.setTextColor(getResources().getColor(R.color.color_fd58));
                tv_pay_state.setText("未支付");
                tv_pay_state_pic.setBackgroundResource(R.drawable.shool_car_no_pay);
            }

            // The queue number row is shown only for a non-empty pay order; for example, "7" is
            // shown as "7号".
            if (info.getPayOrder() != null && !TextUtils.isEmpty(info.getPayOrder())) {
                tv_pay_order_state.setText(info.getPayOrder() + "号");
                ry_order_type.setVisibility(View.VISIBLE);
            } else {
                ry_order_type.setVisibility(View.GONE);
            }
        }

        //退订
        tvTd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipMore();
            }
        });

        // btn_sub is made visible only for unpaid reservations. It opens the same cancel
        // confirmation as tvTd.
        btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipMore();
            }
        });


        //去支付
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay request needs the reservation id, its uid and the type extra. type is
                // read when the button is clicked, so it already holds the value assigned at the
                // end of init. Flag 6 selects the request that fetch performs.
                announcementrImpl.setBusApplyId(info.getId());
                announcementrImpl.setPayUid(info.getUid());
                announcementrImpl.setType(type);
                announcementrImpl.setFlg(6);
                iLibPresenter.fetch();
            }
        });

        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BOARD_WEIXIN_PAYINFO");
        // The receiver is registered on context, and onDestroy removes it through the activity's
        // own unregisterReceiver.
        context.registerReceiver(receiveBroadCast, filter);
        type = getIntent().getStringExtra("type");
    }

    /**
     * Reacts only when the "arg" extra equals "pay_suc". It applies the same paid text, color and
     * icon that init uses for payment status 1, and hides the button row.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("arg");
            if ("pay_suc".equals(msg)) {
                tv_pay_state.setTextColor(getResources().getColor(R.color.color_2ab1ff));
                tv_pay_state.setText("已支付");
                tv_pay_state_pic.setBackgroundResource(R.drawable.proc_finish);

                ly_btn_state.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the cancellation request: the reservation id becomes the id to cancel, flag 3 selects
     * the request, and fetch runs it.
     */
    private void unsubscribeInterface() {
        announcementrImpl.setTdId(info.getId());
        announcementrImpl.setFlg(3);
        iLibPresenter.fetch();
    }


    /**
     * Shows a two-button confirmation warning that cancelling affects the user's credit value. The
     * callback dismisses the dialog first, and only state "1" (the confirm button) sends the
     * cancellation.
     */
    public void tipMore() {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_ok);
        final DialogConfrimNew d = new DialogConfrimNew(context, "退订后将对您的信誉值产生影响，确认退订？", bitmap);
        d.setVisibale(1, 1);
        d.setCenText("取消");
        d.setOkText("确认");
        d.buildShow();
        d.setI(new LibBaseCallback() {
            @Override
            public void callback(String statr, Object object) {
                d.dismiss();
                if ("1".equals(statr)) {
                    unsubscribeInterface();
                } else {
                    d.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration at the end of init.
        unregisterReceiver(receiveBroadCast);
    }
}
