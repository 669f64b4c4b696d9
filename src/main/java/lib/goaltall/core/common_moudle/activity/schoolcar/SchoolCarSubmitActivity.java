/*
 * Runs a two-tab screen for booking school buses: the first tab lists buses for a chosen date and
 * the second lists the user's bookings. Both tabs share one model, whose flag (1 for bus info, 2
 * for bookings, 3 for the notice), page number and date are set before every presenter fetch. The
 * reply comes back through childHideLoading, which routes the list by that flag. Pull-down,
 * pull-up, tab-show events and item clicks arrive from each fragment through a string-keyed
 * callback. A receiver registered in initChildUI reloads the bookings list when a payment-success
 * broadcast arrives, and onDestroy unregisters it.
 */
package lib.goaltall.core.common_moudle.activity.schoolcar;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.datepicker.CustomDatePicker;
import lib.goaltall.core.base.ui.helper.DialogConfrimNew;
import lib.goaltall.core.base.ui.helper.DialogListItem;
import lib.goaltall.core.common_moudle.activity.BaseListTabsFragment;
import lib.goaltall.core.common_moudle.activity.BasicListTabs;
import lib.goaltall.core.common_moudle.adapter.ReserverSchoolCarAdapter;
import lib.goaltall.core.common_moudle.model.schoolcar.SchoolCarSubmitImpl;
import lib.goaltall.core.db.bean.SchoolCarInfo;
import lib.goaltall.core.utils.LKToastUtil;

public class SchoolCarSubmitActivity extends BasicListTabs<SchoolCarSubmitImpl> {

    /**
     * Fragments and adapters are paired by tab index. fragment1 and adapter1 (built with 0) serve
     * the bus info tab, and fragment2 and adapter2 (built with 1) serve the bookings tab.
     */
    BaseListTabsFragment<SchoolCarInfo> fragment1;
    BaseListTabsFragment<SchoolCarInfo> fragment2;
    ReserverSchoolCarAdapter adapter1;
    ReserverSchoolCarAdapter adapter2;
    /**
     * The same model instance that createModel hands to the base class, kept so the screen can set
     * its flag, page and date before each fetch.
     */
    SchoolCarSubmitImpl impl;
    public DialogListItem dialog;

    private ReceiveBroadCast receiveBroadCast;
    /**
     * Read from the launching intent and only passed on when a booking is opened from the second
     * tab; it is null if the caller sent none.
     */
    private String type;

    @Override
    public SchoolCarSubmitImpl createModel() {
        impl = new SchoolCarSubmitImpl();
        return impl;
    }

    @Override
    public void initChildUI() {
        pageTitle = "校车预定";
        setStartEndTime();
        dialog = new DialogListItem(getContext());

        ly_date_state.setVisibility(View.VISIBLE);
        // Starts the date label at today, so the first bus info load has a date to send.
        chooseDate.setText(DateTimeUtils.getStringDate(DateTimeUtils.yyyyMMDD));

        chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    DatePicker();

            }
        });

        // Listens for the pay-info action; the matching unregister is in onDestroy.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BOARD_WEIXIN_PAYINFO");
        context.registerReceiver(receiveBroadCast, filter);

        type = getIntent().getStringExtra("type");


    }


    /**
     * 关闭此界面时的回调
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pay broadcasts from reaching the model after the screen is gone.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void buildTabs() {
        // Tab titles in page order. Index 0 must stay the bus info tab and index 1 the bookings
        // tab, because the date-picker branch, the callbacks and the handler all assume that
        // mapping.
        inList.add("校车信息");
        inList.add("我已预定");
    }

    @Override
    public void buildFragment() {
        fragment1 = BaseListTabsFragment.newInstance("1");
        fragment2 = BaseListTabsFragment.newInstance("2");
        adapter.addFragment(fragment1);
        adapter.addFragment(fragment2);
        adapter1 = new ReserverSchoolCarAdapter(context, 0);
        adapter2 = new ReserverSchoolCarAdapter(context, 1);

    }

    @Override
    protected void initData(SchoolCarSubmitImpl iModel) {
        // Uses fragment1 and fragment2, so buildFragment must have run first, or these fields are
        // still null.
        upAdnDownListen();
        getNotice();

    }

    /**
     * Flag 3 marks the notice request; its reply is expected with status getNotice and goes to
     * tvNotice instead of a list.
     */
    private void getNotice() {
        impl.setFlg(3);
        iLibPresenter.fetch();
    }


    /**
     * 设置时间流程
     */
    public void setStartEndTime() {
        Calendar customData = Calendar.getInstance();
        int currentYear = customData.get(Calendar.YEAR);
        int currentData = customData.get(Calendar.MONTH);
    }



    /**
     * Picker range bounds. The latest bound is filled with the current time only on the first
     * open, so later opens keep that first value.
     */
    String startTime = "1990-01-01 00:00";
    String endTime = "";

    /**
     * 时间控件
     */
    private void DatePicker() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        if (TextUtils.isEmpty(endTime)) {
            endTime = format.format(new Date());
        }
        //通过日期显示，刷新数据
        CustomDatePicker ChoosePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {//回调接口，获得选中的时间
                Log.d("yyyyy", time);
                // The picker returns date and time joined by a space. Only the part before the
                // space is kept, and that label text is what the fetch below sends.
                chooseDate.setText(time.split(" ")[0]);

                // Only the visible tab is reloaded with the new date.
                if(viewpager.getCurrentItem()==0){
                    fragment1.refreshLayout.autoRefresh();
                    // Uses the car info flag and restarts from page 1 with the new date.
                    impl.setFlg(1);
                    impl.setPageNum(1);
                    impl.setChooseDate(chooseDate.getText().toString());
                    iLibPresenter.fetch();
                }else if(viewpager.getCurrentItem()==1){
                    // Mirrors the first tab, but uses flag 2 for the bookings list.
                    fragment2.refreshLayout.autoRefresh();
                    impl.setFlg(2);
                    impl.setPageNum(1);
                    impl.setChooseDate(chooseDate.getText().toString());
                    iLibPresenter.fetch();
                }

            }
        }, startTime, endTime);
        ChoosePicker.showSpecificTime(false); // 不显示时和分
        ChoosePicker.setIsLoop(false); // 不允许循环滚动
        // Opens with the upper bound preselected.
        ChoosePicker.show(endTime);

    }

    /**
     * Both paging branches wait 500 ms on baseActivityHandler before fetching. Each records
     * upAndDown and the RefreshLayout so that childHideLoading can close the matching animation.
     */
    private void upAdnDownListen() {
        fragment1.setI(new LibBaseCallback() {
            @Override
            public void callback(String tt, Object vv) {
                if ("down".equals(tt)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) vv;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            impl.setPageNum(1);
                            impl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("up".equals(tt)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) vv;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Load more moves page 1 to 2, 2 to 3, and so on. The flag is set
                            // again because the other tab may have changed it on the shared model.
                            impl.setPageNum(impl.getPageNum() + 1);
                            impl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("show".equals(tt)) { //fragment显示时通知请求数据
                    // Case 1 of the handler below shows the date label and reloads this tab.
                    handler.sendEmptyMessage(1);
                } else if ("item_click".equals(tt)) {
                    //item 点击
                    int positon = Integer.parseInt((String) vv);
                    // The click value is the row position as a string, and it indexes the list
                    // adapter1 holds.
                    SchoolCarInfo info = adapter1.getLi().get(positon);

                    // Seats left: for example, a maximum of 40 with 40 applicants gives 0.
                    int canSun = info.getMaxSubscribeNum() - info.getNoOfApplicants();

                    Intent intent = new Intent(context, ReservationInfoActivity.class);
                    intent.putExtra("schoolCar", info);


                    // Checked in order. Status 0 with seats left opens the booking form. Status 0,
                    // full, with getReserve not 1 shows a full toast. Status 3 shows a departed
                    // toast, and status 2 shows the cancelled dialog. Any other case, such as a
                    // full run with getReserve 1, does nothing.
                    if (info.getStatus() == 0 && canSun != 0) {//未预约
                        startActivity(intent);
                    } else if (info.getReserve() != 1 && info.getStatus() == 0 && canSun == 0) {//已预约满
                        LKToastUtil.showToastShort("该班次校车已预约满，请预约其他班次!");
                    } else if (info.getStatus() == 3) {//已发车
                        LKToastUtil.showToastShort("该班次校车已出车，请预约其他班次!");
                    } else if (info.getStatus() == 2) {
                        tip(info.getLicensePlate(), info.getOnTheDay(), info.getDepartureTime());
                    }

                }
            }
        });
        fragment2.setI(new LibBaseCallback() {
            @Override
            public void callback(String tt, Object vv) {
                if ("down".equals(tt)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) vv;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            impl.setPageNum(1);
                            impl.setFlg(2);
                            iLibPresenter.fetch();
                        }
                    }, 500);


                } else if ("up".equals(tt)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) vv;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            impl.setPageNum(impl.getPageNum() + 1);
                            impl.setFlg(2);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("show".equals(tt)) { //fragment显示时通知请求数据
                    // Case 2 of the handler hides the date label and reloads this tab.
                    handler.sendEmptyMessage(2);
                } else if ("item_click".equals(tt)) {


                    int positon = Integer.parseInt((String) vv);
                    // Rows in the bookings tab always open the detail screen, whatever their
                    // status, with the type extra passed through.
                    SchoolCarInfo info = adapter2.getLi().get(positon);

                    Intent intent = new Intent(context, ReservationDetailActivity.class);

                    intent.putExtra("schoolCar", info);
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                }
            }
        });

    }

    //班次已取消提示
    public void tip(String lisencePlate, String time, String departureTime) {

        //获取图片资源
        Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.icon_tip);

        // Joins the plate, the day and the departure time into the cancelled-run message.
        String descriptStr = "      您预订的校车（车牌：" + lisencePlate + "  发车时间：" + time + " " + departureTime + "）已取消，请预订其他班次 。";
        DialogConfrimNew dialog1 = new DialogConfrimNew(context, descriptStr, m);
        dialog1.setVisibale(0, 1);
        dialog1.setOkText("我知道了");
        dialog1.buildShow();
        // Any callback from the dialog just closes it.
        dialog1.setI(new LibBaseCallback() {
            @Override
            public void callback(String msg, Object obj) {
                //确定键
                dialog1.dismiss();
            }
        });
    }

    /**
     * Reloads the tab that has just been shown, starting at page 1. Message 1 is the bus info tab,
     * which shows the date label; message 2 is the bookings tab, which hides it. Both send the
     * label's current date.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    //显示日期选择
                    chooseDate.setVisibility(View.VISIBLE);
                    impl.setFlg(1);//校车信息
                    impl.setPageNum(1);
                    impl.setChooseDate(chooseDate.getText().toString());
                    iLibPresenter.fetch();
                    break;
                case 2:
                    //隐藏日期选择
                    chooseDate.setVisibility(View.GONE);
                    impl.setFlg(2);
                    impl.setPageNum(1);
                    impl.setChooseDate(chooseDate.getText().toString());
                    iLibPresenter.fetch();
                    break;
            }
        }
    };//fragment显示时通知请求数据


    @Override
    public void childShowLoading() {
        if (impl.getFlg() == 0 && upAndDown == 0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        }
    }

    @Override
    public void childHideLoading(String status, String msg, List<?> list) {
        // Every reply, ok or error, first closes any loading dialog and then ends the pull
        // animation from the last gesture after 500 ms.
        DialogUtils.cencelLoadingDialog();
        if (refreshLay != null) {
            if (upAndDown == DOWN) {
                refreshLay.finishRefresh(500);
            } else if (upAndDown == UP) {
                refreshLay.finishLoadMore(500);
            }
        }
        if ("err".equals(status)) {
            toast(msg);
        } else if ("ok".equals(status)) {
            // Results are routed by the flag the reply set, that of the list it filled. Each
            // adapter takes its own copy, as the next reply refills the model's one list.
            if (impl.getFlg() == 1) {
                // The adapter is attached on the first ok reply for that tab, when the list exists
                // but has no adapter yet.
                if (fragment1.getListV() != null && fragment1.getListV().getAdapter() == null) {
                    fragment1.getListV().setAdapter(adapter1);
                }
                adapter1.setData(new ArrayList<>(impl.getwList()));
                //无数据时提示
                fragment1.noDataUI(impl.getwList());
            } else if (impl.getFlg() == 2) {
                // Same first-reply attachment as the bus info tab, here with adapter2.
                if (fragment2.getListV() != null && fragment2.getListV().getAdapter() == null) {
                    fragment2.getListV().setAdapter(adapter2);
                }
                adapter2.setData(new ArrayList<>(impl.getwList()));

                fragment2.noDataUI(impl.getwList());
            }
        } else if ("getNotice".equals(status)) {
            tvNotice.setText(msg);
        }


    }



    /*********************
     * 广播
     ***********************/
    public class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The arg extra decides the action, and any value other than pay_suc is ignored.
            String content =
                    intent.getStringExtra("arg");

            if ("pay_suc".equals(content)) {
                // A successful payment changes the bookings, so that list is refetched from page 1
                // with flag 2, whichever tab is showing.
                impl.setPageNum(1);
                impl.setFlg(2);
                iLibPresenter.fetch();
            }
        }
    }
}
