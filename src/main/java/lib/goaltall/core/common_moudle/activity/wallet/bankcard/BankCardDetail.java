/*
 * Shows one bank card handed over by the list screen and lets the user unbind it. The card arrives
 * as a serialized "item" extra, and only its last four digits are displayed. Unbinding takes two
 * steps. A confirm dialog opens CheckPayPass with request code 11. Only if that screen set the
 * shared GT_Config.IS_REFSH flag does this activity configure its model and call fetch. An "ok"
 * reply closes the screen, which returns the user to BankCardIndex; that screen reloads its list
 * for any returning result.
 */
package lib.goaltall.core.common_moudle.activity.wallet.bankcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.Tools;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.common_moudle.entrty.wallet.BankCard;
import lib.goaltall.core.common_moudle.model.wallet.bankcard.BankCardDetailImpl;
import lib.goaltall.core.conf.GT_Config;

public class BankCardDetail extends GTBaseActivity implements ILibView{

    TextView item_cardno;
    Button btn_sub;
    BankCard item;
    BankCardDetailImpl bankCardDetailImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // Kept in a field so onActivityResult can set the flag and card on the same model instance
        // the presenter wraps.
        bankCardDetailImpl=new BankCardDetailImpl();
        return new ILibPresenter<ILibView>(bankCardDetailImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.bank_card_detail);

    }

    @Override
    protected void init() {
        initHead("银行卡详情",1,0);
        item= (BankCard) getIntent().getSerializableExtra("item");
        item_cardno=(TextView)findViewById(R.id.item_cardno);
        btn_sub=(Button)findViewById(R.id.btn_sub);
        if(!Tools.isEmpty(item.getBankcardNo())){
            String str =item.getBankcardNo();
            // Keeps only the last four characters, e.g. "6222021234567890" becomes "7890".
            str= str.substring(str.length()-4);
            item_cardno.setText(str);
        }
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context,"加载中...");
    }

    @Override
    public void hideLoading(String arg0, String arg1, List<?> arg2) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(arg0)) {//查询异常
            toast(arg1);
        }else if ("ok".equals(arg0)){
            finish();
            toast(arg1);
        }
    }

    public void btnSub(View view){
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_msg);
        final DialogConfrim d=new DialogConfrim(context,"温馨提示：\n        解除绑定后将无法再使用该银行卡进行钱包充值等操作，确认解绑？",bitmap);
        d.setVisibale(1,1);
        d.setCenText("取消");
        d.setOkText("继续解绑");
        d.buildShow();
        d.setI(new LibBaseCallback() {
            @Override
            public void callback(String arg0, Object arg1) {
            d.dismiss();
               // Only callback code "1" opens the password check; any other code just dismisses
               // the dialog.
               if("1".equals(arg0)){
                   Intent intent = new Intent(context,CheckPayPass.class);
                   intent.putExtra("arg","bankcard_unbind");
                   startActivityForResult(intent,11);
               }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==11){
            // CheckPayPass sets this flag only after an "ok" reply, so backing out of it leaves
            // the flag false and nothing is sent; clearing it first means a later return with code
            // 11 does not repeat the request.
            if(GT_Config.IS_REFSH){
                GT_Config.IS_REFSH=false;
                // Flag 1 and the current card must both be set on the model before fetch is
                // called.
                bankCardDetailImpl.setFlg(1);
                bankCardDetailImpl.setItem(item);
                iLibPresenter.fetch();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
