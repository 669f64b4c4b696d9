/*
 * Lets the logged-in user book a seat on one shuttle bus run. init reads the run from the
 * "schoolCar" extra and shows its booking state and route details. It then shows the fare and
 * personal data for either a staff user (sysUser type "1") or a student, taken from GT_Config. It
 * also sets up two pickers: whether the booker rides, and how many people ride. Confirming the
 * booking copies these choices into the model's info object, sets flag 2 and calls fetch, and a
 * "subok" result opens a success dialog that closes the screen.
 */
package lib.goaltall.core.common_moudle.activity.schoolcar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrimNew;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.common_moudle.adapter.oa.AnnouncementrAdapter;
import lib.goaltall.core.common_moudle.model.schoolcar.ShuttleBusInformationP;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SchoolCarInfo;

/**
 * 预定界面
 */
public class ReservationInfoActivity extends GTBaseActivity implements ILibView {


    AnnouncementrAdapter vp;
    /**
     * The model behind the presenter; tipMore fills its info object before the booking fetch.
     */
    ShuttleBusInformationP announcementrImpl;
    SchoolCarInfo info;
    private Button btnSub;

    private TextView tvSchoolState;
    private TextView tvSchoolName;
    private TextView tvSchoolDate;
    private TextView tvSendTime;
    private TextView tvSendAddr;
    private TextView tvCarNum;
    private TextView tvName;
    private TextView tvShcoolNum;
    private TextView tvShcoolClass;
    private LableEditText tvShcoolClassContactInform;
    private LableWheelPicker sAns;
    private LableWheelPicker tv_people_num;
    private TextView tv_techer_number;
    private TextView tv_techer_part;

    private LinearLayout ly_isSelf;
    private TextView tv_money;

    /**
     * The rider count sent with the booking. It starts at "1", the first picker entry, and changes
     * only when a picker value is confirmed.
     */
    private String numPeo = "1";


    @Override
    protected ILibPresenter<ILibView> createPresenter() {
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
     * "err" shows msg as a toast and "subok" opens the success dialog; any other code only
     * dismisses the loading dialog.
     */
    @Override
    public void hideLoading(String res, String msg, List<?> temp) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(res)) {
            toast(msg);
        } else if ("subok".equals(res)) {
            SuccessTip();
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_school_info);
    }

    @Override
    protected void init() {
        initHead("预定信息", 1, 0);


        btnSub = (Button) findViewById(R.id.btn_sub);


        tvSchoolState = (TextView) findViewById(R.id.tv_school_state);
        tvSchoolName = (TextView) findViewById(R.id.tv_school_name);
        tvSchoolDate = (TextView) findViewById(R.id.tv_school_date);
        tvSendTime = (TextView) findViewById(R.id.tv_send_time);
        tvSendAddr = (TextView) findViewById(R.id.tv_send_addr);
        tvCarNum = (TextView) findViewById(R.id.tv_car_num);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvShcoolNum = (TextView) findViewById(R.id.tv_shcool_num);
        tvShcoolClass = (TextView) findViewById(R.id.tv_shcool_class);
        tvShcoolClassContactInform = (LableEditText) findViewById(R.id.tv_shcool_class_contact_inform);
        tv_money = (TextView) findViewById(R.id.tv_money);


        tv_techer_number = (TextView) findViewById(R.id.tv_techer_number);
        tv_techer_part = (TextView) findViewById(R.id.tv_techer_part);

        ly_isSelf = (LinearLayout) findViewById(R.id.ly_isSelf);
        sAns = (LableWheelPicker) findViewById(R.id.s_ans);
        tv_people_num = (LableWheelPicker) findViewById(R.id.tv_people_num);

        info = (SchoolCarInfo) getIntent().getSerializableExtra("schoolCar");
        if (info != null) {
            // Reserve value 1 means the run is already booked, so the submit button is hidden.
            // Otherwise isWhether decides between bookable, with the button shown, and not
            // bookable, with it hidden.
            if (info.getReserve() == 1) {
                tvSchoolState.setText("已预定");
                tvSchoolState.setTextColor(getResources().getColor(R.color.color_2ab1ff));
                btnSub.setVisibility(View.GONE);
            } else {
                if (info.isWhether()) {
                    tvSchoolState.setText("可预约");
                    tvSchoolState.setTextColor(getResources().getColor(R.color.color_74ca));
                    btnSub.setVisibility(View.VISIBLE);
                } else {
                    tvSchoolState.setText("不可预约");
                    tvSchoolState.setTextColor(getResources().getColor(R.color.color_999999));
                    btnSub.setVisibility(View.GONE);
                }
            }
        }

        tvSchoolDate.setText(info.getOnTheDay());
        tvSendTime.setText(info.getDepartureTime());
        tvSendAddr.setText(info.getDepartLocation());
        tvCarNum.setText(info.getLicensePlate());
        tvSchoolName.setText(info.getColumnName());

        // Users whose type string is "1" see the staff fare, their sysUser name and the mobile
        // number as contact. The department fields are left blank when dept is null. Everyone else
        // sees the student fare and sysStudent data, left blank when sysStudent is null.
        if (GT_Config.sysUser.getUserType().equals("1")) {
            tv_money.setText(String.format("%s", info.getStaffFare()));
            tv_techer_number.setText("教工号");
            tv_techer_part.setText("部门");
            ly_isSelf.setVisibility(View.VISIBLE);
            tvName.setText(GT_Config.sysUser.getRealName());
            if (GT_Config.sysUser.getDept() != null) {
                tvShcoolNum.setText(GT_Config.sysUser.getDept().getDeptNumber());
                tvShcoolClass.setText(GT_Config.sysUser.getDept().getDeptClass());
            }
            tvShcoolClassContactInform.setText(GT_Config.sysUser.getMobile());
        } else {
            tv_money.setText(String.format("%s", info.getStudentFare()));
            tv_techer_number.setText("学号");
            tv_techer_part.setText("班级");
            ly_isSelf.setVisibility(View.VISIBLE);
            if (GT_Config.sysStudent != null) {
                tvName.setText(GT_Config.sysStudent.getStudentName());
                tvShcoolNum.setText(GT_Config.sysStudent.getDeptNumber());
                tvShcoolClass.setText(GT_Config.sysStudent.getClassName());
                tvShcoolClassContactInform.setText(GT_Config.sysStudent.getMobilePhone());
            }
        }

        // Submit only opens the confirmation; the booking is sent from tipMore's callback.
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipMore();
            }
        });

        initAns();
        peopNum();
    }

    /**
     * Offers "含本人" (including self) and "不含本人" (excluding self), with "含本人" preset. Only callback
     * state "1" changes the text, and tipMore later sends this text as takeBus for staff.
     */
    private void initAns() {
        sAns.setText("含本人");
        List<String> lst = new ArrayList<>();
        lst.add("含本人");
        lst.add("不含本人");
        sAns.dialog.setData(lst, "");
        sAns.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String statr, Object object) {
                if ("1".equals(statr)) {
                    sAns.setText((String) object);
                }
            }
        });
    }

    /**
     * Offers rider counts 1 to 6. A confirmed choice updates both the label and numPeo, so the
     * booking carries one of these strings or the default "1".
     */
    private void peopNum() {
        List<String> lst = new ArrayList<>();
        lst.add("1");
        lst.add("2");
        lst.add("3");
        lst.add("4");
        lst.add("5");
        lst.add("6");

        tv_people_num.dialog.setData(lst, "");
        tv_people_num.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String statr, Object object) {
                if ("1".equals(statr)) {
                    tv_people_num.setText((String) object);
                    numPeo = (String) object;
                }
            }
        });
    }

    /**
     * Confirmation warning that a booking cannot be cancelled. The dialog is dismissed first, and
     * only state "1" fills the model's info object and sends the booking.
     */
    public void tipMore() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_ok);
        final DialogConfrimNew d = new DialogConfrimNew(context, "预定后不可取消，确认预定本班次校车？", bitmap);
        d.setVisibale(1, 1);
        d.setCenText("取消");
        d.setOkText("确认");
        d.buildShow();
        d.setI(new LibBaseCallback() {
            @Override
            public void callback(String statr, Object object) {
                d.dismiss();
                if ("1".equals(statr)) {
                    announcementrImpl.getInfo().setCheckId(info.getId());
                    // The user type is parsed from the sysUser string, so "2" becomes 2. It comes
                    // from sysUser even for students.
                    announcementrImpl.getInfo().setUserType(Integer.parseInt(GT_Config.sysUser.getUserType()));
                    announcementrImpl.getInfo().setUid(GT_Config.sysUser.getId());
                    announcementrImpl.getInfo().setRidNum(numPeo);
                    // The contact is the current text of the editable field, which init prefilled
                    // with the user's mobile number.
                    announcementrImpl.getInfo().setContact(tvShcoolClassContactInform.getText());

                    if (GT_Config.sysUser.getUserType().equals("1")) {//用户类型(1 教工  2学生)
                        // Only staff send the ride-along choice; for other users takeBus is left
                        // unset.
                        announcementrImpl.getInfo().setTakeBus(sAns.getText());
                    }
                    // Flag 2 selects the booking request, and fetch runs it through the presenter.
                    announcementrImpl.setFlg(2);
                    iLibPresenter.fetch();

                } else {
                    d.dismiss();
                }
            }
        });
    }

    /**
     * Shows the success notice, which points the user to the "我已预定" (my reservations) module. Any
     * callback from the dialog dismisses it and closes this screen.
     */
    public void SuccessTip() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_ok);
        final DialogConfrimNew d = new DialogConfrimNew(context, "预定成功，你可在“我已预定”模块中查看预定情况。", bitmap);
        d.setVisibale(0, 1);
        d.setCenText("取消");
        d.setOkText("确认");
        d.buildShow();
        d.setI(new LibBaseCallback() {
            @Override
            public void callback(String statr, Object object) {
                d.dismiss();
                finish();
            }
        });
    }
}
