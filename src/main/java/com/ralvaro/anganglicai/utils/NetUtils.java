/*
 * Sends a form-encoded Volley request to the base URL plus url and routes the reply. The listener
 * parses JSON and reads errcode, err and an optional link. If errcode is nonzero and err is
 * non-empty, the error is handled here and judge.success is not called: a toast for 300, a cleared
 * session id for the session message, an update dialog with APK download and install for -10000,
 * and a toast otherwise. Any other reply goes to judge.success. A transport failure shows a
 * network toast and calls judge.error. GetUserInfo depends on this routing.
 */
package com.ralvaro.anganglicai.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.DownloadDialog;

import java.io.File;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NetUtils {
    /**
     * The base URL is read once when the class is initialized.
     */
    public static final String BASR_URL = CCApp.baseUrl;
    public static StringRequest request;

    public static void connect(String url, int method, final Context context, final Map<String, String> params, String tag, final JudgeCode judge) {

        request = new StringRequest(method, BASR_URL + url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                // Both errcode and err must be present for their values to be read. A reply like
                // {"errcode":5} keeps errcode at 10000 and err at "", so it goes to success.
                int errcode = 10000;
                String err = "";
                String link = "";
                try {
                    // If the body is not JSON, jsonObject stays null and err stays empty, so
                    // success is called with null.
                    jsonObject = new JSONObject(response);
                    if (jsonObject.has("errcode") && jsonObject.has("err")) {
                        errcode = jsonObject.getInt("errcode");
                        err = jsonObject.getString("err");
                        if (jsonObject.has("link")){
                            link = jsonObject.getString("link");
                        }
                        Log.i("ASDFGHJKL", err);
                        Log.i("ASDFGHJKL", errcode + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                    // Examples: {"errcode":0,"err":"ok"} goes to success. {"errcode":5,"err":"x"}
                    // shows a toast and calls neither callback.
                    if (errcode != 0 && !err.isEmpty()) {
                        if (errcode == 300) {
                            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                            Log.i("ASDFGHJKL", err);
                        } else if (err.equals("session失效，请重新登录")) {
                            UserInfo.sessionId = "";
                            Log.i("ASDFGHJKL", err);
                        } else if (errcode == -10000) {
                            Log.i("ASDFGHJKL", err);
                            final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                            mMaterialDialog.setTitle("版本更新提示");
                            mMaterialDialog.setMessage("尊敬的用户,为了不影响您的使用请及时更新!");
                            final String finalLink = link;
                            mMaterialDialog.setPositiveButton("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                    final DownloadDialog downloadDialog = new DownloadDialog(context, R.style.transparentdialog);
                                    downloadDialog.setCancelable(false);
                                    downloadDialog.show();
                                    downLoad(finalLink, context, downloadDialog);
                                }
                            });
                            mMaterialDialog.show();
                        } else {
                            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                            Log.i("ASDFGHJKL", err);
                        }
                    } else {
                        judge.success(jsonObject);
                    }
                }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("ASDFGHJKL", "失败了");
                Log.i("ASDFGHJKL", error.toString());
                ToastUtils.shortToast(context, "网络连接失败,请检查网络设置!");
                judge.error();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // Timeout is 5000 ms with one retry. Volley grows the timeout by timeout × multiplier, so
        // the retry waits 5000 + 5000 × 1.0 = 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // Volley reads getParams to build the form body for methods that send one.
        CCApp.getHttpQueues().add(request);

    }

    /**
     * Downloads the file at link with OkGo. On success it closes the dialog, opens the file with
     * the package-archive MIME type through a file Uri, and then ends the app's own process. On
     * failure it closes the dialog and shows a retry toast.
     */
    private static void downLoad(String link, final Context context, final DownloadDialog downloadDialog) {
        OkGo.get(link).execute(new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, okhttp3.Response response) {
                downloadDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                context.startActivity(intent);
                // 关闭app并退出
                Process.killProcess(Process.myPid());
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                downloadDialog.dismiss();
                ToastUtils.shortToast(context, "下载失败请重试!");
            }
        });

    }

    /**
     * success gets replies with no error (code 0 or no err), which can be null when the body was
     * not JSON. error is called only on a Volley failure, never for an error reply.
     */
    public interface JudgeCode {
        void success(JSONObject response);

        void error();
    }

}
