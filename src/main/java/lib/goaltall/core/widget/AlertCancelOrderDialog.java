/*
 * Shows a bottom-anchored, full-width list of SysUser check boxes and records which rows are
 * checked. Callers must call builder() first, since it creates the Dialog and binds every view the
 * other methods use, then setMeg with the users, optional button listeners, and show. Selection
 * state lives in the outer class: map marks checked positions, and lsst and lsstId are parallel
 * arrays holding each checked row's real name and id, or null for unchecked rows. The inner
 * adapter writes that state from each check box listener, and getSysUser and getSysUserId hand
 * back the arrays.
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

public class AlertCancelOrderDialog {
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
	/**
	 * Indexed by list position; a slot holds the row's real name while it is checked and null
	 * otherwise.
	 */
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
	 * Key is a row position, present only while that row is checked; getView reads it to restore
	 * check state when rows are rebuilt during scrolling.
	 */
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

	public AlertCancelOrderDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Must run before setMeg, setTitle, the button setters or show, since all of them use the
	 * views and dialog created here.
	 */
	public AlertCancelOrderDialog builder() {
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
		// Full width with content height, anchored at the bottom by the gravity above, makes the
		// dialog a bottom sheet.
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; 
		// 将属性设置给窗体
		dialogWindow.setAttributes(lp);
		return this;
	}

	/**
	 * A null list only logs and leaves adapter, arrays and map untouched. Otherwise both arrays
	 * are reallocated to the list size with every slot null and map is cleared, so no selection
	 * carries over; for three users both arrays get length 3.
	 */
	public AlertCancelOrderDialog setMeg(List<SysUser> list) {
		if(list==null){
			Log.e("取消条目", "meizhi");
		}else{
			dialogAdapter = new DialogAdapter(context,list);
			listview.setAdapter(dialogAdapter);
			lsst = new String[list.size()];
			lsstId = new String[list.size()];
			if (map.size() > 0) {
				map.clear();
			}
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
	
	public AlertCancelOrderDialog setItemOnclick(AdapterView.OnItemClickListener listener){
		listview.setOnItemClickListener(listener);
		return this;
	}

	/**
	 * Returns the same array as getLsst, with null at every unchecked position, so callers must
	 * skip nulls.
	 */
	public String[] getSysUser(){
		return lsst;
	}
	
	public String[] getSysUserId(){
		return lsstId;
	}
	
	/**
	 * Runs the caller's listener and then dismisses; the listener must not be null.
	 */
	public AlertCancelOrderDialog setPositiveButton(final View.OnClickListener listener) {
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
	 * Unlike the positive button this does not dismiss, so the listener must close the dialog
	 * itself if needed.
	 */
	public AlertCancelOrderDialog setNegativeButton(final View.OnClickListener listener) {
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

		// The default dismiss is wired only when neither button was set; if only the negative one
		// was set, tv_cancel_dialog keeps no listener.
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

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * A fresh row is inflated on every call, ignoring contentView. The listener is attached
		 * before the check state is restored, so the restoring setChecked fires it: a checked
		 * position rewrites its lsst, lsstId and map entries with the same values, and an
		 * unchecked one nulls its slots.
		 */
		public View getView(final int position, View contentView, ViewGroup parent) {

			final String user = list.get(position).getRealName();

			contentView = View.inflate(context, R.layout.dialog_item, null);
			final CheckBox textView = (CheckBox) contentView.findViewById(R.id.id_checkbox_1);
			textView.setText(user);

			textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						textView.setTextColor(context.getResources().getColor(R.color.color_FBC841));

						lsst[position]= textView.getText().toString(); // 选择文字
						lsstId[position]= list.get(position).getId(); // 选择ID
					} else {
						textView.setTextColor(context.getResources().getColor(R.color.color_000000));
						lsst[position]= null;
						lsstId[position]= null;
					}

					// 当CheckBox状态发生改变时，把它的状态(true or false)保存到map中
					if (isChecked) {
						map.put(position, true);
					} else {
						map.remove(position);
					}
				}
			});
			// Rows with no map entry come back unchecked in black; rows in map come back checked
			// in the highlight color.
			if (map == null || !map.containsKey(position)) {
				// 如果当前的position 没有被选中
				textView.setChecked(false);
				textView.setTextColor(context.getResources().getColor(R.color.color_000000));
			} else {
				// 如果当前的position 被选中
				textView.setChecked(true);
				textView.setTextColor(context.getResources().getColor(R.color.color_FBC841));
			}

			return contentView;
		}
	}
	
}
