/*
 * Lets the user pick a car for a booking, then hands off to the driver screen and returns both
 * choices to whoever opened it. init binds the views, wires the listeners and fetches the car list
 * through ProcCarDriverImpl, whose result arrives in hideLoading. Tapping a car row opens
 * SelectDriverActivity with request code 80, and its reply is forwarded with result code 80 before
 * this screen closes. The previous and next arrows change only the day shown in tvDate and held by
 * the adapter, without fetching again.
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
import lib.goaltall.core.common_moudle.adapter.proc.ProcCarAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.SelCarList;
import lib.goaltall.core.common_moudle.entrty.proc.SelDriverList;
import lib.goaltall.core.common_moudle.model.proc.ProcCarDriverImpl;

/**
 * 分配车辆
 * */

public class SelectCarActivity extends GTBaseActivity implements ILibView,View.OnClickListener {
	private ImageView ivPre,ivNext;
	private TextView tvDate;
	private ListView lvCar;
	private LinearLayout nodataLay;
	private ProcCarAdapter carAdapter;
	private String currDate;
	/**
	 * Both come from the launching intent and are passed on to the driver screen, where driverId
	 * marks the current driver.
	 */
	private String driverId,orderTime;//当前选择司机id、选择时间

	ProcCarDriverImpl procCarDriverImpl;
	@Override
	protected ILibPresenter<ILibView> createPresenter() {
		procCarDriverImpl = new ProcCarDriverImpl();
		return new ILibPresenter<ILibView>(procCarDriverImpl);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_select_car);
	}

	@Override
	protected void init() {
		initView();
		addListener();
		initData();
	}
	
	private void initView() {
		initHead("分配车辆", 1, 0);
		// carId pre-selects the matching row in the adapter; a missing extra leaves it null.
		String carId = getIntent().getStringExtra("carId");
		driverId = getIntent().getStringExtra("driverId");
		orderTime = getIntent().getStringExtra("orderTime");
		tvDate = (TextView) findViewById(R.id.tv_date);
		ivPre = (ImageView) findViewById(R.id.iv_pre);
		ivNext = (ImageView) findViewById(R.id.iv_next);
		lvCar = (ListView)findViewById(R.id.lv_car);
		nodataLay = (LinearLayout) findViewById(R.id.nodata_lay);
		carAdapter = new ProcCarAdapter(context);
		carAdapter.setSelectId(carId);
		carAdapter.setOrderTime(orderTime);
		lvCar.setAdapter(carAdapter);
	}

	private void addListener() {
		ivPre.setOnClickListener(this);
		ivNext.setOnClickListener(this);
		// Adapter callback type "1" carries the tapped SelCarList; other types are ignored.
		carAdapter.setT(new LibBaseCallback() {
			@Override
			public void callback(String type, Object t) {
				if ("1".equals(type)) {
					SelCarList car = (SelCarList) t;
					Intent intent = new Intent(context,SelectDriverActivity.class);
					intent.putExtra("car",car);
					intent.putExtra("driverId",driverId);
					intent.putExtra("orderTime", orderTime);
					startActivityForResult(intent, 80);
				}
			}
		});
	}

	private void initData() {
		currDate = DateTimeUtils.getStringDate(DateTimeUtils.yyyyMMDD);
		tvDate.setText(currDate);
		// Flag 1 is set before fetch. The driver screen sets 2 on its own model instance and reads
		// getDriverList instead of getCarList.
		procCarDriverImpl.setFlg(1);
		iLibPresenter.fetch();
	}

	private void lastDay() {
		// The new day is computed from the text currently shown, not from currDate, so each
		// handler writes the result to both to keep them in step.
		currDate = DateTimeUtils.preNextDay(tvDate.getText().toString(), "pre");
		tvDate.setText(currDate);
		carAdapter.setCurrentDate(currDate);

	}

	private void nextDay() {
		currDate = DateTimeUtils.preNextDay(tvDate.getText().toString(), "next");
		tvDate.setText(currDate);
		carAdapter.setCurrentDate(currDate);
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
			// The adapter gets the current day again whenever new data arrives; a null or empty
			// list switches to the no-data layout.
			carAdapter.setCurrentDate(currDate);
			carAdapter.setData(procCarDriverImpl.getCarList());
			noData(procCarDriverImpl.getCarList());
		}
	}


	private void noData(List<?> list){
		if (list != null && list.size() > 0) {
			lvCar.setVisibility(View.VISIBLE);
			nodataLay.setVisibility(View.GONE);
		} else {
			lvCar.setVisibility(View.GONE);
			nodataLay.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code is checked. Null data, as when the driver screen is closed with
		// back, closes this screen too without setting a result.
		if (requestCode == 80) {
			if (data != null) {
				SelCarList car =(SelCarList) data.getSerializableExtra("car");
				SelDriverList driver = (SelDriverList) data.getSerializableExtra("driver");
				Intent intent = new Intent();
				intent.putExtra("car", car);
				intent.putExtra("driver", driver);
				setResult(80, intent);
				finish();
			} else {
				finish();
			}
		} 
	}
	
}
