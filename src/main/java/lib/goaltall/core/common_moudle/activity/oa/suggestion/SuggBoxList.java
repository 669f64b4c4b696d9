/*
 * Shows a paged, pull-to-refresh list of suggestion boxes fetched through SuggBoxListImpl, which
 * serves as the presenter's model and also holds the page number and the loaded list. init wires
 * the views, sets the model to mode 1 and starts the first fetch. The refresh and load-more
 * listeners change the page and fetch again, and the base class reports back through showLoading
 * and hideLoading. hideLoading closes the refresh indicator and rolls back a failed page step; on
 * success it fills the adapter and toggles the empty-data layout. The top-right add icon opens
 * SuggInfoAdd.
 */
package lib.goaltall.core.common_moudle.activity.oa.suggestion;

import android.content.Context;
import android.content.Intent;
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
import lib.goaltall.core.common_moudle.adapter.oa.SuggBoxListAdapter;
import lib.goaltall.core.common_moudle.entrty.oa.SuggBox;
import lib.goaltall.core.common_moudle.model.oa.SuggBoxListImpl;

public class SuggBoxList extends GTBaseActivity implements ILibView{
    RefreshLayout refreshLayout;
    LinearLayout nodataLay;
    ListView listV;
    SuggBoxListAdapter adapter;
    SuggBoxListImpl suggBoxListImple;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // The model is kept in a field because the listeners and hideLoading read and change its
        // page number and list directly; the presenter only triggers fetches.
        suggBoxListImple=new SuggBoxListImpl();
        return new ILibPresenter<>(suggBoxListImple);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_updown_list);
    }

    @Override
    protected void init() {
        initHead("意见箱",1,0);
        refreshLayout= (RefreshLayout) findViewById(R.id.refreshLayout);
        nodataLay= (LinearLayout) findViewById(R.id.nodata_lay);
        listV= (ListView) findViewById(R.id.common_list);
        adapter=new SuggBoxListAdapter(this);
        listV.setAdapter(adapter);
        // Mode 1 must be set before the first fetch so the model runs the box-list request.
        suggBoxListImple.setFlg(1);
        iLibPresenter.fetch();
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // refreshLay and upAndDown are base-class fields that hideLoading reads to decide
                // which indicator to close, so they are set before the fetch starts.
                refreshLay = refreshLayout;
                upAndDown = DOWN;
                // Pull-down always restarts from page 1.
                suggBoxListImple.setPageNum(1);
                iLibPresenter.fetch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLay = refreshLayout;
                upAndDown = UP;
                // Load-more advances the page before fetching; if the request fails, hideLoading
                // steps it back.
                suggBoxListImple.setPageNum(suggBoxListImple.getPageNum()+1);
                iLibPresenter.fetch();
            }
        });
        topRightText.setText("");
        topRight.setVisibility(View.VISIBLE);
        topRightText.setBackgroundResource(R.drawable.icon_right_add);
        // The text is cleared and a 15dp-square add icon is drawn as its background instead.
        topRightText.setLayoutParams(new LinearLayout.LayoutParams(dip2px(context,15),dip2px(context,15)));
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, SuggInfoAdd.class);
                // Opens the add form without an "item" extra, so the form starts with no box
                // chosen.
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    public void showLoading() {
        // The blocking dialog appears only while upAndDown is 0, that is, when neither gesture
        // listener has set it.
        if(upAndDown ==0)
            DialogUtils.showLoadingDialog(context,"加载中...");
    }

    public void hideLoading(String arg, String msg, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if(refreshLay!=null){
            if(upAndDown ==DOWN){
                // The 500 passed to finishRefresh and finishLoadMore is a delay in milliseconds
                // before the indicator closes.
                refreshLay.finishRefresh(500);
            }else if(upAndDown ==UP){
                refreshLay.finishLoadMore(500);
            }
        }
        if ("err".equals(arg)) {
            // Example: a load-more on page 2 moves to page 3; if that fails the page returns to 2,
            // so the next load-more asks for page 3 again. Page 1 is never decremented.
            if(upAndDown ==UP && suggBoxListImple.getPageNum()>1){
                suggBoxListImple.setPageNum(suggBoxListImple.getPageNum()-1);
            }
            toast(msg);
        }else if("ok".equals(arg)){
            // The adapter receives the model's full current list rather than only the rows of the
            // new page.
            adapter.setData(suggBoxListImple.getsList());
            noDataUI(suggBoxListImple.getsList());
        }
    }

    /**
     * 判断是否是没有数据
     */
    public void noDataUI(List<SuggBox> lis){
        // A null list counts as empty and shows the no-data layout.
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
