/*
 * Shows the members of one activity, identified by the "hid" intent extra, with a member count and
 * an empty-state view. init wires the views and posts message 5 to the handler. The handler writes
 * hid and flag 5 into the shared model and asks the presenter to fetch. The presenter answers
 * through hideLoading: code "user" feeds the model's member list to the adapter, and "err" shows a
 * toast. Returning from any started activity repeats the fetch through the same message.
 */
package lib.goaltall.core.common_moudle.activity.oa;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.NoScrollListView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.adapter.oa.MySheTuanHuodognUserAdapter;
import lib.goaltall.core.common_moudle.entrty.oa.SheTuanInfo;
import lib.goaltall.core.common_moudle.model.oa.SheTuanHuodongUsersImpl;

public class SheTuanHuodongUsers extends GTBaseActivity implements ILibView{
    NoScrollListView list_view;
    TextView no_data,lay_usercount;
    SheTuanInfo item;
    MySheTuanHuodognUserAdapter vp;
    SheTuanHuodongUsersImpl sheTuanInfoImpl;
    /**
     * Starts as an empty string and is replaced in init by the "hid" extra, which is null when the
     * intent lacks it.
     */
    String hid="";

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        sheTuanInfoImpl = new SheTuanHuodongUsersImpl();
        return new ILibPresenter<ILibView>(sheTuanInfoImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_shetuan_detail_users);
    }

    @Override
    protected void init() {
        list_view = (NoScrollListView) findViewById(R.id.list_view);
        no_data = (TextView) findViewById(R.id.no_data);
        lay_usercount = (TextView) findViewById(R.id.lay_usercount);
        initHead("社区成员",1,0);
        item = (SheTuanInfo) getIntent().getSerializableExtra("item");
        hid = getIntent().getStringExtra("hid");
        // The message is queued on the main looper and handled after init returns, so the adapter
        // created below already exists when the fetch starts.
        handler.sendEmptyMessage(5);
        vp = new MySheTuanHuodognUserAdapter(context);
        list_view.setAdapter(vp);
    }

    public Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Only message 5 is handled. It copies the current hid and flag 5 into the model so
            // the model carries them when the presenter fetches.
            if(msg.what==5){
                sheTuanInfoImpl.setHid(hid);
                sheTuanInfoImpl.setFlg(5);
                iLibPresenter.fetch();
            }
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading(String code, String msg, List<?> data) {
        DialogUtils.cencelLoadingDialog();
        if("err".equals(code)){
            toast(msg);
        }else if("user".equals(code)){
            vp.setData(sheTuanInfoImpl.getHuodongUsers());
            noDataUI(sheTuanInfoImpl.getHuodongUsers());
            if(vp.getLi()!=null&&vp.getLi().size()>0){
                lay_usercount.setText("共"+vp.getLi().size()+"人");
            }else{
                lay_usercount.setText("共0人");
            }
        }
    }

    /**
     * A null list counts as empty and shows the no-data view instead of the list.
     */
    public void noDataUI(List<?> list){
        if(list!=null&&list.size()>0){
            list_view.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
        }else{
            list_view.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, reloads the members.
        handler.sendEmptyMessage(5);
    }
}
