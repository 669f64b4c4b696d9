/*
 * Lets the user pick one or more approvers for a returned approval step and hands the picks back
 * to the caller. Users preselected in the "info" extra appear as removable chips in a flex row.
 * Each edit of the search box sends the key, with the task name and return step from the intent,
 * through ApprovalOptionImpl and the presenter, and a "turnuser" reply refills the result list.
 * Tapping a result adds it once to selectUser and as a chip, tapping a chip removes both, and the
 * confirm button returns selectUser under "info" with RESULT_OK.
 */
package lib.goaltall.core.common_moudle.activity.proc;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.adapter.DialogListAdapter;
import lib.goaltall.core.common_moudle.model.ApprovalOptionImpl;
import lib.goaltall.core.db.bean.SysUser;

public class ApprovalReturnActivity extends GTBaseActivity implements ILibView {
    ApprovalOptionImpl approvalOptionImpl;

    //搜索用户
    private EditText etKey;
    //展示搜索结果
    private ListView lvDialog;
    //选择的用户列表
    private FlexboxLayout flUser;


    /**
     * Selected approvers, kept in step with the chips in flUser; init replaces this initial
     * instance with the list from the intent, or with a new empty list.
     */
    private ArrayList<SysUser> selectUser=new ArrayList<>();
    private String tastname;
    private String returnStep;
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // Kept as a field so getReturnUser can set query parameters on the same model the
        // presenter fetches with, and hideLoading can read its results back.
        approvalOptionImpl = new ApprovalOptionImpl();
        return new ILibPresenter<>(approvalOptionImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_approval_return_user);
    }

    @Override
    protected void init() {
        initHead("选择审批人",1,0);

        etKey = (EditText) findViewById(R.id.et_key);
        lvDialog = (ListView) findViewById(R.id.lv_dialog);
        flUser = (FlexboxLayout) findViewById(R.id.fl_user);
        listAdapter=new DialogListAdapter(getContext());
        listAdapter.setAttName("realName");
        lvDialog.setAdapter(listAdapter);

        tastname = getIntent().getStringExtra("tastname");
        returnStep=getIntent().getStringExtra("returnStep");

        // The caller's earlier picks arrive in the same "info" extra this screen returns, so
        // reopening shows them as chips; a missing extra leaves an empty list.
        selectUser = (ArrayList<SysUser>) getIntent().getSerializableExtra("info");
        if (selectUser==null){
            selectUser=new ArrayList<>();
        }
        for (SysUser sysUser : selectUser) {
            addView(sysUser);
        }

        topRightText.setText("确定");
        topRight.setVisibility(View.VISIBLE);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming with nothing selected only shows a toast and keeps the screen open;
                // otherwise the whole list goes back under "info".
                if (selectUser.size()==0){
                    toast("请选择审批人");
                }else {
                    Intent i=new Intent();
                    i.putExtra("info",selectUser);
                    setResult(RESULT_OK,i);
                    finish();
                }
            }
        });
        addListener();
    }

    private void addListener(){
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change, including clearing the box, starts a new fetch with the
                // current text as the key.
                getReturnUser(editable.toString());
            }
        });

        lvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                List li = listAdapter.getLi();
                // The contains check keeps a user from being added twice, as judged by SysUser's
                // equals; a repeat tap does nothing.
                if (!selectUser.contains(li.get(position))){
                    selectUser.add((SysUser) li.get(position));
                    addView((SysUser) li.get(position));
                }
            }
        });

    }
    private void addView(SysUser sysUser){
        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.shape_cormer_white);
        TextView tx=new TextView(this);
        tx.setText(sysUser.getRealName());
        tx.setGravity(Gravity.CENTER);
        tx.setPadding(dp2px(10),dp2px(5),dp2px(10),dp2px(5));
        tx.setTextColor(getResources().getColor(R.color.color_333333));
        linearLayout.addView(tx);
        ImageView imageView=new ImageView(context);
        imageView.setBackgroundResource(R.drawable.icon_approval_close);
        linearLayout.addView(imageView,new LinearLayout.LayoutParams(dp2px(10),dp2px(10)));
        flUser.addView(linearLayout);
        // Margins are set only after adding, because the flex parent supplies the child's layout
        // params on addView; the instanceof check skips them if another params type comes back.
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        if(params instanceof FlexboxLayout.LayoutParams){
            FlexboxLayout.LayoutParams lp = ((FlexboxLayout.LayoutParams) params);
            lp.setMargins(dp2px(10),0,dp2px(10),dp2px(10));
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chip and the user it was built for are removed together, so selectUser keeps
                // matching what is shown.
                flUser.removeView(view);
                selectUser.remove(sysUser);
            }
        });
    }


    /**
     * 获取退回意见获取审核人列表
     */
    private void getReturnUser(String key){
        approvalOptionImpl.setTastname(tastname);
        approvalOptionImpl.setReturnStep(returnStep);
        approvalOptionImpl.setInputKey(key);
        // All four parameters are written before each fetch, so the model always queries with the
        // latest key and with the intent's task name and return step.
        approvalOptionImpl.setFlg(44);
        iLibPresenter.fetch();
    }

    private DialogListAdapter listAdapter;
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String resultType, String resultMsg, List<?> data) {
        // Only a "turnuser" result refreshes the list, and it reads the users from the model
        // rather than from the data argument; other result types except "err" are ignored.
        if("turnuser".equals(resultType)){
            List<SysUser> turnUserList = approvalOptionImpl.getTurnUserList();
            listAdapter.setData(turnUserList);
        }else if("err".equals(resultType)){
            toast(resultMsg);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Converts dp to whole pixels using the display density; for example, 10 dp at density 1.5
     * gives 15 px, and 5 dp gives 7.5, which the cast cuts to 7.
     */
    public int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
