/*
 * Shows outgoing notices in two tabs, pending and sent, each a fragment with its own list adapter,
 * and loads both from one shared model. The model's flag picks which list a fetch fills and which
 * page counter it moves, so every fetch path sets the flag first and then calls the presenter. The
 * loading callbacks read the same flag to send results to the matching tab. Pull, scroll and
 * first-show events from each fragment, and returns from the add screen, all end in such a fetch.
 * buildFragment must run before initData, since the listeners are attached to the fragments it
 * creates.
 */
package lib.goaltall.core.common_moudle.activity.oa.notice;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.activity.BaseListTabsFragment;
import lib.goaltall.core.common_moudle.activity.BasicListTabs;
import lib.goaltall.core.common_moudle.adapter.oa.NoticeSendListAdapter;
import lib.goaltall.core.common_moudle.entrty.oa.NoticeSend;
import lib.goaltall.core.common_moudle.fragment.BaseActivityInfoDetail;
import lib.goaltall.core.common_moudle.model.oa.notice.NoticeSendImpl;
import lib.goaltall.core.conf.GT_Config;

/**
 * oa——通知发送
 */
public class NoticeSendActivity extends BasicListTabs<NoticeSendImpl> {

    /**
     * Kept from createModel so the callbacks can read the flag, page counters and both result
     * lists directly.
     */
    NoticeSendImpl noticeImpl;

    BaseListTabsFragment<NoticeSend> f1;//待发送列表
    BaseListTabsFragment<NoticeSend> f2;//已发送列表
    /**
     * Created in buildFragment but attached to each fragment's list only on that tab's first
     * successful load.
     */
    NoticeSendListAdapter vp1;
    NoticeSendListAdapter vp2;

    @Override
    public NoticeSendImpl createModel() {
        noticeImpl = new NoticeSendImpl();
        return noticeImpl;
    }

    @Override
    public void initChildUI() {
        pageTitle = "通知发送";
    }

    @Override
    public void buildTabs() {
        inList.add("待发送");
        inList.add("已发送");
        // The text is blanked so only the add icon set below shows in the top-right corner.
        topRightText.setText("");//设置新增功能 右上角
        topRight.setVisibility(View.VISIBLE);
        topRightText.setBackgroundResource(R.drawable.icon_right_add);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, NoticeSendAddActivity.class);
                // Request code 10 is never checked on return; onActivityResult reloads from the
                // global refresh flags instead.
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * f1 待发送列表
     * f2 已发送列表
     */
    @Override
    public void buildFragment() {

        f1 = new BaseListTabsFragment<>();
        f2 = new BaseListTabsFragment<>();
        // Added in tab order, so index 0 is the pending list and index 1 the sent list, matching
        // flag values 0 and 1 used below.
        adapter.addFragment(f1);
        adapter.addFragment(f2);

        vp1 = new NoticeSendListAdapter(context);
        vp2 = new NoticeSendListAdapter(context);
    }


    @Override
    protected void initData(NoticeSendImpl model) {
        // Only listeners are attached here; each tab's first fetch comes when its fragment reports
        // show with an empty list.
        upAdnDownListen();
    }

    @Override
    public void childShowLoading() {
        // The pending tab shows the dialog only while upAndDown is still 0; the sent tab shows it
        // only while its list is empty, so later loads there rely on the refresh indicator alone.
        if (noticeImpl.getFlg() == 0 && upAndDown == 0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        } else if (noticeImpl.getFlg() == 1 && noticeImpl.getnList2().size() <= 0) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        }
    }

    @Override
    public void childHideLoading(String err, String msg, List l) {
        DialogUtils.cencelLoadingDialog();
        if (refreshLay != null) {
            if (upAndDown == DOWN) {
                // Whichever gesture started this load is closed, chosen by the last value stored
                // in upAndDown.
                refreshLay.finishRefresh(500);
            } else if (upAndDown == UP) {
                refreshLay.finishLoadMore(500);
            }
        }
        if ("err".equals(err)) {
            // A failed load-more undoes its page increment so the next scroll asks for the same
            // page again; e.g. page 2 becomes 3, fails, and returns to 2. Page 1 is never
            // decremented.
            if (upAndDown == UP && noticeImpl.getPageNum()[noticeImpl.getFlg()] > 1) {
                noticeImpl.getPageNum()[noticeImpl.getFlg()] -= 1;
            }
            toast(msg);
        } else if ("ok".equals(err)) {
            if (noticeImpl.getFlg() == 0) {
                // After the first attach only the adapter's data is replaced.
                if (f1.getListV().getAdapter() == null) {
                    f1.getListV().setAdapter(vp1);
                }
                vp1.setData(noticeImpl.getnList1());
                f1.noDataUI(noticeImpl.getnList1());
            } else if (noticeImpl.getFlg() == 1) {
                if (f2.getListV().getAdapter() == null) {
                    f2.getListV().setAdapter(vp2);
                }
                vp2.setData(noticeImpl.getnList2());
                f2.noDataUI(noticeImpl.getnList2());
            }
        }
    }

    public void upAdnDownListen() {
        f1.setI(new LibBaseCallback() {
            @Override
            public void callback(String status, Object obj) {
                if ("down".equals(status)) {
                    upAndDown = DOWN;
                    // Stored so childHideLoading can finish this gesture once the fetch completes.
                    refreshLay = (RefreshLayout) obj;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Pull-down restarts the pending list at page 1; the flag is set
                            // before fetch so the model loads that list.
                            noticeImpl.getPageNum()[0] = 1;
                            noticeImpl.setFlg(0);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("up".equals(status)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) obj;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Load-more moves only the pending page counter; childHideLoading
                            // reverts it if the fetch fails.
                            noticeImpl.getPageNum()[0] += 1;
                            noticeImpl.setFlg(0);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("show".equals(status)) {
                    if (noticeImpl.getnList1().size() <= 0) {
                        // Goes through the handler, which sets flag 0 and fetches, so the tab
                        // loads on showing only while its list is empty.
                        handler.sendEmptyMessage(1);
                    }

                } else if ("item_click".equals(status)) {

                    // The fragment passes the clicked row position as a string; e.g. "3" picks the
                    // fourth notice in the pending adapter's list.
                    int it = Integer.parseInt((String) obj);
                    NoticeSend item = vp1.getLi().get(it);
                    // Pending notices open the add screen with the item attached, under the same
                    // request code as a new notice.
                    Intent intent = new Intent(context, NoticeSendAddActivity.class);
                    intent.putExtra("pageTitle", "通知发送详情");
                    intent.putExtra("item", item);
                    startActivityForResult(intent, 10);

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
                            // Same as the pending tab but with index and flag 1, so the sent list
                            // pages on its own counter.
                            noticeImpl.getPageNum()[1] = 1;
                            noticeImpl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("up".equals(status)) {
                    upAndDown = UP;
                    refreshLay = (RefreshLayout) obj;
                    baseActivityHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noticeImpl.getPageNum()[1] += 1;
                            noticeImpl.setFlg(1);
                            iLibPresenter.fetch();
                        }
                    }, 500);
                } else if ("show".equals(status)) {
                    if (noticeImpl.getnList2().size() <= 0) {
                        handler.sendEmptyMessage(2);
                    }
                } else if ("item_click".equals(status)) {
                    int it = Integer.parseInt((String) obj);
                    NoticeSend item = vp2.getLi().get(it);
                    // Sent notices open the generic detail page with data the model builds from
                    // the item; no result is awaited, so returning does not reach
                    // onActivityResult.
                    Intent intent = new Intent(context, BaseActivityInfoDetail.class);
                    intent.putExtra("pageTitle", "通知发送详情");
                    intent.putExtra("detailModel", noticeImpl.buildDetailData(item, 0));
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Message 1 reloads the pending list and message 2 the sent list; other codes do nothing. The
     * current page number for that list is kept.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    noticeImpl.setFlg(0);
                    iLibPresenter.fetch();
                    break;
                case 2:
                    noticeImpl.setFlg(1);
                    iLibPresenter.fetch();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The global flag is cleared on read so one refresh request reloads only once;
        // IS_REFSH_FLG 1 reloads the pending tab and any other value the sent tab.
        if (GT_Config.IS_REFSH) {
            GT_Config.IS_REFSH = false;
            if (GT_Config.IS_REFSH_FLG == 1)
                handler.sendEmptyMessage(1);
            else
                handler.sendEmptyMessage(2);

            // Reset to 0, so a later refresh request that leaves it unset reloads the sent tab.
            GT_Config.IS_REFSH_FLG = 0;
        }
    }
}
