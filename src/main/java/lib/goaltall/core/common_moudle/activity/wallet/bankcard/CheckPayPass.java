/*
 * Asks for the payment password on a custom keypad and reports the outcome to the screen that
 * opened it. On start it loads pay info with model flag 2. Each key press fills the next slot of
 * the password view, and filling the last slot sends the password with flag 3. The "arg" extra
 * decides what an "ok" reply does. For "wallet_recharge" or "bankcard_unbind" it sets the static
 * GT_Config.IS_REFSH flag and closes, and callers read that flag in onActivityResult. With any
 * other arg it opens BankCardAdd with the PayAccount from the model. An "err" reply shows its
 * message and closes the screen.
 */
package lib.goaltall.core.common_moudle.activity.wallet.bankcard;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.Tools;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.pay.widget.KeyboardAdapter;
import lib.goaltall.core.base.ui.pay.widget.KeyboardView;
import lib.goaltall.core.base.ui.pay.widget.PasswordView;
import lib.goaltall.core.common_moudle.model.wallet.bankcard.BankCardImpl;
import lib.goaltall.core.conf.GT_Config;

public class CheckPayPass extends GTBaseActivity  implements ILibView, KeyboardAdapter.OnKeyboardClickListener {



    public PasswordView passwordView;
    public KeyboardView keyboardView;
    private List<String> datas;
    private String[] numbers;
    private ImageView[] points;
    /**
     * Index of the next slot to fill; it starts at 0 and equals numbers.length once every slot is
     * filled.
     */
    private int currentIndex;
    BankCardImpl bankCardImpl;
    String model ="";
    int step =1;
    TextView item_title;
    String oldPass ="";
    String newPass ="";
    String newPass2 ="";


    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        bankCardImpl=new BankCardImpl();
        return new ILibPresenter<ILibView>(bankCardImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.bank_card_pay_pass);

    }

    @Override
    protected void init() {
        initHead("支付密码",1,0);
        model=getIntent().getStringExtra("arg");
        passwordView = (PasswordView)findViewById(R.id.password_view);
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        item_title=(TextView)findViewById(R.id.item_title);
        if(!Tools.isEmpty(model)&&"wallet_recharge".equals(model)){
            item_title.setText("验证支付密码");
        }else if(!Tools.isEmpty(model)&&"bankcard_unbind".equals(model)){
            item_title.setText("解绑银行卡");
        }

        keyboardView.llBack.setVisibility(View.GONE);
        keyboardView.setOnKeyBoardClickListener(this);
        datas = keyboardView.getDatas();
        numbers = passwordView.getNumbers();
        points = passwordView.getPoints();
        // A slot opens the keypad only while its dot is hidden, that is, while the slot is still
        // empty.
        for(int i=0;i<passwordView.getFrameLayouts().length;i++){
            final int finalI = i;
            passwordView.getFrameLayouts()[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(points[finalI].getVisibility()!= View.VISIBLE){
                        if (!keyboardView.isVisible()) {
                            keyboardView.show();
                        }
                    }
                }
            });
        }

        // The flag 2 reply ("payinfo") needs no UI change; the PayAccount later passed to
        // BankCardAdd is read back from the model.
        bankCardImpl.setFlg(2);
        iLibPresenter.fetch();
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context,"加载中...");
    }

    @Override
    public void hideLoading(String arg0, String arg1, List<?> arg2) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(arg0)) {//查询异常
            toast(arg1);finish();
        }else if("payinfo".equals(arg0)){

        }else if ("ok".equals(arg0)){
            if(!Tools.isEmpty(model)&&"wallet_recharge".equals(model)){
                GT_Config.IS_REFSH=true;
                finish();
            }else if(!Tools.isEmpty(model)&&"bankcard_unbind".equals(model)){
                GT_Config.IS_REFSH=true;
                finish();
            }else {
                Intent intent =new Intent(context,BankCardAdd.class);
                intent.putExtra("payinfo",bankCardImpl.getPayAccount());
                intent.putExtra("client",getIntent().getStringExtra("client"));
                startActivityForResult(intent,10);
                finish();
            }

        }
    }

    @Override
    public void onKeyClick(View view, RecyclerView.ViewHolder holder, int pos) {
        // Key position 9 is ignored; every other position writes that key's text from datas into
        // the next slot.
        if (pos != 9) {
            if (currentIndex >= 0 && currentIndex < numbers.length) {
                numbers[currentIndex] = datas.get(pos);
                points[currentIndex].setVisibility(View.VISIBLE);
                currentIndex++;
                // With six slots, for example, the sixth press makes currentIndex 6, which sends
                // the password read from the view with flag 3; later presses fail the range check
                // and are dropped.
                if(currentIndex==numbers.length){
                    bankCardImpl.setFlg(3);
                    bankCardImpl.setPaypass(passwordView.getPassword());
                    iLibPresenter.fetch();

                }
            }
        }
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int pos) {
        // Moves back one slot and clears it; does nothing at index 0 or once every slot is filled.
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
