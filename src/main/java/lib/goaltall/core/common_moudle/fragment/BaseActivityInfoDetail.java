/*
 * Shows a list of grouped details from the BaseDetailModel passed in the launching Intent, along
 * with a page title that also comes from the Intent. init reads both extras and sets up the
 * header. It shows the submit button only when the registration status is "登记中" or the business is
 * "dengjikaoshi". For the "jiaqi" and "dengjikaoshi" businesses, the button gets its own text, and
 * a click returns result code 1 with opt "add" to the caller and closes this screen.
 */
package lib.goaltall.core.common_moudle.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.adapter.BaseInfoDetailNewAdapter;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import lib.goaltall.core.utils.log.LogOperate;

public class BaseActivityInfoDetail extends GTBaseActivity implements ILibView {


    static BaseDetailModel detailModel;
    LinearLayout toplay;
    String pageTitle = "";
    Button btnSub;
    BaseDetailModel dataModel;
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        return new ILibPresenter(new CommonImpl());
    }
    @Override
    protected void setLayout() {
        setContentView(R.layout.common_baseinfo_detail);
    }

    @Override
    protected void init() {
        btnSub=(Button)findViewById(R.id.btn_sub);
        pageTitle= getIntent().getStringExtra("pageTitle");
        // The Intent must carry a BaseDetailModel under "detailModel"; without it dataModel is
        // null and the status check below throws.
        dataModel=(BaseDetailModel)(getIntent().getSerializableExtra("detailModel"));
        toplay=(LinearLayout)findViewById(R.id.lay_top);
        toplay.setVisibility(View.VISIBLE);
        initHead(pageTitle, 1, 0);

        // A null or different status fails this match and hides the button.
        if (TextUtils.equals("登记中",dataModel.getRegistrationStatus())){
            btnSub.setVisibility(View.VISIBLE);
        }else {
            btnSub.setVisibility(View.GONE);
        }

        for (int i = 0; i < dataModel.getGroupList().size() ; i++) {
            dataModel.getGroupList();
            LogOperate.e("信息===" + dataModel.getGroupList().get(i).getGroupTitle());
        }
        RecyclerView  list = (RecyclerView)findViewById(R.id.rv_c_list);
        BaseInfoDetailNewAdapter vp = new BaseInfoDetailNewAdapter(this.context, R.layout.common_baseinfo_detail_item,dataModel.getGroupList());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(vp);
        // Only these two business values get a click listener here; for any other value the button
        // keeps its layout text and this screen sets no listener on it.
        if ("jiaqi".equals(dataModel.getBusiness())){

            btnSub.setText("登记");
            //假期登记
            btnSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.putExtra("opt","add");
                    // The caller receives result code 1 with opt "add" in its result callback and
                    // decides what happens next.
                    setResult(1,intent);
                    finish();
                }
            });

        }else if ("dengjikaoshi".equals(dataModel.getBusiness())){

            btnSub.setText("我要报名");
            // This runs after the status check above, so for this business the button is shown
            // whatever the registration status is.
            btnSub.setVisibility(View.VISIBLE);

            //等级考试登记

            btnSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.putExtra("opt","add");
                    setResult(1,intent);
                    finish();
                }
            });
        }

    }

    public void initData() {
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String key, String message, List<?> data) {
    }
}
