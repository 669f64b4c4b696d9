/*
 * Shows the driver list for the car chosen on SelectCarActivity and returns both choices. The car
 * arrives as a serialized extra and is held in selCar until a driver row is tapped. It is then
 * returned with result code 80 together with the driver, and the screen finishes. Loading goes
 * through ProcCarDriverImpl with flag 2, and hideLoading fills the adapter from getDriverList. The
 * day arrows update only the date shown and held by the adapter; no new fetch is made.
 */
package lib.goaltall.core.common_moudle.activity.oa.car;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.DateTimeUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.adapter.proc.ProcDriverAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.SelCarList;
import lib.goaltall.core.common_moudle.entrty.proc.SelDriverList;
import lib.goaltall.core.common_moudle.model.proc.ProcCarDriverImpl;

/**
 * 分配司机
 * */

public class SelectDriverActivity extends GTBaseActivity implements ILibView,View.OnClickListener {
	private ImageView ivPre,ivNext;
	private TextView tvDate;
	private ListView lvDriver;
	private LinearLayout nodataLay;
	private ProcDriverAdapter driverAdapter;
	/**
	 * Read from the intent in initData; the adapter callback uses it only when a row is tapped.
	 */
	private SelCarList selCar;
	private String currDate;

	ProcCarDriverImpl procCarDriverImpl;
	@Override
	protected ILibPresenter<ILibView> createPresenter() {
		procCarDriverImpl = new ProcCarDriverImpl();
		return new ILibPresenter<ILibView>(procCarDriverImpl);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_select_driver);
	}

	@Override
	protected void init() {
		initView();
		addListener();
		initData();
	}
	
	private void initView() {
		initHead("分配司机", 1, 0);
		// Both extras come from SelectCarActivity; driverId marks the currently assigned driver in
		// the list.
		String driverId = getIntent().getStringExtra("driverId");
		String orderTime = getIntent().getStringExtra("orderTime");
		tvDate = (TextView) findViewById(R.id.tv_date);
		ivPre = (ImageView)findViewById(R.id.iv_pre);
		ivNext = (ImageView) findViewById(R.id.iv_next);
		lvDriver = (ListView)findViewById(R.id.lv_driver);
		nodataLay = (LinearLayout) findViewById(R.id.nodata_lay);
		driverAdapter = new ProcDriverAdapter(context);
		driverAdapter.setSelectId(driverId);
		driverAdapter.setCurrentDate(currDate);
		driverAdapter.setOrderTime(orderTime);
		lvDriver.setAdapter(driverAdapter);
	}

	private void addListener() {
		ivPre.setOnClickListener(this);
		ivNext.setOnClickListener(this);
		driverAdapter.setT(new LibBaseCallback() {
			@Override
			public void callback(String type, Object t) {
				// Type "1" carries the tapped SelDriverList. Result code 80 and the keys "car" and
				// "driver" match what SelectCarActivity forwards, so its caller reads the same
				// result from either screen.
				if ("1".equals(type)) {
					SelDriverList dirver = (SelDriverList) t;
					Intent intent = new Intent();
					intent.putExtra("car", selCar);
					intent.putExtra("driver", dirver);
					setResult(80, intent);
					finish();
				}
			}
		});
	}

	private void initData() {
		selCar = (SelCarList) getIntent().getSerializableExtra("car");
		currDate = DateTimeUtils.getStringDate(DateTimeUtils.yyyyMMDD);
		tvDate.setText(currDate);
		procCarDriverImpl.setFlg(2);
		iLibPresenter.fetch();
	}

	private void lastDay() {
		// Computed from tvDate's text, which initData wrote in the same yyyyMMDD format that
		// preNextDay reads back.
		currDate = DateTimeUtils.preNextDay(tvDate.getText().toString(), "pre");
		tvDate.setText(currDate);
		driverAdapter.setCurrentDate(currDate);

	}

	private void nextDay() {
		currDate = DateTimeUtils.preNextDay(tvDate.getText().toString(), "next");
		tvDate.setText(currDate);
		driverAdapter.setCurrentDate(currDate);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_pre) {
			lastDay();
		} else if (view.getId() == R.id.iv_next){
			nextDay();
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showLoading() {
		DialogUtils.showLoadingDialog(context, "加载中...");
	}

	@Override
	public void hideLoading(String status, String msg, List<?> list) {
		DialogUtils.cencelLoadingDialog();
		if ("err".equals(status)) {
			toast(msg);
		} else if ("ok".equals(status)) {
			// currDate is passed again so the adapter has the day that was shown when the data
			// arrived.
			driverAdapter.setCurrentDate(currDate);
			driverAdapter.setData(procCarDriverImpl.getDriverList());
			noData(procCarDriverImpl.getDriverList());
		}
	}

	private void noData(List<?> list){
		// A null or empty list hides the ListView and shows the no-data layout instead.
		if (list != null && list.size() > 0) {
			lvDriver.setVisibility(View.VISIBLE);
			nodataLay.setVisibility(View.GONE);
		} else {
			lvDriver.setVisibility(View.GONE);
			nodataLay.setVisibility(View.VISIBLE);
		}
	}
	
}
