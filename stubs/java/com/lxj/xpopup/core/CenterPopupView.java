// Stand-in for the XPopup library: a popup centred on the screen (the Dialog's own placement).
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
