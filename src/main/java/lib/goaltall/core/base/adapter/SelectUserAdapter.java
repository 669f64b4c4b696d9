/*
 * Shows a three-level tree of groups, departments and users in one flat list, with a separate
 * layout for each level, and lets the user expand and select its rows. Tapping the name row of a
 * group or department expands or collapses it. Tapping its choose area toggles its selection and
 * pushes the new state down to every department and user beneath it. The selection flags are
 * stored on the beans themselves, so the caller reads the result from the same objects it passed
 * in. Users are toggled one at a time and show a name, a phone number and a round avatar.
 */
package lib.goaltall.core.base.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.welcome.AddBookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookUserBean;
import lib.goaltall.core.conf.GT_Config;

public class SelectUserAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * These are the item type codes. Each one is bound to its own layout in the constructor and
     * decides which bean class convert casts the item to.
     */
    public static final int GROUP = 0;
    public static final int DEPT = 1;
    public static final int USER = 2;

    public SelectUserAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(GROUP, R.layout.item_group);
        addItemType(DEPT, R.layout.item_dept);
        addItemType(USER, R.layout.item_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // GROUP rows are cast to BookBean, DEPT rows to AddBookBean, and every other type to
        // BookUserBean.
        if (item.getItemType() == GROUP){
            final BookBean bookBean = (BookBean) item;
            // The check image shows proc_finish when the row is selected and proc_unfinish
            // otherwise. The same rule applies on all three levels.
            if (bookBean.isSelect()) {
                helper.setBackgroundRes(R.id.iv_select,R.drawable.proc_finish);
            }else{
                helper.setBackgroundRes(R.id.iv_select,R.drawable.proc_unfinish);
            }
            helper.setText(R.id.tv_name,bookBean.getDeptName());
            // The arrow points down while the row is expanded and right while it is collapsed.
            if (bookBean.isExpanded()){
                helper.setBackgroundRes(R.id.iv_arrow,R.drawable.icon_arr_three_down_small);
            }else{
                helper.setBackgroundRes(R.id.iv_arrow,R.drawable.icon_arr_three_right_small);
            }
            // The listeners are set again on every bind, so they capture the item currently shown
            // in this recycled row.
            helper.getView(R.id.ll_dept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, because expanding
                    // or collapsing rows above this one shifts it.
                    int pos = helper.getAdapterPosition();
                    if (bookBean.isExpanded()){
                        collapse(pos);
                    }else{
                        expand(pos);
                    }
                }
            });
            helper.getView(R.id.ll_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selecting a group selects all of its departments and their users
                    bookBean.setSelect(!bookBean.isSelect());
                    // A group whose department list is null or empty only flips its own flag.
                    if (bookBean.getDeptSorts() != null && bookBean.getDeptSorts().size() > 0){
                        if (bookBean.isSelect()){
                            // Suppose an unselected group has 3 departments with 5 users each.
                            // Tapping it marks the group, the 3 departments and all 15 users as
                            // selected, and tapping again clears all 19.
                            for (AddBookBean addBookBean : bookBean.getDeptSorts()){
                                addBookBean.setSelect(true);
                                if (addBookBean.getAddressBookList() != null && addBookBean.getAddressBookList().size() > 0){
                                    for (BookUserBean bookUserBean : addBookBean.getAddressBookList()){
                                        bookUserBean.setSelect(true);
                                    }
                                }
                            }
                        }else{
                            for (AddBookBean addBookBean : bookBean.getDeptSorts()){
                                addBookBean.setSelect(false);
                                if (addBookBean.getAddressBookList() != null && addBookBean.getAddressBookList().size() > 0){
                                    for (BookUserBean bookUserBean : addBookBean.getAddressBookList()){
                                        bookUserBean.setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                    // The whole list is refreshed because the cascade can change visible rows
                    // below the group, not just this one.
                    notifyDataSetChanged();
                }
            });
        }else if(item.getItemType() == DEPT){
            final AddBookBean addBookBean = (AddBookBean) item;
            if (addBookBean.isSelect()) {
                helper.setBackgroundRes(R.id.iv_select,R.drawable.proc_finish);
            }else{
                helper.setBackgroundRes(R.id.iv_select,R.drawable.proc_unfinish);
            }
            helper.setText(R.id.tv_name,addBookBean.getDeptName());
            if (addBookBean.isExpanded()){
                helper.setBackgroundRes(R.id.iv_arrow,R.drawable.icon_arr_three_down_small);
            }else{
                helper.setBackgroundRes(R.id.iv_arrow,R.drawable.icon_arr_three_right_small);
            }
            helper.getView(R.id.ll_dept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = helper.getAdapterPosition();
                    if (addBookBean.isExpanded()){
                        collapse(pos);
                    }else{
                        expand(pos);
                    }
                }
            });
            helper.getView(R.id.ll_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every user in the department is set to the department's new state, while the
                    // parent group's flag is left unchanged.
                    addBookBean.setSelect(!addBookBean.isSelect());
                    if (addBookBean.getAddressBookList() != null && addBookBean.getAddressBookList().size() > 0){
                        if (addBookBean.isSelect()){
                            for (BookUserBean bookUserBean : addBookBean.getAddressBookList()){
                                bookUserBean.setSelect(true);
                            }
                        }else{
                            for (BookUserBean bookUserBean : addBookBean.getAddressBookList()){
                                bookUserBean.setSelect(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }else{
            final BookUserBean bookUserBean = (BookUserBean) item;
            // Signed users hide the phone line and the avatar. Both are shown again otherwise
            // because rows are reused.
            if (bookUserBean.isSign()){
                helper.setVisible(R.id.tv_mobile,false);
                helper.setVisible(R.id.iv_img,false);
            }else{
                helper.setVisible(R.id.tv_mobile,true);
                helper.setVisible(R.id.iv_img,true);
            }
            helper.setText(R.id.tv_name,bookUserBean.getStaffName());
            if (!TextUtils.isEmpty(bookUserBean.getPhone())){
                helper.setText(R.id.tv_mobile,bookUserBean.getPhone());
            }else{
                helper.setText(R.id.tv_mobile,"暂无电话");
            }
            if (bookUserBean.isSelect()) {
                helper.setBackgroundRes(R.id.iv_select,R.drawable.proc_finish);
            }else{
                helper.setBackgroundRes(R.id.iv_select,R.drawable.proc_unfinish);
            }
            if (!TextUtils.isEmpty(bookUserBean.getAvatar())){
                // The avatar path is appended directly to the configured image server address and
                // drawn as a circle.
                String headUrl = GT_Config.serConf.getImg_ser() + bookUserBean.getAvatar();
                RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false);
                Glide.with(mContext).load(headUrl).apply(options).into((ImageView) helper.getView(R.id.iv_img));
            }else{
                // Clearing the pending load and the drawable keeps a recycled row from showing
                // another user's avatar.
                ImageView ivImg = helper.getView(R.id.iv_img);
                Glide.with(mContext).clear(ivImg);
                ivImg.setImageDrawable(null);
            }
            helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a user changes only that user, so only its own row is redrawn.
                    bookUserBean.setSelect(!bookUserBean.isSelect());
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });
        }
    }
}
