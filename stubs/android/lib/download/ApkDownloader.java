package lib.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the APK download helper library (lib.download), written for this project.
 * create(ctx).url(u).listener(l).start() downloads the url on a background thread into the app's external
 * files Download dir (the cache dir if there is none), named after the url's last path segment, and
 * reports onStart, onProgress(total, done) each time another percent (or 64 KB when the size is unknown,
 * total then -1) has arrived, then onComplete(path) or onError(e), all on the main thread; cancel() stops
 * it with onCancel. install(ctx, path, listener) opens the package installer on the file.
 */
public final class ApkDownloader {

    public interface DownloadListener {
        void onStart();

        void onProgress(long total, long progress);

        void onComplete(String path);

        void onError(Exception e);

        void onCancel();
    }

    public interface InstallListener {
        void onSuccess();

        void onError(Exception e);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private DownloadListener listener;
    private volatile boolean cancelled;

    private ApkDownloader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ApkDownloader create(Context context) {
        return new ApkDownloader(context);
    }

    public ApkDownloader url(String url) {
        this.url = url;
        return this;
    }

    public ApkDownloader listener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    public void start() {
        main.post(listener::onStart);
        new Thread(this::download, "ApkDownloader").start();
    }

    private void download() {
        HttpURLConnection connection = null;
        File file = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) throw new IOException("HTTP " + code + " for " + url);
            long total = connection.getContentLengthLong();
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) dir = context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            String name = Uri.parse(url).getLastPathSegment();
            file = new File(dir, name == null || name.isEmpty() ? "download.apk" : name);
            long done = 0, reported = 0;
            long step = total > 0 ? Math.max(1, total / 100) : 64 * 1024;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelled) break;
                    out.write(buffer, 0, n);
                    done += n;
                    if (done - reported >= step) {
                        reported = done;
                        postProgress(total, done);
                    }
                }
            }
            if (cancelled) {
                file.delete();
                main.post(listener::onCancel);
                return;
            }
            if (reported != done || done == 0) postProgress(total > 0 ? total : done, done);
            final String path = file.getAbsolutePath();
            main.post(() -> listener.onComplete(path));
        } catch (final Exception e) {
            if (file != null) file.delete();
            main.post(() -> listener.onError(e));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void postProgress(final long total, final long done) {
        main.post(() -> listener.onProgress(total, done));
    }

    public static void install(Context context, String path, InstallListener listener) {
        try {
            File file = new File(path);
            if (!file.isFile()) throw new FileNotFoundException(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onSuccess();
    }
}
