/*
 * Shows a full-width list dialog anchored to the bottom of the screen, in either single-pick or
 * multi-pick mode. The constructor does all window setup and binds a DialogListAdapter. setData
 * then supplies the items and the attribute name the adapter shows. In single mode a tap dismisses
 * and sends the item with code "1". After selChkbox, taps toggle entries in the adapter's
 * selection map, and OK sends the selected keys joined by commas.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.CustomDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.adapter.DialogListAdapter;
import lib.goaltall.core.utils.LKToastUtil;

public class DialogListItem<T> extends CustomDialog {

	View view;

	TextView title,cen,ok;
	public DialogListAdapter vp;
	ListView listv; 
	/**
	 * Must hold the same items the adapter shows, because click handling indexes this list by row
	 * position.
	 */
	List<T> listData;
	LibBaseCallback call;
	ImageView iv_close;

	/**
	 * Read on each click; with none set, single taps only dismiss and OK in multi mode only
	 * dismisses.
	 */
	public void setT(LibBaseCallback call) {
		this.call = call;
	}

	public DialogListItem(Context context) {
		super(context, R.style.quick_option_dialog);
		// An empty title is skipped by setTitleText, so the layout's own title text stays until
		// setTitleText is called.
		initUI(context,"",true);
	}

	public void initUI(final Context context, String titleText,
			boolean isCancel) { 

		view = View.inflate(context, R.layout.dialog_custom_list, null);
		setContentView(view);
		setCanceledOnTouchOutside(isCancel);
		setCancelable(isCancel);
		title=(TextView)view.findViewById(R.id.d_title);
		listv=(ListView)view.findViewById(R.id.lay_list);

		cen = (TextView) view.findViewById(R.id.d_cen);
		ok = (TextView) view.findViewById(R.id.d_ok);
		setTitleText(titleText);

		vp=new DialogListAdapter<T>(context);
		listv.setAdapter(vp);
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Multi-pick mode: the key from vp.getName toggles the entry in the selection map,
				// so tapping a row twice deselects it. Items sharing a key share one entry.
				if(vp.isCheckbox()){
					T t = listData.get(i);
					String key = vp.getName(t);

					// 列表多选保存选中的key
					if(vp.getSelMap().get(key) != null){
						vp.getSelMap().remove(key);
					}else{
						vp.getSelMap().put(key, t);
					}
					vp.notifyDataSetChanged();
				}else{
					// Dismisses before calling back, so the callback runs after the dialog has
					// started closing.
					dismiss();
					if (call != null) {
						call.callback("1", listData.get(i));
					}
				}
			}
		});
		
		getWindow().setGravity(Gravity.BOTTOM);// 设置靠下
		getWindow().setBackgroundDrawable(null);
		WindowManager m = this.getWindow().getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// Uses the display width so the dialog spans the screen; the cancel flags were already
		// applied above.
		p.width = d.getWidth(); // 宽度
		getWindow().setAttributes(p); // 设置生效
	}
	
	
	public void  setTitleText(String str){
		if(!TextUtils.isEmpty(str)) title.setText(str);
	}
	
	/**
	 * Sets both the local list and the adapter from the same list, keeping row positions in step
	 * for the click handler.
	 */
	public void setData(List<T> listData,String item){
		this.listData = listData;
		vp.setAttName(item);
		vp.setData(listData);
	}

	public void setShowName(String item){
		vp.setAttName(item);
	}
	
	public List<T> getListData() {
		return listData;
	}

	/**
	 * Updates only the local list, not the adapter, so positions can drift from what is shown
	 * unless the adapter already holds the same list.
	 */
	public void setListData(List<T> listData) {
		this.listData = listData;
	}

	/**
	 * Switches to multi-pick: shows cancel and OK and turns on checkboxes; taps then stop
	 * dismissing and toggle selection.
	 */
	public void selChkbox(){
		cen.setVisibility(View.VISIBLE);
		ok.setVisibility(View.VISIBLE);
		// 显示checkbox
		vp.setCheckbox(true);

		cen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(call != null){
					String selS = "";
					// For keys a and b the loop builds "a,b," and the substring trims the last
					// comma to "a,b"; the order follows the map's iteration.
					if(vp.getSelMap() != null && vp.getSelMap().size() > 0){
						Iterator iterator = vp.getSelMap().entrySet().iterator();
						while(iterator.hasNext()) {
							Map.Entry entry = (Map.Entry) iterator.next();
							selS += (String) entry.getKey() + ",";
						}
						selS = selS.substring(0,selS.length() -1);
						call.callback("1",selS);
						dismiss();
					}else{
						// With nothing selected, a toast is shown and the dialog stays open.
						LKToastUtil.showToastShort("请至少选择一项");
					}
				}else{
					dismiss();
				}
			}
		});
	}
}
