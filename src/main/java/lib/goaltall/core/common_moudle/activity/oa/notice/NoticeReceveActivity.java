package lib.goaltall.core.common_moudle.activity.oa.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.common_moudle.activity.BaseListTabsFragment;
import lib.goaltall.core.common_moudle.activity.BasicListTabs;
import lib.goaltall.core.common_moudle.adapter.oa.NoticeRecerveListAdapter;
import lib.goaltall.core.common_moudle.entrty.oa.NoticeReceve;
import lib.goaltall.core.common_moudle.model.oa.notice.NoticeReceveImpl;

/**
 * oa —— 通知接收
 */
public class NoticeReceveActivity extends BasicListTabs<NoticeReceveImpl> {

    NoticeReceveImpl noticeReceveImpl;
    BaseListTabsFragment<NoticeReceve> f1;
    BaseListTabsFragment<NoticeReceve> f2;

    NoticeRecerveListAdapter vp1;
    NoticeRecerveListAdapter vp2;


    @Override
    public NoticeReceveImpl createModel() {
        noticeReceveImpl = new NoticeReceveImpl();
        return noticeReceveImpl;
    }

    @Override
    public void initChildUI() {
        pageTitle = "通知接收";
    }

    @Override
    public void buildTabs() {
        inList.add("未读");
        inList.add("已读");
        // A failed registration is only logged. The tabs are still built, but outside refresh
        // requests then have no effect.
        try {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter filter = new IntentFilter();
            filter.addAction("BOARD_NOTICE_RECEVE_ACTIVITY");
            context.registerReceiver(receiveBroadCast, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * f1 未读
     * f2 已读
     */
    @Override
    public void buildFragment() {
        f1 = new BaseListTabsFragment<>();
        f2 = new BaseListTabsFragment<>();
        adapter.addFragment(f1);
        adapter.addFragment(f2);
        
        vp1 = new NoticeRecerveListAdapter(context);
        vp2 = new NoticeRecerveListAdapter(context);
    }


    @Override
    protected void initData(NoticeReceveImpl model) {
        upAdnDownListen();
    }

    @Override
    public void childShowLoading() {
        // Tab 0 shows the dialog only for a fetch that no pull gesture started (upAndDown 0),
        // since pulls have their own refresh animation. Tab 1 shows it only while its list is
        // still empty.
        if (noticeReceveImpl.getFlg() == 0 && upAndDown == 0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        } else if (noticeReceveImpl.getFlg() == 1 && noticeReceveImpl.getnList2().size() <= 0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        }
    }

    @Override
    public void childHideLoading(String err, String msg, List l) {
        DialogUtils.cencelLoadingDialog();
        if (refreshLay != null) {
            // upAndDown 1 is pull-down and 2 is pull-up. It selects which animation to close, with
            // a 500 ms delay.
            if (upAndDown == DOWN) {
                refreshLay.finishRefresh(500);
            } else if (upAndDown == UP) {
                refreshLay.finishLoadMore(500);
            }
        }
        // err is "err" or "ok". Any other value only closes the dialog and animation.
        if ("err".equals(err)) {
            if (upAndDown == UP && noticeReceveImpl.getPageNum()[noticeReceveImpl.getFlg()] > 1) {
                noticeReceveImpl.getPageNum()[noticeReceveImpl.getFlg()] -= 1;
            }
            toast(msg);
        } else if ("ok".equals(err)) {
            // getFlg() decides which tab gets the result, so every fetch must set the flag before
            // it is called.
            if (noticeReceveImpl.getFlg() == 0) {
                // The adapter is attached only on the first result. Later pages and refreshes
                // replace the data through setData.
                if (f1.getListV().getAdapter() == null) {
                    f1.getListV().setAdapter(vp1);
                }
                vp1.setData(noticeReceveImpl.getnList1());
                f1.noDataUI(noticeReceveImpl.getnList1());
            } else if (noticeReceveImpl.getFlg() == 1) {
                if (f2.getListV().getAdapter() == null) {
                    f2.getListV().setAdapter(vp2);
                }
                vp2.setData(noticeReceveImpl.getnList2());
                f2.noDataUI(noticeReceveImpl.getnList2());
            }
        }
    }

    public void upAdnDownListen() {
        f1.setI(new LibBaseCallback() {
            @Override
            public void callback(String status, Object obj) {
                // The fragment reports "down", "up", "show" or "item_click". For the gestures, obj
                // is the RefreshLayout, saved so the result handler can close it.
                if ("down".equals(status)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) obj;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Index 0 of getPageNum() is the page of the unread tab and index 1
                            // that of the read tab. Pull-down restarts at page 1.
                            noticeReceveImpl.getPageNum()[0] = 1;
                            noticeReceveImpl.setFlg(0);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("up".equals(status)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) obj;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Pull-up asks for the next page of the same tab, e.g. 3 becomes 4.
                            noticeReceveImpl.getPageNum()[0] += 1;
                            noticeReceveImpl.setFlg(0);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("show".equals(status)) {
                    // Loads only when the tab is shown while empty, so switching back to a filled
                    // tab keeps its data.
                    if (noticeReceveImpl.getnList1().size() <= 0) {
                        handler.sendEmptyMessage(1);
                    }
                } else if ("item_click".equals(status)) {
                    // obj is the row position as a String. It indexes the adapter's current list.
                    int it = Integer.parseInt((String) obj);
                    NoticeReceve item = vp1.getLi().get(it);
                    Intent intent = new Intent(context, NoticeDetail.class);
                    intent.putExtra("item", item);
                    startActivity(intent);
                }
            }
        });

        f2.setI(new LibBaseCallback() {
            @Override
            public void callback(String status, Object obj) {
                if ("down".equals(status)) {
                    upAndDown = DOWN;
                    refreshLay = (RefreshLayout) obj;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noticeReceveImpl.getPageNum()[1] = 1;
                            noticeReceveImpl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("up".equals(status)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) obj;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noticeReceveImpl.getPageNum()[1] += 1;
                            noticeReceveImpl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("show".equals(status)) {
                    if (noticeReceveImpl.getnList2().size() <= 0) {
                        handler.sendEmptyMessage(2);
                    }
                } else if ("item_click".equals(status)) {
                    int it = Integer.parseInt((String) obj);
                    NoticeReceve item = vp2.getLi().get(it);
                    Intent intent = new Intent(context, NoticeDetail.class);
                    intent.putExtra("item", item);
                    startActivity(intent);
                }
            }
        });
    }


    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Message 1 reloads the unread tab and 2 the read tab, with whatever page is stored.
            // Other values are ignored.
            switch (msg.what) {
                case 1:
                    noticeReceveImpl.setFlg(0);
                    iLibPresenter.fetch();
                    break;
                case 2:
                    noticeReceveImpl.setFlg(1);
                    iLibPresenter.fetch();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in buildTabs, which only logs a failure.
        try {
            context.unregisterReceiver(receiveBroadCast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //定义广播
    private ReceiveBroadCast receiveBroadCast;

    public class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "ref_list" argument acts, and it always reloads the unread tab (message 1).
            String flg = intent.getStringExtra("arg");
            if ("ref_list".equals(flg)) {
                handler.sendEmptyMessage(1);
            }
        }

    }

}
