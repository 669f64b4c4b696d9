/*
 * Shows a two-tab complaint ranking screen, with tab 0 for stores and tab 1 for delivery staff. A
 * title-bar icon opens a drop-down popup for picking a start month and an end month. Each tab's
 * fragment is created once and kept in a field. The popup's finish button sends the chosen months
 * to the fragment of the currently selected tab.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BasePageActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.DeliveryManFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.StoreFragment;
import com.velnovan.smart.hwdelivery.utils.DialogUtils;
import com.velnovan.smart.hwdelivery.utils.PopUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BasePageActivity {
    private DeliveryManFragment manFragment;
    private StoreFragment storeFragment;


    @Override
    protected Fragment buildFragment(int position) {

        // Position 0 gives the store fragment, and any other position gives the delivery-staff
        // fragment, so the order of titles in buildTitles has to match.
        if (position == 0) {
            if (storeFragment == null)
                storeFragment = new StoreFragment();
            return storeFragment;
        }

        if (manFragment == null)
            manFragment = new DeliveryManFragment();
        return manFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("统计");

        getTitleView().addRightImg(R.mipmap.ic_rank_date, v -> showTimePop());
    }

    @Override
    protected List<String> buildTitles() {
        // The index of each title is its tab position: 0 is the store ranking and 1 is the
        // delivery-staff ranking, the same as in buildFragment.
        List<String> list = new ArrayList<>();
        list.add("商户投诉排行");
        list.add("配送员投诉排行");

        return list;
    }


    private void showTimePop() {
        View view = getViewByRes(R.layout.pop_history_search);
        TextView start = view.findViewById(R.id.tv_history_start); //开始
        TextView end = view.findViewById(R.id.tv_history_end); //结束
        TextView reset = view.findViewById(R.id.tv_history_reset); //重置
        TextView finish = view.findViewById(R.id.tv_history_finish); //完成

        PopupWindow popupWindow = PopUtils.getPopupWindow(context, view, true, false);
        popupWindow.showAsDropDown(getTitleView());

        // The popup view is created again each time the popup opens, so the chosen months are not
        // kept between openings.
        start.setOnClickListener(v -> DialogUtils.showMonthDialog(context, start, null));
        end.setOnClickListener(v -> {
            // An end month can be picked only once a start month is set, and the start text is
            // passed on to the end-month dialog.
            String startTime = getTV(start);
            if (TextUtils.isEmpty(startTime)) {
                showToast("请先选择开始时间");
                return;
            }

            DialogUtils.showMonthDialog(context, end, startTime, null);
        });

        // Reset only clears both fields and closes the popup, without asking either fragment to
        // reload.
        reset.setOnClickListener(v -> {
            start.setText("");
            end.setText("");
            popupWindow.dismiss();
        });
        finish.setOnClickListener(v -> {
            // Uses the cached fragment for the selected tab, which buildFragment creates the first
            // time that position is requested.
            if (getTbBase().getSelectedTabPosition() == 0)
                storeFragment.getRanking(getTV(start), getTV(end));
            else
                manFragment.getRanking(getTV(start), getTV(end));

            popupWindow.dismiss();
        });

    }
}
