/*
 * Shows a single announcement or campus news item taken entirely from intent extras, so nothing is
 * fetched and the loading callbacks do nothing. The "arg" extra selects how the "item" extra is
 * read. A "schnews" item is copied into an Announcement so that both sources share one display
 * path.
 */
package lib.goaltall.core.common_moudle.activity.oa.anno;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.entrty.oa.Announcement;
import lib.goaltall.core.db.bean.SchNews;

public class AnnouncementDetail extends GTBaseActivity implements ILibView{
    TextView title,time,user,con;
    /**
     * Selects the type of the "item" extra. Only "schnews" is treated specially.
     */
    String arg = "";
    Announcement announcement;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        return new ILibPresenter<ILibView>(new CommonImpl());
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_anno_detail);
    }

    @Override
    protected void init() {
        arg = getIntent().getStringExtra("arg");
        if("schnews".equals(arg)){
            initHead("头条详情",1,0);
            SchNews schNews = (SchNews)getIntent().getSerializableExtra("item");
            // Copying title, content, author and time into a fresh Announcement lets the view code
            // below work the same for both sources.
            announcement = new Announcement();
            announcement.setTitle(schNews.getCampusTitle());
            announcement.setContent(schNews.getCampusContent());
            announcement.setCreateUser(schNews.getCreateUser());
            announcement.setCreateTime(schNews.getCreateTime());
        }else{
            initHead("公告详情",1,0);
            announcement = (Announcement) getIntent().getSerializableExtra("item");
        }
        title = (TextView) findViewById(R.id.item_title);
        time = (TextView) findViewById(R.id.item_time);
        user = (TextView) findViewById(R.id.item_user);
        con = (TextView) findViewById(R.id.item_content);
        title.setText(announcement.getTitle());
        user.setText("作者："+announcement.getCreateUser());
        time.setText("发布日期："+announcement.getCreateTime());
        // Content is parsed as HTML, so tags in it appear as styled text instead of literal
        // markup.
        con.setText(Html.fromHtml(announcement.getContent()));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String code, String msg, List<?> data) {

    }
}
