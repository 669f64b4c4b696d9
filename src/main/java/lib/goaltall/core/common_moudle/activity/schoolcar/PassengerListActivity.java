/*
 * Shows the passengers booked on one shuttle bus run as a list. The run arrives as a SchoolCarInfo
 * in the "schoolCar" intent extra, and its list of school bus applications becomes the data of a
 * PassengerListAdapter attached to the screen's ListView.
 */
package lib.goaltall.core.common_moudle.activity.schoolcar;

import android.content.Context;
import android.widget.ListView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.adapter.PassengerListAdapter;
import lib.goaltall.core.common_moudle.adapter.oa.AnnouncementrAdapter;
import lib.goaltall.core.common_moudle.model.schoolcar.ShuttleBusInformationP;
import lib.goaltall.core.db.bean.SchoolCarInfo;

public class PassengerListActivity extends GTBaseActivity implements ILibView {


    AnnouncementrAdapter vp;
    private ShuttleBusInformationP announcementrImpl;
    private ListView listView;
    private PassengerListAdapter adapter;
    private SchoolCarInfo info;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // The model is kept in a field and wrapped in ILibPresenter, the same presenter setup the
        // other shuttle screens use.
        announcementrImpl = new ShuttleBusInformationP();
        return new ILibPresenter<ILibView>(announcementrImpl);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String res, String msg, List<?> data) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_passenger_list);
    }

    @Override
    protected void init() {
        // The title reads "乘客名单" (passenger list).
        initHead("乘客名单", 1, 0);
        // The caller must put a serialized SchoolCarInfo under "schoolCar"; it is cast directly.
        info = (SchoolCarInfo) getIntent().getSerializableExtra("schoolCar");


        listView = (ListView) findViewById(R.id.list);
        adapter = new PassengerListAdapter(context);
        listView.setAdapter(adapter);

        // The adapter is attached before its data is set, and the rows come from the run's
        // getSchoolBusApplies list.
        adapter.setData(info.getSchoolBusApplies());
    }
}
