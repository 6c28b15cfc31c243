package cn.allenex.android.sports.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.VersionManagerApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.LogUtil;

/**
 * 检测升级: asks the server for the latest Android version (22002, data {version, url}) and, when it
 * is newer than the installed versionName, shows CustomVersionUpdateDialog; its button opens the
 * download url. Any failure or an up-to-date app shows nothing.
 */
public class VersionManager {

    public static void checkLatestVersion(final Activity activity) {
        VersionManagerApi.updateVersion(new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int errorCode, String message, KJSONObject object) {
                if (!success || object == null || activity.isFinishing()) {
                    return;
                }
                String latest = object.getString("version");
                final String url = object.getString("url");
                String current = AppConfig.getAppVersionName(activity);
                LogUtil.e("VersionManager current " + current + ", latest " + latest);
                if (compareVersion(latest, current) > 0) {
                    final CustomVersionUpdateDialog dialog = CustomVersionUpdateDialog.createDialog(activity);
                    dialog.setPositive(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Compares dotted version names number by number ("3.10" > "3.9"); a missing or non-numeric part
     * counts as 0, an empty name as the oldest.
     *
     * @return &gt;0 when a is newer than b, 0 when equal, &lt;0 when older
     */
    static int compareVersion(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return TextUtils.isEmpty(b) ? 0 : -1;
        }
        if (TextUtils.isEmpty(b)) {
            return 1;
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int na = i < pa.length ? parse(pa[i]) : 0;
            int nb = i < pb.length ? parse(pb[i]) : 0;
            if (na != nb) {
                return na > nb ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
