/*
 * Binds wallet transaction records to list rows, showing each record's service type (or "交易" when
 * it is empty), its creation time and a signed total fee. The sign comes from comparing the
 * record's payer with the user held in GT_Config when the adapter was built.
 */
package lib.goaltall.core.common_moudle.adapter.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.wallet.TradingRecord;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysUser;

public class TradingRecordAdapter extends LibBaseAdapter<TradingRecord,TradingRecordAdapter.ViewHolder> {
    public TradingRecordAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getLayout() {
        return R.layout.common_activity_trading_record_item;    //填充数据的列表布局
    }

    /**
     * This is read once, when the adapter is created. A later change to GT_Config.sysUser does not
     * reach an adapter that already exists.
     */
    SysUser user = GT_Config.sysUser;
    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View v) {
        holder.name = v.findViewById(R.id.item_text);
        holder.desp = v.findViewById(R.id.item_desp);
        holder.amoutn = v.findViewById(R.id.item_amount);
    }

    @Override
    public void buildAdapter(int pos, ViewHolder holder) {
        final TradingRecord tradingRecord=li.get(pos);
        if(!TextUtils.isEmpty(tradingRecord.getService_type())){
            holder.name.setText(tradingRecord.getService_type());
        }else{
            holder.name.setText("交易");
        }
        holder.desp.setText(tradingRecord.getCreate_time());
        // A record paid by the current user shows as "-" and any other record as "+". For example,
        // a from_uid equal to the user's id with a total fee of 15 gives "-15". With no user, the
        // amount text is not set.
        if(null!=user){

            if(!TextUtils.isEmpty( tradingRecord.getFrom_uid())&& tradingRecord.getFrom_uid().equals(user.getId())){
                holder.amoutn.setText("-"+tradingRecord.getTotal_fee());
            }else{
                holder.amoutn.setText("+"+tradingRecord.getTotal_fee());
            }
        }

    }

    public class ViewHolder{
        public TextView name,desp,amoutn;
    }


}
