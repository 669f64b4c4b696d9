/*
 * Lists a student's reporting steps, each with its status and, for some steps, a button to handle
 * it. Pressing the button opens a confirmation dialog. Its text warns when qualification review or
 * payment is still pending anywhere in the list. Confirming passes the row position to the
 * callback set with setI.
 */
package lib.goaltall.core.common_moudle.adapter.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;
import com.support.core.base.common.LibBaseCallback;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.common_moudle.entrty.welcome.StepInfo;

public class WelRegQrcStepAdapter extends LibBaseAdapter<StepInfo, WelRegQrcStepAdapter.ViewHolder> {

    /**
     * Receives "1" and the row position as text when a step is confirmed. It stays null until setI
     * is called, and until then confirmations are not reported.
     */
    LibBaseCallback call;

    public WelRegQrcStepAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayout() {
        return R.layout.wel_regqrcode_step_item; 
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View v) {
        holder.img = v.findViewById(R.id.item_img);
        holder.name = v.findViewById(R.id.item_name);
        holder.status = v.findViewById(R.id.item_status);
        holder.btnSub = v.findViewById(R.id.btn_sub);
    }

    @Override
    public void buildAdapter(final int pos, ViewHolder holder) {
        final StepInfo w = li.get(pos);
        holder.name.setText(w.getReportingSteps());
        // Status "21" marks a handled step: grey text and no button. Any other status shows red
        // text. In that case the button stays visible only when isReportTeacher is true and the
        // type is "其他", since the later visibility call is the one that decides.
        if (w.getReportStepStatus().equals("21")) {
            holder.btnSub.setVisibility(View.GONE);
            holder.status.setText("已办理");
            holder.status.setTextColor(Color.parseColor("#585858"));
        } else {
            holder.btnSub.setVisibility(View.VISIBLE);
            holder.status.setText("未办理");
            if (w.isReportTeacher() && "其他".equals(w.getReportType()))
                holder.btnSub.setVisibility(View.VISIBLE);
            else
                holder.btnSub.setVisibility(View.GONE);
            holder.status.setTextColor(Color.parseColor("#ff0000"));
        }
        // The listener is rebound on each bind, so a recycled row's button acts on its current
        // step and position.
        holder.btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subConfirm(w, pos);
            }
        });
    }
    public void setI(LibBaseCallback call){
        this.call = call;
    }



    /**
     * Replaces the list that subConfirm scans in full, then redraws the rows.
     */
    @Override
    public void setData(List<StepInfo> li) {
        this.li = li;
        notifyDataSetChanged();
    }

    public void subConfirm(StepInfo info, final int position) {
        // Counts unhandled "资格审查" or "缴费" steps (&& binds tighter than ||). Any count above
        // zero switches to the warning text. With no pending step the default prompt is kept.
        int count = 0;
        for (StepInfo stepInfo : getLi()) {
            if ("资格审查".equals(stepInfo.getReportType()) && !stepInfo.getReportStepStatus().equals("21")
                    || "缴费".equals(stepInfo.getReportType()) && !stepInfo.getReportStepStatus().equals("21"))
                count++;
        }
        String str = "请确认是否为该同学办理" + info.getReportingSteps() + "。";
        if(count>0)
            str="该名同学未办理资格审查或缴纳学费，请确认是否继续办理？";
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wel_icon_ok);
        final DialogConfrim dialog = new DialogConfrim(context, str, bitmap);
        dialog.setVisibale(1, 1);
        dialog.setCenText("取消办理");
        dialog.setOkText("确认办理");
        dialog.buildShow();
        //再绑定回调
        dialog.setI(new LibBaseCallback() {
            @Override
            public void callback(String what, Object obj) {
                // Any dialog result closes the dialog, but only "1" is forwarded. For example,
                // position 4 reaches the callback as ("1", "4").
                dialog.dismiss();
                if(null!=call&&"1".equals(what))
                    call.callback("1",position+"");
            }
        });
    }

    public class ViewHolder {
        public ImageView img;
        public TextView name, status;
        public Button btnSub;
    }
}
