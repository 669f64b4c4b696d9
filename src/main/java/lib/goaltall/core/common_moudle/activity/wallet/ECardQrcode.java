/*
 * Shows the signed-in user's campus e-card as a barcode and a QR code, with student or staff
 * details beside them. init makes the header transparent, fills the text views from GT_Config,
 * asks the model for the code string and registers a receiver. hideLoading draws both images from
 * that string once the fetch reports "ok". A broadcast on BOARD_WALLET_ECARD_ARCORD closes the
 * screen, first opening ECardQrcodeRes when its arg is PAYSUCCESS. The receiver is unregistered in
 * onDestroy.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.wallet.ECardQrcodeImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysStudent;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.utils.QrcodeUtils;

public class ECardQrcode extends GTBaseActivity implements ILibView {
    ImageView imgBarcode,imgQrcode;
    LinearLayout actionBarLay;
    TextView userName,user_stuno,userMajor,user_class;
    ECardQrcodeImpl eCardQrcodeImpl;
    private ECardQrcode.ReceiveBroadCast receiveBroadCast;
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        eCardQrcodeImpl = new ECardQrcodeImpl();
        return new ILibPresenter<>(eCardQrcodeImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_e_qrcode);
    }


    @Override
    @SuppressLint("WrongViewCast")
    protected void init() {
        initHead("校园e码通", 1, 0);
        actionBarLay = (LinearLayout) findViewById(R.id.lay_top);
        // 0x00000000 is fully transparent ARGB; each view is null-checked because the layout or
        // base class may not provide it.
        if (actionBarLay != null)
            actionBarLay.setBackgroundColor(0x00000000);
        if (commonHeadLay != null)
            commonHeadLay.setBackgroundColor(0x00000000);
        if (topLeft != null)
            topLeft.setBackground(null);

        // initData binds the image views, so it runs before the fetch whose result hideLoading
        // draws into them.
        initData();
        iLibPresenter.fetch();
        initBoaard();
    }

    @Override
    public void hideLoading(String flg, String msg, List<?> ts) {
        if (flg.equals("ok")) {
            // Both images encode the same model string: the barcode at 300x200 and the QR code at
            // 500x500.
            Bitmap bitmap = QrcodeUtils.creatBarcode(eCardQrcodeImpl.getQrcode(), 300, 200);
            imgBarcode.setImageBitmap(bitmap);
            Bitmap bitmapqr = QrcodeUtils.createQRCodeBitmap(eCardQrcodeImpl.getQrcode(), 500, 500);
            imgQrcode.setImageBitmap(bitmapqr);
        } else if (flg.equals("err")) {
            toast(msg);
        } else if (("1").equals(flg)) {

        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    public void initData() {
        imgQrcode = (ImageView) findViewById(R.id.img_qrcode);
        userName = (TextView) findViewById(R.id.user_name);
        user_stuno = (TextView)findViewById(R.id.user_stuno);
        userMajor = (TextView)findViewById(R.id.user_major);
        user_class = (TextView)findViewById(R.id.user_class);
        imgBarcode = (ImageView) findViewById(R.id.img_barCode);
        if (GT_Config.sysUser != null) {
            // userType "2" picks the student fields; any other value, including null, shows the
            // staff fields.
            if ("2".equals(GT_Config.sysUser.getUserType())) {
                setStudentInfo();
            } else {
                setTeaInfo();
            }
        }else{
            toast("用户信息异常,请稍候重试");
        }

    }

    //设置学生信息
    private void setStudentInfo() {
        SysStudent student = GT_Config.sysStudent;
        if(student != null) {
            if (!TextUtils.isEmpty(student.getStudentName())) {
                userName.setText(student.getStudentName());
            }
            if (!TextUtils.isEmpty(student.getStudentNo())) {
                user_stuno.setText(String.format("学号：%s", student.getStudentNo()));
            }
            if (!TextUtils.isEmpty(student.getMajorName())) {
                userMajor.setText(String.format("专业：%s", student.getMajorName()));
            }
            if (!TextUtils.isEmpty(student.getClassName())) {
                user_class.setText(String.format("班级：%s", student.getClassName()));
            }
        }
    }

    //设置老师信息
    public void setTeaInfo() {
        SysUser user = GT_Config.sysUser;
        if(user != null){
            if (!TextUtils.isEmpty(user.getRealName())) {
                userName.setText(user.getRealName());
                // The name stays hidden because the staff layout repeats it on the next line with
                // a label.
                userName.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(user.getRealName())) {
                user_stuno.setText(String.format("姓        名：%s", user.getRealName()));
            }
            if(user.getDept() !=null){
                if (!TextUtils.isEmpty(user.getDept().getDeptName())) {
                    userMajor.setText(String.format("部门名称：%s", user.getDept().getDeptName()));
                }
                // The department type is written whenever a dept exists, without the empty check
                // used for the department name.
                user_class.setText(String.format("部门类型：%s", user.getDept().getDeptType()));
            }

        }

    }

    //注册广播
    public void initBoaard() {
        receiveBroadCast = new ReceiveBroadCast();
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("BOARD_WALLET_ECARD_ARCORD");
        // From Android 13 on, the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiveBroadCast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiveBroadCast, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after unregistering prevents a second unregister, which would throw
        // IllegalArgumentException.
        if (receiveBroadCast != null) {
            context.unregisterReceiver(receiveBroadCast);
            receiveBroadCast = null;
        }
        super.onDestroy();
    }

    /*
     * 广播接收类
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String flg = intent.getStringExtra("arg");
            // Only PAYSUCCESS opens the result screen; any other arg, or none, just closes this
            // screen.
            if ("PAYSUCCESS".equals(flg)) {
                String money = intent.getStringExtra("money");
                // The result screen reads arg and money from these extras.
                Intent it = new Intent(context, ECardQrcodeRes.class);
                it.putExtra("arg",flg);
                it.putExtra("money", money);
                startActivity(it);
                finish();
            }else {
                finish();
            }


        }
    }
}
