/*
 * Lists drivers to pick from, one row per SelDriverList, reusing the car list row layout so the
 * driver's name, licence type, driving years and phone land in car-named views. Selection marking,
 * the select button with its LibBaseCallback, the Glide photo and the two ScaleView bars work as
 * for cars: svOrder draws the shared orderTime and svUsed each driver's holding time, both checked
 * against currentDate.
 */
package lib.goaltall.core.common_moudle.adapter.proc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.support.core.base.common.LibBaseAdapter;
import com.support.core.base.common.LibBaseCallback;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.proc.SelDriverList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.utils.TimeUtils;
import lib.goaltall.core.widget.ScaleView;

public class ProcDriverAdapter extends LibBaseAdapter<SelDriverList, ProcDriverAdapter.ViewHolder> {
    /**
     * Gets callback("1", driver) when an unselected row's button is pressed; if left null, clicks
     * do nothing.
     */
    public LibBaseCallback call;
    private String orderTime;
    private String currentDate;

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
        // Triggers a full rebind so both time bars of every row are redrawn for the new date;
        // setOrderTime alone does not do this.
        notifyDataSetChanged();
    }

    public void setT(LibBaseCallback callBack) {
        this.call = callBack;
    }

    public ProcDriverAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ids of drivers already chosen; stays null until setSelectId gets a non-empty string.
     */
    private String[] selectId;

    /**
     * A comma-separated list or a single id is stored. An empty value leaves the previous
     * selectId in place.
     */
    public void setSelectId(String selectid) {
        if (!TextUtils.isEmpty(selectid)) {
            selectId = selectid.split(",");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.proc_car_list_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View view) {
        holder.item_name = (TextView) view.findViewById(R.id.item_name);
        holder.item_chepai = (TextView) view.findViewById(R.id.item_chepai);
        holder.item_pinpai = (TextView) view.findViewById(R.id.item_pinpai);
        holder.item_xinghao = (TextView) view.findViewById(R.id.item_xinghao);
        holder.item_img = (ImageView) view.findViewById(R.id.item_img);
        holder.item_add = (ImageView) view.findViewById(R.id.item_add);
        holder.tvSelect = view.findViewById(R.id.tv_select_car);
        holder.svUsed = view.findViewById(R.id.sv_used);
        holder.svOrder = view.findViewById(R.id.sv_order);
    }

    @Override
    public void buildAdapter(int i, final ViewHolder vh) {
        final SelDriverList w = li.get(i);
        // When selectId is set, a mismatch writes 选定, and a match writes 已选定 and breaks. With ids
        // a,b, row b ends at 已选定 and row c at 选定.
        if (selectId != null && selectId.length > 0) {
            for (String s : selectId) {
                if (s.equals(w.getId())) {
                    vh.tvSelect.setBackground(null);
                    vh.tvSelect.setText("已选定");
                    break;
                } else {
                    vh.tvSelect.setText("选定");
                    vh.tvSelect.setBackgroundResource(R.drawable.shape_car_select);
                }
            }
        }
        // The item_* ids come from the car layout; here item_name holds the driver name,
        // item_chepai the licence type, item_pinpai the driving years and item_xinghao the phone.
        vh.item_name.setText(String.format("%s", w.getDriverName()));
        vh.item_chepai.setText(String.format("驾照类型：%s", w.getDrivingType()));
        vh.item_pinpai.setText(String.format("驾龄：%s", w.getDrivingYears()));
        vh.item_xinghao.setText(String.format("电话：%s", w.getTel()));
        // Uses the same download path as car photos, with the default driver icon as both
        // placeholder and error image.
        String imgurl = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "download/" + w.getPicUrl());
        Glide.with(context).load(imgurl).apply(new RequestOptions().placeholder(R.drawable.icon_driver_default).error(R.drawable.icon_driver_default)).into(vh.item_img);

        vh.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    // Only rows showing 选定 fire the callback, so the label serves as the selection
                    // state.
                    if ("选定".equals(vh.tvSelect.getText().toString()))
                        call.callback("1", w);
                }
            }
        });
        checkTime(orderTime, currentDate, vh.svOrder);
        checkTime(w.getHodingTime(), currentDate, vh.svUsed);
    }

    /**
     * Sets the bar from the first start=end pair whose compareTime result is non-null, or to 0, 0
     * when the string is empty or no pair yields a result.
     */
    private void checkTime(String orderTime, String currentDate, ScaleView scaleView) {
        int[] scale = null;
        if (!TextUtils.isEmpty(orderTime)) {
            String[] order_time = orderTime.split(",");
            if (order_time.length > 0) {
                for (String time : order_time) {
                    if (!TextUtils.isEmpty(time) && time.contains("=")) {
                        String[] s = time.split("=");
                        // Entries such as "x=" split into one part and are skipped; "=y" keeps an
                        // empty first part and is still compared.
                        if (s.length < 2) continue;
                        scale = TimeUtils.compareTime(s[0], s[1], currentDate);
                        if (scale != null) break;
                    }
                }
            }

        }
        if (scale != null) {
            scaleView.setData(scale[0], scale[1]);
        } else {
            scaleView.setData(0, 0);
        }
    }

    public class ViewHolder {
        private TextView item_name;
        private TextView item_chepai;
        private TextView item_pinpai;
        private TextView item_xinghao;
        private ImageView item_img;
        private ImageView item_add;
        private TextView tvSelect;//选择司机
        private ScaleView svUsed;
        private ScaleView svOrder;
    }
}
