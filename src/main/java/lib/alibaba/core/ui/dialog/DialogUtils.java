package lib.alibaba.core.ui.dialog;

/**
 * 加载框，与 com.support.core.ui.dialog.DialogUtils 共用同一个，任一处都可关闭
 */
public class DialogUtils extends com.support.core.ui.dialog.DialogUtils {
}
