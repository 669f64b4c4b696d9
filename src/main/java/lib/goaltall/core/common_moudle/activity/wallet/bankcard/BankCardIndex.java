/*
 * Lists the user's bank cards and leads to adding a card or opening one. Every load goes through
 * the handler: message 1 passes the optional PayAccount and flag 1 to the model and calls fetch.
 * The "ok" reply fills the adapter from the model's list and switches between the list and the
 * empty layout. Adding a card goes through CheckPayPass first, and tapping a card opens
 * BankCardDetail. Whichever screen returns, the list is reloaded.
 */
package lib.goaltall.core.common_moudle.activity.wallet.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.NoScrollListView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.adapter.BankCardAdapter;
import lib.goaltall.core.common_moudle.entrty.wallet.BankCard;
import lib.goaltall.core.common_moudle.model.wallet.bankcard.BankCardImpl;
import lib.goaltall.core.db.bean.PayAccount;

public class BankCardIndex extends GTBaseActivity implements ILibView {

    NoScrollListView listV;
    BankCardAdapter vp;
    PayAccount payinfo;
    LinearLayout nodata_lay;
    BankCardImpl bankCardImpl;
    /**
     * Message 1 is the only one handled; sending it queues the load for a later pass of the main
     * loop instead of calling fetch inline.
     */
    public Handler handler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if(msg.what==1){
                // The "payinfo" extra may be absent, in which case setPayinfo is skipped and only
                // the flag is set.
                if(payinfo!=null){
                    bankCardImpl.setPayinfo(payinfo);
                }
                bankCardImpl.setFlg(1);
                iLibPresenter.fetch();
            }
        }
    };

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        bankCardImpl=new BankCardImpl();

        return new ILibPresenter<ILibView>(bankCardImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.bank_card_index);
    }

    @Override
    protected void init() {
        initHead("银行卡",1,0);
        payinfo= (PayAccount) getIntent().getSerializableExtra("payinfo");
        nodata_lay=(LinearLayout)findViewById(R.id.nodata_lay);
        listV=(NoScrollListView)findViewById(R.id.lay_list);
        vp=new BankCardAdapter(context);
        listV.setAdapter(vp);
        // The first load is queued after the adapter is attached, so the reply can be shown.
        handler.sendEmptyMessage(1);

        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current list, which is the list last set in
                // hideLoading.
                BankCard bankCard= vp.getLi().get(position);
                Intent intent = new Intent(context,BankCardDetail.class);
                intent.putExtra("item",bankCard);
                startActivityForResult(intent,10);
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String arg0, String arg1, List<?> arg2) {
        if ("err".equals(arg0)) {//查询异常
            toast(arg1);
        }else if ("ok".equals(arg0)){
            vp.setData(bankCardImpl.getBlist());
            noDataUI(vp.getLi());
        }
    }
    public void noDataUI(List<?> arg0) {//无数据，显示为空界面
        // A null list and an empty list both show the empty layout.
        if (arg0 != null && arg0.size() > 0) {
            listV.setVisibility(View.VISIBLE);
            nodata_lay.setVisibility(View.GONE);
        }else {
            listV.setVisibility(View.GONE);
            nodata_lay.setVisibility(View.VISIBLE);
        }
    }

    public void add(View view){
        // The "client" extra is passed on unchanged, and CheckPayPass forwards it to BankCardAdd;
        // no "arg" extra is set, so CheckPayPass takes its add-card branch.
        String client = getIntent().getStringExtra("client");
        Intent intent = new Intent(context,CheckPayPass.class);
        intent.putExtra("client",client);
        startActivityForResult(intent,10);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, covering both a card added through
        // CheckPayPass and a card unbound in BankCardDetail.
        handler.sendEmptyMessage(1);
    }



    @Override
    public Context getContext() {
        return this;
    }
}
