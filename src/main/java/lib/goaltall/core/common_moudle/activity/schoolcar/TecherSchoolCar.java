/*
 * Menu screen for teachers' school-bus booking: one entry opens the booking form in teacher mode,
 * and a second entry, shown only to one user type, opens the dispatch screen. It builds a
 * ShuttleBusInformationP presenter but its view callbacks do nothing.
 */
package lib.goaltall.core.common_moudle.activity.schoolcar;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.schoolcar.ShuttleBusInformationP;
import lib.goaltall.core.conf.GT_Config;

public class TecherSchoolCar extends GTBaseActivity implements ILibView {
    private LinearLayout tv_resever,tv_start;
    ShuttleBusInformationP announcementrImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        announcementrImpl=new ShuttleBusInformationP();
        return new ILibPresenter<>(announcementrImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_techer_school_info);
    }

    @Override
    protected void init() {
        initHead("校车预定",1,0);
        tv_resever=(LinearLayout) findViewById(R.id.tv_resever);
        tv_start=(LinearLayout) findViewById(R.id.tv_start);
        // Only users whose type is "7" see the dispatch entry; all others have it hidden.
        if ("7".equals(GT_Config.sysUser.getUserType())){
            tv_start.setVisibility(View.VISIBLE);
        }else {
            tv_start.setVisibility(View.GONE);
        }
        tv_resever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,SchoolCarSubmitActivity.class);
                // The "teacher" type tells SchoolCarSubmitActivity which kind of booking it is
                // making.
                intent.putExtra("type","teacher");
                startActivity(intent);
            }
        });
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,SchoolCarStart.class);
                // Opens SchoolCarStart with state 1.
                intent.putExtra("state",1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String code, String msg, List<?> results) {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
