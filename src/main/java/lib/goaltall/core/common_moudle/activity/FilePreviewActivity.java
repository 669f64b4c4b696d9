/*
 * Previews a local document with the TBS TbsReaderView. init reads the path from the "localurl"
 * extra, adds the reader view to rl_tbsView, takes the text after the last dot as the file type,
 * and makes sure a "tem" folder exists on external storage. It calls previewFile only if the file
 * exists. previewFile asks preOpen whether the type is supported before openFile, and onDestroy
 * stops the reader before super runs.
 */
package lib.goaltall.core.common_moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;

/**
 * 文档预览
 */
public class FilePreviewActivity extends GTBaseActivity implements TbsReaderView.ReaderCallback {

    private TbsReaderView tbsReaderView;
    /**
     * type stays null when the path has no dot.
     */
    private String temPath, type;
    RelativeLayout rl_tbsView;

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    private void previewFile(File file) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        bundle.putString("tempPath", temPath);
        boolean canOpenFile = tbsReaderView.preOpen(type, false);
        if (canOpenFile) {
            tbsReaderView.openFile(bundle);
        } else {
            Toast.makeText(context, "预览失败，请退出重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        return null;
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.file_preview_main);
    }

    @Override
    protected void init() {
        rl_tbsView = findViewById(R.id.rl_tbsView);
        setTitle("文件预览");
        Intent intent = getIntent();
        String localpath = intent.getStringExtra("localurl");
        tbsReaderView = new TbsReaderView(context, this);
        rl_tbsView.addView(tbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // An empty path returns after the reader view is added, so the screen shows an empty
        // reader and no toast.
        if (TextUtils.isEmpty(localpath)) {
            return;
        }
        if (!TextUtils.isEmpty(localpath) && localpath.contains(".")) {
            // Uses the last dot, so "report.v2.pdf" gives "pdf".
            type = localpath.substring(localpath.lastIndexOf(".") + 1);
        }
        temPath = Environment.getExternalStorageDirectory() + "/" + "tem" + "/";
        File tempPathFile = new File(temPath);
        if (!tempPathFile.exists()) {
            tempPathFile.mkdirs();
        }
        File path = new File(localpath);
        if (!path.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        previewFile(path);
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy while the reader still belongs to a live activity.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
        super.onDestroy();
    }

}
