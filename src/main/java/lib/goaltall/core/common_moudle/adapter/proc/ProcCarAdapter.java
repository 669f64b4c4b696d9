/*
 * Lists vehicles to pick from, one row per SelCarList, with type, plate, brand, model, photo, a
 * select button and two ScaleView time bars. buildAdapter marks rows whose id is in selectId as
 * chosen, loads the photo with Glide and sends button presses to the LibBaseCallback set by setT.
 * checkTime turns a comma list of start=end pairs into the values a ScaleView draws: svOrder shows
 * the shared orderTime and svUsed each car's holding time, both judged against currentDate.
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
import lib.goaltall.core.common_moudle.entrty.proc.SelCarList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.utils.TimeUtils;
import lib.goaltall.core.widget.ScaleView;

public class ProcCarAdapter extends LibBaseAdapter<SelCarList, ProcCarAdapter.ViewHolder> {
    /**
     * Receives callback("1", car) when an unselected row's button is pressed; while null, clicks
     * do nothing.
     */
    public LibBaseCallback call;
    /**
     * Comma list of start=end pairs for the requested period; setting it does not refresh the
     * list, and the value is read on the next rebind.
     */
    private String orderTime;
    private String currentDate;

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
        // Rebinds every row so both bars are recomputed for the new date.
        notifyDataSetChanged();
    }

    public void setT(LibBaseCallback callBack) {
        this.call = callBack;
    }

    public ProcCarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ids of cars already chosen; stays null until setSelectId gets a non-empty string.
     */
    private String[] selectId;

    /**
     * Takes a comma-separated id list such as "a,b" or a single id. An empty value leaves
     * selectId unchanged. Nothing is redrawn until the next rebind.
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
        holder.tvSelectCar = view.findViewById(R.id.tv_select_car);
        holder.svUsed = view.findViewById(R.id.sv_used);
        holder.svOrder = view.findViewById(R.id.sv_order);
    }

    @Override
    public void buildAdapter(int i, final ViewHolder vh) {
        final SelCarList w = li.get(i);
        // Ids are compared in turn: a mismatch writes 选定, and a match writes 已选定 and stops. With
        // ids a,b and row id b, the first pass writes 选定 and the second overwrites it; row id c
        // ends at 选定.
        if (selectId != null && selectId.length > 0) {
            for (String s : selectId) {
                if (s.equals(w.getId())) {
                    vh.tvSelectCar.setBackground(null);
                    vh.tvSelectCar.setText("已选定");
                    break;
                } else {
                    vh.tvSelectCar.setText("选定");
                    vh.tvSelectCar.setBackgroundResource(R.drawable.shape_car_select);
                }
            }
        }
        vh.item_name.setText(String.format("车辆类型：%s", w.getVehicleType()));
        vh.item_chepai.setText(String.format("车牌：%s", w.getPlateNumbers()));
        vh.item_pinpai.setText(String.format("品牌：%s", w.getVehicleBrand()));
        vh.item_xinghao.setText(String.format("型号：%s", w.getVehicleModels()));
        // The photo path is download/ plus the car's picUrl, resolved against the file_ser
        // service; Glide shows the default car icon while loading and when loading fails.
        String imgurl = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "download/" + w.getPicUrl());
        Glide.with(context).load(imgurl).apply(new RequestOptions().error(R.drawable.icon_car_default).placeholder(R.drawable.icon_car_default)).into(vh.item_img);

        vh.tvSelectCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    // The button text doubles as the selection state, so rows already marked 已选定
                    // ignore clicks.
                    if ("选定".equals(vh.tvSelectCar.getText().toString()))
                        call.callback("1", w);
                }
            }
        });
        checkTime(orderTime, currentDate, vh.svOrder);
        checkTime(w.getHodingTime(), currentDate, vh.svUsed);
    }

    /**
     * Keeps the first pair, in string order, for which compareTime returns non-null, and passes
     * its two ints to setData. Empty input, no usable pair, or only null results give setData(0,
     * 0).
     */
    private void checkTime(String orderTime, String currentDate, ScaleView scaleView) {
        int[] scale = null;
        if (!TextUtils.isEmpty(orderTime)) {
            String[] order_time = orderTime.split(",");
            if (order_time.length > 0) {
                for (String time : order_time) {
                    if (!TextUtils.isEmpty(time) && time.contains("=")) {
                        String[] s = time.split("=");
                        // String.split drops trailing empty parts, so "x=" yields one element and
                        // is skipped, while "=y" yields two and is compared with an empty start.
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
        public TextView item_name;
        public TextView item_chepai;
        public TextView item_pinpai;
        public TextView item_xinghao;
        public ImageView item_img;
        public ImageView item_add;
        public TextView tvSelectCar;//选择车辆
        private ScaleView svUsed;
        private ScaleView svOrder;
    }
}
