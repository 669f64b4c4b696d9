/*
 * Builds a full request URL from a service tag and a relative path. It takes the host for the tag
 * from the current server configuration, then appends "/" and the path. If a saved token exists,
 * it adds it as a query parameter. With no configuration it returns the empty string.
 */
package lib.goaltall.core.conf;

import android.content.Context;
import android.text.TextUtils;

import com.support.core.db.SharePreferenceTools;

public class GtHttpUrlUtils {
    /**
     * A null tag makes the switch throw a NullPointerException. An unknown tag leaves the host
     * empty, so a path such as "a/b" becomes "/a/b".
     */
    public static String getHttpReqUrl(Context context, String tag, String url) {
        String httpHost = "";
        final SerConf serConfig = GT_Config.getSerConfig(context);
        if (serConfig == null) {return "";}
        switch (tag) {
            case "sso":
                httpHost = serConfig.getSso();
                break;
            case "auth":
                httpHost = serConfig.getAuth();
                break;
            case "o2o":
                httpHost = serConfig.getO2o();
                break;
            case "oa":
                httpHost = serConfig.getOa();
                break;
            case "paygw":
                httpHost = serConfig.getPaygw();
                break;
            case "finance":
                httpHost = serConfig.getFinance();
                break;
            case "file_ser":
                httpHost = serConfig.getFile_ser();
                break;
            case "img":
                httpHost = serConfig.getImg_ser();
                break;
            case "paymicro":
                httpHost = serConfig.getPaymicro();
                break;
            case "payapi":
                httpHost = serConfig.getPayapi();
                break;
            case "hwbass":
                httpHost = serConfig.getHwbass();
                break;
            case "teaching":
                httpHost = serConfig.getTeaching();
                break;
            case "multisource":
                httpHost = serConfig.getMultisource();
                break;
            case "survey":
                httpHost = serConfig.getSurvey();
                break;
            case "educational":
                httpHost = serConfig.getEducational();
                break;
            case "oa1":
                httpHost = "http://192.168.0.22/api/oa";
                break;
            case "cf_tion":
                httpHost = serConfig.getCertification();
                break;
            case "newImgUrl":
                httpHost = serConfig.getNewImgUrl();
                break;
            case "o2osso":
                httpHost = serConfig.getO2osso();
                break;
        }
        // Example: tag "oa" with oa host H and path "list" gives "H/list", or "H//list" if H
        // already ends in a slash.
        String httpUrl = httpHost + "/" + url;

        String token = "";
        // Both branches read the same SERVER_TOKEN preference, so the host does not change which
        // token is used.
        if (httpUrl.contains("https://o2o.campus.example")) {
            token = SharePreferenceTools.getStringValue("SERVER_TOKEN", context);

        } else {
            token = SharePreferenceTools.getStringValue("SERVER_TOKEN", context);
        }

        if (!TextUtils.isEmpty(token)) {
            // Picks the separator from the URL, so "H/list?x=1" becomes "H/list?x=1&token=T" and
            // "H/list" becomes "H/list?token=T"; the token is appended without encoding.
            if (httpUrl.contains("?")) {
                httpUrl = httpUrl + "&token=" + token;
            } else {
                httpUrl = httpUrl + "?token=" + token;
            }
        }

        return httpUrl;
    }
}
