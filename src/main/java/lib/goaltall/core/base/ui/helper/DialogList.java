/*
 * Shows a non-cancelable dialog with a title and a list of DialogCustomList entries, and passes
 * the tapped entry to a LibBaseCallback. The constructor stores the title and caches the title
 * view and list from dialog_custom_list. build or buildShow creates a fresh DialogCustomAdapter,
 * fills it from dlist, and sets the title and item listener. The list must therefore be given
 * through setDlist before build, because later changes to the field do not reach the adapter
 * already built.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.custom.NoScrollListView;
import com.support.core.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.adapter.DialogCustomAdapter;
import lib.goaltall.core.base.ui.entrty.DialogCustomList;

// 自定义弹出框集合
public class DialogList extends CustomDialog {
    View view;
    TextView dTitle;
    NoScrollListView listV;
    /**
     * Starts empty, so building without setDlist shows only the title.
     */
    List<DialogCustomList> dlist=new ArrayList<DialogCustomList>();
    DialogCustomAdapter vp;
    LibBaseCallback callback;
    String title="请选择";
    /**
     * Never changed in this class, so the dialog ignores back key and outside touches.
     */
    boolean isCanclelable=false;
    Context context;

    public DialogList(Context context,String title) {
        super(context, R.style.Dialog);
        this.context=context;
        this.title=title;
        initUI();
    }

    public void setI(LibBaseCallback callback) {
        this.callback = callback;
    }

    public void initUI() {
        view = View.inflate(context, R.layout.dialog_custom_list, null);
        dTitle = (TextView) view.findViewById(R.id.d_title);
        listV=(NoScrollListView) view.findViewById(R.id.lay_list);
    }

    public void build() {
        createDialog(context);
    }

    public void buildShow() {
        createDialog(context);
        show();
    }

    public void createDialog(Context context) {
        // A new adapter is created on every call, so each build re-reads dlist.
        vp=new DialogCustomAdapter(context);
        listV.setAdapter(vp);
        vp.setData(dlist);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCanceledOnTouchOutside(isCanclelable);
        setCancelable(isCanclelable);
        // Overwrites any earlier setTitle call with the constructor's title.
        setTitle(title);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the row from the adapter's own list by position, then sends it with the
                // tag "pay"; the dialog stays open.
                DialogCustomList ls=vp.getLi().get(i);
                if(callback!=null) callback.callback("pay",ls);
            }
        });
    }

    public void  setTitle(String str){
        dTitle.setText(str);
    }

    public List<DialogCustomList> getDlist() {
        return dlist;
    }

    /**
     * Only replaces the field; takes effect on the next build.
     */
    public void setDlist(List<DialogCustomList> dlist) {
        this.dlist = dlist;
    }
}
