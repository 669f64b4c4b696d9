/*
 * Shows a pageable, pull-to-refresh list of cars and chains into the driver picker to return a
 * car-and-driver pair. init marks the caller's current car as selected and posts message 1, whose
 * handler sets the model flag to 1 and runs the first fetch. Refresh and load-more then adjust the
 * page number on the same ProcCarDriverImpl and fetch again. Picking a car opens
 * ProcSelDriverActivity with request code 80, and its result is forwarded to this screen's caller
 * under the same code before this screen closes.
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
import lib.goaltall.core.common_moudle.adapter.proc.ProcCarAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.SelCarList;
import lib.goaltall.core.common_moudle.entrty.proc.SelDriverList;
import lib.goaltall.core.common_moudle.model.proc.ProcCarDriverImpl;

/**
 * 选择车辆
 */
public class ProcSelCarActivity extends GTBaseActivity implements ILibView{
    ProcCarDriverImpl procCarDriverImpl;
    ListView listV;
    ProcCarAdapter carAdapter;
    RefreshLayout refreshLayout;
    LinearLayout nodataLay;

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
        initHead("选择车辆",1,0);
        listV=findViewById(R.id.common_list);
        refreshLayout=findViewById(R.id.refreshLayout);
        nodataLay=findViewById(R.id.nodata_lay);

        // driverId is only passed through to the driver screen, so it can mark the caller's
        // current driver.
        String carId = getIntent().getStringExtra("carId");
        String driverId = getIntent().getStringExtra("driverId");
        carAdapter=new ProcCarAdapter(context);
        carAdapter.setSelectId(carId);
        listV.setAdapter(carAdapter);


        // The first load goes through the handler, so it runs in a later pass of the main message
        // loop rather than inside init.
        handler.sendEmptyMessage(1);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh layout is stored so hideLoading can end the matching animation, and
                // upAndDown tells it which one.
                refreshLay=refreshlayout;
                upAndDown=DOWN;
                procCarDriverImpl.setPageNum(1);
                iLibPresenter.fetch();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshLay=refreshlayout;
                upAndDown=UP;
                // Load-more asks for the next page; if that fetch fails, hideLoading steps the
                // page number back.
                procCarDriverImpl.setPageNum(procCarDriverImpl.getPageNum()+1);
                iLibPresenter.fetch();
            }
        });

        carAdapter.setT(new LibBaseCallback() {
            @Override
            public void callback(String resultType, Object obj) {
                // Only the adapter's "1" callback, which carries the tapped SelCarList, leads on
                // to the driver screen.
                if("1".equals(resultType)){
                    SelCarList carList=(SelCarList) obj;
                    Intent i=new Intent(context,ProcSelDriverActivity.class);
                    i.putExtra("car",carList);
                    i.putExtra("driverId",driverId);
                    startActivityForResult(i,80);
                }
            }
        });

    }

    public Handler handler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if(msg.what==1){
                // Flag 1 is set only here; refresh and load-more leave it unchanged and reuse it.
                procCarDriverImpl.setFlg(1);
                iLibPresenter.fetch();
            }
        }
    };


    @Override
    public void showLoading() {
        // The blocking dialog appears only when upAndDown equals 0; other values leave progress to
        // the refresh layout.
        if(upAndDown==0){
            DialogUtils.showLoadingDialog(context,"加载中...");
        }
    }

    @Override
    public void hideLoading(String resultType, String resultMsg, List<?> data) {
        DialogUtils.cencelLoadingDialog();
        // refreshLay stays null until the first pull or load-more, so the initial fetch skips
        // these calls; each animation ends after a 500 ms delay.
        if(refreshLay!=null){
            if(upAndDown==DOWN){
                refreshLay.finishRefresh(500);
            }else if(upAndDown==UP){
                refreshLay.finishLoadMore(500);
            }
        }
        if("err".equals(resultType)){
            // Undoes the increment from a failed load-more: if page 3 fails, pageNum returns to 2,
            // so the next load-more asks for 3 again. Page 1 is never lowered.
            if(upAndDown==UP&&procCarDriverImpl.getPageNum()>1){
                procCarDriverImpl.setPageNum(procCarDriverImpl.getPageNum()-1);
            }
            toast(resultMsg);
        }else if("ok".equals(resultType)){
            // The adapter gets the model's current car list, and a null or empty list swaps the
            // list view for the no-data layout.
            carAdapter.setData(procCarDriverImpl.getCarList());
            noDataUI(procCarDriverImpl.getCarList());
        }
    }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches close this screen. With data, the car and driver are forwarded to the
        // caller under result code 80. When the driver screen returns no data, as on back, this
        // screen finishes without setting a result.
        if(requestCode==80){
            if(data!=null){
                SelCarList Car=(SelCarList) data.getSerializableExtra("car");
                SelDriverList driver=(SelDriverList)data.getSerializableExtra("driver");
                Intent i=new Intent();
                i.putExtra("car",Car);
                i.putExtra("driver",driver);
                setResult(80,i);
                finish();
            }else{
                finish();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
