/*
 * Lists the groups of a BaseDetailModel in a ListView and, when the model needs approval, offers a
 * button that leads to the approval screen. newInstance keeps the model both in a field and in the
 * arguments. init falls back to the arguments when the field is empty, fills the adapter, and sets
 * the button's visibility from getIsApproval and the apply status. A click passes the model's
 * module, url, process id, bean and business to ApprovalOption, then closes the host activity.
 */
package lib.goaltall.core.common_moudle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseFragment;
import lib.goaltall.core.common_moudle.activity.proc.ApprovalOption;
import lib.goaltall.core.common_moudle.adapter.BaseInfoDetailAdapter;
import lib.goaltall.core.common_moudle.model.fragment.BaseFragmentInfoDetailImpl;
import lib.goaltall.core.db.bean.model.BaseDetailModel;

public class BaseFragmentInfoDetailCopy extends GTBaseFragment implements ILibView {

    /**
     * Per instance, so each fragment reads the model it was created with.
     */
    BaseDetailModel detailModel;
    ListView listv;
    BaseInfoDetailAdapter vp;
    Button  btnSub;
    BaseFragmentInfoDetailImpl baseFragmentInfoDetailImpl;
    LibBaseCallback call;
    public void setI(LibBaseCallback call){
        this.call =call;
    }

    /**
     * The model is kept in an instance field and in the fragment arguments, so a recreated
     * fragment still reads it in init.
     */
    public static BaseFragmentInfoDetailCopy newInstance(String param1, BaseDetailModel baseDetailModel) {
        BaseFragmentInfoDetailCopy fragment = new BaseFragmentInfoDetailCopy();
        fragment.detailModel=baseDetailModel;
        Bundle args = new Bundle();
        args.putSerializable("detailModel", baseDetailModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        baseFragmentInfoDetailImpl =new BaseFragmentInfoDetailImpl();
        return new ILibPresenter(baseFragmentInfoDetailImpl);
    }

    @Override
    protected View setLayout(LayoutInflater inflater) {
        return getLayoutView(inflater, R.layout.common_baseinfo_detail);
    }

    @Override
    protected void init() {
        // If the fragment was not created through newInstance, there are no arguments and
        // getArguments() returns null here.
        if (detailModel == null) {
            detailModel = (BaseDetailModel) getArguments().getSerializable("detailModel");
        }
        listv=(ListView) view.findViewById(R.id.lay_list);
        vp=new BaseInfoDetailAdapter(context);
        listv.setAdapter(vp);
        vp.setData(detailModel.getGroupList());
        btnSub=(Button)view.findViewById(R.id.btn_sub);
        // Only a model whose getIsApproval is 1 can show the button, and even then it is hidden
        // once the status is "审批完成" or "不通过"; any other status, including null, shows it.
        if (detailModel.getIsApproval()==1){
            if ("审批完成".equals(detailModel.getApplyStatus()) || "不通过".equals(detailModel.getApplyStatus())){
                btnSub.setVisibility(View.GONE);
            }else {
                btnSub.setVisibility(View.VISIBLE);
            }
        }else {
            btnSub.setVisibility(View.GONE);

        }

        btnSub.setOnClickListener(new SubClick());

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String key, String message, List<?> data) {
    }

    public void initData(){
    }
    class SubClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            if (btnSub.getId() ==R.id.btn_sub){
                Intent  intent =new Intent(context, ApprovalOption.class);
                intent.putExtra("approval_model", detailModel.getModel());//业务Module
                intent.putExtra("approval_url",detailModel.getUrl());//请求详情的路径
                intent.putExtra("processId",detailModel.getProcessId());
                intent.putExtra("bean",detailModel.getBean());//返回实体对象
                intent.putExtra("businews",detailModel.getBusiness());
                // Request code 10 marks this launch of the approval screen.
                startActivityForResult(intent,10);
                // The host activity closes as soon as the approval screen starts, so going back
                // from that screen does not return to this detail view.
                getActivity().finish();
            }

        }
    }
}
