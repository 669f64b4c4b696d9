/*
 * Binds purchase rows into a six-column table in which row 0 acts as a bold header and later rows
 * get alternating backgrounds. CommonAdapter calls convert for each position with a row's
 * ViewHolder and its PurchaseDetailListEntity. convert looks up the cells, sizes each column to a
 * sixth of the screen, styles the row by position and then fills the text. The view IDs don't
 * match the fields they show, so the setText calls at the end decide each column's content.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.adapter.baseadapter.CommonAdapter;
import lib.goaltall.core.common_moudle.adapter.baseadapter.ViewHolder;
import lib.goaltall.core.common_moudle.model.PurchaseDetailListEntity;
import lib.goaltall.core.utils.LKScreenUtil;
import lib.goaltall.core.utils.log.LogOperate;

public class PurchaseListAdapter  extends CommonAdapter<PurchaseDetailListEntity> {

    public PurchaseListAdapter(Context context, int layoutId, List<PurchaseDetailListEntity> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Sets both style and text on every call, so a row's look depends on its position and not on
     * what the view showed before, except the case noted at the division below.
     */
    @Override
    protected void convert(ViewHolder holder, PurchaseDetailListEntity item, final int position) {
        LinearLayout llApm = (LinearLayout) holder.getView(R.id.ll_apm);
        TextView tvApmNameContent = (TextView) holder.getView(R.id.tv_apm_name_content);
        TextView tvApmTotalIncomeContent = (TextView) holder.getView(R.id.tv_apm_total_income_content);
        TextView tvApmContentCommission = (TextView) holder.getView(R.id.tv_apm_content_commission);
        TextView tvApmContentPhone = (TextView) holder.getView(R.id.tv_apm_content_phone);
        TextView tvApmContentDate = (TextView) holder.getView(R.id.tv_apm_content_date);
        TextView tvApmContentCount = (TextView) holder.getView(R.id.tv_apm_content_count);
        RelativeLayout rlApmName = (RelativeLayout) holder.getView(R.id.rl_apm_name);
        RelativeLayout rlApmTotalIncome = (RelativeLayout) holder.getView(R.id.rl_apm_total_income);
        RelativeLayout rlApmCommission = (RelativeLayout) holder.getView(R.id.rl_apm_commission);
        RelativeLayout rlApmPhone = (RelativeLayout) holder.getView(R.id.rl_apm_phone);
        RelativeLayout rlApmCount = (RelativeLayout) holder.getView(R.id.rl_apm_count);
        RelativeLayout rlApmDate = (RelativeLayout) holder.getView(R.id.rl_apm_date);
        // Logs the current heights of two cells, read before the widths below are applied.
        LogOperate.e("TextView111 " + tvApmNameContent.getHeight() + "");
        LogOperate.e("TextView " + tvApmContentPhone.getHeight() + "");
        // The casts require each cell's parent to be a LinearLayout, since the layout params are
        // cast to LinearLayout.LayoutParams.
        LinearLayout.LayoutParams rlApmNameParams = (LinearLayout.LayoutParams) rlApmName.getLayoutParams();
        // Each of the six cells gets screen width / 6 with integer division, so a width of 1080
        // gives 180 per cell, and 1081 also gives 180, leaving 1 unused; heights wrap content.
        rlApmNameParams.width = LKScreenUtil.getScreenWidth() / 6;
        rlApmNameParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rlApmName.setLayoutParams(rlApmNameParams);
        LinearLayout.LayoutParams rlApmTotalIncomeParams = (LinearLayout.LayoutParams) rlApmTotalIncome.getLayoutParams();
        rlApmTotalIncomeParams.width = LKScreenUtil.getScreenWidth() / 6;
        rlApmTotalIncomeParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rlApmTotalIncome.setLayoutParams(rlApmTotalIncomeParams);
        LinearLayout.LayoutParams rlApmCommissionParams = (LinearLayout.LayoutParams) rlApmCommission.getLayoutParams();
        rlApmCommissionParams.width = LKScreenUtil.getScreenWidth() / 6;
        rlApmCommissionParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rlApmCommission.setLayoutParams(rlApmCommissionParams);
        LinearLayout.LayoutParams rlApmPhoneParams = (LinearLayout.LayoutParams) rlApmPhone.getLayoutParams();
        rlApmPhoneParams.width = LKScreenUtil.getScreenWidth() / 6;
        rlApmPhoneParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rlApmPhone.setLayoutParams(rlApmPhoneParams);
        LinearLayout.LayoutParams rlApmCountParams = (LinearLayout.LayoutParams) rlApmCount.getLayoutParams();
        rlApmCountParams.width = LKScreenUtil.getScreenWidth() / 6;
        rlApmCountParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rlApmCount.setLayoutParams(rlApmCountParams);
        LinearLayout.LayoutParams rlApmDateParams = (LinearLayout.LayoutParams) rlApmDate.getLayoutParams();
        rlApmDateParams.width = LKScreenUtil.getScreenWidth() / 6;
        rlApmDateParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rlApmDate.setLayoutParams(rlApmDateParams);
        // 第一行
        if (position == 0) {
            // Header row styling: a white background and bold color_333333 text in all six
            // columns.
            llApm.setBackgroundColor(ContextCompat.getColor(mContext
                    , R.color.color_FFFFFF));
            tvApmNameContent.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmNameContent.setTypeface(Typeface.DEFAULT_BOLD);
            tvApmTotalIncomeContent.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmTotalIncomeContent.setTypeface(Typeface.DEFAULT_BOLD);
            tvApmContentCommission.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmContentCommission.setTypeface(Typeface.DEFAULT_BOLD);
            tvApmContentPhone.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmContentPhone.setTypeface(Typeface.DEFAULT_BOLD);
            tvApmContentCount.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmContentCount.setTypeface(Typeface.DEFAULT_BOLD);
            tvApmContentDate.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmContentDate.setTypeface(Typeface.DEFAULT_BOLD);

        } else {
            // Data rows reset every column to the default typeface, since a recycled header view
            // would otherwise stay bold; the date column's text uses color_e5e5e5 instead of
            // color_333333.
            tvApmNameContent.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmNameContent.setTypeface(Typeface.DEFAULT);
            tvApmTotalIncomeContent.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmTotalIncomeContent.setTypeface(Typeface.DEFAULT);
            tvApmContentCommission.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmContentCommission.setTypeface(Typeface.DEFAULT);
            tvApmContentPhone.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmContentPhone.setTypeface(Typeface.DEFAULT);
            tvApmContentDate.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_e5e5e5));
            tvApmContentDate.setTypeface(Typeface.DEFAULT);
            tvApmContentCount.setTextColor(ContextCompat.getColor(mContext
                    , R.color.color_333333));
            tvApmContentCount.setTypeface(Typeface.DEFAULT);
            // Striping starts with position 1 as an odd, white row at alpha 250 of 255, while
            // positions 2, 4 and so on get color_e5e5e5 at alpha 50. setAlpha acts on the
            // ColorDrawable that setBackgroundColor has just set as the background.
            if (position % 2 == 0) {
                llApm.setBackgroundColor(ContextCompat.getColor(mContext
                        , R.color.color_e5e5e5));
                llApm.getBackground().setAlpha(50);
            } else {
                llApm.setBackgroundColor(ContextCompat.getColor(mContext
                        , R.color.color_FFFFFF));
                llApm.getBackground().setAlpha(250);
            }
        }

        // Name, genre and module fill the first three cells; finName and ifPurchaseOrder fill the
        // date and count cells below.
        tvApmNameContent.setText(item.getPurchaseName());
        tvApmTotalIncomeContent.setText(item.getPurchaseGenre());
        tvApmContentCommission.setText(item.getPurchaseModule());
        // The header row shows actualAmount as given, while data rows show actualAmount divided by
        // module; for example, "300" and "4" show "75.0".
        if (position == 0) {
            tvApmContentPhone.setText(item.getActualAmount());
        } else {
            // Both strings must be non-empty, with actualAmount parseable as a double and module
            // as an int. If either string is empty, this cell's text isn't set in this call.
            if (!TextUtils.isEmpty(item.getActualAmount()) && !TextUtils.isEmpty(item.getPurchaseModule())) {
                String actual = item.getActualAmount();
                String module = item.getPurchaseModule();
                // Dividing a Double by an Integer unboxes to double division, so "7" and "2" give
                // 3.5, and a module of "0" gives Infinity rather than an exception.
                tvApmContentPhone.setText((Double.valueOf(actual) / Integer.valueOf(module)) + "");
            }
        }
        tvApmContentDate.setText(item.getFinName());
        tvApmContentCount.setText(item.getIfPurchaseOrder());
    }
}
