/*
 * Lets the user pick people from a three-level address book (each BookBean holds AddBookBean
 * groups, and each group holds BookUserBean entries), then returns the whole tree with its select
 * flags to the caller under the "bookBeans" extra. The tree comes from the launching intent, or,
 * when that extra is absent, from MainDataManager's "addressBookList" request, whose onSuccess
 * callback fills the tree list. The select-all checkbox sets every flag at every level. Typing in
 * the search box swaps the tree for a flat list of users whose name or phone contains the text;
 * tapping a match marks it and finishes, and the title's right button finishes with the selections
 * as they are.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.velnovan.smart.hwdelivery.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.adapter.BookSearchAdapter;
import lib.goaltall.core.base.adapter.SelectUserAdapter;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.common_moudle.entrty.welcome.AddBookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookUserBean;
import lib.goaltall.core.db.MainDataManager;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.DividerDecoration;
import lib.goaltall.core.widget.TitleView;

public class SelectAreaActivity extends AppCompatActivity implements OnSubscriber {

    TitleView title;
    CheckBox cbAll;
    EditText etSearch;
    RecyclerView rvUser;
    RecyclerView rvSearch;

    private Context context;
    /**
     * Shared tree that every handler reads and mutates in place; null until the intent or the
     * network supplies it, and returned as-is as the result.
     */
    private List<BookBean> bookBeans;
    private SelectUserAdapter userAdapter;
    /**
     * List object handed to userAdapter; it is cleared and refilled with the top-level beans
     * rather than replaced, so the adapter keeps the same list.
     */
    private List<MultiItemEntity> treeList = new ArrayList<>();
    private BookSearchAdapter searchAdapter;
    /**
     * Current search matches; onItemClick indexes it by adapter position, so it must be the same
     * list last given to searchAdapter, which onTextChanged ensures by rebuilding it and passing
     * it on each time.
     */
    List<BookUserBean> newList = new ArrayList<BookUserBean>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_user);
        setStatusBar();
        // Must be assigned before initView, which uses context for colours, the layout manager and
        // the loading dialog.
        context = this;

        initView();
        addListener();
    }

    protected void initView() {

        title = (TitleView) findViewById(R.id.title);
        cbAll = (CheckBox) findViewById(R.id.cb_all);
        rvUser = (RecyclerView) findViewById(R.id.rv_user);
        etSearch = (EditText) findViewById(R.id.et_search);
        rvSearch = (RecyclerView) findViewById(R.id.rv_search);

        // Unchecked cast of the caller's extra; a missing extra leaves null and selects the
        // network load further down.
        bookBeans = (List<BookBean>) getIntent().getSerializableExtra("bookBeans");
        //选择人列表
        userAdapter = new SelectUserAdapter(null);
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        rvUser.addItemDecoration(new DividerDecoration(getValuesColor(R.color.color_eeeeee), 1));
        rvUser.setAdapter(userAdapter);
        // A zero change duration makes item updates, such as toggling select flags, redraw at once
        // instead of cross-fading.
        if (rvUser.getItemAnimator() != null) {
            rvUser.getItemAnimator().setChangeDuration(0);
        }

        //搜索框
        searchAdapter = new BookSearchAdapter(null);
        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        rvSearch.addItemDecoration(new DividerDecoration(getValuesColor(R.color.color_eeeeee), 2));
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Walks every group and user in the tree, skipping null sublists through the loop
                // conditions, and marks each entry whose uid equals the tapped match's uid, so a
                // person listed in two groups is marked in both. Flags are only set, never
                // cleared. The search list can only hold entries when bookBeans was non-null, so
                // the outer loop has a tree to walk.
                for (int i = 0; i < bookBeans.size(); i++) {
                    for (int j = 0; bookBeans.get(i).getDeptSorts() != null && j < bookBeans.get(i).getDeptSorts().size(); j++) {
                        for (int k = 0; bookBeans.get(i).getDeptSorts().get(j).getAddressBookList() != null && k < bookBeans.get(i).getDeptSorts().get(j).getAddressBookList().size(); k++) {
                            if (bookBeans.get(i).getDeptSorts().get(j).getAddressBookList().get(k).getUid().equals(newList.get(position).getUid())) {
                                bookBeans.get(i).getDeptSorts().get(j).getAddressBookList().get(k).setSelect(true);
                            }
                        }
                    }
                }
                // Returns the whole tree rather than the tapped user, under the same key it
                // arrived with, so the caller reads the choices from the select flags.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bookBeans", (Serializable) bookBeans);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // The network path shows a loading dialog that onSuccess or onError closes; the result is
        // matched on the "addressBookList" tag.
        if (bookBeans == null) {
            DialogUtils.showLoadingDialog(context, "加载中...");
            MainDataManager.getInstance().getBookList(context,"addressBookList",this);
        } else {
            treeList.clear();
            treeList.addAll(bookBeans);
            userAdapter.setNewData(treeList);
        }
        // watcher is a field initialised when the activity is constructed, so it is already
        // non-null here.
        etSearch.addTextChangedListener(watcher);
        hideSoftKeyboard(this);
    }

    protected void addListener() {

        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before the tree has loaded there is nothing to flag; the checkbox still shows
                // its new state.
                if (bookBeans == null) {
                    return;
                }
                // Sets the checkbox state on each top-level bean, each group and each user, then
                // redraws the whole list, because any row may have changed.
                for (BookBean bookBean : bookBeans) {
                    bookBean.setSelect(isChecked);
                    if (bookBean.getDeptSorts() != null && bookBean.getDeptSorts().size() > 0) {
                        for (AddBookBean addBookBean : bookBean.getDeptSorts()) {
                            addBookBean.setSelect(isChecked);
                            if (addBookBean.getAddressBookList() != null && addBookBean.getAddressBookList().size() > 0) {
                                for (BookUserBean userBean : addBookBean.getAddressBookList()) {
                                    userBean.setSelect(isChecked);
                                }
                            }
                        }
                    }
                }
                userAdapter.notifyDataSetChanged();
            }
        });
        title.addRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bookBeans is still null if the load has not finished, in which case the result
                // extra holds null.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bookBeans", (Serializable) bookBeans);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onError(String Msg, String tag) {
        DialogUtils.cencelLoadingDialog();
        showToast(Msg);
    }

    @Override
    public void onSuccess(Object data, String tag) {
        DialogUtils.cencelLoadingDialog();
        if ("addressBookList".equals(tag)){
            bookBeans = (List<BookBean>) data;
            treeList.clear();
            treeList.addAll(bookBeans);
            userAdapter.setNewData(treeList);
        }
    }

    public void showToast(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            LKToastUtil.showToastShort(msg);
        }
    }

    /**
     * Both branches read the colour from the context's resources, so context must already be set.
     */
    public int getValuesColor(int id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.getResources().getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Does nothing when no view has focus, because the focused view's window token is needed.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void setStatusBar() {
        fullScreen();
    }

    /**
     * On API 21 and above content is laid out behind transparent status and navigation bars; on
     * API 19–20 the status bar is only made translucent; below 19 nothing changes.
     */
    private void fullScreen() {
        // 4.4以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);

                // setSystemUiVisibility replaces the whole flag set, so the flags left in force
                // are the ones this call sets, not those from a few lines above.
                setAndroidNativeLightStatusBar(this, true);
            } else {// 4.4
                // 透明状态栏
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // Combines with the existing flags using OR so that other window flags are kept.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // With dark true the light-status-bar flag asks for dark status bar icons.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                // Non-empty text hides the tree and the select-all box and shows the search list;
                // clearing the text restores them, while the old matches stay hidden in
                // searchAdapter.
                if (!Tools.isEmpty(charSequence.toString())) {
                    cbAll.setVisibility(View.GONE);
                    rvUser.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    String content = charSequence.toString();
                    // Flattens every group's users; a person listed in two groups is added twice
                    // and can match twice.
                    List<BookUserBean> userBeans = new ArrayList<BookUserBean>();
                    newList = new ArrayList<BookUserBean>();

                    if (bookBeans != null && bookBeans.size() > 0) {
                        for (BookBean bookBean : bookBeans) {
                            if (bookBean != null && bookBean.getDeptSorts() != null && bookBean.getDeptSorts().size() > 0) {
                                for (AddBookBean addBookBean : bookBean.getDeptSorts()) {
                                    if (addBookBean != null && addBookBean.getAddressBookList() != null && addBookBean.getAddressBookList().size() > 0) {
                                        userBeans.addAll(addBookBean.getAddressBookList());
                                    }
                                }
                            }
                        }
                    }
                    for (BookUserBean userBean : userBeans) {
                        // A case-sensitive substring test on the name or phone, so typing "45"
                        // matches the phone "0145"; null or empty fields are skipped.
                        if ((!Tools.isEmpty(userBean.getStaffName()) && userBean.getStaffName().contains(content))
                                || (!Tools.isEmpty(userBean.getPhone()) && userBean.getPhone().contains(content))) {
                            newList.add(userBean);
                        }
                    }
                    searchAdapter.setNewData(newList);
                } else {
                    cbAll.setVisibility(View.VISIBLE);
                    rvUser.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

}
