/*
 * Changes the login password from the old one the user types in. btnSub checks that the old, new
 * and confirmation fields are filled and that the two new entries match. It then passes the old
 * and new password to ModifyLoginPassImpl and has the presenter fetch. On "subok" the user is
 * logged out: the saved login, token and school entries are deleted, the static user, student and
 * server config in GT_Config are cleared, and a "finish_login" broadcast goes to the main activity
 * before this screen closes.
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.support.core.base.common.BaseApplication;
import com.support.core.db.SharePreferenceTools;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.my.ModifyLoginPassImpl;
import lib.goaltall.core.conf.GT_Config;

//修改密码
public class ModifyLoginPass extends GTBaseActivity implements ILibView{

    EditText oldPass, newPass, newPass2;
    Button btnSub;

    ModifyLoginPassImpl modifyLoginPassImpl;//用户更细数据


    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        modifyLoginPassImpl=new ModifyLoginPassImpl();
        return new ILibPresenter<>(modifyLoginPassImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_my_modify_login_pass);
    }

    @Override
    protected void init() {
        // isPadding is turned off before initHead, which is the first call after it.
        isPadding=false;
        initHead("修改密码", 1, 0);

        oldPass = (EditText) findViewById(R.id.old_pass);
        newPass = (EditText) findViewById(R.id.new_pass);
        newPass2 = (EditText) findViewById(R.id.new_pass_2);

        btnSub = (Button) findViewById(R.id.btn_sub);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSub();
            }
        });

    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "处理中...");
    }

    @Override
    public void hideLoading(String status, String msg, List<?> result) {
        // The dialog is cancelled before the status is checked, so any status removes it,
        // including ones this method does not handle.
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(status)) {//代表错误
            toast(msg);
        } else if ("subok".equals(status)) {//修改成功
            toast(msg);

            /**
             * 成功后退出到登录界面
             */
            SharePreferenceTools.delConfig("LOGIN_USER", context);
            // The saved password and the two server tokens are deleted together with the user
            // name, so nothing stored could log back in with the old credentials.
            SharePreferenceTools.delConfig("LOGIN_PASS", context);
            SharePreferenceTools.delConfig("SERVER_TOKEN", context);

            SharePreferenceTools.delConfig("SERVER_OTO_TOKEN", context);
            SharePreferenceTools.delConfig("SCHOOL_NUMBER", context);

            // These static fields may be read elsewhere; setting them to null makes the user count
            // as logged out.
            GT_Config.sysUser=null;
            GT_Config.sysStudent=null;
            GT_Config.serConf=null;
            final Map<String, Object> map = new HashMap<>();
            map.put("arg", "finish_login");
            // Tells the main activity, by broadcast, that the user has logged out
            // ("finish_login"). The map carries only the "arg" key.
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);

            finish();

        }
    }

    /**
     * 提交
     */
    private void btnSub() {
        if (TextUtils.isEmpty(oldPass.getText().toString())) {
            toast("请输入旧密码!");
            return;
        }
        if (TextUtils.isEmpty(newPass.getText().toString())) {
            toast("请输入新密码!");
            return;
        }
        if (TextUtils.isEmpty(newPass2.getText().toString())) {
            toast("请再次新密码!");
            return;
        }
        if (!newPass.getText().toString().equals(newPass2.getText().toString())) {
            toast("两次输入密码不一致,请重新输入!");
            return;
        }
        // Only the old password and the first new entry are sent; the confirmation is needed only
        // for the match check above.
        modifyLoginPassImpl.setArg(oldPass.getText().toString(),newPass.getText().toString());
        iLibPresenter.fetch();

    }


    @Override
    public Context getContext() {
        return this;
    }
}
