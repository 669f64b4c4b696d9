/*
 * Lists the suggestions filed in one box, passed in as a SuggBox under "item", with
 * pull-to-refresh and paging through SuggInfoListImpl, which holds the box, the page number and
 * the loaded list. The first load goes through handler message 1, which sets the model to mode 1
 * and fetches. hideLoading then closes the refresh indicator and undoes a failed page step; on
 * success it fills the adapter and toggles the empty-data layout. The add button opens SuggInfoAdd
 * with the same box and reloads on return, and tapping a row opens that row's process detail
 * screen.
 */
package lib.goaltall.core.common_moudle.activity.oa.suggestion;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.activity.ProcDetailTabs;
import lib.goaltall.core.common_moudle.adapter.oa.SuggInfoListAdapter;
import lib.goaltall.core.common_moudle.entrty.oa.SuggBox;
import lib.goaltall.core.common_moudle.entrty.oa.SuggInfo;
import lib.goaltall.core.common_moudle.model.oa.SuggInfoListImpl;

/**
 *意见箱明细
 */
public class SuggInfoList extends GTBaseActivity implements ILibView{
    ListView listV;
    SuggInfoListAdapter adapter;
    RefreshLayout refreshLayout;
    LinearLayout nodataLay;
    SuggInfoListImpl suggInfoListImpl;
    int flg=0;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        suggInfoListImpl=new SuggInfoListImpl();
        return new ILibPresenter<>(suggInfoListImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_updown_list);
    }

    @Override
    protected void init() {
        suggInfoListImpl.setSuggBox((SuggBox) getIntent().getSerializableExtra("item"));
        // The box extra is required here: its name is read at once to set the title.
        initHead(suggInfoListImpl.getSuggBox().getIdeaboxname(),1,1);
        topRightText.setText("新增意见");
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(context, SuggInfoAdd.class);
                intent.putExtra("item",suggInfoListImpl.getSuggBox());
                // Request code 100 is the one onActivityResult checks before reloading the list
                // after the add form closes.
                startActivityForResult(intent,100);
            }
        });
        refreshLayout= (RefreshLayout) findViewById(R.id.refreshLayout);
        nodataLay= (LinearLayout) findViewById(R.id.nodata_lay);
        listV= (ListView) findViewById(R.id.common_list);
        adapter=new SuggInfoListAdapter(this);
        listV.setAdapter(adapter);
        handler.sendEmptyMessage(1);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's SuggInfo supplies the process id, and the model turns it into
                // the detail payload passed to ProcDetailTabs.
                SuggInfo suggInfo= adapter.getLi().get(i);
                Intent intent=new Intent(context, ProcDetailTabs.class);
                intent.putExtra("pageTitle","意见详情");
                intent.putExtra("procId",suggInfo.getProceessId());
                intent.putExtra("procTypeName","意见申请");
                intent.putExtra("detailModel",suggInfoListImpl.buildDetailData(suggInfo,0));
                startActivityForResult(intent, 1);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLay = refreshLayout;
                upAndDown = DOWN;
                // Pull-down always restarts from page 1.
                suggInfoListImpl.setPageNum(1);
                iLibPresenter.fetch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLay = refreshLayout;
                upAndDown = UP;
                // Load-more moves to the next page before fetching; hideLoading moves it back if
                // the fetch fails.
                suggInfoListImpl.setPageNum(suggInfoListImpl.getPageNum()+1);
                iLibPresenter.fetch();
            }
        });
    }

    Handler handler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            // Only code 1 is handled; it serves both the first load and the reload after adding.
            super.dispatchMessage(msg);
            switch (msg.what){
                //加载意见列表
                case  1:
                        suggInfoListImpl.setFlg(1);
                        iLibPresenter.fetch();
                    break;
            }
        }
    };

    @Override
    public void showLoading() {
        // Unlike the box list, this screen shows the loading dialog for every fetch, including
        // refresh and load-more.
        DialogUtils.showLoadingDialog(context,"加载中...");
    }

    @Override
    public void hideLoading(String arg, String msg, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if ("ok".equals(arg)) {
            adapter.setData(suggInfoListImpl.getsList());
        }
        DialogUtils.cencelLoadingDialog();
        if(refreshLay!=null){
            if(upAndDown ==DOWN){
                // The 500 is a delay in milliseconds before the indicator closes.
                refreshLay.finishRefresh(500);
            }else if(upAndDown ==UP){
                refreshLay.finishLoadMore(500);
            }
        }
        if ("err".equals(arg)) {
            // Example: a failed load-more that went from page 1 to 2 sets the page back to 1; a
            // failed refresh leaves it at 1.
            if(upAndDown ==UP && suggInfoListImpl.getPageNum()>1){
                suggInfoListImpl.setPageNum(suggInfoListImpl.getPageNum()-1);
            }
            toast(msg);
        }else if("ok".equals(arg)){
            adapter.setData(suggInfoListImpl.getsList());
            // A null or empty list hides the list view and shows the no-data layout.
            noDataUI(suggInfoListImpl.getsList());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
          // Reloads whenever the add form returns, whatever its result code, and keeps the current
          // page number.
          handler.sendEmptyMessage(1);
        }
    }

    /**
     * 判断是否是没有数据
     */
    public void noDataUI(List<SuggInfo> lis){
        if(lis !=null && lis.size()>0){
            listV.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
        }else{
            listV.setVisibility(View.GONE);
            nodataLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
