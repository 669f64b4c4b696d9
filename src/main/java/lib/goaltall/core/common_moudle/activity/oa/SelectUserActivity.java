/*
 * Lets the person pick users from an address-book tree of organisations, departments and people,
 * or find them by search, and returns the marked tree to the caller. The tree comes from the
 * "bookBeans" intent extra. If that extra is absent, it comes from a MainDataManager request whose
 * result reaches onSuccess. bookBeans is the shared state: the select-all box, the tree adapter
 * and a search click all set select flags on its objects. Both the title's right button and a
 * search click send that list back as the "bookBeans" result and finish the screen.
 */
package lib.goaltall.core.common_moudle.activity.oa;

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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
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

/**
 * @ClassName: SelectUserActivity
 */

public class SelectUserActivity extends AppCompatActivity implements OnSubscriber {
    private Context context;
    /**
     * Holds the current search hits. The search adapter is given this same list, so a clicked
     * position indexes it directly.
     */
    List<BookUserBean> newList=new ArrayList<>();
    TitleView title;
    CheckBox cbAll;
    RecyclerView  rvUser;
    EditText etSearch;
    RecyclerView rvSearch;
    LinearLayout llSearch;
    private SelectUserAdapter userAdapter;
    private BookSearchAdapter searchAdapter;
    /**
     * A three-level tree: each BookBean holds getDeptSorts() of AddBookBean, each of those holds
     * getAddressBookList() of BookUserBean, and every level carries a select flag.
     */
    private List<BookBean> bookBeans;
    /**
     * The single list handed to the tree adapter; whenever the tree is set, this list is cleared
     * and refilled rather than replaced.
     */
    private List<MultiItemEntity> treeList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_user);
        //设置沉浸式
        setStatusBar();
        context = this;
        initView();
        addListener();
    }

    protected void initView() {
        title = findViewById(R.id.title);
        cbAll = findViewById(R.id.cb_all);
        rvUser = findViewById(R.id.rv_user);
        etSearch=findViewById(R.id.et_search);
        rvSearch=findViewById(R.id.rv_search);
        llSearch=findViewById(R.id.ll_search);

        // With sign 1 the screen is titled for choosing an area, and select-all and search are
        // hidden.
        if(getIntent().getIntExtra("sign",0)==1){
            title.setTitle("选择区域");
            cbAll.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
        }
        bookBeans = (List<BookBean>) getIntent().getSerializableExtra("bookBeans");

        userAdapter=new SelectUserAdapter(null);

        rvUser.setLayoutManager(new LinearLayoutManager(this));
        rvUser.addItemDecoration(new DividerDecoration(getValuesColor(R.color.color_eeeeee), 1));
        rvUser.setAdapter(userAdapter);
        if (rvUser.getItemAnimator()!=null){
            // A zero change duration makes rows redraw at once after notifyDataSetChanged, with no
            // change animation.
            rvUser.getItemAnimator().setChangeDuration(0);
        }

        searchAdapter=new BookSearchAdapter(null);
        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        rvSearch.addItemDecoration(new DividerDecoration(getValuesColor(R.color.color_eeeeee),2));
        rvSearch.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks every user in the tree whose uid equals the clicked hit, so a person
                // listed under several departments is selected in each of them. Null department or
                // user lists are skipped by the loop conditions.
                for (int i = 0; i < bookBeans.size(); i++) {
                    for(int j=0;bookBeans.get(i).getDeptSorts()!=null&&j<bookBeans.get(i).getDeptSorts().size();j++){
                        for(int k=0;bookBeans.get(i).getDeptSorts().get(j).getAddressBookList()!=null&&k<bookBeans.get(i).getDeptSorts().get(j).getAddressBookList().size();k++){
                            if(bookBeans.get(i).getDeptSorts().get(j).getAddressBookList().get(k).getUid().equals(newList.get(position).getUid())){
                                bookBeans.get(i).getDeptSorts().get(j).getAddressBookList().get(k).setSelect(true);
                            }
                        }
                    }
                }
                // A search click returns at once with the whole tree, not just the clicked user.
                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("bookBeans",(Serializable)bookBeans);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        // If no tree was passed in, a loading dialog is shown and the list is requested under the
        // tag "addressBookList"; onSuccess then fills the adapter.
        if (bookBeans==null){
            DialogUtils.showLoadingDialog(context, "加载中...");
            MainDataManager.getInstance().getBookList(context,"addressBookList",this);
        }else {
            treeList.clear();
            treeList.addAll(bookBeans);
            userAdapter.setNewData(treeList);
        }
        etSearch.addTextChangedListener(watcher);
        // The keyboard is closed only if a view has focus at this point.
        hideSoftKeyboard(this);
    }

    protected void addListener() {
        // Checking or unchecking sets the same value on every organisation, department and user.
        // Before the tree is loaded it does nothing.
        cbAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (bookBeans == null) {
                return;
            }
            for (int i = 0; i < bookBeans.size(); i++) {
                bookBeans.get(i).setSelect(b);
                if (bookBeans.get(i).getDeptSorts()!=null&&bookBeans.get(i).getDeptSorts().size()>0){
                    for (AddBookBean addBookBean:bookBeans.get(i).getDeptSorts()){
                        addBookBean.setSelect(b);
                        if (addBookBean.getAddressBookList()!=null&&addBookBean.getAddressBookList().size()>0){
                            for (BookUserBean userInfoBean:addBookBean.getAddressBookList()){
                                userInfoBean.setSelect(b);
                            }
                        }
                    }
                }
            }
            userAdapter.notifyDataSetChanged();
        });
        title.addRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                // The right title button returns the tree with its select flags as they currently
                // stand.
                bundle.putSerializable("bookBeans",(Serializable)bookBeans);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }


    @Override
    public void onError(String tag, String error) {
        DialogUtils.cencelLoadingDialog();
        // The message comes first: the request reports onError(message, tag).
        showToast(tag);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, String tag) {
        DialogUtils.cencelLoadingDialog();
        // Only a result under this tag replaces the tree; for any other tag the method just closes
        // the dialog.
        if ("addressBookList".equals(tag)) {
            bookBeans = (List<BookBean>) result;
            treeList.clear();
            treeList.addAll(bookBeans);
            userAdapter.setNewData(treeList);
        }
    }

    public void showToast(String s) {
        if (!TextUtils.isEmpty(s)) {
            LKToastUtil.showToastShort(s);
        }
    }

    public TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                // Any non-empty text swaps the tree for the result list and hides select-all.
                // Clearing the text swaps back and leaves the last results in the search adapter.
                if (!Tools.isEmpty(charSequence.toString())) {
                    cbAll.setVisibility(View.GONE);
                    rvUser.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    String match = charSequence.toString();
                    // Flattens all users of all departments into one list, so a person listed in
                    // two departments appears twice.
                    List<BookUserBean> userInfoList=new ArrayList<>();
                    newList=new ArrayList<>();
                    if (bookBeans != null && bookBeans.size() > 0) {
                        for (BookBean bookBean : bookBeans) {
                            if (bookBean != null && bookBean.getDeptSorts() != null && bookBean.getDeptSorts().size() > 0) {
                                for (AddBookBean deptBean : bookBean.getDeptSorts()) {
                                    if (deptBean != null && deptBean.getAddressBookList() != null && deptBean.getAddressBookList().size() > 0) {
                                        userInfoList.addAll(deptBean.getAddressBookList());
                                    }
                                }
                            }
                        }
                    }
                    for (BookUserBean userInfoBean : userInfoList) {
                        // Because && binds tighter than ||, a user matches when a non-empty name
                        // or a non-empty phone contains the text. For example, "138" matches the
                        // phone "13800001111" whatever the name is. The test is case-sensitive.
                        if (!Tools.isEmpty(userInfoBean.getStaffName()) && userInfoBean.getStaffName().contains(match) || !Tools.isEmpty(userInfoBean.getPhone()) && userInfoBean.getPhone().contains(match)) {
                            newList.add(userInfoBean);
                        }
                    }
                    searchAdapter.setNewData(newList);
                } else {
                    cbAll.setVisibility(View.VISIBLE);
                    rvUser.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // An exception while filtering is printed and swallowed, and the views stay as
                // they were at that point.
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    @SuppressWarnings("deprecation")
    public int getValuesColor(int id) {
        // Uses Resources.getColor(int) without a theme, which is deprecated from API 23; hence the
        // suppression.
        return context.getResources().getColor(id);
    }

    /*
     * 隐藏软键盘
     * */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void setStatusBar() {
        fullScreen();
    }

    /**
     * 沉浸式状态栏代码开始部分
     **/

    private void fullScreen() {
        // On KitKat the status bar is made translucent. On Lollipop and later both bars are made
        // transparent and the content is laid out behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // We want to show status bar!
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
                //设置是否为亮色模式状态栏和导航栏 但实现代码只针对了状态栏
                setAndroidNativeLightStatusBar(this, true);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // Adds the translucent flag to the window's existing flags instead of replacing
                // them.
                winParams.flags |= bits;
                window.setAttributes(winParams);
            }
        }
    }

    /**
     * 设置式API 23 以上生效可以将状态栏颜色改为白色
     *
     * @param activity   context
     * @param backIsDark true--状态栏黑色 false--状态栏白色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean backIsDark) {
        View decor = activity.getWindow().getDecorView();
        if (backIsDark) {
            // Replaces the whole set of system UI flags, so the LAYOUT_STABLE flag set in
            // fullScreen is dropped. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar
            // icons.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 沉浸式状态栏代码结束部分
     **/
}
