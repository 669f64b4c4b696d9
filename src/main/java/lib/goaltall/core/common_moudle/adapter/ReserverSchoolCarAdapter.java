/*
 * Shows school-bus departures in a list, filling the school_car_item row layout through the
 * LibBaseAdapter methods overridden here. getLayout names the layout, createHolder and findView
 * prepare the cell references, and buildAdapter binds one SchoolCarInfo taken from getLi(). The
 * status icon comes from the reservation flag, the flag given at construction and the trip status,
 * with trip status overriding the rest. Tapping either driver-info text opens one shared
 * DiverDialog listing the bus's drivers.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.DiverDialog;
import lib.goaltall.core.db.bean.SchoolCarInfo;
import lib.goaltall.core.utils.LKToastUtil;

public class ReserverSchoolCarAdapter extends LibBaseAdapter<SchoolCarInfo, ReserverSchoolCarAdapter.ViewHolder> {

    /**
     * Created on first use and reused for every later tap, so each show first replaces the
     * previous row's data.
     */
    private DiverDialog diverDialog;
    /**
     * Stays 0 with the one-argument constructor. A value of 0 hides the start-date block and the
     * second driver-info text; a value of 1 gives unreserved rows the have_sub icon.
     */
    private int flag;

    public ReserverSchoolCarAdapter(Context context) {
        this.context = context;
    }

    public ReserverSchoolCarAdapter(Context context, int flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public int getLayout() {
        return R.layout.school_car_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View convertview) {
        holder.sendDate = (TextView) convertview.findViewById(R.id.tv_send_date);
        holder.sendTime = (TextView) convertview.findViewById(R.id.tv_send_time);
        holder.carNum = (TextView) convertview.findViewById(R.id.tv_car_num);
        holder.sendAddr = (TextView) convertview.findViewById(R.id.tv_send_addr);
        holder.peopleNum = (TextView) convertview.findViewById(R.id.tv_people_num);
        holder.status = (ImageView) convertview.findViewById(R.id.iv_status);
        holder.lyAlreayYd = (LinearLayout) convertview.findViewById(R.id.lyAlreayYd);
        holder.llStartDate = (LinearLayout) convertview.findViewById(R.id.ll_start_date);
        holder.ly_driver = (LinearLayout) convertview.findViewById(R.id.ly_driver);
        holder.tv_driver_name = (TextView) convertview.findViewById(R.id.tv_driver_name);
        holder.tvDriverInfo = (TextView) convertview.findViewById(R.id.tv_driver_info);
        holder.tvDriverInfo1 = (TextView) convertview.findViewById(R.id.tv_driver_info1);
        holder.tvClassName = (TextView) convertview.findViewById(R.id.tv_class_name);

    }

    @Override
    public void buildAdapter(int index, ViewHolder holder) {
        final SchoolCarInfo info = getLi().get(index);
        holder.tvClassName.setText(info.getColumnName());
        holder.sendDate.setText(info.getOnTheDay());
        holder.sendTime.setText(info.getDepartureTime());
        holder.sendAddr.setText(info.getDepartLocation());
        holder.carNum.setText(info.getLicensePlate());
        // Fills the %s placeholder with maxSubscribeNum; for example, 40 shows "40人".
        holder.peopleNum.setText(String.format("%s人", info.getMaxSubscribeNum()));
        int status = info.getStatus();
        // Icon precedence: reserve 1 gives have_sub and shows lyAlreayYd. Otherwise flag 1 gives
        // have_sub and hides lyAlreayYd. Otherwise whether picks state_cam or icon_status_no and
        // leaves lyAlreayYd's visibility as it was.
        if (info.getReserve() == 1) {
            holder.status.setImageResource(R.drawable.have_sub);
            holder.lyAlreayYd.setVisibility(View.VISIBLE);
        } else {
            if (flag == 1) {
                holder.status.setImageResource(R.drawable.have_sub);
                holder.lyAlreayYd.setVisibility(View.GONE);
            } else {
                if (info.isWhether()) {
                    holder.status.setImageResource(R.drawable.state_cam);
                } else {
                    holder.status.setImageResource(R.drawable.icon_status_no);
                }
            }

        }
        // tvDriverInfo is always shown in this adapter; only tvDriverInfo1 depends on flag.
        holder.tvDriverInfo.setVisibility(View.VISIBLE);
        holder.tvDriverInfo1.setVisibility(View.VISIBLE);
        if (flag == 0) {
            holder.llStartDate.setVisibility(View.GONE);
            holder.tvDriverInfo1.setVisibility(View.GONE);
        } else {
            holder.llStartDate.setVisibility(View.VISIBLE);
            holder.tvDriverInfo1.setVisibility(View.VISIBLE);
        }
        // 3：已过期，2：已取消
        if (status == 3) {
            // Runs last, so an expired or cancelled trip wins over the icon chosen above; for
            // example, reserve 1 with status 3 ends with state_past.
            holder.status.setImageResource(R.drawable.state_past);
        } else if (status == 2) {
            holder.status.setImageResource(R.drawable.state_cancel);
        }
        // Each bind sets a new listener on both texts that captures this row's info, so a recycled
        // view opens the dialog for the row it now shows.
        holder.tvDriverInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiverDialog(info);
            }
        });
        holder.tvDriverInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiverDialog(info);
            }
        });

    }

    private void showDiverDialog(SchoolCarInfo schoolCarInfo) {
        // With no info, or a null or empty driver list, a short toast appears instead of the
        // dialog.
        if (schoolCarInfo == null || schoolCarInfo.getSchoolBusDrivers() == null || schoolCarInfo.getSchoolBusDrivers().size() == 0) {
            LKToastUtil.showToastShort("暂无车辆信息");
            return;
        } else {
            if (diverDialog == null) {
                diverDialog = new DiverDialog(context);
            }
            // Plate and drivers are pushed into the dialog before show, since the one instance is
            // shared across rows.
            diverDialog.setLicensePlate(schoolCarInfo.getLicensePlate());
            diverDialog.setBusDrivers(schoolCarInfo.getSchoolBusDrivers());
            diverDialog.show();
        }
    }


    public static class ViewHolder {
        TextView tvClassName;
        TextView sendDate;
        TextView sendTime;
        TextView carNum;
        TextView sendAddr;
        TextView peopleNum;
        ImageView status;
        LinearLayout lyAlreayYd;
        LinearLayout llStartDate;
        LinearLayout ly_driver;
        TextView tv_driver_name;
        TextView tvDriverInfo;
        TextView tvDriverInfo1;

    }
}
