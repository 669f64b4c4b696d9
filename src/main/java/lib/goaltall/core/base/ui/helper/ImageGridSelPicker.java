/*
 * Shows a labelled grid of image attachments, held as SysFile entries in sysFiles and drawn by an
 * ImageGridPickerAdapter. In add mode an entry with URL "empty" and flag -1 is appended as a
 * placeholder. Any tap on the grid then opens ImagePicker with the current real URLs preselected,
 * and the host activity gets the result under the request code. The adapter reports deletions
 * through a "del" callback, which trims sysFiles and the parallel id list. Remote files are
 * fetched through UploadManager under the tag "files" and reach onSuccess, which refreshes the
 * grid and the count label.
 */
package lib.goaltall.core.base.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;
import com.support.core.base.common.LibBaseCallback;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.adapter.ImageGridPickerAdapter;
import lib.goaltall.core.base.ui.image.GlideLoader;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.utils.DensityUtils;
import lib.goaltall.core.widget.filepicker.UploadManager;

/**
* 宫格图片选择器
*/
public class ImageGridSelPicker extends RelativeLayout implements OnSubscriber{

    private TextView tvLabel;
    private GridView gvImg;
    private TextView tv_up_label;
    private Context context;

    private ImageGridPickerAdapter pickerAdapter;
    /**
     * Optional id list kept index-aligned with sysFiles: a delete at position p also removes
     * position p here, so the caller must supply it in the same order.
     */
    private List<String> idLsst;
    /**
     * Read at click time, so a code set through setRequestSelectImagesCode applies to the next
     * picker launch; the host activity must check this same code when it handles the result.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 0x01; //图片选择请求code
    private boolean isReveal = true;

    private boolean isAdd;//是否添加

    private String labelText;
    /**
     * Passed to ImagePicker as the maximum selection; when exactly 3 is read from XML, init also
     * switches the grid to three columns.
     */
    private int count = 9;//最多张数
    /**
     * Starts as an empty list, so setData can clear it without creating one; setListData replaces
     * it with the caller's own list object.
     */
    private List<SysFile> sysFiles = new ArrayList<>();
    /**
     * Default image read from XML and handed to the adapter; it stays null when the attribute is
     * absent or the view is built in code.
     */
    private Drawable defaultImg = null;

    /**
     * Built in code with no attributes, so isAdd stays false and count stays 9 when init runs.
     */
    public ImageGridSelPicker(Context context) {
        super(context);
        this.context = context;
        initAttrs(null);
        init();
    }

    /**
     * initAttrs must run before init, because init reads count, labelText, defaultImg and isAdd to
     * set the columns, the label, the adapter and the mode.
     */
    public ImageGridSelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public ImageGridSelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public int getRequestSelectImagesCode() {
        return REQUEST_SELECT_IMAGES_CODE;
    }

    public void setRequestSelectImagesCode(int requestSelectImagesCode) {
        REQUEST_SELECT_IMAGES_CODE = requestSelectImagesCode;
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children directly to it.
        View view = LayoutInflater.from(context).inflate(R.layout.image_grid_selelct_picker, this);
        tvLabel =  view.findViewById(R.id.tv_label);
        gvImg = view.findViewById(R.id.gv_img);
        tv_up_label = view.findViewById(R.id.tv_up_label);
        pickerAdapter = new ImageGridPickerAdapter(context, defaultImg);
        // Only the value known at construction decides the columns; setImageSize later changes the
        // picker limit but not the column count.
        if (count == 3){
            gvImg.setNumColumns(3);
        }
        gvImg.setAdapter(pickerAdapter);
        if(!TextUtils.isEmpty(labelText)) tvLabel.setText(labelText);
        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In add mode any cell opens the picker, not only the placeholder; in view mode
                // taps do nothing. The context is cast to Activity, so this view must be created
                // with an Activity context or the click throws ClassCastException.
                if (isAdd){
                    // getSelectPaths leaves out the placeholder, so only real URLs are
                    // preselected; the selection comes back to the activity's onActivityResult
                    // under REQUEST_SELECT_IMAGES_CODE.
                    ImagePicker.getInstance()
                            .setTitle("\u9009\u62e9\u56fe\u7247")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setImagePaths(getSelectPaths())//保存上一次选择图片的状态
                            .setMaxCount(count)//设置最大选择图片数目
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start((Activity)context, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                }
            }
        });
        pickerAdapter.setI(new LibBaseCallback() {
            @Override
            public void callback(String s, Object o) {
                // The adapter sends "del" with the tapped position as an Integer; any other
                // message is ignored.
                if("del".equals(s)){
                    int p = (Integer) o;
                    sysFiles.remove(p);//删除
                    //修改添加成功本地数据删除
                    if(idLsst != null && idLsst.size()>0){
                        // The same index is removed from idLsst only when that list is non-empty:
                        // with sysFiles [a, b, c] and idLsst [1, 2, 3], deleting p = 1 leaves [a,
                        // c] and [1, 3].
                        idLsst.remove(p);
                    }
                    // The adapter is given the trimmed list and rebuilt, and the label then shows
                    // the adapter's new count followed by a fixed suffix.
                    pickerAdapter.setData(sysFiles);
                    pickerAdapter.setImgList();
                    tv_up_label.setText(pickerAdapter.getCount() + "\u4e2a\u9644\u4ef6");
                }
            }
        });
        // Applies the mode from XML: true hides the count label and appends the placeholder, false
        // shows the label.
        setAdd(isAdd);
    }

    private void initAttrs(AttributeSet attributeSet) {
        // With null attributes nothing is read, and the field defaults stay in place.
        if(attributeSet != null){
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ImageGridSelPicker);
            isAdd = typedArray.getBoolean(R.styleable.ImageGridSelPicker_add, false);
            labelText = typedArray.getString(R.styleable.ImageGridSelPicker_imgpicker_label_text);
            count = typedArray.getInteger(R.styleable.ImageGridSelPicker_imgpicker_max_size, 9);
            defaultImg = typedArray.getDrawable(R.styleable.ImageGridSelPicker_imgpicker_default_img);
            // The TypedArray must be recycled once its values have been copied into fields.
            typedArray.recycle();
        }
    }

    public void setTextStye() {
        tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    // 设置上传图片的个数
    public void setImageSize(int size) {
        // Only updates the limit used on the next picker launch; the adapter and the columns are
        // left as they are.
        this.count = size;
    }

    // 设置添加的时候是否隐藏
    public void setAddIsHide(boolean isShow) {
        // true shows the count label; false removes it from the layout with GONE.
        if (isShow){
            tv_up_label.setVisibility(VISIBLE);
         }else {
            tv_up_label.setVisibility(GONE);
        }
    }
    // 设置删除时同步删除的id列表
    public void deleteIsHide(List<String> lsst) {
       // Keeps the caller's list object itself, so deletions in the grid remove entries from that
       // same list, which getDeleteIsHide then returns.
       this.idLsst = lsst;
    }

    // 获取长按后改变数据
    public List<String> getDeleteIsHide() {
        return idLsst;
    }

    // 设置延迟加载数据
    public void setIds(String ids){
        // A null or empty id string sends no request, so the grid keeps its current content.
        if(!TextUtils.isEmpty(ids)){
            UploadManager.getInstance().getFils(context,"files",ids,this);
        }
    }
    // 设置延迟加载数据
    public void setMIds(String ids, String mIds){
        // Unlike setIds, both id strings are passed on without an emptiness check; the result
        // arrives in onSuccess.
        UploadManager.getInstance().getFils(context,"files", ids, mIds, this);
    }

    // 长按事件
    public void setDel(boolean del){
        pickerAdapter.setDel(del);
    }

    //列表数据刷新
    public void setListData(List<SysFile> list){
        // Loaded lists are shown in a single column. The list is stored by reference, so later
        // deletions also shrink the caller's list, and no placeholder is added.
        gvImg.setNumColumns(1);
        pickerAdapter.setData(list);
        pickerAdapter.setImgList();
        this.sysFiles = list;
        tv_up_label.setText(pickerAdapter.getCount() + "\u4e2a\u9644\u4ef6");
    }

    //修改时，设置默认的照片
    public void setData(List<String> fileUrlList) {
        // Null or empty input leaves the grid unchanged. With [u1, u2], the list becomes u1 and u2
        // with flag 1 followed by the placeholder with flag -1, three entries in all.
        if (fileUrlList!=null && fileUrlList.size()>0){
            if (sysFiles != null){
                sysFiles.clear();
            }
            for (String fileUrl:fileUrlList) {
                    SysFile sysFile = new SysFile();
                    sysFile.setFileurl(fileUrl);
                    sysFile.setFlg(1);
                    sysFiles.add(sysFiles.size(),sysFile);
            }
            addEmpty();
            pickerAdapter.setData(sysFiles);
            pickerAdapter.setImgList();
        }
    }

    /**
     * Works like setData, except the caller picks the flag and no placeholder is appended: [u1]
     * with flg 2 gives a list holding only u1 with flag 2.
     */
    public void setGreenData(List<String> fileUrlList,int flg) {
        if (fileUrlList!=null && fileUrlList.size()>0){
            if (sysFiles != null){
                sysFiles.clear();
            }
            for (String fileUrl:fileUrlList) {
                    SysFile sysFile = new SysFile();
                    sysFile.setFileurl(fileUrl);
                    sysFile.setFlg(flg);
                    sysFiles.add(sysFile);
            }
            pickerAdapter.setData(sysFiles);
            pickerAdapter.setImgList();
        }
    }

    private void addEmpty(){
        // Guards against setListData having stored a null list before a placeholder is added.
        if (sysFiles == null) sysFiles = new ArrayList<>();
        SysFile sf = new SysFile ();
        sf.setFileurl("empty");
        sf.setFlg(-1);
        sysFiles.add(sf);
    }

    //设置是否添加
    public void setAdd(boolean Add){
        isAdd = Add;
        if(isAdd){// 新增时隐藏附件数并追加添加占位
            tv_up_label.setVisibility(GONE);
            addEmpty();
            pickerAdapter.setData(sysFiles);
            pickerAdapter.setImgList();
        }else{// 查看时显示附件数
            tv_up_label.setVisibility(VISIBLE);
            if (sysFiles!=null && sysFiles.size()>0){
                // In view mode, a first entry whose URL is "0" is dropped before display; entries
                // with URL "empty" are not removed here.
                if ("0".equals(sysFiles.get(0).getFileurl())){
                    sysFiles.remove(0);
                }
            }
            isReveal = false;
            pickerAdapter.setData(sysFiles);
            pickerAdapter.setImgList();
        }

    }

    public List<SysFile> getListdata(){
        // Returns a new list of the real entries, skipping every URL equal to "empty"; a null or
        // empty sysFiles gives an empty list, never null.
        List<SysFile> dataList = new ArrayList<>();
        if (sysFiles==null || sysFiles.size()==0){
        }else {
            for (SysFile sf:sysFiles){
                if (!"empty".equals(sf.getFileurl())){
                    dataList.add(sf);
                }

            }
        }
        return dataList;
    }
    /**
     * 判断列表中是否存在url
     * @param filrUrl
     * @return
     */
    private boolean hasFileUrl(String filrUrl){
        if(sysFiles==null || sysFiles.size()==0) return false;
        for (SysFile sf:sysFiles){
            if(filrUrl.equals(sf.getFileurl())) return true;
        }
        return false;
    }

    /**
     * 当前已经选择的文件
     * @return
     */
    public ArrayList<String> getSelectPaths(){

        // Builds the URL list from getListdata, so the placeholder is never passed to ImagePicker
        // as a selected path.
        ArrayList<String> paths = new ArrayList<>();
        List<SysFile> list = getListdata();
        for (SysFile sf:list){
            paths.add(sf.getFileurl());
        }
        return paths;
    }

    public void setLabelText(String labelText){
        tvLabel.setText(labelText);
        // For one specific label value, 10dp of top and bottom padding is added; other labels keep
        // the layout's padding. Unlike init, an empty value is also applied.
        if (TextUtils.equals("\u8bc1\u660e\u6750\u6599",labelText)){

            tvLabel.setPadding(0, DensityUtils.dp2px(context,10),0, DensityUtils.dp2px(context,10));
        }
    }

    @Override
    public void onSuccess(Object o, String tag) {
        // Only the "files" tag used by setIds and setMIds is handled; the payload is cast
        // unchecked to List<SysFile>.
        if("files".equals(tag)){
            setListData((List<SysFile>)o);
        }
    }

    /**
     * Load failures are ignored, and the grid keeps what it showed before.
     */
    @Override
    public void onError(String msg, String tag) {
    }
}
