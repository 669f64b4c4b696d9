/*
 * Shows a bottom-docked single-wheel picker and reports the result through
 * WheelCallPickerInterface, with separate confirm and cancel calls. setData loads the list and
 * resets the selection to the first item. The wheel listener keeps curIndex in step with the
 * user's scrolling. OK passes listData.get(curIndex) to callConformback, and Cancel calls
 * callCancleback, so setData must run before OK is tapped.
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

import com.support.core.ui.custom.WheelView;
import com.support.core.ui.dialog.CustomDialog;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.adapter.DialogListAdapter;
import lib.goaltall.core.base.ui.loopview.LoopView;
import lib.goaltall.core.base.ui.loopview.OnItemSelectedListener;
import lib.goaltall.core.inter.WheelCallPickerInterface;

public class DialogWheelCallPicker<T> extends CustomDialog implements WheelView.OnWheelViewListener<T> {
    private String TAG = "DialogWheelPicker";
    View view;
    LoopView wheel;
    TextView title, cen, ok;
    WheelCallPickerInterface call;
    List<T> listData;
    /**
     * Index into listData of the item under the wheel; setData resets it to 0.
     */
    int curIndex;
    public DialogListAdapter vp;

    public DialogWheelCallPicker(Context context) {
        super(context, R.style.quick_option_dialog);
        // An empty title keeps the layout's own title text, and the dialog starts out cancelable.
        init(context, "", true);
    }

    public void setT(WheelCallPickerInterface call) {
        this.call = call;
    }

    public void init(Context context, String titlestr, boolean isCanclelable) {
        view = View.inflate(context, R.layout.dialog_custom_wheel, null);

        setContentView(view);
        setCanceledOnTouchOutside(isCanclelable);
        setCancelable(isCanclelable);
        this.title = (TextView) view.findViewById(R.id.d_title);
        this.cen = (TextView) view.findViewById(R.id.d_cen);
        this.ok = (TextView) view.findViewById(R.id.d_ok);

        wheel = (LoopView) view.findViewById(R.id.l_wheel);
        setTitleText(titlestr);
        cen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != call) {
                    // Cancel reports only "1", with no item, and then dismisses.
                    call.callCancleback("1");
                }
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != call) {
                    // Returns the element from the caller's own list, not a label, so the caller
                    // gets back the same object it supplied.
                    T backStr = listData.get(curIndex);
                    call.callConformback("1", backStr);
                }
                dismiss();
            }
        });
        wheel.setListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                curIndex = index;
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

    /**
     * Keeps a reference to the caller's list, so later changes to that list change what OK
     * returns. nameAtt is passed to the wheel unchanged.
     */
    public void setData(List<T> data,String nameAtt) {
        listData = data;
        wheel.setAttName(nameAtt);
        wheel.setItems(listData);
        curIndex = 0;
        wheel.setCurrentPosition(curIndex);
    }

    public void setShowName(String att) {
        vp.setAttName(att);
    }

    @Override
    public void onSelected(int selectedIndex, T item) {
        Log.d(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
    }

    public List<T> getListData() {
        return listData;
    }
}
