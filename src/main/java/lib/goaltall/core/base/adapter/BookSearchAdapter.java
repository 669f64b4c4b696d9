/*
 * Shows user search results, one row per BookUserBean, with the user's name, phone and a round
 * avatar loaded from the image server. The quick adapter inflates item_user_search and calls
 * convert for each row it binds.
 */
package lib.goaltall.core.base.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.welcome.BookUserBean;
import lib.goaltall.core.conf.GT_Config;

public class BookSearchAdapter extends BaseQuickAdapter<BookUserBean,BaseViewHolder>{

    public BookSearchAdapter(@Nullable List<BookUserBean> data) {
        super(R.layout.item_user_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookUserBean item) {
        helper.setText(R.id.tv_name,item.getStaffName());
        if (!TextUtils.isEmpty(item.getPhone())){
            helper.setText(R.id.tv_mobile,item.getPhone());
        }else{
            // A fixed placeholder text stands in when the user has no phone number.
            helper.setText(R.id.tv_mobile,"暂无电话");
        }
        // Users marked as signed show no phone line and no avatar. Both are made visible again in
        // the other branch because rows are reused.
        if (item.isSign()){
            helper.setVisible(R.id.tv_mobile,false);
            helper.setVisible(R.id.iv_img,false);
        }else{
            helper.setVisible(R.id.tv_mobile,true);
            helper.setVisible(R.id.iv_img,true);
        }
        if (!TextUtils.isEmpty(item.getAvatar())){
            // The avatar field is a path appended directly to the configured image server address.
            String headUrl = GT_Config.serConf.getImg_ser() + item.getAvatar();
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false);
            Glide.with(mContext).load(headUrl).apply(options).into((ImageView) helper.getView(R.id.iv_img));
        }else{
            // Clearing the pending Glide load and the drawable stops a recycled row from showing
            // another user's avatar.
            ImageView ivImg = helper.getView(R.id.iv_img);
            Glide.with(mContext).clear(ivImg);
            ivImg.setImageDrawable(null);
        }
    }
}
