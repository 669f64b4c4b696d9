/*
 * Changes the payment password in three steps, using a custom numeric keyboard whose digits fill
 * the PasswordView slots. The first full entry is the old password, sent with flag 2. A reply
 * tagged "check" clears the view and moves to step 2, where the new password is only stored. Step
 * 3 asks for it again and, if both match, sends old and new with flag 1. Replies tagged "err" or
 * "ok" show the hint and close the screen. Each reset clears the view and zeroes currentIndex
 * together, so the digit array, point images and index stay in step.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.pay.widget.KeyboardAdapter;
import lib.goaltall.core.base.ui.pay.widget.KeyboardView;
import lib.goaltall.core.base.ui.pay.widget.PasswordView;
import lib.goaltall.core.common_moudle.activity.my.ForgetPayPasswordActivity;
import lib.goaltall.core.common_moudle.model.wallet.PayPassImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.PayAccount;

/**
 * 设置支付密码
 */
public class PayPass extends GTBaseActivity implements ILibView, KeyboardAdapter.OnKeyboardClickListener {

    PayPassImpl payPassImpl;

    /**
     * 步骤
     * step
     * 1 输入原密码
     * 2 输入新密码
     * 3 二次输入新密码
     */
    int step = 1;
    /**
     * Kept across steps. A mismatch at step 3 keeps oldPass and newPass, so only the confirmation
     * is retyped.
     */
    String oldPass = "", newPass = "", newPass2 = "";

    /*** 密码控件 */
    public PasswordView passwordView;
    /*** 软键盘控件 */
    public KeyboardView keyboardView;
    /*** 密码序号 */
    private int currentIndex;
    /*** 密码数据源 */
    private String numbers[];
    /*** 密码点 */
    private ImageView[] points;
    /*** 键盘数据 */
    private List<String> datas;
    /*** 支付密码账户*/
    PayAccount payinfo;
    /*** 提示*/
    TextView forgetPassword, tipText;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        payPassImpl = new PayPassImpl();
        return new ILibPresenter<ILibView>(payPassImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wallet_pay_pass);
    }

    @Override
    protected void init() {
        initHead("设置支付密码", 1, 0);
        passwordView = (PasswordView) findViewById(R.id.password_view);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        tipText = (TextView) findViewById(R.id.item_tip_text);
        forgetPassword = (TextView) findViewById(R.id.tv_forget_password);
        payinfo = (PayAccount) getIntent().getSerializableExtra("payinfo");
        keyboardView.llBack.setVisibility(View.GONE);

        keyboardView.setOnKeyBoardClickListener(this);
        datas = keyboardView.getDatas();
        numbers = passwordView.getNumbers();
        points = passwordView.getPoints();
        // Tapping an empty slot reopens the keyboard if it is hidden. Tapping a filled slot does
        // nothing.
        for (int i = 0; i < passwordView.getFrameLayouts().length; i++) {
            // A final copy is needed because the anonymous listener cannot capture the changing
            // loop variable i.
            final int frameIndex = i;
            passwordView.getFrameLayouts()[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (points[frameIndex].getVisibility() != View.VISIBLE
                            && !keyboardView.isVisible()) {
                        keyboardView.show();
                    }
                }
            });
        }

        forgetPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {//忘记密码重设
                Intent intenty = new Intent(PayPass.this, ForgetPayPasswordActivity.class);
                // sysUser is dereferenced without a check, so a signed-in user is a precondition
                // for this link.
                intenty.putExtra("phone", GT_Config.sysUser.getMobile());
                startActivity(intenty);
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "提交中...");
    }

    @Override
    public void hideLoading(String mb, String hint, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(mb)) {
            toast(hint);
            finish();
        } else if ("ok".equals(mb)) {
            toast(hint);
            finish();
        } else if ("check".equals(mb)) {
            tipText.setText("请输入新支付密码");
            passwordView.clear();
            // The activity's own index is reset together with the view, so the next digit goes
            // into slot 0.
            step = 2;
            currentIndex = 0;
            toast(hint);
        }
    }


    @Override
    public void onKeyClick(View view, RecyclerView.ViewHolder holder,
                           int position) {
        // 数字按键
        if (position != 9) {
            // Once all slots are filled, currentIndex equals numbers.length and further keys are
            // ignored until a step change resets it. At step 1 this holds while the check request
            // is pending.
            if (currentIndex >= 0 && currentIndex < numbers.length) {
                numbers[currentIndex] = datas.get(position);
                points[currentIndex].setVisibility(View.VISIBLE);
                currentIndex++;

                // The digit that fills the last slot completes the entry and acts on the current
                // step.
                if (currentIndex == numbers.length) {
                    if (step == 1) {
                        oldPass = passwordView.getPassword();
                        payPassImpl.setFlg(2);
                        // payinfo is given to the model only here, and the step 3 request relies
                        // on it still being set.
                        payPassImpl.setPayinfo(payinfo);
                        payPassImpl.setOldPasswd(oldPass);
                        iLibPresenter.fetch();
                    } else if (step == 2) {
                        newPass = passwordView.getPassword();
                        tipText.setText("请再次输入新密码");
                        passwordView.clear();
                        step = 3;
                        currentIndex = 0;
                    } else {
                        newPass2 = passwordView.getPassword();
                        if (!newPass2.equals(newPass)) {
                            toast("两次输入新密码不一致,请重新输入!");
                            passwordView.clear();
                            tipText.setText("请再次输入新密码");
                            currentIndex = 0;
                        } else {
                            payPassImpl.setNewPasswd(newPass);
                            payPassImpl.setOldPasswd(oldPass);
                            payPassImpl.setFlg(1);
                            iLibPresenter.fetch();
                        }

                    }

                }
            }
        }
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder,
                              int position) {
        // Removes the last digit only while some but not all slots are filled. At 0 nothing
        // happens, and a full entry has already been acted on by onKeyClick.
        if (currentIndex > 0 && currentIndex < numbers.length) {
            currentIndex--;
            numbers[currentIndex] = "";
            points[currentIndex].setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }
}
