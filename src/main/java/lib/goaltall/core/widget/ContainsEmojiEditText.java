/*
 * EditText that rejects inserted text containing a surrogate char or an other-symbol char, and
 * shows a toast when it does.
 */
package lib.goaltall.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.Arrays;

import lib.goaltall.core.utils.LKToastUtil;

/**
 * 不能输入表情符号的输入框
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = getFilters();
        // Appends to the existing filters, so filters set in the layout, such as a length limit,
        // keep working.
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    // Characters beyond the basic plane, most emoji among them, arrive as
                    // surrogate pairs, so either half trips the check.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        LKToastUtil.showToastShort("不支持输入表情");
                        // Returning "" drops the whole inserted chunk, not only the symbol;
                        // returning null keeps the input as typed.
                        return "";
                    }
                }
                return null;
            }
        };
        setFilters(all);
    }
}
