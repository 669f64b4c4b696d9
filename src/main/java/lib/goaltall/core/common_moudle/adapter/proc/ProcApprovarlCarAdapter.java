/*
 * Lists the cars chosen for an approval, one row per SelCar, each pairing a car with a driver.
 * findView caches two TextViews and buildAdapter writes the plate number and the driver's name
 * with their phone.
 */
package lib.goaltall.core.common_moudle.adapter.proc;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.proc.SelCar;

public class ProcApprovarlCarAdapter extends LibBaseAdapter<SelCar,ProcApprovarlCarAdapter.ViewHolder> {


    public ProcApprovarlCarAdapter(Context context){this.context = context;}

    @Override
    public int getLayout() {return R.layout.proc_selcar_list_item;}

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View view) {
        holder.name = (TextView) view.findViewById(R.id.item_name);
        holder.driver = (TextView) view.findViewById(R.id.item_driver);
    }

    @Override
    public void buildAdapter(int i, ViewHolder holder) {
        SelCar car = li.get(i);
        // The car and driver objects are read without a null check, so every SelCar bound here
        // needs both set.
        holder.name.setText(String.format("车牌号：%s", car.getCar().getPlateNumbers()));
        // The phone goes in brackets after the name; driver N with tel T shows 司机：N(T).
        holder.driver.setText(String.format("司机：%s(%s)",car.getDriver().getDriverName(),car.getDriver().getTel()));
    }

    public class ViewHolder {
        public TextView name;
        public TextView driver;
    }
}
