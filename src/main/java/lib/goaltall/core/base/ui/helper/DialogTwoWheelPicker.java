/*
 * Shows a two-level picker: the left wheel lists categories and the right wheel lists the entries
 * under the chosen category. setData splits each item's data type on "---" into a category and an
 * entry, groups them in a map and fills both wheels. The key wheel's listener reloads the value
 * wheel whenever the category changes. OK joins the chosen pair back with "---" and passes it to
 * the callback set with setT. The selection lives in curIndex and valueIndex, so setData must run
 * before OK is tapped.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.custom.WheelView;
import com.support.core.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.loopview.LoopView;
import lib.goaltall.core.base.ui.loopview.OnItemSelectedListener;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.Dictionary;

public class DialogTwoWheelPicker<T> extends CustomDialog implements WheelView.OnWheelViewListener<T> {
    private String TAG = "DialogWheelPicker";
    View view;
    LoopView keyWheel,valueWheel;
    TextView title, cen, ok;
    LibBaseCallback call;
    List<T> listData;
    /**
     * curIndex indexes keyList; valueIndex indexes the list mapped to that key. setData resets
     * both to 0.
     */
    int curIndex,valueIndex;
    List<String> keyList = new ArrayList<>();
    /**
     * Maps each category to its entries in the order the items were given; keyList holds the same
     * keys for the key wheel.
     */
    Map<String, List<String>> data = new HashMap<>();

    public DialogTwoWheelPicker(Context context) {
        super(context, R.style.quick_option_dialog);
        initUI(context, "", true);
    }

    public void setT(LibBaseCallback call) {
        this.call = call;
    }

    public void initUI(Context context, String titlestr, boolean isCanclelable) {
        view = View.inflate(context, R.layout.dialog_custom_two_wheel, null);
        setContentView(view);
        setCanceledOnTouchOutside(isCanclelable);
        setCancelable(isCanclelable);
        this.title = (TextView) view.findViewById(R.id.d_title);
        this.cen = (TextView) view.findViewById(R.id.d_cen);
        this.ok = (TextView) view.findViewById(R.id.d_ok);

        keyWheel = (LoopView) view.findViewById(R.id.key_wheel);
        valueWheel = (LoopView) view.findViewById(R.id.value_wheel);

        setTitleText(titlestr);
        cen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != call) {
                    // Example: items "A---x", "A---y", "B---z" give A→[x,y] and B→[z]. Choosing A
                    // and then its second entry sends "A---y".
                    List<String> valueList =  data.get(keyList.get(curIndex));
                    String backStr = keyList.get(curIndex)+"---"+valueList.get(valueIndex);
                    call.callback("1", backStr);
                }
                dismiss();
            }
        });
        keyWheel.setListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                curIndex = index;
                // The old entry index belongs to the previous category's list, so it is reset
                // along with the new list.
                valueIndex = 0;
                valueWheel.setItems(data.get(keyList.get(index)));
            }
        });

        valueWheel.setListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                valueIndex = index;
            }
        });

        // Docks the dialog at the bottom and widens it to the full width of the display.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(null);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public void setTitleText(String v) {
        if (!TextUtils.isEmpty(v)) {
            title.setText(v);
        }

    }

    public void setData(List<T> data,String nameAtt) {
        listData = data;
        this.data.clear();
        keyList.clear();
        for (int i = 0; i < listData.size(); i++) {
            // Each item is cast to Dictionary, so T must be Dictionary or a subclass. Only the
            // first two "---" parts are used; any further parts are ignored.
            Dictionary aa  = (Dictionary) listData.get(i);
            String level[] = aa.getDataType().split("---");
            if (this.data.containsKey(level[0])) {
                this.data.get(level[0]).add(level[1]);
            } else {
                List<String> temp = new ArrayList<>();
                temp.add(level[1]);
                this.data.put(level[0], temp);
            }
        }

        // The "信息类" category is kept only when the current user's type is "1". It is removed
        // before keyList is built, so it never reaches the key wheel.
        if (!GT_Config.sysUser.getUserType().equals("1")){
            this.data.remove("信息类");
        }

        // keyList and the map were cleared above, so only this call's entries are listed.
        for (String key:this.data.keySet()) {
            keyList.add(key);
        }

        keyWheel.setAttName(nameAtt);
        keyWheel.setItems(keyList);

        curIndex = 0;
        valueIndex = 0;
        // Starts the value wheel on the first category's entries, matching curIndex 0.
        List<String> valueList =  this.data.get(keyList.get(0));
        valueWheel.setItems(valueList);

        keyWheel.setCurrentPosition(curIndex);
        valueWheel.setCurrentPosition(valueIndex);

    }

    public void setShowName(String att) {
    }

    @Override
    public void onSelected(int selectedIndex, T item) {
        // Only logs; selection state is tracked by the LoopView listeners instead.
        Log.d(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
    }

    public List<T> getListData() {
        return listData;
    }
}
