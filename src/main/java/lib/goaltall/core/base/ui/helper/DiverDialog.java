/*
 * Shows a closable list of school bus drivers for one vehicle. The adapter is created and attached
 * in the constructor, so setBusDrivers and setLicensePlate work any time after construction. Each
 * setter stores its value and forwards it to the adapter, which draws the rows.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.support.core.ui.dialog.CustomDialog;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.adapter.CarDiverAdapter;
import lib.goaltall.core.db.bean.SchoolCarInfo;

public class DiverDialog extends CustomDialog {

    private Context context;
    private View view;

    private LinearLayout llClose;
    private ListView lvCar;

    private CarDiverAdapter diverAdapter;

    private List<SchoolCarInfo.SchoolBusDriver> busDrivers;
    private String licensePlate;

    public DiverDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        initView();
    }

    public void setBusDrivers(List<SchoolCarInfo.SchoolBusDriver> busDrivers) {
        this.busDrivers = busDrivers;
        diverAdapter.setData(busDrivers);
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
        diverAdapter.setLicensePlate(licensePlate);
    }

    private void initView() {
        view = View.inflate(context, R.layout.dialog_car_list, null);
        setContentView(view);

        llClose = (LinearLayout) view.findViewById(R.id.ll_close);
        lvCar = (ListView) view.findViewById(R.id.lv_car);

        // Must exist before either setter runs, since both call into it; creating it here in the
        // constructor guarantees that.
        diverAdapter = new CarDiverAdapter(context);
        lvCar.setAdapter(diverAdapter);

        // The close area only dismisses; nothing is reported back to the caller.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
