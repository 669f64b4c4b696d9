/*
 * Verifies an account before password recovery. The user's username and ID number are sent to
 * ForgetPassImpl with flag 4. When the presenter answers with "mobile", the entered values and the
 * model's phone number are passed on to ForgetPassActivity_1, and this screen closes. The school
 * label is filled from the server configuration at start and must not be empty for a submit.
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.my.ForgetPassImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.SerConf;

/**
 * 验证账号
 */
public class CheckAccountActivity extends GTBaseActivity implements ILibView {
    /**
     * Key of the extra read from the launching intent and forwarded unchanged under the same key
     * to the next screen.
     */
    public static final String USER_TYPE = "USER_TYPE";

    //控件
    TextView school; // 学校名
    EditText account; //　账号
    EditText idCard; // 身份证号码
    Button btnSub;//提交

    private boolean isChange;

    /*
     * presenter,生成impl层对象
     */
    ForgetPassImpl impl;

    //Methods
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        impl = new ForgetPassImpl();
        return new ILibPresenter<ILibView>(impl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_my_forget_pass_0);
    }

    @Override
    protected void init() {
        // 初始化顶部
        initHead("验证账号", 1, 0);

        // 控件绑定
        account = (EditText) findViewById(R.id.text_account);
        school = (TextView) findViewById(R.id.text_school);
        idCard = (EditText) findViewById(R.id.text_id_card);

        //控件赋值
        textInitData();

        //按钮初始化
        btnSub = (Button) findViewById(R.id.btn_sub);
        btnSub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Submit is refused while the school label is empty, so a failed textInitData
                // blocks this screen until the label is set.
                if (TextUtils.isEmpty(school.getText().toString())) {
                    toast("请先输入学校!");
                    return;
                }
                if (TextUtils.isEmpty(account.getText().toString())) {
                    toast("请先输入用户名!");
                    return;
                }
                if (TextUtils.isEmpty(idCard.getText().toString())) {
                    toast("请先输入身份证号!");
                    return;
                }
                // Flag 4 selects the verification request; username and ID card must be set before
                // fetch reads them.
                impl.setFlg(4); //验证需要的数据
                impl.setUserName(account.getText().toString());
                impl.setIdCard(idCard.getText().toString());
                iLibPresenter.fetch();
            }
        });
    }

    /* (non-Javadoc)
     * @see com.support.core.mvp.ILibView#showLoading()
     */
    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "获取中...");
    }

    /* (non-Javadoc)
     * @see com.support.core.mvp.ILibView#hideLoading(java.lang.String, java.lang.String, java.util.List)
     */
    @Override
    public void hideLoading(String flag, String msg, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        // Passes on the values as typed, plus the phone number the model holds after the reply,
        // and finishes so back navigation skips this step.
        if ("mobile".equals(flag)) {
            Intent intent = new Intent(context, ForgetPassActivity_1.class);
            intent.putExtra("userName", account.getText().toString());
            intent.putExtra("idCard", idCard.getText().toString());
            intent.putExtra("mobile", impl.getPhoneNumber());
            intent.putExtra("USER_TYPE", getIntent().getStringExtra(USER_TYPE));
            startActivity(intent);
            finish();
        } else if ("err".equals(flag)) {
            // An "err" reply only shows its message; the inputs are kept for another try.
            toast(msg);
        }
    }

    /**
     * 初始化学校名
     */
    public void textInitData() {
        // If the filter lookup returns null or an empty string, the school label is left as it is.
        String schoolId = GT_Config.getFilterName(context, " 重庆");
        if (schoolId == null || "".equals(schoolId)) return;
        try {
            SerConf user = GT_Config.getSerConfig(context);
            //赋值控件
            school.setText(user.getName());
        } catch (Exception e) {
            // Any failure while reading the server config is only logged, leaving the school label
            // unset.
            e.printStackTrace();
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

}
