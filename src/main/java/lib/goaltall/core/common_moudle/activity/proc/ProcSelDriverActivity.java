/*
 * Second step of the car-and-driver choice: lists drivers with pull-to-refresh and paging, and
 * returns the tapped driver together with the car it was given. The car arrives under "car" from
 * ProcSelCarActivity, and the caller's current driver id arrives under "driverId", which the
 * adapter marks as selected. The first fetch runs through message 1 with model flag 2, and later
 * refresh and load-more change only the page number. hideLoading ends the refresh animation, rolls
 * back a failed page and fills the adapter from the model's driver list.
 */
package lib.goaltall.core.common_moudle.activity.proc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.adapter.proc.ProcDriverAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.SelCarList;
import lib.goaltall.core.common_moudle.entrty.proc.SelDriverList;
import lib.goaltall.core.common_moudle.model.proc.ProcCarDriverImpl;

/**
 * 选择司机
 */
public class ProcSelDriverActivity extends GTBaseActivity implements ILibView {
    ProcCarDriverImpl procCarDriverImpl;
    ListView listV;
    ProcDriverAdapter driverAdapter;
    RefreshLayout refreshLayout;
    LinearLayout nodataLay;

    /**
     * Car picked on the previous screen; it is not shown here and only goes back in the result
     * beside the driver.
     */
    SelCarList selCar;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        procCarDriverImpl=new ProcCarDriverImpl();
        return new ILibPresenter<ILibView>(procCarDriverImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_updown_list);
    }

    @Override
    protected void init() {
        selCar=(SelCarList)getIntent().getSerializableExtra("car");
        initHead("选择司机",1,0);
        listV=findViewById(R.id.common_list);
        refreshLayout=findViewById(R.id.refreshLayout);
        nodataLay=findViewById(R.id.nodata_lay);

        String driverId= getIntent().getStringExtra("driverId");
        driverAdapter=new ProcDriverAdapter(context);
        driverAdapter.setSelectId(driverId);
        listV.setAdapter(driverAdapter);

        // Posting message 1 defers the first fetch to a later pass of the main message loop; the
        // handler then sets flag 2 and fetches.
        handler.sendEmptyMessage(1);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshLay=refreshlayout;
                upAndDown=DOWN;
                // A refresh restarts from page 1 with the same flag.
                procCarDriverImpl.setPageNum(1);
                iLibPresenter.fetch();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshLay=refreshlayout;
                upAndDown=UP;
                procCarDriverImpl.setPageNum(procCarDriverImpl.getPageNum()+1);
                iLibPresenter.fetch();
            }
        });

        driverAdapter.setT(new LibBaseCallback() {
            @Override
            public void callback(String resultType, Object obj) {
                // A "1" callback returns the car and driver with result code 80 and closes this
                // screen; ProcSelCarActivity matches on its request code 80 and reads both extras.
                // Leaving any other way returns no data.
                if("1".equals(resultType)){
                    SelDriverList driver=(SelDriverList)obj;
                    Intent i=new Intent();
                    i.putExtra("car",selCar);
                    i.putExtra("driver",driver);
                    setResult(80,i);
                    finish();
                }
            }
        });
    }

    public Handler handler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if(msg.what==1){
                // Flag 2 is set only here; the paging callbacks reuse it.
                procCarDriverImpl.setFlg(2);
                iLibPresenter.fetch();
            }
        }
    };


    @Override
    public void showLoading() {
        // The blocking dialog appears only when upAndDown equals 0; otherwise only the refresh
        // layout shows progress.
        if(upAndDown==0){
            DialogUtils.showLoadingDialog(context,"加载中...");
        }
    }

    @Override
    public void hideLoading(String resultType, String resultMsg, List<?> data) {
        DialogUtils.cencelLoadingDialog();
        if(refreshLay!=null){
            if(upAndDown==DOWN){
                refreshLay.finishRefresh(500);
            }else if(upAndDown==UP){
                refreshLay.finishLoadMore(500);
            }
        }
        if("err".equals(resultType)){
            // A failed load-more lowers pageNum back, for example from 4 to 3, so the next
            // load-more retries page 4; failures on page 1 leave it unchanged.
            if(upAndDown==UP&&procCarDriverImpl.getPageNum()>1){
                procCarDriverImpl.setPageNum(procCarDriverImpl.getPageNum()-1);
            }
            toast(resultMsg);
        }else if("ok".equals(resultType)){
            driverAdapter.setData(procCarDriverImpl.getDriverList());
            noDataUI(procCarDriverImpl.getDriverList());
        }
    }

    /**
     * Hides the list and shows the no-data layout when the driver list is null or empty.
     */
    public void noDataUI(List<?> data){
        if(data!=null&&data.size()>0){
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
