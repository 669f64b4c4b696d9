/*
 * Shows the signed-in user's transaction records in a paged, pull-to-refresh list with an optional
 * date filter. The top-right label cycles through three filter modes. Each click writes start and
 * end values into the shared TradingRecordImpl model, resets it to page one and posts message 1,
 * whose handler calls the presenter's fetch. Pull-down and load-more change the model's page
 * number and fetch directly. hideLoading receives each result, feeds the adapter, toggles the
 * empty view and recomputes the spending total, while the two date pickers built in setCondition
 * change the filter and refetch only in the matching mode.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.DateTimeUtils;
import com.support.core.utils.DoubleFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.datepicker.CustomDatePicker;
import lib.goaltall.core.common_moudle.adapter.wallet.TradingRecordAdapter;
import lib.goaltall.core.common_moudle.entrty.wallet.TradingRecord;
import lib.goaltall.core.common_moudle.model.wallet.TradingRecordImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysUser;

//账单明细
public class TradingRecordActivity extends GTBaseActivity implements ILibView {
    LinearLayout nodataLay;
    ListView listV;
    LinearLayout searchCon;
    RefreshLayout refreshLayout;
    TextView startLay,endLay,textTip;
    /**
     * Lower and upper bounds handed to the date pickers; setStartEndTime overwrites both before
     * any picker is built, so these initial values are not the ones the pickers use.
     */
    String startTime = "1990-01-01 00:00";
    String endTime = "";
    TradingRecordAdapter vp;
    /**
     * Model shared with the presenter: fetch reads its page number and start/end filter, and
     * hideLoading reads its record list, so a write to it must come before the fetch it should
     * affect.
     */
    TradingRecordImpl tradingRecordImpl;
    TextView zhichuCount;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // Kept in a field as well as given to the presenter, so the activity sets filters and
        // paging on the same instance the presenter fetches with.
        tradingRecordImpl = new TradingRecordImpl();
        return new ILibPresenter<>(tradingRecordImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_trading_record_list);
    }

    @Override
    protected void init() {
        initHead("账单明细", 1, 1);
        nodataLay = (LinearLayout) findViewById(R.id.nodata_lay);
        searchCon = (LinearLayout) findViewById(R.id.search_con);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        listV = (ListView) findViewById(R.id.common_list);
        vp = new TradingRecordAdapter(context);
        listV.setAdapter(vp);
        startLay = (TextView) findViewById(R.id.starttime_lay);
        endLay = (TextView) findViewById(R.id.endtime_lay);
        textTip = (TextView) findViewById(R.id.text_tip);
        zhichuCount = (TextView) findViewById(R.id.item_acount);
        topRightText.setText("全部");
        topRight.setVisibility(View.VISIBLE);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every mode change starts again from the first page, so a new filter never
                // continues an old page count.
                tradingRecordImpl.setPageNum(1);
                // Modes cycle 全部 → 时段 → 月份 → 全部, and the label names the mode now active. This
                // branch leaves 时段 for 月份: a single month with only the start field shown, set to
                // the current month in DateTimeUtils' yyyyMM format.
                if (topRightText.getText().toString().equals("时段")) {
                    topRightText.setText("月份");
                    searchCon.setVisibility(View.VISIBLE);
                    startLay.setVisibility(View.VISIBLE);
                    textTip.setVisibility(View.GONE);
                    endLay.setVisibility(View.GONE);
                    String startStr=DateTimeUtils.getStringDate(DateTimeUtils.yyyyMM);
                    startLay.setText(startStr);
                    endLay.setText("");
                    tradingRecordImpl.setStartTime(startStr);
                    tradingRecordImpl.setEndTime("");
                }else if (topRightText.getText().toString().equals("全部")) {
                    topRightText.setText("时段");
                    searchCon.setVisibility(View.VISIBLE);
                    String startStr=DateTimeUtils.getStringDate(DateTimeUtils.yyyyMM);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    String endStr = "";
                    String startStr2 = "";
                    try {
                        Date date = sdf.parse(startStr);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Calendar is lenient by default, so month −1 in January rolls back to
                        // December of the year before, and month 12 below rolls forward to January
                        // of the next year.
                        calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH) - 1);
                        startStr2 = sdf.format(calendar.getTime());
                        Calendar calendarAdd = Calendar.getInstance();
                        calendarAdd.setTime(date);
                        calendarAdd.set(Calendar.MONTH,calendarAdd.get(Calendar.MONTH) + 1);
                        endStr = sdf.format(calendarAdd.getTime());

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    tradingRecordImpl.setStartTime(startStr2);
                    tradingRecordImpl.setEndTime(endStr);
                    endLay.setText(endStr);
                    startLay.setText(startStr2);
                    startLay.setVisibility(View.VISIBLE);
                    textTip.setVisibility(View.VISIBLE);
                    endLay.setVisibility(View.VISIBLE);
                } else {
                    topRightText.setText("全部");
                    searchCon.setVisibility(View.GONE);
                    startLay.setVisibility(View.GONE);
                    textTip.setVisibility(View.GONE);
                    endLay.setVisibility(View.GONE);
                    tradingRecordImpl.setStartTime("");
                    tradingRecordImpl.setEndTime("");
                    endLay.setText("");
                    startLay.setText("");
                }
                handler.sendEmptyMessage(1);
            }
        });
        // Initial load. The message is handled on the main looper after init returns, so the fetch
        // runs once the listeners below and the picker handlers from setCondition are in place.
        handler.sendEmptyMessage(1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // refreshLay and upAndDown are read back in showLoading and hideLoading to choose
                // between the dialog and the gesture that must be finished.
                refreshLay = refreshLayout;
                upAndDown = DOWN;
                tradingRecordImpl.setPageNum(1);
                iLibPresenter.fetch();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLay = refreshLayout;
                upAndDown = UP;
                // The page is advanced before fetching, and hideLoading steps it back if the
                // request fails, so the next load-more asks for the same page again.
                tradingRecordImpl.setPageNum(tradingRecordImpl.getPageNum()+1);
                iLibPresenter.fetch();
            }
        });
        setCondition();
    }
    /**
     * Sums total_fee over the loaded records whose from_uid equals the signed-in user's id. Only
     * records held by the adapter count, so the total covers loaded pages only. An empty list
     * clears the label, a null one leaves it, and a non-numeric fee throws NumberFormatException.
     */
    public void zhiCount(){
        if (vp.getLi()!=null){
                if (vp.getLi().size()>0){
                    SysUser sysUser = GT_Config.sysUser;
                    double zhichuCountmony = 0.00;
                    for (TradingRecord ic: vp.getLi()) {
                        if (sysUser!=null){
                            if (!TextUtils.isEmpty(ic.getFrom_uid())){
                                if (ic.getFrom_uid().equals(sysUser.getId())){
                                    if (!TextUtils.isEmpty(ic.getTotal_fee())){
                                        zhichuCountmony +=Double.parseDouble(ic.getTotal_fee());
                                    }
                                }
                            }
                        }
                    }
                    zhichuCount.setText("支出：¥"+ DoubleFormatUtil.doubleFormat2(zhichuCountmony));
                } else {
                    zhichuCount.setText("");
                }
        }
    }
    @Override
    public void showLoading() {
        // The blocking dialog is shown only when upAndDown is 0; pull gestures show the refresh
        // header or footer instead.
        if (upAndDown == 0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        }
    }

    @Override
    public void hideLoading(String flg, String info, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if (refreshLay != null) {
            if (upAndDown == DOWN) {
                // finishRefresh and finishLoadMore with 500 end the header or footer animation
                // after a 500 ms delay.
                refreshLay.finishRefresh(500);
            } else if (upAndDown == UP) {
                refreshLay.finishLoadMore(500);
            }
        }
        if ("err".equals(flg)) {
            // The page > 1 check keeps the rollback from going below page one.
            if (upAndDown == UP && tradingRecordImpl.getPageNum() > 1) {
                tradingRecordImpl.setPageNum(tradingRecordImpl.getPageNum() - 1);
            }
            toast(info);
        } else if ("ok".equals(flg)) {
                // Order matters: zhiCount reads the list back from the adapter, so setData must
                // run before it.
                vp.setData(tradingRecordImpl.getwList());
                noDataUI(tradingRecordImpl.getwList());
                zhiCount();
        }
    }
    /**
     * Picker range from 1 January three years before the current year to 31 December of the
     * current year. For current year Y, start is (Y−3)-01-01 00:00 and end is Y-12-31 00:00.
     */
    public void setStartEndTime(){
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        startTime = (year-3) +"-01-01 00:00";
        endTime = year +"-12-31 00:00";
    }
    /**
     * Only message 1 is acted on; it lets callers queue a fetch on the main thread instead of
     * calling the presenter inline.
     */
    public Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                iLibPresenter.fetch();
            }
        }
    };

    public void setCondition() {
            setStartEndTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            // Falls back to the current time in yyyy-MM-dd HH:mm when no upper bound has been set.
            if (TextUtils.isEmpty(endTime)) {
                endTime = sdf.format(new Date());
            }
            //打开日期控件
            startLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //初始化日期控件
                    CustomDatePicker timePickerView = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // 处理选择的时间
                            Log.d("yyyyy", time);
                            // Only the text before the first space is kept, dropping any time
                            // part, and the same value goes to both the label and the model
                            // filter.
                            startLay.setText("" + time.split(" ")[0]);
                            tradingRecordImpl.setStartTime("" + time.split(" ")[0]);
                            //再次加载
                            if (topRightText.getText().toString().equals("月份")){
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }, startTime, endTime);

                    timePickerView.showSpecificTime(false);
                    timePickerView.setIsLoop(false);
                    timePickerView.show(endTime);
                }
            });
            endLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //初始化日期控件
                    CustomDatePicker timePickerView = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // 处理选择的时间
                            Log.d("yyyyy", time);
                            endLay.setText("" + time.split(" ")[0]);
                            tradingRecordImpl.setEndTime("" + time.split(" ")[0]);
                            //再次加载
                            if (topRightText.getText().toString().equals("时段")){
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }, startTime, endTime);

                    timePickerView.showSpecificTime(false);
                    timePickerView.setIsLoop(false);
                    timePickerView.show(endTime);
                }
            });
    }
    /**
     * A null list and an empty list both show the no-data layout and hide the list.
     */
    public void noDataUI(List<?> list) {
        if (list != null && list.size() > 0) {
            listV.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
        } else {
            listV.setVisibility(View.GONE);
            nodataLay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public Context getContext() {
        return this;
    }
}
