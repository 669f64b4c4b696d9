/*
 * Binds each `@BindView` field of `AddDistributorsActivity` to its view by resource id and clears
 * them on `unbind`. Both radio buttons and the end-date view are bound even though the activity's
 * save path reads only `rb_man`. The binding holds a reference to the activity until `unbind`
 * runs, and `unbind` may be called only once.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class AddDistributorsActivity_ViewBinding implements Unbinder {
    private AddDistributorsActivity target;

    @UiThread
    public AddDistributorsActivity_ViewBinding(AddDistributorsActivity target) {
        // Searching from the window's decor view lets the lookups reach every view in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDistributorsActivity_ViewBinding(AddDistributorsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is another type; the quoted field
        // name is used in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
        target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.tv_in_time = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tv_in_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.ivHealthCertificate = Utils.findRequiredViewAsType(source, R.id.iv_health_certificate, "field 'ivHealthCertificate'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDistributorsActivity target = this.target;
        // Calling `unbind` a second time throws here, because `target` was already set to null by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each view field to null releases the activity's references to its views.
        target.title = null;
        target.et_name = null;
        target.rb_man = null;
        target.rb_woman = null;
        target.et_id_card = null;
        target.et_number = null;
        target.et_tel = null;
        target.tv_in_time = null;
        target.tv_end_time = null;
        target.iv_logo = null;
        target.ivHealthCertificate = null;
    }
}
