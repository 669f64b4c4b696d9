/*
 * A compound view that lets the user pick files, shows them as a list whose rows can be removed,
 * and uploads them. Each constructor reads the XML attributes before init, because init uses isAdd
 * and labelText to set up the inflated views. The add icon and setChoseFile both pass the current
 * selection, the limit and the allowed suffixes to PsPickManager, then replace the list with
 * whatever it returns. upload sends getPaths to UploadManager and forwards its outcomes to the
 * caller; the adapter's data list is the state that every method reads.
 */
package lib.goaltall.core.widget.filepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.utils.DensityUtils;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.utils.Utils;
import lib.goaltall.core.utils.log.LogOperate;
import lib.goaltall.core.widget.filepicker.bean.Config;
import lib.goaltall.core.widget.filepicker.bean.NormalFile;
import lib.goaltall.core.widget.filepicker.callback.OnLoadResultCallback;

public class FilePicker extends RelativeLayout {
    private Context context;
    /**
     * Allowed suffixes put into the picker Config; setSuffix only affects pickers opened after the
     * call.
     */
    private String[] suffix = new String[]{ "xlsx", "xls", "doc", "docx", "ppt", ".pptx", "pdf"};
    /**
     * Selection limit put into the picker Config; setMax only affects pickers opened after the
     * call.
     */
    private int max = 9;
    /**
     * Set only by initAttrs and applied once in init; nothing changes the add icon's visibility
     * afterwards.
     */
    private boolean isAdd;
    private String labelText;
    private TextView tvLabel;
    private RelativeLayout rl_bfp_text;
    private RecyclerView rvFile;
    private ImageView ivAddImg;
    /**
     * Its data list is the current selection, read by getData, getPaths, upload and each picker
     * launch.
     */
    private BaseQuickAdapter<NormalFile, BaseViewHolder> fileAdapter;

    public void setSuffix(String[] suffix) {
        this.suffix = suffix;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public FilePicker(Context context) {
        super(context);
        this.context = context;
        // No attributes here, so isAdd stays false and the add icon is hidden.
        initAttrs(null);
        init();
    }

    public FilePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public FilePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout to it, so the lookups below find
        // the children.
        View view = LayoutInflater.from(context).inflate(R.layout.base_file_picker, this);
        tvLabel = view.findViewById(R.id.tv_label);
        rl_bfp_text = view.findViewById(R.id.rl_bfp_text);
        rvFile = view.findViewById(R.id.rv_file);
        ivAddImg = view.findViewById(R.id.iv_add_img);
        if (!TextUtils.isEmpty(labelText)) {
            tvLabel.setText(labelText);
        }
        if (isAdd) {
            ivAddImg.setVisibility(VISIBLE);
        } else {
            ivAddImg.setVisibility(GONE);
        }
        fileAdapter = new BaseQuickAdapter<NormalFile, BaseViewHolder>(R.layout.item_file_show) {
            @Override
            protected void convert(@NonNull final BaseViewHolder helper, NormalFile item) {
                helper.setText(R.id.tv_name, Utils.extractFileNameWithSuffix(item.getPath()));
                String picPath = item.getPath();
                // The icon is chosen by how the path ends, and only all-lowercase or all-uppercase
                // endings match; "a.docx" gets the Word icon, while "a.Pdf" falls through to the
                // generic icon.
                if (picPath.endsWith("xls") || picPath.endsWith("xlsx") || picPath.endsWith("XLS") || picPath.endsWith("XLSX")) {
                    helper.setImageResource(R.id.iv_file, R.mipmap.ic_pick_excel);
                } else if (picPath.endsWith("doc") || picPath.endsWith("docx") || picPath.endsWith("DOC") || picPath.endsWith("DOCX")) {
                    helper.setImageResource(R.id.iv_file, R.mipmap.ic_pick_word);
                } else if (picPath.endsWith("ppt") || picPath.endsWith("pptx") || picPath.endsWith("PPT") || picPath.endsWith("PPTX")) {
                    helper.setImageResource(R.id.iv_file, R.mipmap.ic_pick_ppt);
                } else if (picPath.endsWith("pdf") || picPath.endsWith("PDF")) {
                    helper.setImageResource(R.id.iv_file, R.mipmap.ic_pick_pdf);
                } else if (picPath.endsWith("txt") || picPath.endsWith("TXT")) {
                    helper.setImageResource(R.id.iv_file, R.mipmap.ic_pick_txt);
                } else if (picPath.endsWith("dwg") || picPath.endsWith("DWG")) {
                    helper.setImageResource(R.id.iv_file, R.mipmap.icon_cad);
                }else if (picPath.endsWith("psd") || picPath.endsWith("PSD")) {
                    helper.setImageResource(R.id.iv_file, R.mipmap.icon_psd);
                }else if (picPath.endsWith("zip") || picPath.endsWith("ZIP")) {
                    helper.setImageResource(R.id.iv_file, R.mipmap.icon_zip);
                } else {
                    helper.setImageResource(R.id.iv_file, R.mipmap.icon_file);
                }
                // The listener is set again on every bind, so a recycled row never keeps a stale
                // handler.
                helper.getView(R.id.ll_choose).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, so the right row
                        // is removed even after earlier rows were deleted.
                        fileAdapter.remove(helper.getAdapterPosition());
                    }
                });
            }
        };

        rvFile.setLayoutManager(new LinearLayoutManager(context));
        rvFile.setAdapter(fileAdapter);
        ivAddImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the hosting context is a FragmentActivity; otherwise
                // the click does nothing.
                if (context instanceof FragmentActivity) {
                    Config config = new Config();
                    config.setMax(max);
                    config.setSuffix(suffix);
                    config.setTitle("请选择文件");
                    // A copy of the current list is passed as the pre-selection, so the picker
                    // works on its own list rather than the adapter's.
                    config.setSelectList(new ArrayList<NormalFile>(fileAdapter.getData()));
                    PsPickManager.openFilePicker((FragmentActivity) context, config, new OnLoadResultCallback<NormalFile>() {
                        @Override
                        public void onResult(ArrayList<NormalFile> list) {
                            LogOperate.e("阿大声道===" + list.size());
                            // The result replaces the whole list instead of adding to it, so any
                            // file the user keeps must come back in the picker's result.
                            fileAdapter.setNewData(list);
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the same picker as the add icon, for callers with their own trigger; it returns
     * silently if the adapter or context is missing or the context is not a FragmentActivity.
     */
    public void setChoseFile() {
        if (fileAdapter == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (context instanceof FragmentActivity) {
            Config config = new Config();
            config.setMax(max);
            config.setSuffix(suffix);
            config.setTitle("请选择文件");
            config.setSelectList(new ArrayList<NormalFile>(fileAdapter.getData()));
            PsPickManager.openFilePicker((FragmentActivity) context, config, new OnLoadResultCallback<NormalFile>() {
                @Override
                public void onResult(ArrayList<NormalFile> list) {
                    fileAdapter.setNewData(list);
                }
            });
        }
    }

    /**
     * 设置数据
     *
     * @param imagesList
     */
    public void setData(ArrayList<NormalFile> imagesList) {
        if (fileAdapter == null) {
            return;
        }
        fileAdapter.setNewData(imagesList);
    }

    /**
     * Shows or hides only the rl_bfp_text row; the label and the file list are unaffected.
     */
    public void isVisibleAddText(boolean visible) {
        if (rl_bfp_text == null) {
            return;
        }
        if (visible) {
            rl_bfp_text.setVisibility(VISIBLE);
        } else {
            rl_bfp_text.setVisibility(GONE);
        }
    }

    /**
     * With null attrs both fields keep their defaults, false and null. The TypedArray is recycled
     * after reading, as Android requires.
     */
    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.file_Picker);
            isAdd = typedArray.getBoolean(R.styleable.file_Picker_file_add, false);
            labelText = typedArray.getString(R.styleable.file_Picker_file_label_text);
            typedArray.recycle();
        }

    }

    /**
     * Writes straight to the label view, so it works after init; an empty value leaves the current
     * text. One specific label value also gets 10dp of top and bottom padding, converted to
     * pixels.
     */
    public void setLabelText(String labelText) {
        if (!TextUtils.isEmpty(labelText)) {
            tvLabel.setText(labelText);
            if (TextUtils.equals("证明材料", labelText)) {
                tvLabel.setPadding(0, DensityUtils.dp2px(context, 10), 0, DensityUtils.dp2px(context, 10));
            }
        }

    }

    /**
     * Returns the list the adapter holds, the same list that getPaths and upload read.
     */
    public List<NormalFile> getData() {
        return fileAdapter.getData();
    }

    /**
     * Builds a fresh list of paths in display order and logs each one.
     */
    public List<String> getPaths() {
        List<String> data = new ArrayList<>();
        for (NormalFile file : fileAdapter.getData()) {
            data.add(file.getPath());
            LogUtil.i(file.getPath());
        }
        return data;
    }


    public void upload(final OnSubscriber<String> subscriber) {
        // With nothing selected, success is reported at once with an empty id and code, and no
        // request or dialog happens.
        if (fileAdapter.getData().size() <= 0) {
            subscriber.onSuccess("", "");
            return;
        }
        UploadManager.getInstance().upFileList(context, getPaths(), "upload", new OnSubscriber<String>() {
            @Override
            public void onError(String msg, String errorCode) {
                // UploadManager shows the loading dialog but never dismisses it, so both callbacks
                // here must close it before forwarding.
                DialogUtils.cencelLoadingDialog();
                showToast(msg);
                subscriber.onError(msg, errorCode);
            }

            @Override
            public void onSuccess(String s, String code) {
                DialogUtils.cencelLoadingDialog();
                // s is the comma-joined string of uploaded file ids built by upFileList.
                subscriber.onSuccess(s, code);
            }
        });
    }

    public void showToast(String msg) {
        LKToastUtil.showToastShort(msg);
    }
}
