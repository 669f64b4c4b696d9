/*
 * Lets the user pick a department from a list and returns it to the calling screen. init starts
 * loading through the presenter at once; hideLoading passes the model's department list to the
 * adapter when the load reports "ok", and a "sel" callback from the adapter ends the screen with
 * the chosen Dept.
 */
package lib.goaltall.core.common_moudle.activity.sys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.adapter.sys.SelectGroupDeptAdapter;
import lib.goaltall.core.common_moudle.model.sys.SelectGroupDeptImpl;
import lib.goaltall.core.db.bean.Dept;

public class SelectGroupDept extends GTBaseActivity implements ILibView {
    SelectGroupDeptImpl selectGroupDeptImpl;
    SelectGroupDeptAdapter deptAdapter;
    LinearLayout laySearch;

    ListView listV;
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        selectGroupDeptImpl =new SelectGroupDeptImpl();
        return  new ILibPresenter<>(selectGroupDeptImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.select_teacher_dept_list);
    }

    @Override
    protected void init() {
        initHead("选择部门",1,1);
        // The right-hand header text is blanked, leaving no visible action there.
        topRightText.setText("");
        laySearch=(LinearLayout)findViewById(R.id.lay_search);
        // The layout's search bar is hidden, so the user cannot filter the list.
        laySearch.setVisibility(View.GONE);
        listV=(ListView)findViewById(R.id.common_list);
        deptAdapter=new SelectGroupDeptAdapter(context);
        listV.setAdapter(deptAdapter);
        // The load starts before the selection callback is set; this is harmless because a row can
        // only be picked after the list has arrived.
        iLibPresenter.fetch();
        deptAdapter.setT(new LibBaseCallback(){
            @Override
            public void callback(String code, Object Obj) {
                if("sel".equals(code)){
                    Dept dept=(Dept)Obj;
                    Intent intent = new Intent();
                    intent.putExtra("dept", dept);
                    // The caller gets the Dept under the "dept" extra with result code 50, so
                    // onActivityResult must check for 50 and not RESULT_OK.
                    setResult(50, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "加载中");
    }

    /**
     * "err" only toasts and the list stays empty; on "ok" the model's list, filled during fetch,
     * is handed to the adapter.
     */
    @Override
    public void hideLoading(String code, String msg, List<?> results) {
        DialogUtils.cencelLoadingDialog();
        if("err".equals(code)){
            toast(msg);
        }else if("ok".equals(code)){
            deptAdapter.setDeptList(selectGroupDeptImpl.getDeptList());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
