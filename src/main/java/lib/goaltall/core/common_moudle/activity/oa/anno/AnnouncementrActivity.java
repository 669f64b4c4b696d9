/*
 * Shows a paged list of announcements with pull-to-refresh and load-more, and opens a detail
 * browser on tap. The page number lives in the shared model: refresh sets it to 1 and load-more
 * increments it before the presenter fetches. Each gesture records its direction in upAndDown and
 * stores its layout in refreshLay. hideLoading uses both to stop the right animation and, after a
 * failed load-more, to step the page back. The first load goes through handler message 1.
 */
package lib.goaltall.core.common_moudle.activity.oa.anno;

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
import lib.goaltall.core.base.ui.sonic.BrowserActivity;
import lib.goaltall.core.base.ui.sonic.BrowserBean;
import lib.goaltall.core.common_moudle.adapter.oa.AnnouncementrAdapter;
import lib.goaltall.core.common_moudle.entrty.oa.Announcement;
import lib.goaltall.core.common_moudle.model.oa.AnnouncementrImpl;

public class AnnouncementrActivity extends GTBaseActivity implements ILibView{

    RefreshLayout refreshLayout;
    ListView listV;
    LinearLayout nodataLay;
    AnnouncementrAdapter vp;
    /**
     * The same instance is given to the presenter, so page changes made here are what the next
     * fetch uses.
     */
    AnnouncementrImpl announcementrImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        announcementrImpl = new AnnouncementrImpl();
        return new ILibPresenter<ILibView>(announcementrImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_updown_list);
    }

    @Override
    protected void init() {
        initHead("公告",1,0);
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        listV = (ListView) findViewById(R.id.common_list);
        nodataLay = (LinearLayout) findViewById(R.id.nodata_lay);
        vp = new AnnouncementrAdapter(context);
        listV.setAdapter(vp);
        // The first load leaves upAndDown unchanged by any gesture, so showLoading decides whether
        // the modal dialog appears.
        handler.sendEmptyMessage(1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLay) {
                // Kept so hideLoading can end this layout's animation when the response arrives.
                AnnouncementrActivity.this.refreshLay =refreshLay;
                upAndDown = DOWN;
                announcementrImpl.setPageNum(1);
                iLibPresenter.fetch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLay) {
                AnnouncementrActivity.this.refreshLay =refreshLay;
                upAndDown = UP;
                // Advances from the model's current page, so a list on page 2 requests page 3.
                announcementrImpl.setPageNum(announcementrImpl.getPageNum()+1);
                iLibPresenter.fetch();
            }
        });
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is repackaged as a BrowserBean with title, content, attachments,
                // time and issuer. The browser loads a bundled asset page with that bean instead
                // of a remote URL.
                Announcement item = vp.getLi().get(position);
                BrowserBean bean = new BrowserBean(item.getTitle(), item.getContent());
                bean.setFilelist(item.getAccessory());
                bean.setDatetimte(item.getCreateTime());
                bean.setAutho(item.getIssuer());
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("param_url", "file:///android_asset/detail/index.html");
                intent.putExtra("param_mode", 0);
                intent.putExtra("model", "5");
                intent.putExtra("modelName", "公告详情");
                intent.putExtra("item", bean);
                intent.putExtra("clickTime", System.currentTimeMillis());
                context.startActivity(intent);
            }
        });
    }

    public Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if(msg.what==1){
                iLibPresenter.fetch();
            }
        }
    };

    @Override
    public void showLoading() {
        // The modal dialog appears only while upAndDown is 0.
        if(upAndDown == 0)
        DialogUtils.showLoadingDialog(context,"加载中...");
    }

    @Override
    public void hideLoading(String code, String msg, List<?> data) {
        DialogUtils.cencelLoadingDialog();
        // Stops the animation that matches the last gesture, after a 500 ms delay. The first load
        // has no stored layout and skips this.
        if(refreshLay!=null){
            if(upAndDown==DOWN){
                refreshLay.finishRefresh(500);
            }else if(upAndDown==UP){
                refreshLay.finishLoadMore(500);
            }
        }
        if("err".equals(code)){
            // Undoes the load-more increment so a retry asks for the same page, for example 3 back
            // to 2. The greater-than-1 guard keeps the page at 1 or above.
            if(upAndDown==UP&&announcementrImpl.getPageNum()>1){
                announcementrImpl.setPageNum(announcementrImpl.getPageNum()-1);
            }
            toast(msg);
        }else if("ok".equals(code)){
            // On success the adapter and the empty view both follow the model's wList.
            vp.setData(announcementrImpl.getwList());
            noDataUI(announcementrImpl.getwList());
        }
    }

    public void noDataUI(List<Announcement> list){
        if(list!=null&&list.size()>0){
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
