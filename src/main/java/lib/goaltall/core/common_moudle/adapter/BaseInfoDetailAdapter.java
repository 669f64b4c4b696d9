/*
 * Renders each BaseDetailViewItem as a group: an optional title followed by label/value widgets
 * that are built at bind time and added to the row's LinearLayout. buildAdapter sets or hides the
 * title. It then passes each entry of the item's viewList to itemView or, when that list is null
 * or empty, the item itself. itemView picks a widget by the entry's CommonModuleEnum module. It
 * copies the label, value, color, editability, divider and bold settings onto the widget and
 * appends it to groupLay.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableEditTextToRight;
import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;
import lib.goaltall.core.db.bean.model.BaseDetailViewItem;
import lib.goaltall.core.utils.log.LogOperate;

/**
 * description: 通用列表适配器 支持 一级字段 和二级字段 进行通用显示
 */
public class BaseInfoDetailAdapter extends LibBaseAdapter<BaseDetailViewItem, BaseInfoDetailAdapter.ViewHolder> {


    public BaseInfoDetailAdapter(Context context) {
        isOnlyLoadFirst = true;
        this.context = context;
    }

    @Override
    public int getLayout() {
        return R.layout.common_baseinfo_detail_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(BaseInfoDetailAdapter.ViewHolder holder, View baseView) {
        holder.groupTitle = baseView.findViewById(R.id.group_title);
        holder.groupLay = baseView.findViewById(R.id.group_lay);
    }

    @Override
    public void buildAdapter(int position, ViewHolder holder) {
        BaseDetailViewItem item = li.get(position);
        LogOperate.e("显示组===" + item.getGroupTitle());
        if (!TextUtils.isEmpty(item.getGroupTitle())) {
            holder.groupTitle.setText(item.getGroupTitle());
            holder.groupTitle.setVisibility(View.VISIBLE);
        } else {
            holder.groupTitle.setVisibility(View.GONE);
        }
        // A group with children renders only the children, and the parent item's own module is
        // then ignored.
        if (item.getViewList() != null && item.getViewList().size() > 0) {
            for (BaseDetailViewItem ite : item.getViewList()) {
                itemView(ite,holder);
            }
        } else {
            itemView(item,holder);
        }

    }

    /**
     * Only three module types add a view; ChildListView and any other module add nothing. Views
     * are only appended here, and nothing in this adapter removes views already in groupLay.
     */
    public void itemView(BaseDetailViewItem item, ViewHolder holder){
        if (item.getModule() == CommonModuleEnum.LableEditText) {
            LogOperate.e("组建====" + item.toString());
            LableEditText lableEditText = new LableEditText(context);
            lableEditText.setLable_text(item.getLablelStr());
            // An empty value is shown as a single space rather than an empty string.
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
            holder.groupLay.addView(lableEditText);

        } else if (item.getModule() == CommonModuleEnum.LableEditTextToRight) {
            LableEditTextToRight lableEditTextToRight = new LableEditTextToRight(context);
            // 设置超时字段颜色
            if (!TextUtils.isEmpty(item.getLableTextColor())) {
                lableEditTextToRight.setLableTextColor(item.getLableTextColor());
            }
            if (!TextUtils.isEmpty(item.getLablelStr())) {
                lableEditTextToRight.setLable_text(item.getLablelStr());
            }
            if (!TextUtils.isEmpty(item.getValStr())) {
                // Values under the label 扣房费 get a minus sign, so valStr "120" shows as "-120". An
                // empty value still shows a single space with no sign.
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
            holder.groupLay.addView(lableEditTextToRight);
        }else if(item.getModule() == CommonModuleEnum.ImageGridSelPicker){
            // An image entry with no ids adds no picker and hides the group title. That also hides
            // the title for any sibling entries in the same group.
            if (!TextUtils.isEmpty(item.getValStr())) {
                ImageGridSelPicker imageGridSelPicker = new ImageGridSelPicker(context);
                imageGridSelPicker.setAdd(false);
                imageGridSelPicker.setIds(item.getValStr());
                holder.groupLay.addView(imageGridSelPicker);
            } else {
                holder.groupTitle.setVisibility(View.GONE);
            }
        }else if (item.getModule() == CommonModuleEnum.ChildListView){
        }
    }


    /**
     * Holds the views that findView binds; status is not assigned there.
     */
    public class ViewHolder {
        public TextView groupTitle;
        public LinearLayout groupLay;
        public ImageView status;
    }
}
