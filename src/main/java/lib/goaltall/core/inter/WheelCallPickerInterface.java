package lib.goaltall.core.inter;

/**
 * T is the item type handed back on confirm; cancel gets only the display text.
 */
public interface WheelCallPickerInterface<T> {

    /**
     * 选择项回调
     * @param disVal    显示value
     * @param item      返回实体
     */
    void callConformback(String disVal,T item);

    /**
     * 取消按钮回调
     * @param disVal    显示value
     */
    void callCancleback(String disVal);

}
