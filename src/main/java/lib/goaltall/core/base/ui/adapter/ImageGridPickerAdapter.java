/*
 * Grid adapter for SysFile attachments that shows placeholders, network images, image thumbnails
 * that open a full-screen pager, and other files as type icons that download and open on tap.
 * setImgList must run after the list is set, so that listImg holds the preview URLs that photo's
 * click handlers send along with an index from imageIndex. Downloads run on a new thread and
 * report back through handler, which shows and hides a loading dialog and passes a finished file
 * to openFile as a broadcast. When isDel is set, real items show a delete button that calls i with
 * "del" and the position.
 */
package lib.goaltall.core.base.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseAdapter;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.DownloadUtil;
import com.support.core.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.imageview.activity.ImagePagerActivity;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.utils.log.LogOperate;

/**
 * GridView图片选择adapter
 */
public class ImageGridPickerAdapter extends LibBaseAdapter<SysFile, ImageGridPickerAdapter.ViewHolder> {

    private Drawable defaultImg;
    /**
     * Receives ("del", position) when a delete button is tapped; while null, taps are ignored.
     */
    LibBaseCallback i;
    /**
     * Download URLs of every image item in list order, rebuilt by setImgList and sent whole to the
     * pager.
     */
    ArrayList<String> listImg = new ArrayList<String>();
    boolean isDel = false;

    public void setI(LibBaseCallback i) {
        this.i = i;
    }

    public ImageGridPickerAdapter(Context context, Drawable defaultImg) {
        this.context = context;
        this.defaultImg = defaultImg;
    }

    @Override
    public int getLayout() {
        return R.layout.image_grid_selpicker_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View convertView) {
        holder.img = (ImageView) convertView.findViewById(R.id.item_img);
        holder.btnDel = (ImageView) convertView.findViewById(R.id.btn_del);
        holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
    }

    @Override
    public void buildAdapter(final int pos, ViewHolder holder) {

        // Each item is drawn in one of four ways, chosen by the fileurl markers, flg and the file
        // type.
        final SysFile bean = li.get(pos);
        holder.text_name.setVisibility(View.VISIBLE);
        holder.text_name.setText(bean.getSrcName());
        if("0".equals(bean.getFileurl())){
            Glide.with(context).load(bean.getFileurl())
                    .into(holder.img);
        }
        else if("empty".equals(bean.getFileurl())){

            // The "empty" marker shows a placeholder: defaultImg if one was given, else the
            // ic_tjtp resource.
            if(defaultImg != null){
                Glide.with(context).load(defaultImg)
                        .apply(new RequestOptions().fitCenter()).into(holder.img);
            }else{
                Glide.with(context).load(R.mipmap.ic_tjtp)
                        .apply(new RequestOptions().fitCenter()).into(holder.img);
            }
        }else{
            // flg 1 marks an item whose fileurl is loaded directly; the other items are fetched
            // from the file service by id.
            if(bean.getFlg() == 1){
                //加载网络图片
                Glide.with(context).load(bean.getFileurl())
                        .into(holder.img);
            }else{
                // The extension match is exact but ignores case. Other types get a file icon and
                // open through a download.
                if(".png".equalsIgnoreCase(bean.getFileType())
                        ||".jpg".equalsIgnoreCase(bean.getFileType())
                        ||".jpeg".equalsIgnoreCase(bean.getFileType())){
                    photo(pos, holder, bean);
                }else{
                    downFile(holder, bean);
                }
            }
        }

        // The "0" and "empty" markers never get a delete button. The listener captures pos, so it
        // reports the position bound at build time.
        if(isDel == true && !"0".equals(bean.getFileurl()) && !"empty".equals(bean.getFileurl())){
            holder.btnDel.setVisibility(View.VISIBLE);
            holder.btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(i != null){
                        i.callback("del", pos);
                    }
                }
            });
        }else
            holder.btnDel.setVisibility(View.GONE);
    }

    /**
     * 下载文件
     * @param holder
     * @param bean
     */
    private void downFile(ViewHolder holder, final SysFile bean) {

        // Shows the icon from getResultImg as the background. Tapping the icon or the name starts
        // downFile(bean) on a new thread because it does file and network work; flg is checked
        // again at tap time.
        holder.img.setBackgroundResource(getResultImg(bean));
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getFlg() != 1){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            downFile(bean);
                        }
                    }).start();

                }
            }
        });
        holder.text_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getFlg() != 1){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            downFile(bean);
                        }
                    }).start();

                }
            }
        });
    }

    /**
     * 加载图片并设置点击查看大图
     * @param pos
     * @param holder
     * @param bean
     */
    private void photo(final int pos, ViewHolder holder, final SysFile bean) {

        // Both the thumbnail and the pager use the file service's download/<id> URL; the thumbnail
        // is requested at 200 by 200 pixels.
        String baseFileUrl = "download/" + bean.getId();
        final String fileUrl = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", baseFileUrl);
        LogOperate.e("图片地址++++" + fileUrl);
        Glide.with(context).load(fileUrl).apply(new RequestOptions().override(200,200)).into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putStringArrayListExtra("image_urls", listImg);
                // image_index is the position within listImg, sent together with the whole listImg.
                intent.putExtra("image_index", imageIndex(pos));
                context.startActivity(intent);
            }
        });
        holder.text_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putStringArrayListExtra("image_urls", listImg);
                intent.putExtra("image_index", imageIndex(pos));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Counts the image items before pos to find pos's place in listImg. Example: types [.pdf,
     * .jpg, .doc, .png] with pos 3 count only the .jpg, giving index 1, the second image URL.
     */
    private int imageIndex(int pos) {
        int index = 0;
        for (int j = 0; li != null && j < pos && j < li.size(); j++) {
            String type = li.get(j).getFileType();
            if(".jpg".equalsIgnoreCase(type) || ".png".equalsIgnoreCase(type) || ".jpeg".equalsIgnoreCase(type))
                index++;
        }
        return index;
    }

    public static class ViewHolder{
        private ImageView img,btnDel;
        private TextView text_name;
    }

    /**
     * 所有的图片
     */
    public void setImgList() {
        // Clears the old URLs first, so repeated calls do not duplicate entries.
        if(listImg != null && listImg.size() > 0)
            listImg.clear();
        if(li != null){

            LogOperate.e("图片==" + li.toString());
            for(SysFile bean : li){
                // Only these six exact spellings count as images here.
                if(".jpg".equals(bean.getFileType())
                        ||".JPG".equals(bean.getFileType())
                        ||".png".equals(bean.getFileType())
                        ||".PNG".equals(bean.getFileType())
                        ||".JPEG".equals(bean.getFileType())
                        ||".jpeg".equals(bean.getFileType())){

                    String baseFileUrl = "download/" + bean.getId();
                    final String fileUrl = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", baseFileUrl);
                    listImg.add(fileUrl);
                }
            }
        }
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        // Does not refresh the grid; the buttons change on the next bind.
        isDel = del;
    }

    /************************************************分割线**********************************************************************************************************/


    Handler handler = new Handler(){
        // Runs on the thread that created the adapter, so dialog and toast work requested from
        // download callbacks happens there. Code 0 opens the file named in the fileLocal extra, 1
        // hides the dialog and shows a toast, and 10 shows the loading dialog. Any other code,
        // including the 11 progress updates, does nothing.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){
                case 0:{//下载成功
                    Bundle bundle = msg.getData();
                    DialogUtils.cencelLoadingDialog();
                    final String url = bundle.getString("fileLocal");
                    openFile(url);
                }
                break;
                case 1:{//下载失败
                    DialogUtils.cencelLoadingDialog();
                    //下载失败提示
                    LKToastUtil.showToastShort("当前文件无法打开");
                }
                break;
                case 10:{//下载中 下载进度开始
                    DialogUtils.showLoadingDialog(context, "加载中...");
                }
                break;
            }
        }
    };

    /**
     * 获取下载文件存储地址
     * @return
     */
    private String getSDPath(){
        // Returns the external storage root when storage is mounted.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist)
        {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        String name  = sdDir.toString();
        return name;
    }

    /**
     * 下载文件
     * @param bean
     */
    private void downFile(final SysFile bean) {
        // Without storage permission it returns before the loading dialog is shown.
        if(!Tools.verifyStoragePermission(context))
            return;
        // The loading dialog opens here; the cache hit and the download's success and failure
        // callbacks send 0 or 1, which close it.
        handler.sendEmptyMessage(10);
        String path = getSDPath();
        // Files are cached under gtcrh/fcache on external storage, and the folder is created on
        // first use.
        final String fileDir = path + "/gtcrh/fcache"; //外部资源下载后存放的文件夹
        File file = new File(fileDir);
        if(!file.exists())file.mkdirs();

        // The cache name is the part of fileurl after the last slash; for example,
        // "a/b/report.pdf" gives "report.pdf". An existing file is opened without a download.
        String fileName = bean.getFileurl().substring(bean.getFileurl().lastIndexOf("/") + 1);
        String currentFile =  fileDir + "/" + fileName;
        File f = new File(currentFile);
        if(f.exists() == true){
            Message message = handler.obtainMessage();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putString("fileLocal", fileDir + "/" + fileName);
            message.setData(bundle);
            handler.sendMessage(message);
        }else {

            final String baseFileUrl = "download/" + bean.getId();
            String fileUrl = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", baseFileUrl);

            // A download is saved in fileDir under srcName, and that path is what gets opened on
            // success.
            DownloadUtil.get().download(fileUrl, fileDir, bean.getSrcName(), new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("fileLocal", fileDir + "/" + bean.getSrcName());
                    message.setData(bundle);
                    handler.sendMessage(message);
                }

                @Override
                public void onDownloading(int progress) {
                    // Progress arrives as code 11, with the progress value in obj.
                    Message message = handler.obtainMessage();
                    message.what = 11;
                    message.obj = progress;
                    handler.sendMessage(message);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    //下载失败
                    Message message = handler.obtainMessage();
                    // Failure sends code 1 with the exception in obj; the handler uses only the
                    // code.
                    message.what = 1;
                    message.obj = e;
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * openfile
     * @param url
     */
    public void openFile(String url) {

        Map<String, Object> map = new HashMap<>();
        // The opening itself is left to the receiver of BOARD_MAIN_ACTIVITY, which gets the action
        // and the local path in this map.
        map.put("arg", "open_file");
        map.put("file_path", url);
        BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
    }


    /**根据文件类型获取对应图标 */
    public int getResultImg(SysFile bean){

        // With no file type set, the type is taken from fileurl starting at the first dot; for
        // example, "report.pdf" gives ".pdf". The type is then lowercased and written back into
        // bean.
        if(Tools.isEmpty(bean.getFileType())){
            String fileUrl = bean.getFileurl();
            if(!Tools.isEmpty(fileUrl) && fileUrl.indexOf(".") >= 0){
                bean.setFileType(fileUrl.substring(fileUrl.indexOf(".")));
            }
        }
        if(!Tools.isEmpty(bean.getFileType())){
            bean.setFileType(bean.getFileType().toLowerCase());
        }

        if (!TextUtils.isEmpty(bean.getFileType())){
            // The checks are substring matches in order and the first hit wins, so ".docx" matches
            // "doc" and ".xlsx" matches "xls". An unmatched or empty type gets the generic file
            // icon.
            if(bean.getFileType().contains("doc") || bean.getFileType().contains("docx")){
                return R.drawable.icon_file_doc;
            }
            else if(bean.getFileType().contains("pdf")) {
                return R.drawable.icon_file_pdf;
            }
            else if(bean.getFileType().contains("mp3")) {
                return  R.drawable.icon_file_pdf;
            }
            else if(bean.getFileType().contains("ppt") || bean.getFileType().contains("ppts") || bean.getFileType().contains("pps")){
                return R.drawable.icon_file_ppt;
            }
            else if(bean.getFileType().contains("apk")) {
                return R.drawable.icon_file_apk;
            }
            else if(bean.getFileType().contains("mp4") || bean.getFileType().contains("mpg") || bean.getFileType().contains("rmvb")) {
                return R.drawable.icon_file_video;
            }
            else if(bean.getFileType().contains("txt")) {
                return R.drawable.icon_file_txt;
            }
            else if(bean.getFileType().contains("xls") || bean.getFileType().contains("xlsx")) {
                return R.drawable.icon_file_xls;
            }
            else if(bean.getFileType().contains("rar")) {
                return R.drawable.icon_file_rar;
            }
            else if(bean.getFileType().contains("zip") || bean.getFileType().contains("ZIP")) {
                return R.mipmap.icon_zip;
            }
            else if(bean.getFileType().contains("dwg")) {
                return R.mipmap.icon_cad;
            }
            else if(bean.getFileType().contains("psd")) {
                return R.mipmap.icon_psd;
            }
            else
                return R.drawable.icon_file;

        }
        return R.drawable.icon_file;
    }

}
