/*
 * Shows a read-only detail page for one school-car trip that arrives in the launching Intent.
 * createPresenter builds the submit model and wraps it in the presenter, and setLayout installs
 * the screen layout. init then reads the SchoolCarInfo extra, copies each of its values into a
 * disabled EditText, and wires the submit button to a booking confirmation dialog.
 */
package lib.goaltall.core.common_moudle.activity.schoolcar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.schoolcar.SchoolCarSubmitImpl;
import lib.goaltall.core.db.bean.SchoolCarInfo;

public class SchoolCarInfoActivity extends GTBaseActivity implements ILibView {

    EditText sendDate; //发车日期
    EditText sendTime; //发车时间
    EditText carNum; //车牌号
    EditText peopleNum; //限乘人数
    EditText addr; //出发地点
    EditText peopleName; //带队老师姓名
    EditText phone; //联系电话
    EditText money; //收费标准
    EditText status;
    Button sub;
    TextView lable;
    /**
     * Model built in createPresenter and kept here, alongside the presenter that wraps it.
     */
    SchoolCarSubmitImpl impl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        impl=new SchoolCarSubmitImpl();
        return new ILibPresenter<>(impl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.school_car_info);
    }

    @Override
    protected void init() {
        // The trip must be put in the Intent under the key "schoolCar"; every setText below
        // dereferences it.
        SchoolCarInfo schoolCar = (SchoolCarInfo) getIntent().getSerializableExtra("schoolCar");
        initHead("校车信息",1,0);

        // The status row uses the generic l_text/l_editText views, so its caption is set here in
        // code.
        lable = (TextView) findViewById(R.id.l_text);
        lable.setText("校车状态");
        status = (EditText) findViewById(R.id.l_editText);
        status.setEnabled(false);
        int status1 = schoolCar.getStatus();
        // Status codes 0 to 3 map to bookable, booked, cancelled and departed; any other code
        // leaves the field blank, because str starts as "".
        String str = "";
        if (status1 == 0) {
            str = "可预约";
        }else if (status1 == 1) {
            str = "已预订";
        }else if (status1 == 2) {
            str = "已取消";
        }else if (status1 == 3) {
            str = "已发车";
        }
        status.setText(str);
        sendDate = (EditText) findViewById(R.id.et_send_date);
        sendDate.setEnabled(false);
        sendDate.setText(schoolCar.getOnTheDay());
        sendTime = (EditText) findViewById(R.id.et_send_time);
        sendTime.setEnabled(false);
        sendTime.setText(schoolCar.getDepartureTime());
        carNum = (EditText) findViewById(R.id.et_car_num);
        carNum.setEnabled(false);
        carNum.setText(schoolCar.getLicensePlate());
        peopleNum = (EditText) findViewById(R.id.et_people);
        peopleNum.setEnabled(false);
        // Units are appended by string concatenation, so a maxNum of 30 shows as "30人".
        peopleNum.setText(schoolCar.getMaxNum()+"人");
        addr = (EditText) findViewById(R.id.et_addr);
        addr.setEnabled(false);
        addr.setText(schoolCar.getDepartLocation());
        peopleName = (EditText) findViewById(R.id.et_people_name);
        peopleName.setEnabled(false);
        peopleName.setText(schoolCar.getDriver());
        phone = (EditText) findViewById(R.id.et_phone_num);
        phone.setEnabled(false);
        phone.setText(schoolCar.getContact());
        money = (EditText) findViewById(R.id.et_money);
        money.setEnabled(false);
        // This reads getStudentFare only, so a fare of 5 shows as "5元".
        money.setText(schoolCar.getStudentFare()+"元"); //怎么区分老师学生
        sub = (Button) findViewById(R.id.btn_sub);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the inherited context field and warns that a booking
                // cannot be cancelled once made.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Context.getDrawable(int) needs API level 21 or later.
                AlertDialog dialog = builder.setIcon(getDrawable(R.drawable.wel_icon_ok))
                        //设置提示框的图标
                        .setMessage("预定后不可取消，确认预定本班次校车？")
                        //设置要显示的信息
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();//在按键响应事件中显示此对话框
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String code, String msg, List<?> items) {

    }

    @Override
    public Context getContext() {
        // Returns the context field inherited from GTBaseActivity; this class declares no context
        // of its own.
        return context;
    }
}
