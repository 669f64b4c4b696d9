/*
 * Shows one school-bus run passed in through the intent, fills its detail views and passenger
 * list, and lets the driver confirm either dispatching or departing the run. init picks the screen
 * state from the run's status and, through busState, its dispatch type, and records the choice in
 * isOutCar. The button opens a confirm dialog in tipMore; on confirmation it loads the shared
 * ShuttleBusInformationP model with the request data and calls the presenter's fetch. hideLoading
 * receives the outcome and closes the screen on success.
 */
package lib.goaltall.core.common_moudle.activity.schoolcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrimNew;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.activity.MyListView;
import lib.goaltall.core.common_moudle.adapter.PassengerListAdapter;
import lib.goaltall.core.common_moudle.adapter.oa.AnnouncementrAdapter;
import lib.goaltall.core.common_moudle.model.schoolcar.ShuttleBusInformationP;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SchoolCarInfo;
import lib.goaltall.core.utils.LKToastUtil;

public class ShuttleBusInformationActivity extends GTBaseActivity implements ILibView {

    /**
     * Kept as a field so tipMore can fill the same model instance the presenter wraps before
     * fetching.
     */
    ShuttleBusInformationP announcementrImpl;
    private MyListView listView;
    private PassengerListAdapter adapter;
    AnnouncementrAdapter announcementAdapter;
    private SchoolCarInfo info;
    private LinearLayout ly_passenger_info;
    private Button btnSub;
    //4：未出车 5：已出车
    private int isOutCar =4;
    private TextView tvSchoolState;
    private LableEditText tvShcoolClassContactInform;
    private TextView  tvSchoolDate,tvSendTime,tvSendAddr,tvCarNum,tvName,tvPersonCount;
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        announcementrImpl=new ShuttleBusInformationP();
        return new ILibPresenter<>(announcementrImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_shuttle_info);
    }

    @Override
    protected void init() {
        initHead("班车信息",1,0);
        // The launching screen must supply a SchoolCarInfo under "schoolCar"; every view below is
        // filled from it and the code reads it without a null check.
        info = (SchoolCarInfo) getIntent().getSerializableExtra("schoolCar");
        topRightText.setText("乘客名单");
        topRightText.setTextColor(getResources().getColor(R.color.new_blue));
        // The passenger-list link hands the same run object on, so the list screen sees the same
        // data.
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PassengerListActivity.class);
                intent.putExtra("schoolCar", info);
                context.startActivity(intent);
            }
        });
        ly_passenger_info=findViewById(R.id.ly_passenger_info);
        listView=findViewById(R.id.list);
        btnSub=findViewById(R.id.btn_sub);
        tvSchoolState=findViewById(R.id.tv_school_state);
        tvSchoolDate=findViewById(R.id.tv_school_date);
        tvSendTime=findViewById(R.id.tv_send_time);
        tvSendAddr=findViewById(R.id.tv_send_addr);
        tvCarNum=findViewById(R.id.tv_car_num);
        tvName=findViewById(R.id.tv_name);
        tvPersonCount=findViewById(R.id.tv_person_count);
        tvShcoolClassContactInform=findViewById(R.id.tv_shcool_class_contact_inform);
        adapter=new PassengerListAdapter(context);
        listView.setAdapter(adapter);
        adapter.setData(info.getSchoolBusApplies());
        // Status 0 and 2 defer to busState and the dispatch type; 1 shows "departed" and 3 shows
        // "out" with the button and link hidden; any other status leaves the layout defaults and
        // isOutCar at 4.
        if (info.status == 0) {
            busState();
        } else if (info.status == 1) {
            tvSchoolState.setText("已发车");
            topRight.setVisibility(View.GONE);
            btnSub.setVisibility(View.GONE);
        }else if (info.status == 2){
            busState();
        }else if (info.status == 3){
            isOutCar = 5;
            tvSchoolState.setText("已出车");
            btnSub.setText("已出车");
            btnSub.setVisibility(View.GONE);
            topRight.setVisibility(View.GONE);
        }
        tvSchoolDate.setText(info.getOnTheDay());
        tvSendTime.setText(info.getDepartureTime());
                tvSendAddr.setText(info.getDepartLocation());
        tvCarNum.setText(info.getLicensePlate());
        // Converted to a String because TextView.setText(int) would read the count as a resource
        // id.
        tvPersonCount.setText(String.valueOf(info.getStaffNum()));
        // With no driver on the run, the signed-in user's real name is shown instead.
        if (TextUtils.isEmpty(info.getDriver())) {
            tvName.setText(GT_Config.sysUser.getRealName());
        } else
            tvName.setText(info.getDriver());
        // Only the first driver's mobile pre-fills the contact field; it stays editable and
        // tipMore reads it back.
        if (info.getSchoolBusDrivers() != null && info.getSchoolBusDrivers().size() > 0)
            tvShcoolClassContactInform.setText(info.getSchoolBusDrivers().get(0).getMobile());
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isOutCar 4 asks to confirm dispatching the run, 5 asks to confirm departing it.
                if (isOutCar == 4)
                    tipMore("确认出车本班次校车？");
                else tipMore("确认发车本班次校车？");
            }
        });
    }

    /**
     * A dispatch type of 0 shows the button and the passenger-list link. Any other value treats
     * the run as already out, and the button departs it.
     */
    private void busState() {
        if (info.getDispatchType() == 0) {
            isOutCar = 4;
            tvSchoolState.setText("未出车");
            btnSub.setText("出车");
            btnSub.setVisibility(View.VISIBLE);
            topRight.setVisibility(View.VISIBLE);

            if (info.getSchoolBusApplies()!=null&&info.getSchoolBusApplies().size()>0) {
                ly_passenger_info.setVisibility(View.VISIBLE);
            } else {
                ly_passenger_info.setVisibility(View.GONE);
            }
        } else {
            isOutCar = 5;
            btnSub.setText("发车");
            btnSub.setVisibility(View.VISIBLE);
            tvSchoolState.setText("已出车");
            topRight.setVisibility(View.GONE);
            ly_passenger_info.setVisibility(View.GONE);
        }
    }

    public void tip(){
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.wel_icon_msg); //转换
        DialogConfrimNew d=new DialogConfrimNew(context,"      您预订的校车（车牌：陕A·KL905  发车时间：2019年10月23日8时30分）已取消，请预订其他班次 。",bitmap);
        d.setVisibale(0,1);
        d.setOkText("我知道了");
        d.buildShow();
        d.setI(new LibBaseCallback(){
            @Override
            public void callback(String code, Object Obj) {
                d.dismiss();
            }
        });
    }

    /**
     * Shows a cancel/confirm dialog; the callback code "1" means confirm, and only then is the
     * model filled and the request sent.
     */
    public void tipMore(String title){
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.wel_icon_ok); //转换
        final DialogConfrimNew d=new DialogConfrimNew(context,title,bitmap);
        d.setVisibale(1,1);
        d.setCenText("取消");
        d.setOkText("确认");
        d.buildShow();
        d.setI(new LibBaseCallback(){
            @Override
            public void callback(String code, Object Obj) {
                d.dismiss();
                if("1".equals(code)){
                    // The run id is set for both actions, before the branch.
                    announcementrImpl.getInfo().setId(info.getId());
                    // Dispatching (4) also needs the user code, the contact number and the plate;
                    // an empty contact field shows a toast and returns before fetch, so no request
                    // goes out.
                    if (isOutCar == 4) {
                        announcementrImpl.getInfo().setUserCode(GT_Config.sysUser.getUserCode());
                        if (TextUtils.isEmpty(tvShcoolClassContactInform.getText())){
                            LKToastUtil.showToastShort("请输入司机联系方式!");
                            return;
                        }
                        announcementrImpl.getInfo().setContact(tvShcoolClassContactInform.getText());
                        announcementrImpl.getInfo().setLicensePlate(info.getLicensePlate());
                        // The flag, 4 or 5, records which of the two actions the request is for.
                        announcementrImpl.setFlg(4);
                    } else {
                        announcementrImpl.setFlg(5);
                    }
                    // Runs only after the model holds the id, the flag and, for flag 4, the
                    // contact and plate.
                    iLibPresenter.fetch();
                }else{
                    d.dismiss();
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    /**
     * "err" toasts the message; "subok" closes the screen and then toasts; any other code only
     * clears the loading dialog.
     */
    @Override
    public void hideLoading(String code, String msg, List<?> results) {
        DialogUtils.cencelLoadingDialog();
        if("err".equals(code)){
            toast(msg);
        }else if("subok".equals(code)){
            finish();
            toast(msg);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
