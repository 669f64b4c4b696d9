/*
 * Vertical keypad panel. It inflates a layout holding a collapse bar and a RecyclerView, then lays
 * the twelve labels out as a three-column grid through KeyboardAdapter. Tapping the bar hides the
 * whole panel, show makes it visible again, and isVisible tests this state. The label list and the
 * click listener are passed through to the adapter, so callers work with the adapter's own data.
 */
package lib.goaltall.core.base.ui.pay.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.goaltall.core.R;

/**
 * 支付密码数字键盘，顶部 llBack 点击收起
 */
public class KeyboardView extends LinearLayout {

    /*** 收起键盘的栏*/
    public LinearLayout llBack;
    /**
     * Twelve labels in keypad order. In three columns they form the rows 1-3, 4-6, 7-9 and
     * blank/0/delete, which puts the blank at index 9 and delete at index 11, matching
     * KeyboardAdapter's checks.
     */
    private List<String> datas = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"));
    private KeyboardAdapter adapter;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        View.inflate(context, R.layout.layout_keyboard_view, this);
        llBack = (LinearLayout) findViewById(R.id.ll_keyboard_back);
        llBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides this whole keyboard view, not just the bar.
                setVisibility(GONE);
            }
        });
        RecyclerView rvKeyboard = (RecyclerView) findViewById(R.id.rv_keyboard);
        rvKeyboard.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new KeyboardAdapter(datas);
        rvKeyboard.setAdapter(adapter);
    }

    /**
     * Passes the listener to the adapter that was created in the constructor.
     */
    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyboardClickListener listener) {
        adapter.setOnKeyboardClickListener(listener);
    }

    /**
     * Returns the live list the adapter binds, not a copy.
     */
    public List<String> getDatas() {
        return datas;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
