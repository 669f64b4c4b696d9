/*
 * Shows one green-channel application in a two-page pager: a basic-info fragment and a
 * process-flow fragment, with an indicator strip above them. init reads the application from the
 * intent, builds the pages, then has the presenter fetch with model flag 1. A "go" result
 * refetches with flag 2, and an "ok" result triggers a delayed handler message that copies the
 * loaded application into both fragments. The fragments report back through callbacks: the info
 * page can close this screen with RESULT_OK, and the flow page can pop up a dialog with a refusal
 * message.
 */
package lib.goaltall.core.common_moudle.activity.oa.green;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.indicatorview.IndicatorView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.common_moudle.adapter.welcome.GreenDetailPagerAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.HistoryList;
import lib.goaltall.core.common_moudle.entrty.welcome.GreenApply;
import lib.goaltall.core.common_moudle.fragment.ProcFlowChat;
import lib.goaltall.core.common_moudle.model.wel.GreenDetailTabsImpl;

public class GreenDetailTabs extends GTBaseActivity implements ILibView {

    IndicatorView tabLayout;
    ViewPager viewpager;
    GreenApply greenInfo;
    GreenDetailInfo infoFrag;
    ProcFlowChat procFlowChat;
    GreenDetailTabsImpl greenDetailTabsImpl;
    String isApproval = "";
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // The model is kept in a field because init, hideLoading and the handler call it directly
        // to set flags and read results, while the presenter wraps the same instance.
        greenDetailTabsImpl = new GreenDetailTabsImpl();
        return new ILibPresenter(greenDetailTabsImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wel_green_detail_tabs);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void init() {
        // The item extra may be absent; greenInfo then stays null, so only one tab title is built
        // and the model gets no application before the first fetch.
        greenInfo = (GreenApply) getIntent().getSerializableExtra("item");
        isApproval = getIntent().getStringExtra("isApproval");
        initHead("绿色通道详情", 1, 0);

        // Both views must be found before initContent, which writes titles into tabLayout and sets
        // the pager's adapter; initTab runs after it, so the indicator is bound to a pager that
        // already has its adapter.
        tabLayout = (IndicatorView) findViewById(R.id.g_tab);
        viewpager = (ViewPager) findViewById(R.id.g_viewpager);
        initContent();
        initTab();
        commonHeadLay = (RelativeLayout) findViewById(R.id.common_head);
        if (commonHeadLay != null) {
            commonHeadLay.setBackgroundColor(Color.TRANSPARENT);
        }
        if (greenInfo != null) {
            greenDetailTabsImpl.setDeferCharge(greenInfo);
        }
        // Flag 1 selects the first fetch; hideLoading switches to flag 2 only when that fetch
        // reports "go", so the two fetches always run in this order.
        greenDetailTabsImpl.setFlg(1);
        iLibPresenter.fetch();
    }


    private void initTab() {
        ViewCompat.setElevation(tabLayout, 10);
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(this, "加载中...");
    }

    @Override
    public void hideLoading(String flag, String msg, List<?> list) {

        DialogUtils.cencelLoadingDialog();
        // "go" chains the second fetch, "ok" marks the data ready, "err" only toasts, and "fail"
        // closes the screen and toasts; any other flag just drops the loading dialog.
        if ("go".equals(flag)) {
            greenDetailTabsImpl.setFlg(2);
            iLibPresenter.fetch();
        } else if ("ok".equals(flag)) {

            // Message 1 is posted 500 ms later instead of being handled inline; it relies on
            // infoFrag and procFlowChat, which initContent created during init.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            }, 500L);

        } else if ("err".equals(flag)) {
            toast(msg);
        } else if ("fail".equals(flag)) {
            finish();
            toast(msg);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                // The application is read back from the model, replacing the one passed in the
                // intent. The process id is forwarded only when it is non-empty.
                greenInfo = greenDetailTabsImpl.getDeferCharge();
                infoFrag.setIsApproval(isApproval);
                infoFrag.setDeferCharge(greenInfo);
                if (!TextUtils.isEmpty(greenInfo.getProceessId())) {
                    procFlowChat.setProcId(greenInfo.getProceessId() + "");
                }
                procFlowChat.setTypeName("绿色通道申请");
                // Flag "1" from the info page ends this screen with RESULT_OK, so the caller can
                // tell that an action was completed.
                infoFrag.setI(new LibBaseCallback() {
                    @Override
                    public void callback(String flag, Object o) {
                        if ("1".equals(flag)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }

        }
    };

    private void initContent() {

        List<String> bts = new ArrayList<>();
        bts.add("基本详情");
        // With no application, or when the transact type equals the literal checked here, only the
        // basic-details title is used. Otherwise a second title for the flow page is added.
        if (greenInfo != null){
            if ("现场办理".equals(greenInfo.getTransactType())){

            }else {
                bts.add("流程详情");
            }
        }
        tabLayout.setIndicatorTextArray(bts);

        GreenDetailPagerAdapter adapter = new GreenDetailPagerAdapter(getSupportFragmentManager(), bts);

        infoFrag = GreenDetailInfo.newInstance("基本详情");
        procFlowChat = ProcFlowChat.newInstance("oa", "", "");

        adapter.addFragment(infoFrag);
        adapter.addFragment(procFlowChat);
        viewpager.setAdapter(adapter);

        // On "nopass" the flow page passes a HistoryList. Its message is shown after the refusal
        // prefix in a dialog whose callback only dismisses it.
        procFlowChat.setI(new LibBaseCallback() {
            @Override
            public void callback(String flag, Object o) {
                if ("nopass".equals(flag)) {

                    HistoryList historyList = (HistoryList) o;
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), lib.goaltall.core.R.drawable.wel_icon_msg);
                    String msg = "拒绝理由：\n        " + historyList.getMessage();
                    final DialogConfrim dialog = new DialogConfrim(context, msg, bitmap);
                    dialog.setVisibale(0, 1);
                    dialog.setOkText("我知道了");
                    dialog.buildShow();
                    dialog.setI(new LibBaseCallback() {
                        @Override
                        public void callback(String flag, Object o) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }
}
