/*
 * Lists school bus drivers from SchoolCarInfo.SchoolBusDriver items. Each row shows the driver's
 * name, the mobile number, and a license plate that is the same for every row.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.SchoolCarInfo;

public class CarDiverAdapter extends LibBaseAdapter<SchoolCarInfo.SchoolBusDriver,CarDiverAdapter.ViewHolder> {
    /**
     * A single plate is shared by all rows. Set it before the list is bound, because buildAdapter
     * reads it for each row.
     */
    private String licensePlate;

    public CarDiverAdapter(Context context) {
        this.context = context;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    @Override
    public int getLayout() {
        return R.layout.item_car_dirver;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View v) {
        holder.tvName = v.findViewById(R.id.tv_name);
        holder.tvTel = v.findViewById(R.id.tv_tel);
        holder.tvNumber = v.findViewById(R.id.tv_number);
    }

    @Override
    public void buildAdapter(int position, ViewHolder holder) {
        SchoolCarInfo.SchoolBusDriver schoolBusDriver = li.get(position);
        holder.tvName.setText(schoolBusDriver.getDriverName());
        holder.tvTel.setText(schoolBusDriver.getMobile());
        holder.tvNumber.setText(licensePlate);
    }

    public static class ViewHolder{
        private TextView tvName,tvTel,tvNumber;
    }
}
