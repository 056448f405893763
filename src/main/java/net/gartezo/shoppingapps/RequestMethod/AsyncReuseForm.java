/*
 * Each request uses a fresh task: set getResponse, the body and the method, then call execute
 * once. onPreExecute may show a progress dialog on the given activity, doInBackground does the
 * whole exchange, and onPostExecute closes the dialog before calling back.
 */
package net.gartezo.shoppingapps.RequestMethod;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request to the store API off the main thread and hands the response body to
 * getResponse on the main thread. A failed request hands on null.
 */
public class AsyncReuseForm extends AsyncTask<Void, Void, String> {
    /**
     * Must be set before execute, since onPostExecute calls it with no null check on success and
     * failure alike.
     */
    public GetResponseForm getResponse;
    private final String url;
    private final boolean showDialog;
    private final Activity activity;
    private String method = "GET";
    private String body = "";
    private String dialogText = "";
    private ProgressDialog dialog;

    public AsyncReuseForm(String url, boolean showDialog, Context context, Activity activity) {
        this.url = url;
        this.showDialog = showDialog;
        this.activity = activity;
    }

    /**
     * Stores the HTTP method. It stays GET unless set, and only the exact string "POST" makes
     * doInBackground write a body.
     */
    public void getRequestMethod(String method) {
        this.method = method;
    }

    public void getObjectQ(String body) {
        this.body = body;
    }

    public void setDialogtext(String dialogText) {
        this.dialogText = dialogText;
    }

    @Override
    protected void onPreExecute() {
        if (showDialog) {
            dialog = ProgressDialog.show(activity, "", dialogText);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Status codes of 400 and above read the error stream, so a 404 page, for example, is
            // still handed on as text rather than null.
            InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                response.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            // The body is decoded as UTF-8 only after it is fully read, so a multibyte character
            // split across two 4096-byte reads stays intact.
            return response.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, including no connection or a null error stream, is logged under the URL
            // and becomes a null result.
            Log.e("AsyncReuseForm", url, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (dialog != null) {
            dialog.dismiss();
        }
        getResponse.getData(response);
    }
}
