/*
 * Shows a non-cancellable dialog from a fixed layout that closes only when its tv_simple text view
 * is tapped.
 */
package lib.goaltall.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lib.goaltall.core.R;

public class GreenDemoDialog extends Dialog {
    TextView tvSimple;

    public GreenDemoDialog(@NonNull Context context) {
        // Uses the default dialog theme rather than R.style.Dialog.
        super(context);
        init();
    }

    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_green_demo, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvSimple = (TextView) view.findViewById(R.id.tv_simple);
        // Back and outside touches are disabled above, so this tap is the dialog's own way to
        // close.
        tvSimple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
