/*
 * Single-method callback; the implementer receives the chosen item's position as a plain int.
 */
package lib.goaltall.core.base.ui.loopview;

/**
 * 滚轮停下后选中项的回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
