/*
 * Runs the settings screen. One click handler serves the header back button, the avatar popup's
 * two rows, the password button and logout. Changing the avatar goes from the popup to
 * PictureSelector's camera or gallery and then to onActivityResult, which Base64-encodes the
 * chosen file, uploads it with updateHeadImage and writes the returned address into preferences.
 * Changing the password checks both fields locally before getModifyPassword and, on success,
 * stores the new password in preferences. Logout clears the stored session through
 * SharePreferenceUtil and restarts at LoginActivity in a fresh task.
 */
package com.example.administrator.parentsclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.homeentrance.LoginActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.bean.personal.HeadImageBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.ShowPopPersonalHeadphotoWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 设置：更换头像（拍照或相册，updateHeadImage）、修改密码（getModifyPassword）、退出登录。
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private EditText etOldPassword;
    private EditText etNewPassword;
    /**
     * Built on the first avatar tap and reused afterwards, so its two row listeners are attached
     * only once.
     */
    private ShowPopPersonalHeadphotoWindow headphotoWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.settings_title);
        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        findViewById(R.id.tv_change_head).setOnClickListener(this);
        findViewById(R.id.tv_modify_password).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // ll_header_left has no case of its own and falls to default, which closes the screen.
        switch (view.getId()) {
            case R.id.tv_change_head:
                showHeadphotoWindow(view);
                break;
            // The popup rows exist only after headphotoWindow has been built, so the field is
            // non-null here. Camera and gallery both use CHOOSE_REQUEST, so one branch of
            // onActivityResult handles either source.
            case R.id.ll_takephoto:
                headphotoWindow.canclePopUpWindow();
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_picture:
                headphotoWindow.canclePopUpWindow();
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_modify_password:
                modifyPassword();
                break;
            case R.id.tv_logout:
                SharePreferenceUtil.logout();
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity of the current task, so
                // Back from the login screen cannot return into the logged-out session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void showHeadphotoWindow(View parent) {
        if (headphotoWindow == null) {
            headphotoWindow = new ShowPopPersonalHeadphotoWindow(this);
            headphotoWindow.getLlTakephoto().setOnClickListener(this);
            headphotoWindow.getLlPicture().setOnClickListener(this);
        }
        headphotoWindow.showAtLocationPopupWindow(parent);
    }

    /**
     * The checks run in a fixed order, which decides the message shown: a blank old password
     * first, then a blank new one, then a new one shorter than 6 characters. Blank means empty
     * after trim, but the length check counts the untrimmed text, so "  abc " (6 characters)
     * passes.
     */
    private void modifyPassword() {
        final String oldPwd = etOldPassword.getText().toString();
        final String newPwd = etNewPassword.getText().toString();
        if (oldPwd.trim().isEmpty()) {
            ToastUtil.showText(R.string.settings_old_password);
            return;
        }
        if (newPwd.trim().isEmpty()) {
            ToastUtil.showText(R.string.P0111_empty_new_password);
            return;
        }
        if (newPwd.length() < 6) {
            ToastUtil.showText(R.string.P0111_length_password);
            return;
        }
        showLoading();
        new HttpImpl().getModifyPassword(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                // Only meta.success decides the outcome. On false the server's message is shown,
                // and the fields and the stored password stay unchanged.
                ResultBean bean = gson.fromJson(response, ResultBean.class);
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                // 自动登录用保存的密码，改后随之更新
                SharePreferenceUtil.setPwd(SettingsActivity.this, newPwd);
                // Once both fields are cleared, a second tap fails local validation instead of
                // resending the same pair.
                etOldPassword.setText("");
                etNewPassword.setText("");
                ToastUtil.showText(R.string.settings_password_changed);
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }
        }, oldPwd, newPwd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an unrelated request code ends here without touching the network.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        // Only the first selected item is uploaded, and an empty result list ends the flow.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias.isEmpty()) {
            return;
        }
        String picture;
        // The whole file is read into memory. Try-with-resources closes the stream on both the
        // normal path and the exception path.
        try (InputStream in = new FileInputStream(medias.get(0).getPath())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, and the > 0 test stops there.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // NO_WRAP gives one line with no newline characters, so the image travels in the
            // request as a single string value.
            picture = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A read failure shows the exception text and skips both the loading dialog and the
            // upload.
            ToastUtil.showText(e.getMessage());
            return;
        }
        showLoading();
        new HttpImpl().updateHeadImage(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                // bean.getData() is the new image address. It is written both under the
                // "headimageurl" key and into the stored login info.
                HeadImageBean bean = gson.fromJson(response, HeadImageBean.class);
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                // PersonalFragment 回到前台时先读这里保存的头像地址，预览读登录信息里的地址
                SharePreferenceUtil.setValue(SettingsActivity.this, "headimageurl", bean.getData());
                LoginResultBean.DataBean info = SharePreferenceUtil.getLoginInfo();
                info.setHeadimageurl(bean.getData());
                SharePreferenceUtil.setLoginInfo(info);
                ToastUtil.showText(R.string.settings_head_changed);
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }
        }, picture);
    }
}
