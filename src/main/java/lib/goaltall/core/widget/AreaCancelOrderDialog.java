/*
 * Shows a bottom-anchored, full-width list of SysUser check boxes, storing each row's selection on
 * the user object itself through its list-sign flag. builder() must run first, since it creates
 * the Dialog and binds every view, then setMeg supplies the users, and getSysUser returns the
 * adapter's list so callers read the flag per user. Initial check states come from the flags
 * already on the objects, so a caller can preselect rows before showing. Positive-button and
 * default-dismiss wiring follow the same rules as the other bottom list dialog.
 */
package lib.goaltall.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.SysUser;

public class AreaCancelOrderDialog {
	private Context context;
	private Dialog dialog;
	private TextView tv_cancel_dialog_title;
	private ListView listview;
	private TextView tv_cancel_dialog;
	private TextView tv_cancel_dialog_ok;
	private ImageView iv_cancel_order_delete;
	private SysUser sysUser;
	private Display display;
	private Button btn_neg;
	private int checkednum;
	private String[] lsst;
	private String[] lsstId;
			
	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;
	private List<SysUser> listUser = new ArrayList<SysUser>();
	private DialogAdapter dialogAdapter;
	List<Boolean> currentItem = new ArrayList<Boolean>();
	
	public String[] getLsst() {
		return lsst;
	}

	public void setLsst(String[] lsst) {
		this.lsst = lsst;
	}

	public String[] getLsstId() {
		return lsstId;
	}

	public void setLsstId(String[] lsstId) {
		this.lsstId = lsstId;
	}

	/**
	 * Not read or written anywhere in this class; selection lives on the SysUser objects.
	 */
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

	public AreaCancelOrderDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Must run before setMeg, setTitle, the button setters or show, since all of them use the
	 * views and dialog created here.
	 */
	public AreaCancelOrderDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.cancel_order_bottom_dialog, null);

		// 获取自定义Dialog布局中的控件
		tv_cancel_dialog_title = (TextView) view
				.findViewById(R.id.tv_cancel_dialog_title);
		listview = (ListView) view.findViewById(R.id.listview);
		tv_cancel_dialog = (TextView) view
				.findViewById(R.id.tv_cancel_dialog);
		tv_cancel_dialog_ok = (TextView) view
				.findViewById(R.id.tv_cancel_dialog_ok);
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.listDialogWindowAnim); // 添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; 
		// 将属性设置给窗体
		dialogWindow.setAttributes(lp);
		return this;
	}

	/**
	 * A null list only logs and leaves the adapter unchanged. No arrays are sized here because
	 * check state is written straight onto the given objects.
	 */
	public AreaCancelOrderDialog setMeg(List<SysUser> list) {
		if(list==null){
			Log.e("取消条目", "meizhi");
		}else{
			dialogAdapter = new DialogAdapter(context,list);
			listview.setAdapter(dialogAdapter);
			// This replaces any listener set earlier through setItemOnclick, so call
			// setItemOnclick after setMeg for it to take effect.
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					listUser.add(list.get(position));
				}
			});
		}
		return this;
	}
	
	public void setTitle(String meg){
		tv_cancel_dialog_title.setText(meg);
	}
	
	public AreaCancelOrderDialog setItemOnclick(AdapterView.OnItemClickListener listener){
		listview.setOnItemClickListener(listener);
		return this;
	}

	/**
	 * Needs an earlier setMeg with a non-null list, since dialogAdapter is null until then;
	 * returns the caller's own objects, with their flags updated by the check boxes.
	 */
	public List<SysUser> getSysUser(){
		return dialogAdapter.getList();
	}
	
	/**
	 * lsstId is only assigned through setLsstId in this class.
	 */
	public String[] getSysUserId(){
		return lsstId;
	}
	
	/**
	 * Runs the caller's listener and then dismisses; the listener must not be null.
	 */
	public AreaCancelOrderDialog setPositiveButton(final View.OnClickListener listener) {
		showPosBtn = true;
		tv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Does not dismiss, so the listener must close the dialog itself if needed.
	 */
	public AreaCancelOrderDialog setNegativeButton(final View.OnClickListener listener) {
		showNegBtn = true;
		tv_cancel_dialog_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
		return this;
	}

	private void setLayout() {

		// The default dismiss is wired only when neither button was set.
		if (!showPosBtn && !showNegBtn) {
			tv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}

	public void show() {
		setLayout();
		dialog.show();
	}
	
	public void dissmiss() {
		setLayout();
		dialog.dismiss();
	}
	
	class DialogAdapter extends BaseAdapter {
		private Context context;
		private List<SysUser> list;
		int tvSelect = 0;

		public DialogAdapter(Context context, List<SysUser> list) {
			this.context = context;
			this.list = list;
		}

		public List<SysUser> getList() {
			return list;
		}

		/**
		 * Swaps the backing list without notifying the ListView, so visible rows change only when
		 * they are next rebuilt.
		 */
		public void setList(List<SysUser> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * A fresh row is inflated on every call. Here the check state is restored from the flag
		 * before the listener is attached, so restoring does not fire the listener; only a user
		 * tap changes the flag and the text color.
		 */
		@Override
		public View getView(final int position, View contentView, ViewGroup parent) {

			final String user = list.get(position).getRealName();

			contentView = View.inflate(context, R.layout.dialog_item, null);
			final CheckBox textView = (CheckBox) contentView.findViewById(R.id.id_checkbox_1);
			textView.setText(user);

			if(list.get(position).isListSign()){
				textView.setChecked(true);
				textView.setTextColor(context.getResources().getColor(R.color.color_FBC841));
			}else {
				textView.setChecked(false);
				textView.setTextColor(context.getResources().getColor(R.color.color_000000));
			}

			textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						list.get(position).setListSign(true);
						textView.setTextColor(context.getResources().getColor(R.color.color_FBC841));
					} else {
						list.get(position).setListSign(false);
						textView.setTextColor(context.getResources().getColor(R.color.color_000000));
					}
				}
			});

			return contentView;
		}
	}
	
}
