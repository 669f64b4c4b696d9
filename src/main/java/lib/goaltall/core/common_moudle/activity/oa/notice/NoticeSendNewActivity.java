/*
 * Activity that lists sent notices with pull-to-refresh and load-more, paging through index 1 of
 * NoticeSendImpl's page array. The first load and every later reload go through handler message 1,
 * which sets flg 1 and fetches. The top-right button opens NoticeSendAddActivity, and the list
 * reloads on return only when that screen set GT_Config.IS_REFSH. Tapping a row opens
 * BaseActivityInfoDetail with a detail model built from that notice.
 */
package lib.goaltall.core.common_moudle.activity.oa.notice;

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
import lib.goaltall.core.common_moudle.adapter.oa.NoticeSendListAdapter;
import lib.goaltall.core.common_moudle.entrty.oa.NoticeSend;
import lib.goaltall.core.common_moudle.fragment.BaseActivityInfoDetail;
import lib.goaltall.core.common_moudle.model.oa.notice.NoticeSendImpl;
import lib.goaltall.core.conf.GT_Config;

public class NoticeSendNewActivity extends GTBaseActivity implements ILibView {
    ListView listV;
    LinearLayout nodataLay;
    NoticeSendListAdapter vp;
    NoticeSendImpl        noticeImpl;
    RefreshLayout refreshLayout;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        noticeImpl = new NoticeSendImpl();
        return new ILibPresenter<ILibView>(noticeImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_updown_list);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 15dp at density 2.0 gives 30.5,
     * which becomes 30.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void init() {
        initHead("通知发送",1,0);

        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        listV     = (ListView)findViewById(R.id.common_list);
        nodataLay = (LinearLayout)findViewById(R.id.nodata_lay);
        vp = new NoticeSendListAdapter(context);
        listV.setAdapter(vp);
        // Starts the first load through the handler rather than calling fetch directly, so every
        // load path sets flg 1 first.
        handler.sendEmptyMessage(1);
        topRightText.setText("");
        topRight.setVisibility(View.VISIBLE);
        topRightText.setBackgroundResource(R.drawable.icon_right_add);
        topRightText.setLayoutParams(new LinearLayout.LayoutParams(dip2px(context,15), dip2px(context,15)));
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoticeSendAddActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Keeps the layout that fired, so hideLoading can end its refresh or load-more
                // animation.
                NoticeSendNewActivity.this.refreshLay = refreshLayout;
                upAndDown = DOWN;
                // A pull to refresh resets the page to 1; load more below moves to the next page.
                noticeImpl.getPageNum()[1]=1;
                iLibPresenter.fetch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                NoticeSendNewActivity.this.refreshLay = refreshLayout;
                upAndDown = UP;
                noticeImpl.getPageNum()[1]=noticeImpl.getPageNum()[1]+1;
                iLibPresenter.fetch();
            }
        });
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NoticeSend topic=    vp.getLi().get(position);
                Intent intent=new Intent(context, BaseActivityInfoDetail.class);
                intent.putExtra("pageTitle","通知发送详情");
                intent.putExtra("detailModel",noticeImpl.buildDetailData(topic,0));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {
        // The blocking dialog is shown only when upAndDown is 0; gesture loads rely on the refresh
        // layout's own indicator.
        if(upAndDown == 0){
            DialogUtils.showLoadingDialog(context,"加载中...");
        }
    }

    @Override
    public void hideLoading(String flg,String rmsg, List<?> rlist) {
        DialogUtils.cencelLoadingDialog();
        if(refreshLay != null) {
            if(upAndDown == DOWN){
                refreshLay.finishRefresh(500);
            } else if(upAndDown == UP) {
                refreshLay.finishLoadMore(500);
            }
        }
        if ("err".equals(flg))
        {
            // A failed load-more steps the page back, so a failed page 3 returns to 2 and the next
            // load-more asks for 3 again.
            if(upAndDown == UP && noticeImpl.getPageNum()[1] > 1){
                noticeImpl.getPageNum()[1]=noticeImpl.getPageNum()[1]-1;
            }
            toast(rmsg);
        }else if ("ok".equals(flg))
        {
            // The adapter gets the model's whole list each time, and the empty view is shown when
            // that list is null or empty.
            vp.setData(noticeImpl.getnList2());
            noDataUI(noticeImpl.getnList2());
        }
    }

    public void noDataUI(List<?> ls){
        if(ls!=null && ls.size()>0){
            listV.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
        }else{
            listV.setVisibility(View.GONE);
            nodataLay.setVisibility(View.VISIBLE);
        }
    }

    public Handler handler= new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if(msg.what == 1){
                noticeImpl.setFlg(1);
                iLibPresenter.fetch();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared before reloading, so each submission on the add screen triggers one
        // reload; the request code is not checked.
        if(GT_Config.IS_REFSH){
            GT_Config.IS_REFSH = false;
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
