// Stand-in for EasyPermissions (pub.devrel:easypermissions; the registry here serves only the
// AndroidX builds): a plain AlertDialog telling the user that permissions are needed, whose
// positive button opens this app's system settings screen for result DEFAULT_SETTINGS_REQ_CODE.
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Fragment fragment;

    private AppSettingsDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        if (fragment.getActivity() == null) {
            return;
        }
        // The title and message are fixed here. The library's Builder lets the caller set them and
        // otherwise uses its own string resources.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("需要权限")
                .setMessage("没有所需的权限，应用可能无法正常工作。请在应用设置中开启权限。")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                        fragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Fragment fragment;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(fragment);
        }
    }
}
