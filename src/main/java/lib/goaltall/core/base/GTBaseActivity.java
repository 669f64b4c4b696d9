/*
 * Base activity that fills in a shared title bar found by fixed view ids, converts dp to pixels
 * and turns error messages into user-facing toasts. A message starting with "401:" opens a
 * re-login dialog, and confirming that dialog clears the stored login data, broadcasts
 * "finish_login" to the main activity and closes this screen. initHead must run after the content
 * view is set, because it looks up the header views; the right-side setters look them up again
 * themselves.
 */
package lib.goaltall.core.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseActivity;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.db.SharePreferenceTools;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.utils.LKToastUtil;

public abstract class GTBaseActivity extends LibBaseActivity<ILibView, ILibPresenter<ILibView>> {
    public static final int REQUEST_SELECT_IMAGES_CODE = 1;
    public static final int REQUEST_SELECT_IMAGES_CODE2 = 2;

    public TextView topTitle, topRightText, topLeftText;
    public LinearLayout topLeft, topRight;
    public RelativeLayout commonHeadLay;

    public RefreshLayout refreshLay;
    /**
     * Starts at 0, which matches neither DOWN nor UP.
     */
    public int upAndDown = 0;
    public int DOWN = 1;
    public int UP = 2;

    public boolean isPadding = true;


    /**
     * 初始化标题栏
     *
     * @param title
     * @param left  左按钮 0:隐藏 1:显示
     */
    public void initHead(String title, int left, int right) {
        // Each view is null-checked, so a layout without the shared header is tolerated; a 0
        // argument hides that side, and any other value shows it.
        topLeft = (LinearLayout) findViewById(R.id.top_left);
        topLeftText = (TextView) findViewById(R.id.top_left_text);
        if (topLeft != null) {
            if (left == 0) {
                topLeft.setVisibility(View.GONE);
            } else {
                topLeft.setVisibility(View.VISIBLE);
                topLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
        topTitle = (TextView) findViewById(R.id.top_title);
        if (topTitle != null) {
            topTitle.setText(title);
        }
        topRight = (LinearLayout) findViewById(R.id.top_right);
        topRightText = (TextView) findViewById(R.id.top_right_text);
        if (topRight != null) {
            if (right == 0) {
                topRight.setVisibility(View.GONE);
            } else {
                topRight.setVisibility(View.VISIBLE);
            }
        }
        commonHeadLay = (RelativeLayout) findViewById(R.id.common_head);

        // The status bar height is requested but unused; the header's padding is reset to zero on
        // all sides.
        if (isPadding && commonHeadLay != null) {
            Tools.getStatusBarHeight(context);
            commonHeadLay.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * No null checks: the layout must contain top_right, top_right_text and iv_top_image. Only a
     * positive id has an effect, replacing the right text with the image.
     */
    public void setRightImage(int imageid) {
        topRight = (LinearLayout) findViewById(R.id.top_right);
        topRightText = (TextView) findViewById(R.id.top_right_text);
        ImageView imageView = (ImageView) findViewById(R.id.iv_top_image);
        if (imageid > 0) {
            topRightText.setVisibility(View.GONE);
            topRight.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageid);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Image and text can both be shown; a zero image id or empty text leaves that part unchanged
     * rather than hiding it.
     */
    public void setRightTextImage(int img, String text) {
        topRightText = (TextView) findViewById(R.id.top_right_text);
        topRight = (LinearLayout) findViewById(R.id.top_right);
        ImageView imageView = (ImageView) findViewById(R.id.iv_top_image);
        if (img != 0) {
            topRight.setVisibility(View.VISIBLE);
            imageView.setImageResource(img);
            imageView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)) {
            topRight.setVisibility(View.VISIBLE);
            topRightText.setVisibility(View.VISIBLE);
            topRightText.setText(text);
            topRightText.setTextColor(ContextCompat.getColor(this, R.color.color_2AB1FF));
        }

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            try {
                // Only "401:" requires the colon; "403", "404" and "500" match any message with
                // that prefix, and the order means a "401:" message never reaches the other
                // checks. A null or empty message shows nothing.
                if (msg.startsWith("401:")) {
                    loginTip();
                } else if (msg.startsWith("403")) {
                    LKToastUtil.showToastShort("无权限");
                } else if (msg.startsWith("404") || msg.startsWith("500")) {
                    LKToastUtil.showToastShort("系统异常，请稍后重试");
                } else {
                    LKToastUtil.showToastShort(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LKToastUtil.showToastShort(msg);
            }

        }

    }


    public void loginTip() {
        Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_msg);
        DialogConfrim dialog = new DialogConfrim(context, "您的登录信息已过期,或您的帐号在别处登录,请您重新登录!", img);
        dialog.setVisibale(0, 1);
        dialog.setOkText("我知道了");
        dialog.buildShow();

        // The callback is attached after buildShow, so the dialog is already visible when
        // confirmation handling is wired.
        dialog.setI(new LibBaseCallback() {
            @Override
            public void callback(String tag, Object objs) {
                dialog.dismiss();
                String LOGIN_USER = "LOGIN_USER"; //保留 记住用户名
                String LOGIN_PASS = "LOGIN_PASS"; //保留 记住密码
                String SERVER_TOKEN = "SERVER_TOKEN";//用户登陆的令牌
                String SERVER_OTO_TOKEN = "SERVER_OTO_TOKEN";//用户登陆的令牌
                String SCHOOL_NUMBER = "SCHOOL_NUMBER";//学校编号
                // Removing the saved user, password, both tokens and school number forces a fresh
                // login. The broadcast then lets the main activity react before this activity
                // finishes.
                SharePreferenceTools.delConfig(LOGIN_USER, context);
                SharePreferenceTools.delConfig(LOGIN_PASS, context);
                SharePreferenceTools.delConfig(SERVER_TOKEN, context);
                SharePreferenceTools.delConfig(SERVER_OTO_TOKEN, context);
                SharePreferenceTools.delConfig(SCHOOL_NUMBER, context);
                Map<String, Object> board = new HashMap<>();
                board.put("arg", "finish_login");
                BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", board);
                finish();
            }
        });
    }

}
