/*
 * Fragment that shows one green-channel application record (a GreenApply) and offers cancel,
 * reapply or approval actions depending on its status and the user type. The host calls
 * setDeferCharge, which shares the record with GreenDetailInfoImpl and runs initData. initData
 * fills the labelled fields, the fee item list, the total and the attachment picker.
 * createPresenter and setDeferCharge both create the model lazily, so whichever runs first makes
 * the one instance they share. initData writes to views bound in init, so setDeferCharge must be
 * called after init. Fetch results come back through hideLoading, and a success is reported to the
 * caller's callback.
 */
package lib.goaltall.core.common_moudle.activity.oa.green;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.NoScrollListView;
import com.support.core.utils.DataConver;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseFragment;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.activity.proc.ApprovalOption;
import lib.goaltall.core.common_moudle.adapter.welcome.WelGreenDetailAdapter;
import lib.goaltall.core.common_moudle.entrty.welcome.DeferChargeInfoChildList;
import lib.goaltall.core.common_moudle.entrty.welcome.GreenApply;
import lib.goaltall.core.common_moudle.model.wel.GreenDetailInfoImpl;
import lib.goaltall.core.conf.GT_Config;

public class GreenDetailInfo extends GTBaseFragment implements ILibView{
	NoScrollListView listv;
	Button btnCent,btnReset;
	LableEditText gStatus,sName,type,time ,schNo,sCard,sYuanxi,sMajor,sClass,sHuankuan;
	LableEditText sLinkPhone,sPayYear,sApply,moneryCount;
	TextView sRemark;
	GreenApply deferCharge;
	/**
	 * Set through setI; after a successful fetch it receives type "1" with an empty string.
	 */
	LibBaseCallback call;
	WelGreenDetailAdapter vp;
	ImageGridSelPicker imgPick;
	String isApproval = "";
	public void setI(LibBaseCallback call){
		this.call = call;
	}

	/**
	 * Stores the string under the "info" argument key.
	 */
	public static GreenDetailInfo  newInstance(String string){
		Bundle args = new Bundle ();
		GreenDetailInfo fragment = new GreenDetailInfo();
		args.putString("info",string);
		fragment.setArguments(args);
		return fragment;
	}
	GreenDetailInfoImpl greenDetailInfoImpl;

	@Override
	protected ILibPresenter<ILibView> createPresenter() {
		if (greenDetailInfoImpl == null) {
			greenDetailInfoImpl = new GreenDetailInfoImpl();
		}
		return new ILibPresenter<ILibView>(greenDetailInfoImpl);
	}

	@Override
	protected View setLayout(LayoutInflater inflater) {
		return getLayoutView(inflater, R.layout.wel_green_detail_info);
	}

	@Override
	protected void init() {
		listv = (NoScrollListView)view.findViewById(R.id.g_listv);
		imgPick = (ImageGridSelPicker)view.findViewById(R.id.lay_imgpack);
		gStatus =(LableEditText) view.findViewById(R.id.g_status);
		sName =(LableEditText) view.findViewById(R.id.s_name);
		type =(LableEditText) view.findViewById(R.id.s_type);
		time =(LableEditText) view.findViewById(R.id.s_time);
		schNo =(LableEditText) view.findViewById(R.id.s_sch_no);
		sCard =(LableEditText) view.findViewById(R.id.s_card);
		sYuanxi =(LableEditText) view.findViewById(R.id.s_yaunxi);
		sMajor =(LableEditText) view.findViewById(R.id.s_major);
		sClass =(LableEditText) view.findViewById(R.id.s_class);
		sHuankuan =(LableEditText) view.findViewById(R.id.s_huankuan);
		sLinkPhone =(LableEditText) view.findViewById(R.id.s_linkphone);
		sPayYear =(LableEditText) view.findViewById(R.id.s_payyear);
		sApply =(LableEditText) view.findViewById(R.id.s_apply);
		moneryCount =(LableEditText) view.findViewById(R.id.g_moery_count);
		sRemark =(TextView) view.findViewById(R.id.s_remark);

		btnCent =(Button) view.findViewById(R.id.btn_cen);
		btnReset =(Button) view.findViewById(R.id.btn_reset);
		btnCent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clickCen();
			}
		});
		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clickReset();
			}
		});

		vp = new WelGreenDetailAdapter(context);

		listv.setAdapter(vp);
		vp.setShowLine(false);


	}

	@Override
	public void hideLoading(String status, String msg, List<?> list) {
		// "ok" shows the message and notifies the callback; "fileList" loads the photo entries
		// from the model into the picker; any other status is only shown as a toast.
		if ("ok".equals(status)) {
			toast(msg);
			if (call != null)
				call.callback("1","");
		} else if ("fileList".equals(status)) {
			/**
			 * 照片数据
			 * */
			imgPick.setListData(greenDetailInfoImpl.getfList());
		} else {
			toast(msg);
		}
	}

	@Override
	public void showLoading() {

	}
	public void initData() {
		// With a null record nothing is filled and the buttons keep their layout state.
		if(deferCharge != null){
			gStatus.setText(deferCharge.getApplyStatus());
			sHuankuan.setText(deferCharge.getRefundTime());//还款时间
			sPayYear.setText(deferCharge.getPaySchoolYear());//缴费学年
			sName.setText(deferCharge.getStudentName());
			// A "缓交" record shows its more specific deferPaymentType as the type; other records
			// show the type as stored.
			if ("缓交".equals(deferCharge.getType())) {
				type.setText(deferCharge.getDeferPaymentType());
			} else {
				type.setText(deferCharge.getType());
			}
			time.setText(deferCharge.getCreateTime());
			schNo.setText(deferCharge.getStudentNo());
			sCard.setText(deferCharge.getIdentityNo());
			sYuanxi.setText(deferCharge.getDeptName());
			sMajor.setText(deferCharge.getMajorName());
			sClass.setText(deferCharge.getClassName());
			sHuankuan.setText(deferCharge.getRefundTime());
			sLinkPhone.setText(deferCharge.getContactNumber());
			vp.setData(deferCharge.getDeferChargeInfoChildList());
			sRemark.setText(deferCharge.getCauseDescription());
			//是否申请缓交记录
			sApply.setText(deferCharge.getDeferPaymentRecordFlag()==0?"否":"是");
			//总费用
			if (deferCharge.getDeferChargeInfoChildList() != null && deferCharge.getDeferChargeInfoChildList().size() > 0) {
				float moenryCount = 0f;
				for (DeferChargeInfoChildList child:deferCharge.getDeferChargeInfoChildList()) {
					if (!TextUtils.isEmpty(child.getMoney()))
						moenryCount +=Float.parseFloat(child.getMoney());
				}
				moneryCount.setText(DataConver.doubleConverTwoDecimal(String.valueOf(moenryCount)));
 			}
			//默认预览照片
			if (!TextUtils.isEmpty(deferCharge.getAccessory())) {
				imgPick.setIds(deferCharge.getAccessory());
			}
			/**
			 * 按审批状态切换取消/重新申请按钮
			 * */
			if("审批完成".equals(gStatus.getText().toLowerCase())){
				btnCent.setVisibility(View.GONE);
				btnReset.setVisibility(View.GONE);
			}else if("不通过".equals(gStatus.getText().toLowerCase())){
				if (!GT_Config.sysUser.getUserType().equals("2")) {
					btnCent.setVisibility(View.GONE);
					btnReset.setVisibility(View.GONE);
				} else {
					btnCent.setVisibility(View.GONE);
					btnReset.setVisibility(View.VISIBLE);
				}
			}else{
				btnCent.setVisibility(View.VISIBLE);
				btnReset.setVisibility(View.GONE);
			}
			/**
			 * 如果不是面向学生则不显示撤销重置按钮
			 * */
			if (!GT_Config.sysUser.getUserType().equals("2")) {
				btnReset.setVisibility(View.GONE);
				btnCent.setText("前往审批");
				btnCent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Opens ApprovalOption with the finance model, the complete URL, the
						// process id and the record, then finishes the host activity right away.
						Intent intent = new Intent(context, ApprovalOption.class);
						intent.putExtra("approval_model", "finance");
						intent.putExtra("approval_url", "deferChargeInfo/complete");
						intent.putExtra("processId", deferCharge.getProceessId());
						intent.putExtra("bean", deferCharge);
						startActivityForResult(intent, 10);
						getActivity().finish();
					}
				});
			}
			/**
			 * 如果节点类似现场办理则不显示审批按钮
			 * */
			if ("现场办理".equals(deferCharge.getTransactType())) {
				btnCent.setVisibility(View.GONE);
			}
		}
	}

	public GreenApply getDeferCharge() {
		return deferCharge;
	}

	public void setDeferCharge(GreenApply deferCharge) {
		// Setting the record refreshes the display at once through initData.
		this.deferCharge = deferCharge;
		if (greenDetailInfoImpl == null) {
			greenDetailInfoImpl = new GreenDetailInfoImpl();
		}
		greenDetailInfoImpl.setDeferCharge(deferCharge);
		initData();
	}

	/**
	 * Asks for confirmation first. The dialog is dismissed for any choice, and only the confirm
	 * choice (type "1") sets flag 2 and fetches.
	 */
	public void clickCen() {
		Bitmap bitmap= BitmapFactory.decodeResource( getResources(), R.drawable.wel_icon_back);
		final DialogConfrim dialog = new DialogConfrim(context, "是否确认取消申请缓缴?取消后可以再次进入绿色通道页面进行重新提交。",bitmap);
		dialog.setVisibale(1, 1);
		dialog.buildShow();
		dialog.setI(new LibBaseCallback() {
			@Override
			public void callback(String type, Object t) {
				dialog.dismiss();
				if ("1".equals(type)) {
					greenDetailInfoImpl.setFlag(2);
					iLibPresenter.fetch();
				}
			}
		});
	}

	/**
	 * 重新申请
	 * */
	public void clickReset() {
		// Relies on deferCharge being set. The record and its school year are passed to the apply
		// screen, and the host activity finishes right after.
		Intent intent = new Intent(context, GreenApplyActivity.class);
		intent.putExtra("item", deferCharge);
		intent.putExtra("schoolYear", deferCharge.getPaySchoolYear());
		startActivityForResult(intent, 100);
		getActivity().finish();
	}

	public String getIsApproval() {
		return isApproval;
	}

	public void setIsApproval(String isApproval) {
		this.isApproval = isApproval;
	}
	
}
