package com.velnovan.smart.hwdelivery.ui;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.widget.TitleView;

/**
 * 个人信息: the stored distributor's head image and profile, built in code.
 */
public class PersonInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TitleView title = new TitleView(context, null);
        title.setTitle("个人信息");
        root.addView(title);
        setContentView(root);

        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null) {
            return;
        }
        ImageView ivHead = new ImageView(context);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        root.addView(ivHead, params);
        Glide.with(context).load(bean.getDistributionHead()).apply(new RequestOptions().optionalCircleCrop().error(R.drawable.default_userface).placeholder(R.drawable.default_userface)).into(ivHead);
        addRow(root, "姓名", bean.getDistributionName());
        addRow(root, "性别", bean.getGender());
        addRow(root, "手机号", bean.getDistributionPhone());
        addRow(root, "配送员编号", bean.getDistributionNumber());
        addRow(root, "学校", bean.getSchoolName());
        addRow(root, "所属团队", bean.getGroupName());
    }

    private void addRow(LinearLayout root, String label, String value) {
        TextView tv = new TextView(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setTextSize(15);
        tv.setTextColor(getValuesColor(R.color.color_333333));
        tv.setText(label + "：" + (value == null ? "" : value));
        root.addView(tv);
    }

    @Override
    protected void addListener() {
    }
}
