/*
 * Renders the same groups as BaseInfoDetailAdapter but on CommonAdapter, where convert binds one
 * item to a holder's views. convert finds the title and layout, clears the layout and shows it
 * again, then sets or hides the title. It then sends each child in viewList, or the item itself,
 * to itemView. itemView maps the entry's CommonModuleEnum module to a LableEditText,
 * LableEditTextToRight or ImageGridSelPicker and appends it to the layout passed in.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableEditTextToRight;
import lib.goaltall.core.common_moudle.adapter.baseadapter.CommonAdapter;
import lib.goaltall.core.common_moudle.adapter.baseadapter.ViewHolder;
import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;
import lib.goaltall.core.db.bean.model.BaseDetailViewItem;
import lib.goaltall.core.utils.log.LogOperate;

/**
 * description: 通用列表适配器 支持 一级字段 和二级字段 进行通用显示
 */
public class BaseInfoDetailNewAdapter extends CommonAdapter<BaseDetailViewItem> {


    /**
     * The layoutId passed in must contain group_title and group_lay, because convert looks both up
     * by id.
     */
    public BaseInfoDetailNewAdapter(Context context, int layoutId, List<BaseDetailViewItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BaseDetailViewItem item, int position) throws ParseException {
        TextView groupTitle = holder.getView(R.id.group_title);
        LinearLayout groupLay= holder.getView(R.id.group_lay);
        // Clearing first stops widgets from an earlier bind of this holder from piling up. The
        // layout is made visible again because itemView may have hidden it for a previous item
        // with an empty image entry.
        groupLay.removeAllViews();
        groupLay.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getGroupTitle())) {
            groupTitle.setText(item.getGroupTitle());
            groupTitle.setVisibility(View.VISIBLE);
        } else {
            groupTitle.setVisibility(View.GONE);
        }
        // Children take precedence: when viewList has entries, the item's own module is not
        // rendered.
        if (item.getViewList() != null && item.getViewList().size() > 0) {
            for (BaseDetailViewItem ite : item.getViewList()) {
                itemView(ite,groupLay);
            }
        } else {
            itemView(item,groupLay);
        }
    }


    /**
     * ChildListView and any unlisted module add nothing to the layout.
     */
    public void itemView(BaseDetailViewItem item, LinearLayout linearLayout){
        if (item.getModule() == CommonModuleEnum.LableEditText) {
            LogOperate.e("组建====" + item.toString());
            LableEditText lableEditText = new LableEditText(mContext);
            lableEditText.setLable_text(item.getLablelStr());
            // An empty value is shown as a single space.
            if (!TextUtils.isEmpty(item.getValStr())) {
                lableEditText.setText(item.getValStr());
            } else {
                lableEditText.setText(" ");
            }
            // 设置文本颜色
            lableEditText.setTextColor(item.getColor());
            // 设置是否可以编辑
            lableEditText.setEnable(item.isEdit());
            // 设置底部线是否显示
            lableEditText.showLine(item.isShowLine());
            // 设置文本是否加粗显示
            lableEditText.setIsBold(item.isBole());
            linearLayout.addView(lableEditText);

        } else if (item.getModule() == CommonModuleEnum.LableEditTextToRight) {
            LableEditTextToRight lableEditTextToRight = new LableEditTextToRight(mContext);
            // 设置超时字段颜色
            if (!TextUtils.isEmpty(item.getLableTextColor())) {
                lableEditTextToRight.setLableTextColor(item.getLableTextColor());
            }
            if (!TextUtils.isEmpty(item.getLablelStr())) {
                lableEditTextToRight.setLable_text(item.getLablelStr());
            }
            if (!TextUtils.isEmpty(item.getValStr())) {
                // Under the label 扣房费 a non-empty value gets a minus prefix, so "50" becomes
                // "-50".
                if("扣房费".equals(item.getLablelStr())){
                    lableEditTextToRight.setText("-" + item.getValStr());
                }else {
                    lableEditTextToRight.setText(item.getValStr());
                }
            } else {
                lableEditTextToRight.setText(" ");
            }
            // 设置文本颜色
            lableEditTextToRight.setTextColor(item.getColor());
            // 设置是否可以编辑
            lableEditTextToRight.setEnable(item.isEdit());
            // 设置底部线是否显示
            lableEditTextToRight.showLine(item.isShowLine());
            // 设置文本是否加粗显示
            lableEditTextToRight.setIsBold(item.isBole());
            linearLayout.addView(lableEditTextToRight);
        }else if(item.getModule() == CommonModuleEnum.ImageGridSelPicker){
            // With no image ids the whole layout is hidden, not just the title, so siblings
            // already added in this group are hidden too. convert makes the layout visible again
            // on the next bind.
            if (!TextUtils.isEmpty(item.getValStr())) {
                ImageGridSelPicker imageGridSelPicker = new ImageGridSelPicker(mContext);
                imageGridSelPicker.setAdd(false);
                imageGridSelPicker.setIds(item.getValStr());
                linearLayout.addView(imageGridSelPicker);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }else if (item.getModule() == CommonModuleEnum.ChildListView){
        }
    }




}
