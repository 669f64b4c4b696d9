/*
 * Shows a labelled image-attachment grid plus a text with the attachment count, with entries held
 * in sysFiles and drawn by an ImageGridPickerAdapter. Add mode keeps at most one "empty"
 * placeholder, and any cell tap opens ImagePicker with the real URLs preselected and a fixed limit
 * of nine. View mode strips placeholders and a leading "0" entry. Files loaded via UploadManager
 * under the tag "files" come back through onSuccess into setListData, and load errors are shown as
 * a short toast.
 */
package lib.goaltall.core.base.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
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
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.filepicker.UploadManager;

/**
* 带附件数的宫格图片选择器
*/
public class ImageGridSelPickerText extends RelativeLayout implements OnSubscriber{

    private TextView tvLabel;
    private Context context;
    private ImageGridPickerAdapter pickerAdapter; //图片ADAPTER
    /**
     * Read when a cell is clicked, so a change through setRequestSelectImagesCode applies to the
     * next launch; the host activity must match this code in its result handling.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 0x01; //图片选择请求code

    private boolean isAdd;//是否添加
    private String labelText;
    /**
     * sysFiles stays null until setData, setListData or setAdd(true) creates it.
     */
    private List<SysFile> sysFiles;
    /**
     * Attachment-count text; setListData makes it visible and writes the loaded list's size into
     * it.
     */
    private TextView fujian_num;

    public ImageGridSelPickerText(Context context) {
        super(context);
        this.context = context;
        initAttrs(null);
        init();
    }

    /**
     * initAttrs must run before init, because init reads labelText and isAdd.
     */
    public ImageGridSelPickerText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public ImageGridSelPickerText(Context context, AttributeSet attrs, int defStyleAttr) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.image_grid_selelct_picker_text, this);
        tvLabel = (TextView) view.findViewById(R.id.tv_label);
        fujian_num = (TextView) view.findViewById(R.id.fujian_num);
        GridView gvImg = (GridView) view.findViewById(R.id.gv_img);
        // No default image is passed to the adapter in this grid.
        pickerAdapter = new ImageGridPickerAdapter(context, null);
        gvImg.setAdapter(pickerAdapter);
        if(!TextUtils.isEmpty(labelText)) tvLabel.setText(labelText);
        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In add mode any cell opens the picker; the context is cast to Activity, so a
                // non-Activity context throws ClassCastException on click.
                if (isAdd){
                    // The limit passed to the picker is fixed at nine, and setImageSize does not
                    // change it.
                    ImagePicker.getInstance()
                            .setTitle("\u9009\u62e9\u56fe\u7247")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setImagePaths(getSelectPaths())//保存上一次选择图片的状态
                            .setMaxCount(9)//设置最大选择图片数目
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start((Activity)context, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                }
            }
        });
        pickerAdapter.setI(new LibBaseCallback() {
            @Override
            public void callback(String s, Object o) {
                if("del".equals(s)){
                    // The adapter's "del" message carries the position as an Integer; the entry is
                    // removed and the adapter is rebuilt, but fujian_num keeps its previous text.
                    int p = (Integer) o;
                    sysFiles.remove(p);//删除

                    pickerAdapter.setData(sysFiles);
                    pickerAdapter.setImgList();
                }
            }
        });
        // With isAdd true this creates sysFiles if needed and adds one placeholder; with false, a
        // still-null sysFiles is handed to the adapter as null.
        setAdd(isAdd);
    }

    private void initAttrs(AttributeSet attributeSet) {
        if(attributeSet != null){
            // Reuses the ImageGridSelPicker attribute set but reads only the add flag and the
            // label, so a max size or default image set in XML has no effect here.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ImageGridSelPicker);
            isAdd = typedArray.getBoolean(R.styleable.ImageGridSelPicker_add, false);
            labelText = typedArray.getString(R.styleable.ImageGridSelPicker_imgpicker_label_text);
            typedArray.recycle();
        }
    }


    public void setTextStye() {
        tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Does nothing; the picker limit in this grid stays nine.
     */
    public void setImageSize(int size) {
    }
    // 设置延迟加载数据
    public void setIds(String ids){
        // The id string is sent as given, with no emptiness check; the reply comes back through
        // onSuccess or onError.
        UploadManager.getInstance().getFils(context,"files",ids,this);
    }


    // 长按事件
    public void setDel(boolean del){
        pickerAdapter.setDel(del);
    }

    //列表数据刷新
    public void setListData(List<SysFile> list){
        // The count comes from the incoming list's size. The list is copied, so later deletions
        // leave the caller's list unchanged, and no placeholder is added even in add mode.
        fujian_num.setVisibility(VISIBLE);
        fujian_num.setText(list.size() + "\u4e2a\u9644\u4ef6");
        sysFiles = new ArrayList<>(list);
        pickerAdapter.setData(sysFiles);
        pickerAdapter.setImgList();
    }

    //修改时，设置默认的照片
    public void setData(List<String> fileUrlList) {
        // Null or empty input changes nothing. Otherwise sysFiles is created or cleared, so [u1,
        // u2] becomes u1 and u2 with flag 1 plus one placeholder with flag -1.
        if (fileUrlList!=null && fileUrlList.size()>0){
            if (sysFiles != null){
                sysFiles.clear();
            } else {
                sysFiles = new ArrayList<>();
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

    private void addEmpty(){
        if (sysFiles == null) sysFiles = new ArrayList<>();
            SysFile sf = new SysFile ();
            sf.setFileurl("empty");
            sf.setFlg(-1);
            sysFiles.add(sf);
    }
    //设置是否添加
    public void setAdd(boolean Add){
        isAdd = Add;
        if(isAdd){// 新增时追加添加占位
            // hasFileUrl prevents a second placeholder when setAdd(true) follows setData or is
            // called again.
            if (!hasFileUrl("empty")) addEmpty();
            pickerAdapter.setData(sysFiles);
            pickerAdapter.setImgList();
        }else{
            if (sysFiles!=null && sysFiles.size()>0){
                // A first entry whose URL is "0" and any "empty" placeholders are dropped.
                if ("0".equals(sysFiles.get(0).getFileurl())){
                    sysFiles.remove(0);
                }
                // Removing from the end keeps the remaining indexes valid: [a, empty, b, empty]
                // loses index 3 and then index 1, leaving [a, b].
                for (int i = sysFiles.size() - 1; i >= 0; i--) {
                    if ("empty".equals(sysFiles.get(i).getFileurl())) sysFiles.remove(i);
                }
            }
            pickerAdapter.setData(sysFiles);
            pickerAdapter.setImgList();
        }

    }

    public List<SysFile> getListdata(){
        // Returns a new list of the non-placeholder entries; a null or empty sysFiles gives an
        // empty list, never null.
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
        // Uses exact string equality and returns false for a null or empty list; the argument must
        // not be null, because equals is called on it.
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

        // Built from getListdata, so the placeholder URL is never sent to ImagePicker as a
        // selected path.
        ArrayList<String> paths = new ArrayList<>();
        List<SysFile> list = getListdata();
        for (SysFile sf:list){
            paths.add(sf.getFileurl());
        }
        return paths;
    }

    public void setLabelText(String labelText){
        // An empty or null label is ignored, so text set from XML stays; one specific label value
        // also gets 10dp of top and bottom padding.
        if (!TextUtils.isEmpty(labelText)){
            tvLabel.setText(labelText);
            if (TextUtils.equals("\u8bc1\u660e\u6750\u6599",labelText)){
                tvLabel.setPadding(0, DensityUtils.dp2px(context,10),0, DensityUtils.dp2px(context,10));
            }
        }
    }

    @Override
    public void onError(String msg, String tag) {
        // Load failures show the returned message as a short toast.
        LKToastUtil.showToastShort(msg);
    }

    @Override
    public void onSuccess(Object o, String tag) {
        // Only the "files" tag is handled, and the payload is cast unchecked to List<SysFile>
        // before it is shown.
        if("files".equals(tag)){
            setListData((List<SysFile>)o);
        }
    }
}
