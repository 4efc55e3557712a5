/*
 * Shows a server-built share page in a WebView and saves anything the page offers for download.
 * onCreate reads the date and user id from the launching intent, configures the WebView and loads
 * the base URL plus "share_redirect/<date>/<userId>". Downloads the page triggers go one of two
 * ways: data: URLs are decoded in place by createAndSaveFileFromBase64Url, which writes the file
 * to Downloads and posts a notification that opens it, while any other URL is handed to the system
 * DownloadManager. JavaScript alerts from the page are shown as native dialogs.
 */
package com.dormeno.foobi.home.view;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.dormeno.foobi.R;
import com.dormeno.foobi.databinding.ActivityCalorieFunFactBinding;
import com.dormeno.foobi.utilities.http.RetrofitConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CalorieFunFactActivity extends AppCompatActivity {

    private ActivityCalorieFunFactBinding binding;
    private WebView webView;
    private WebSettings webSettings;
    private ImageView linkShare;
    private ImageView imageDown;
    Context context;
    /**
     * Read from the launching intent in onCreate and used only to build the page URL.
     */
    private String date;
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calorie_fun_fact);
        Intent intent = getIntent();
        if (intent != null) {
            date = intent.getStringExtra("date");
            // A missing userId extra becomes the string "-1", which still goes into the URL.
            userId = Integer.toString(intent.getIntExtra("userId", -1));

        }
        webView = findViewById(R.id.wv_calorie_fun);
        webView.setWebViewClient(new CustomWebViewClient(this));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog replaces the WebView's default alert. Because it cannot be cancelled,
                // OK is the only way to close it, so result.confirm() is called every time.
                new AlertDialog.Builder(CalorieFunFactActivity.this)
                        .setTitle("FOOBI")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Releases the page script, which stays blocked in alert()
                                        // until the JsResult is confirmed.
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
                // True tells the WebView that the alert is handled here, so it shows no dialog of
                // its own.
                return true;
            }
        });
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden by
        // setDisplayZoomControls(false).
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);

        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // DownloadManager only fetches network URLs, so a data: URL, which carries its content
            // inline, is decoded and written locally instead.
            if (url.startsWith("data:")) {
                Log.d("checkvalue 1 : ", "");
                createAndSaveFileFromBase64Url(url);
                Log.d("checkvalue 2 : ", "");
            } else {
                Log.d("checkvalue 3 : ", "");
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Every non-data download is stored under the same name "download.jpg" in
                // Downloads, whatever its real type.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "download.jpg");
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });
        // If the "date" extra was missing, string concatenation puts the text "null" into the
        // path.
        String url = RetrofitConnection.getBaseUrl() + "share_redirect/" + date + "/" + userId;
        Log.d("checkvalue 4 : ", "" + url);
        webView.loadUrl(url);

    }

    /**
     * Takes a URL of the form "data:<type>/<subtype>;base64,<payload>", or the plain form
     * "data:<type>/<subtype>,<payload>". Writes the payload to Downloads and posts a notification
     * that opens it.
     */
    private String createAndSaveFileFromBase64Url(String url) {

        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // For "data:image/png;base64,..." or "data:text/plain,..." this gives "png" or "plain".
        int typeEnd = url.indexOf(";") < 0 ? url.indexOf(",") : url.indexOf(";");
        String filetype = url.substring(url.indexOf("/") + 1, typeEnd);
        // Names the file with the current time in milliseconds plus the subtype, such as
        // "<millis>.png".
        String filename = System.currentTimeMillis() + "." + filetype;
        File file = new File(path, filename);


        try {
            // The subtype comes from the URL itself. Resolving both paths and requiring the file
            // to sit under Downloads keeps a subtype containing "../" from writing outside that
            // directory.
            if (!file.getCanonicalPath().startsWith(path.getCanonicalPath() + File.separator))
                throw new IOException("Invalid file name: " + filename);
            if (!path.exists())
                path.mkdirs();
            if (!file.exists())
                file.createNewFile();
            // The payload is everything after the first comma.
            String base64EncodedString = url.substring(url.indexOf(",") + 1);
            // A ";base64," URL is Base64-decoded. Otherwise the payload is percent-encoded text,
            // so "data:text/plain,hello%20world" is written as the UTF-8 bytes of "hello world".
            byte[] decodedBytes = url.contains(";base64,") ? Base64.decode(base64EncodedString, Base64.DEFAULT)
                    : Uri.decode(base64EncodedString).getBytes(StandardCharsets.UTF_8);
            // try-with-resources closes the stream even if the write fails. The IOException then
            // reaches the catch below.
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(decodedBytes);
            }


            //Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(this,
                    new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });


            String pureContentType = url.substring(url.indexOf(":") + 1, url.indexOf("/"));

            final Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            // FileProvider turns the file into a content URI under the authority
            // "<package>.provider". That provider must be declared for the app and cover
            // Downloads, or getUriForFile throws. The read-permission flag lets the opening app
            // read through that URI.
            intent.setDataAndType(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file), pureContentType + "/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

            Notification notification = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                    .setContentText("Downloaded")
                    .setContentTitle(filename)
                    .setContentIntent(pendingIntent).setSmallIcon(R.drawable.app_icon_384px).build();

            // Tapping the notification removes it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is fixed, so each new download replaces the previous notification instead of
            // adding another.
            notificationManager.notify(85851, notification);

        } catch (IOException e) {
            // On any IOException, including a rejected path, the user sees a toast and no
            // notification is posted.
            Log.w("ExternalStorage", "Error writing " + file, e);
            Toast.makeText(getApplicationContext(), "Download Error", Toast.LENGTH_LONG).show();
        }

        // The path is returned even after a failure. The download listener ignores the return
        // value.
        return file.toString();
    }
}
