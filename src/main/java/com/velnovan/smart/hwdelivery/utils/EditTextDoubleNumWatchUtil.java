/*
 * Attaches a TextWatcher that rewrites an EditText's content as it changes, so it holds a
 * non-negative decimal with at most two fractional digits. The rules run in order: trim extra
 * decimals, put 0 before a lone point, block digits after a leading 0, and drop a second point
 * typed straight after the first. Each setText call re-enters this listener with the rewritten
 * text, and setSelection keeps the cursor at the end.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextDoubleNumWatchUtil {

        public  static void watchEditView(EditText mEdit) {
            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    /* 删除“.”后面超过2位后的数据 */  //判断小数点后是否超过2位
                    if (s.toString().contains(".")) {
                        // Counts the characters after the point, e.g. 12.345 has length 6 and the
                        // point at index 2, so 6-1-2 = 3 exceeds 2 and the text is cut to 12.34.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            mEdit.setText(s);
                            mEdit.setSelection(s.length());
                        }
                    }
                    //如果只输入了小数点，前面补0
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        mEdit.setText(s);
                        mEdit.setSelection(2);
                    }
                    //如果第一个数是"0",第2个不是小数点的情况下,就不允许继续输入数字
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        // A leading 0 followed by a digit is reduced back to 0, e.g. 05 becomes 0.
                        // The early return skips the double-point check.
                        if (!s.toString().substring(1, 2).equals(".")) {
                            mEdit.setText(s.subSequence(0, 1));
                            mEdit.setSelection(1);
                            return;
                        }
                    }
                    if (s.toString().trim().length() > 2) {
                        int start1 = s.toString().trim().indexOf(".");
                        int end = s.toString().trim().lastIndexOf(".");
                        // A first and last point one position apart means two adjacent points,
                        // e.g. 3.. is cut back to 3.
                        if (end - start1 == 1) {
                            mEdit.setText(s.subSequence(0, end));
                            mEdit.setSelection(end);
                        }
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
