package com.velnovan.smart.hwdelivery;

import android.text.TextWatcher;
import android.widget.EditText;

import com.support.core.base.common.LibBaseCallback;

import lib.goaltall.core.common_moudle.activity.BaseLogin;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysStudent;
import lib.goaltall.core.db.service.ServiceUtils;

/**
 * The smallest host of the library's login, as a library host app signs in: the school typed into the
 * filter, then loginModel with the account, password and user type it was started with (extras); once
 * signed in, the process resource ids (ServiceUtils.getProcAllResourceIds) and a student's record
 * (GT_Config.sysStudent, cleared for a user who is not a student), as a host's main screen loads them.
 */
public class LibHostLogin extends BaseLogin {
    private EditText school;

    @Override
    public void setContentLayout() {
        school = new EditText(this);
        setContentView(school);
    }

    @Override
    public void setInit() {
        school.addTextChangedListener(watcher);
        school.setText(getIntent().getStringExtra("school"));
    }

    @Override
    public void textWatch(TextWatcher watcher, String filterName) {
        loginModel.setArgs(getIntent().getStringExtra("account"), getIntent().getStringExtra("password"), getIntent().getIntExtra("type", 1));
        iLibPresenter.fetch();
    }

    @Override
    public void setHideLoading(String method, String resultStr) {
        if ("ok".equals(method)) {
            ServiceUtils su = new ServiceUtils();
            su.setI(new LibBaseCallback() {
                @Override
                public void callback(String code, Object data) {
                    if (!"2".equals(GT_Config.sysUser.getUserType())) {
                        GT_Config.sysStudent = null;
                        finish();
                        return;
                    }
                    ServiceUtils stu = new ServiceUtils();
                    stu.setI(new LibBaseCallback() {
                        @Override
                        public void callback(String code, Object data) {
                            if ("ok".equals(code)) GT_Config.sysStudent = (SysStudent) data;
                            finish();
                        }
                    });
                    stu.getStudentInfo(LibHostLogin.this, GT_Config.sysUser.getId());
                }
            });
            su.getProcAllResourceIds(this);
        } else {
            toast(resultStr);
        }
    }
}
