/*
 * Shows a two-tab list of school-car departures: page 0 lists trips for a chosen date, and page 1
 * lists trips whose dispatchId matches the logged-in user. Both tabs share one
 * TecherSchoolCarSubmitImpl. Its flg value (1 or 2) decides which list childHideLoading fills, so
 * every fetch first sets flg, the page number and, where used, the date. Fragments report
 * pull-down, pull-up, show and item-click actions through LibBaseCallback. Show actions go through
 * handler, and refreshes run 500 ms later on baseActivityHandler. Results come back in
 * childHideLoading, which attaches each adapter on first use and fills the matching tab.
 */
package lib.goaltall.core.common_moudle.activity.schoolcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.goaltall.core.base.ui.datepicker.CustomDatePicker;
import lib.goaltall.core.base.ui.helper.DialogListItem;
import lib.goaltall.core.common_moudle.activity.BaseListTabsFragment;
import lib.goaltall.core.common_moudle.activity.BasicListTabs;
import lib.goaltall.core.common_moudle.adapter.SchoolCarAdapter;
import lib.goaltall.core.common_moudle.model.schoolcar.TecherSchoolCarSubmitImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SchoolCarInfo;

public class SchoolCarStart extends BasicListTabs<TecherSchoolCarSubmitImpl> {

    /**
     * Same object that createModel returns to the base class; this class mutates it directly
     * before each fetch.
     */
    TecherSchoolCarSubmitImpl impl;


    BaseListTabsFragment<SchoolCarInfo> infoFragment;
    BaseListTabsFragment<SchoolCarInfo> myTripFragment;
    SchoolCarAdapter infoAdapter;
    SchoolCarAdapter tripAdapter;

    /**
     * setStartEndTime overwrites this with the current time, so the picker range runs from now to
     * endTime.
     */
    String startTime = "1990-01-01 00:00"; // 时间日期选择器相关变量
    String endTime = "2099-12-31 23:59"; // 时间日期选择器相关变量
    private int state;

    @Override
    public TecherSchoolCarSubmitImpl createModel() {
        impl = new TecherSchoolCarSubmitImpl();
        return impl;
    }

    @Override
    public void initChildUI() {
        pageTitle = "校车出车";
        tvNotice.setVisibility(View.GONE);
        // Must run before DatePicker, which passes startTime to the picker both as its lower bound
        // and as its initial selection.
        setStartEndTime();
        dialog = new DialogListItem(getContext());
        ly_date_state.setVisibility(View.VISIBLE);
        // Defaults the filter to today; onResume, the picker callback and handler case 1 all read
        // this text as the date sent to the model.
        chooseDate.setText(DateTimeUtils.getStringDate(DateTimeUtils.yyyyMMDD));
        chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker();
            }
        });
      }

    @Override
    public void buildTabs() {
        inList.add("校车信息");
        inList.add("我已出车");
    }

    @Override
    public void buildFragment() {
        // A "state" extra of 1 enables the flag passed to both adapters; any other value,
        // including the default 0 when the extra is missing, leaves it false.
        boolean on = false;
        Intent intent = getIntent();
        // This local shadows the private field of the same name; only the local reaches
        // infoAdapter.setPeopleState.
        int state = intent.getIntExtra("state", 0);
        if (state == 1) {
            on = true;
        }
        // The order of addFragment must match the titles added in buildTabs, so that page 0 is the
        // info list and page 1 is the trip list.
        infoFragment=BaseListTabsFragment.newInstance("1");
        myTripFragment=BaseListTabsFragment.newInstance("2");
        adapter.addFragment(infoFragment);
        adapter.addFragment(myTripFragment);

        // The two adapters differ only in their second constructor argument, 0 for the info list
        // and 1 for the trip list.
        infoAdapter=new SchoolCarAdapter(context,0,on);
        tripAdapter=new SchoolCarAdapter(context,1,on);
        infoAdapter.setPeopleState(state);

    }

    @Override
    protected void initData(TecherSchoolCarSubmitImpl impl) {
        // Relies on infoFragment and myTripFragment having been created in buildFragment, because
        // their callbacks are attached here.
        upAdnDownListen();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Both branches do the same thing: reload page 1 with the current date. setFlg(getFlg())
        // keeps the flg of whichever tab last fetched, rather than deriving it from the visible
        // page.
        if (viewpager.getCurrentItem() == 0) {
            impl.setFlg(impl.getFlg());
            impl.setPageNum(1);
            impl.setChooseDate(chooseDate.getText().toString());
            iLibPresenter.fetch();
        }else if (viewpager.getCurrentItem() == 1) {
            impl.setFlg(impl.getFlg());
            impl.setPageNum(1);
            impl.setChooseDate(chooseDate.getText().toString());
            iLibPresenter.fetch();
        }
    }

    // 获取当前时段
    public void setStartEndTime() {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int mounth = calendar.get(Calendar.MONTH);
        // Sets startTime to the current moment in the yyyyMMDDHHmm pattern; the picker uses it as
        // its lower bound.
        startTime = DateTimeUtils.getStringDate(DateTimeUtils.yyyyMMDDHHmm);
    }

    private void DatePicker() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // If endTime were blank, the current time would become the upper bound.
        if (TextUtils.isEmpty(endTime)) {
            endTime = sdf.format(new Date());
        }

        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                Log.d("yyyyy",time);
                // The picker returns a date and a time separated by a space; only the text before
                // the first space is kept as the filter.
                chooseDate.setText(time.split(" ")[0]);
                // Starts the visible fragment's refresh animation and also fetches page 1 directly
                // with the new date, keeping the shared flg.
                if (viewpager.getCurrentItem()==0){
                    infoFragment.refreshLayout.autoRefresh();
                    impl.setFlg(impl.getFlg());
                    impl.setPageNum(1);
                    impl.setChooseDate(chooseDate.getText().toString());
                    iLibPresenter.fetch();
                }else if (viewpager.getCurrentItem()==1) {
                    myTripFragment.refreshLayout.autoRefresh();
                    impl.setFlg(impl.getFlg());
                    impl.setPageNum(1);
                    impl.setChooseDate(chooseDate.getText().toString());
                    iLibPresenter.fetch();
                }
            }
        }, startTime, endTime);
        // 不显示时和分
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
        // Opens the picker positioned at startTime, the earliest selectable moment.
        customDatePicker.show(startTime);
    }

    public DialogListItem dialog;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    chooseDate.setVisibility(View.VISIBLE);
                    impl.setFlg(1);
                    impl.setChooseDate(chooseDate.getText().toString());
                    iLibPresenter.fetch();
                    break;
                case 2:
                    // Builds the dispatchId query before the fetch, then hides the date field,
                    // since this tab's request carries no date.
                    progressDate();
                    chooseDate.setVisibility(View.GONE);
                    impl.setFlg(2);
                    iLibPresenter.fetch();
                    break;
                default:
                    break;
            }
        }
    };

    private void progressDate() {
        // Request body shape: condition [{colName dispatchId, ruleType EQ, value current user
        // id}], order [{colName onTheDay, orderType DESC}], page {currPage 1, pageSize 10}; it is
        // handed to the model through setBean.
        JSONObject obj = new JSONObject();
        JSONArray cds = new JSONArray();
        JSONObject o = new JSONObject();
        o.put("colName", "dispatchId");
        o.put("ruleType", "EQ");
        o.put("value", GT_Config.sysUser.getId());
        cds.add(o);
        JSONArray ods = new JSONArray();
        JSONObject dss = new JSONObject();
        dss.put("colName", "onTheDay");
        dss.put("orderType", "DESC");
        ods.add(dss);
        JSONObject dss2 = new JSONObject();
        dss2.put("currPage", 1);
        dss2.put("pageSize", 10);
        obj.put("condition", cds);
        obj.put("order", ods);
        obj.put("page", dss2);
        impl.setBean(obj);

    }

    /**
     * Both fragments get the same handling pattern. down resets the page to 1, and up increments
     * it, e.g. page 3 becomes page 4. upAndDown and refreshLay are recorded so childHideLoading
     * can end the matching animation.
     */
    private void upAdnDownListen(){
        infoFragment.setI(new LibBaseCallback() {
            @Override
            public void callback(String action, Object data) {
                if ("down".equals(action)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            impl.setPageNum(1);
                            impl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                }else if ("up".equals(action)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            impl.setPageNum(impl.getPageNum() + 1);
                            impl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                }else if ("show".equals(action)) {
                    handler.sendEmptyMessage(1);
                }else if ("item_click".equals(action)) {
                    // data arrives as the row position in String form; parseInt throws if it is
                    // not numeric.
                    int index =Integer.parseInt((String)data);
                    SchoolCarInfo schoolCar = infoAdapter.getLi().get(index);
                    schoolCar.getMaxSubscribeNum();
                    schoolCar.getNoOfApplicants();
                    SchoolCarStart activity = SchoolCarStart.this;
                    Intent intent = new Intent(SchoolCarStart.this, ShuttleBusInformationActivity.class);
                    intent.putExtra("schoolCar",schoolCar);
                    // Only a trip with status 0 opens the detail screen; taps on any other status
                    // do nothing.
                    if (schoolCar.getStatus() == 0) {
                        startActivity(intent);
                    }


                }

            }
        });
        myTripFragment.setI(new LibBaseCallback() {
            @Override
            public void callback(String action, Object data) {
                if ("down".equals(action)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            impl.setPageNum(1);
                            impl.setFlg(2);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                }else if ("up".equals(action)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) data;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            impl.setPageNum(impl.getPageNum() + 1);
                            impl.setFlg(2);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                }else if ("show".equals(action)) {
                    handler.sendEmptyMessage(2);
                }else if ("item_click".equals(action)) {
                    int index =Integer.parseInt((String)data);
                    SchoolCarInfo schoolCar = tripAdapter.getLi().get(index);
                    // The trip tab opens the detail screen for every status, launched through the
                    // inherited context.
                    Intent intent = new Intent(context, ShuttleBusInformationActivity.class);
                    intent.putExtra("schoolCar",schoolCar);
                    context.startActivity(intent);
                }

            }
        });
    }


    @Override
    public void childShowLoading(){
        // The blocking dialog appears only when flg is 0 and no pull gesture is pending; pulls
        // rely on the refresh layout's own indicator instead.
        if (impl.getFlg()==0&&upAndDown==0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        }
    }

    @Override
    public void childHideLoading(String code, String msg, List<?> items){
        // The dialog is cancelled on every result, then the refresh or load-more animation
        // recorded by the last gesture ends after 500 ms.
        DialogUtils.cencelLoadingDialog();
        if (refreshLay != null && DOWN == upAndDown) {
            refreshLay.finishRefresh(500);
        } else if (refreshLay != null && UP == upAndDown) {
            refreshLay.finishLoadMore(500);
        }
        // "err" only toasts the message. "ok" routes by flg: flg 1 sends getwList to infoAdapter,
        // and flg 2 sends getwList2 to tripAdapter.
        if ("err".equals(code)) {
            toast(msg);
        } else if ("ok".equals(code)) {
            if (impl.getFlg() == 1) {

                // The adapter is attached on the first successful load, once the fragment's list
                // view exists and has none yet.
                if (infoFragment.getListV()!=null&&infoFragment.getListV().getAdapter()==null) {
                    infoFragment.getListV().setAdapter(infoAdapter);
                }

                infoAdapter.setData(impl.getwList());
                // noDataUI receives the same list that was just shown.
                infoFragment.noDataUI(impl.getwList());
            } else if (impl.getFlg() == 2) {
                if (myTripFragment.getListV()!=null&&myTripFragment.getListV().getAdapter()==null) {
                    myTripFragment.getListV().setAdapter(tripAdapter);
                }
                tripAdapter.setData(impl.getwList2());
                myTripFragment.noDataUI(impl.getwList2());
            }
        }
    }
}
