// Stand-in for the XPopup library: the builder that hands its settings to a custom popup (a
// Dialog has no drag or status-bar shadow to switch, so those two are accepted and left alone).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean autoOpenSoftInput;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder autoOpenSoftInput(boolean auto) {
            autoOpenSoftInput = auto;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder hasStatusBarShadow(boolean has) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.autoOpenSoftInput = autoOpenSoftInput;
            return popup;
        }
    }
}
