/*
 * Lets the user browse storage files filtered by extension, tick up to a limit, and return the
 * ticked files to the caller. onCreate binds the views and reads an optional serialized Config
 * from the intent extra "CONFIG", which sets the limit, suffix filter, title, colors and
 * preselection. It then checks storage permissions. Once they are held, loadData asks
 * PsPickManager for files, and refreshData flattens the directories, marks selected entries,
 * applies the name search and fills the adapter. selectedList is shared by the preselection, the
 * row click handler and the confirm button, which returns it under "ResultPickFILE".
 */
package lib.goaltall.core.widget.filepicker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.utils.Utils;
import lib.goaltall.core.widget.PSTextView;
import lib.goaltall.core.widget.filepicker.bean.Config;
import lib.goaltall.core.widget.filepicker.bean.Directory;
import lib.goaltall.core.widget.filepicker.bean.NormalFile;
import lib.goaltall.core.widget.filepicker.callback.FilterResultCallback;

import pub.devrel.easypermissions.EasyPermissions;

public class FilePickActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private LinearLayout llBack;

    private RelativeLayout rlTitle;

    private TextView tvTitle;

    private ImageView ivBack;

    private PSTextView tvSelect;

    private RecyclerView rvFilePick;

    private BaseQuickAdapter<NormalFile, BaseViewHolder> fileAdapter;

    /**
     * Selection limit. It is one when no Config arrives and config.getMax() otherwise; the row
     * click handler refuses new ticks once selectedList.size() reaches it.
     */
    protected int max = 1;

    /**
     * Extensions handed to PsPickManager.getFiles. They stay null without a Config and are
     * replaced by the split picker text when the search button is pressed.
     */
    protected String[] suffix;

    /**
     * The ticked files, in the order they were ticked after any preselected ones; the confirm
     * button returns them in this order.
     */
    protected ArrayList<NormalFile> selectedList = new ArrayList<>();

    protected String title = "选择文件";

    private Config<NormalFile> config;

    /**
     * Zero means the confirm button reports RESULT_OK; any other value given to setResultCode is
     * used as the result code instead.
     */
    private int resultCode;

    /**
     * Request code given to EasyPermissions so it can match the answer in
     * onRequestPermissionsResult.
     */
    private static final int RC_STORAGE = 1001;

    private ImageView iv_search;
    private LinearLayout linear_search;
    private LableEditText ir_edit_fb_title;
    private LableWheelPicker cev_adtr_school_year;
    private Button btn_sign_into_alq;
    /**
     * Mirrors whether linear_search is shown. The iv_search toggle reads it, and refreshData
     * resets it along with the panel, so the two must change together.
     */
    private boolean isVisible=false;

    /**
     * Entries offered by cev_adtr_school_year. Each is a comma-joined lower and upper case
     * extension that the search button splits back into suffix.
     */
    private List<String> smsSel = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_file_picker);

        // initView must run before addListener, because addListener attaches a listener to
        // fileAdapter, which initView creates.
        initView();

        addListener();

    }

    private void initView() {

        llBack = findViewById(R.id.ll_back);
        rlTitle = findViewById(R.id.rl_title);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        tvSelect = findViewById(R.id.tv_select);
        rvFilePick = findViewById(R.id.rv_file_pick);

        iv_search = findViewById(R.id.iv_search);
        linear_search = (LinearLayout) findViewById(R.id.ll_alq_sign_into_find_sj);
        ir_edit_fb_title = (LableEditText) findViewById(R.id.ir_edit_fb_title);
        cev_adtr_school_year = (LableWheelPicker) findViewById(R.id.cev_adtr_school_year);
        btn_sign_into_alq = (Button) findViewById(R.id.btn_sign_into_alq);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVisible) {
                    linear_search.setVisibility(View.GONE);
                    isVisible=false;
                } else {
                    linear_search.setVisibility(View.VISIBLE);
                    isVisible=true;
                }
            }
        });
        // For example, choosing "doc,DOC" makes suffix {"doc", "DOC"} on the next search.
        smsSel.add("xls,XLS");
        smsSel.add("xlsx,XLSX");
        smsSel.add("doc,DOC");
        smsSel.add("docx,DOCX");
        smsSel.add("ppt,PPT");
        smsSel.add("pptx,PPTX");
        smsSel.add("pdf,PDF");
        smsSel.add("txt,TXT");
        smsSel.add("dwg,DWG");
        smsSel.add("psd,PSD");

        // The callback copies the chosen entry into the picker's text, where the search button
        // reads it.
        cev_adtr_school_year.dialog.setData(smsSel,"");
        cev_adtr_school_year.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String type, Object msg) {
                cev_adtr_school_year.setText((String) msg);
            }
        });

        // When the extra is absent, every step in this block is skipped, so max stays 1, suffix
        // stays null and the default title and counter text remain.
        config = (Config<NormalFile>) getIntent().getSerializableExtra("CONFIG");
        if (config != null) {
            max = config.getMax();
            suffix = config.getSuffix();
            title = config.getTitle();

            // For each color and resource, zero counts as unset, so the layout's own value stays.
            if (config.getBackColor() != 0) {
                rlTitle.setBackgroundColor(config.getBackColor());
            }

            if (config.getBackRes() != 0) {
                ivBack.setImageResource(config.getBackRes());
            }

            if (config.getTitleColor() != 0) {
                tvTitle.setTextColor(config.getTitleColor());
            }

            if (config.getRightColor() != 0) {
                tvSelect.setTextColor(config.getRightColor());
                tvSelect.setPsBorderColor(config.getRightColor());
            }

            tvTitle.setText(title);

            // A null list leaves the empty default in place.
            if (config.getSelectList() != null) {
                selectedList = config.getSelectList();
            }
            // With max 3 and nothing preselected this reads "确定(0/3)".
            tvSelect.setText("确定" + "(" + String.format("%d/%d", selectedList.size(), max) + ")");

        }
        // A non-empty picker text replaces suffix before reloading; an empty one keeps the
        // previous filter. The name text is applied later in refreshData.
        btn_sign_into_alq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cev_adtr_school_year.getText())){
                    suffix = cev_adtr_school_year.getText().split(",");
                }
                loadData();
            }
        });

        // Each row shows the file name, a check icon that follows isSelected, and a type icon
        // chosen from the path's ending.
        fileAdapter = new BaseQuickAdapter<NormalFile, BaseViewHolder>(R.layout.item_file_pick) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, NormalFile item) {
                holder.setText(R.id.tv_name, Utils.extractFileNameWithSuffix(item.getPath()));

                if (item.isSelected()) {
                    holder.setImageResource(R.id.iv_choose, R.mipmap.ic_pick_checked);
                } else {
                    holder.setImageResource(R.id.iv_choose, R.mipmap.ic_pick_uncheck);
                }
                String path = item.getPath();
                // endsWith is tested against the whole path, in all lower or all upper case only.
                // For example, "/a/report.PDF" passes the excel, word and ppt checks and gets
                // ic_pick_pdf, while "/a/report.Pdf" falls through to icon_file.
                if ((!path.endsWith("xls")) && (!path.endsWith("xlsx")) && (!path.endsWith("XLS")) && (!path.endsWith("XLSX"))) {
                    if ((!path.endsWith("doc")) && (!path.endsWith("docx")) && (!path.endsWith("DOC")) && (!path.endsWith("DOCX"))) {
                        if ((!path.endsWith("ppt")) && (!path.endsWith("pptx")) && (!path.endsWith("PPT")) && (!path.endsWith("PPTX"))) {
                            if ((!path.endsWith("pdf")) && (!path.endsWith("PDF"))) {
                                if ((!path.endsWith("txt")) && (!path.endsWith("TXT"))) {
                                    if ((!path.endsWith("dwg")) && (!path.endsWith("DWG"))) {
                                        if ((!path.endsWith("psd")) && (!path.endsWith("PSD"))) {
                                            if ((!path.endsWith("zip")) && (!path.endsWith("ZIP"))) {
                                                holder.setImageResource(R.id.iv_file, R.mipmap.icon_file);
                                            } else {
                                                holder.setImageResource(R.id.iv_file, R.mipmap.icon_zip);
                                            }
                                        } else {
                                            holder.setImageResource(R.id.iv_file, R.mipmap.icon_psd);
                                        }
                                    } else {
                                        holder.setImageResource(R.id.iv_file, R.mipmap.icon_cad);
                                    }
                                } else {
                                    holder.setImageResource(R.id.iv_file, R.mipmap.ic_pick_txt);
                                }
                            } else {
                                holder.setImageResource(R.id.iv_file, R.mipmap.ic_pick_pdf);
                            }
                        } else {
                            holder.setImageResource(R.id.iv_file, R.mipmap.ic_pick_ppt);
                        }
                    } else {
                        holder.setImageResource(R.id.iv_file, R.mipmap.ic_pick_word);
                    }
                } else {
                    holder.setImageResource(R.id.iv_file, R.mipmap.ic_pick_excel);
                }
                // Registers ll_choose so taps on it reach the item-child listener set in
                // addListener.
                holder.addOnClickListener(R.id.ll_choose);
            }
        };
        rvFilePick.setLayoutManager(new LinearLayoutManager(this));
        rvFilePick.setAdapter(fileAdapter);

        // A zero change duration makes notifyItemChanged swap the check icon with no change
        // animation.
        if (rvFilePick.getItemAnimator() != null) {
            rvFilePick.getItemAnimator().setChangeDuration(0);
        }
        // Runs last so the adapter and the Config values exist before loadData can be reached.
        requestPermissions();
    }

    /**
     * With both read and write permission already held, files load at once. Otherwise
     * EasyPermissions asks, and the answer comes through onRequestPermissionsResult to
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermissions() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission
            loadData();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "我们的应用需要获取读写存储权限", RC_STORAGE, perms);
        }
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    private void addListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilePickActivity.this.finish();
            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection only shows a toast and keeps the screen open.
                if (selectedList.size() == 0) {
                    showToast("请至少选择一个");
                } else {
                    if (resultCode != 0) {
                        Intent data = new Intent();
                        data.putParcelableArrayListExtra("ResultPickFILE", selectedList);
                        FilePickActivity.this.setResult(resultCode, data);
                        finish();
                    } else {
                        Intent data = new Intent();
                        data.putParcelableArrayListExtra("ResultPickFILE", selectedList);
                        FilePickActivity.this.setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }
        });

        // Only rows whose id is ll_choose are handled. The limit check applies only to unticked
        // files, so a ticked file can always be unticked. For example, with max 2 and two files
        // ticked, tapping a third shows the toast and changes nothing.
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NormalFile file = fileAdapter.getItem(position);
                if (view.getId() == R.id.ll_choose) {
                    if (file != null) {
                        if (!file.isSelected() && selectedList.size() >= max) {
                            showToast("已达到选择上限");
                            return;
                        }

                        if (file.isSelected()) {
                            file.setSelected(false);
                            selectedList.remove(file);
                        } else {
                            // The contains check keeps selectedList free of duplicate entries.
                            if (!selectedList.contains(file)) {
                                selectedList.add(file);
                                file.setSelected(true);
                            }
                        }

                        fileAdapter.notifyItemChanged(position);
                    }

                    // The counter is rewritten after every tap on ll_choose, including when
                    // getItem returned null.
                    tvSelect.setText("确定" + "(" + String.format("%d/%d", selectedList.size(), max) + ")");
                }
            }
        });
    }

    /**
     * Rebuilds the visible list from a fresh scan. Files from all directories are joined, each
     * entry equal to a selected file is flagged, the name filter is applied, and the result
     * replaces the adapter's data. The flags come from selectedList, so files ticked before a
     * reload show as ticked afterwards.
     */
    private void refreshData(List<Directory<NormalFile>> list) {
        // Closes the loading dialog that loadData opened.
        DialogUtils.cencelLoadingDialog();
        List<NormalFile> normalFiles = new ArrayList<>();
        List<NormalFile> resausers = new ArrayList<>();
        for (Directory<NormalFile> file : list) {
            normalFiles.addAll(file.getFiles());
        }
        for (NormalFile file : selectedList) {
            for (NormalFile normalFile2 : normalFiles) {
                if (normalFile2.equals(file)) {
                    int in = normalFiles.indexOf(file);
                    if (in != -1) {
                        normalFiles.get(in).setSelected(true);
                    }
                }
            }
        }
        // String.contains is case-sensitive. For example, "plan" keeps "plan.doc" but not
        // "Plan.doc"; an empty field keeps every file.
        if (!TextUtils.isEmpty(ir_edit_fb_title.getText())){
            for (int i=0;i<normalFiles.size();i++){
                if (normalFiles.get(i).getName().contains(ir_edit_fb_title.getText())){
                    resausers.add(normalFiles.get(i));
                }
            }
        }else {
            resausers.addAll(normalFiles);
        }
        // Hides the search panel and resets the flag, so the next tap on iv_search opens it again.
        linear_search.setVisibility(View.GONE);
        isVisible=false;
        fileAdapter.setNewData(resausers);
    }

    public void showToast(String msg) {
        LKToastUtil.showToastShort(msg);
    }

    /**
     * Reached through EasyPermissions after the user grants the request; it starts the first scan.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        loadData();
    }

    /**
     * Each call shows the loading dialog and starts a new scan using the current suffix.
     * refreshData, called with the result, closes the dialog.
     */
    private void loadData() {
        DialogUtils.showLoadingDialog(FilePickActivity.this, "加载中...");
        PsPickManager.getFiles(FilePickActivity.this, new FilterResultCallback<NormalFile>() {
            @Override
            public void onResult(List<Directory<NormalFile>> directories) {
                refreshData(directories);
            }
        }, suffix);
    }

    /**
     * The dialog cannot be dismissed outside its buttons. "取消" only closes it, and "设置" opens this
     * app's settings page.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name makes the details screen open for this
        // app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
