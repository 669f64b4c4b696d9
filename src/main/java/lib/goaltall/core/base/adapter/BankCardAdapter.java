/*
 * Binds a list of bank cards to rows that show only the end of each card number. The inherited
 * adapter supplies the context and the list li, and buildAdapter fills the single text view that
 * findView looks up.
 */
package lib.goaltall.core.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.wallet.BankCard;

public class BankCardAdapter extends LibBaseAdapter<BankCard,BankCardAdapter.ViewHolder> {

    public BankCardAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getLayout() {
        return R.layout.bank_card_list_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View itemView) {

        holder.item_cardno =  itemView.findViewById(R.id.item_cardno);
    }

    @Override
    public void buildAdapter(int position, ViewHolder holder) {
        // The position indexes the inherited list li directly, so it must lie within its size.
        BankCard bankCard = li.get(position);
        if(!Tools.isEmpty(bankCard.getBankcardNo())){
            // only the last four digits are shown
            String cardno = bankCard.getBankcardNo();
            int len = cardno.length();
            // For "6222021234" the length is 10, and substring(6) leaves "1234".
            cardno = cardno.substring(len-4);
            holder.item_cardno.setText(cardno);

        }else{
            // The empty text is set explicitly so that a reused row does not keep the previous
            // card's digits.
            holder.item_cardno.setText("");
        }


    }

    public class ViewHolder {

        public TextView desp;
        public TextView item_cardno;
        public ImageView img;
        public TextView time;
    }
}
