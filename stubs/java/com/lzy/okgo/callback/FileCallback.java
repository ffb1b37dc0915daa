// Stand-in for OkGo 2.x (com.lzy.okgo.callback): saves the body in the app's download dir, named from the URL.
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public abstract class FileCallback {

    public abstract void onSuccess(File file, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    /** Runs on the download thread. */
    public File convertResponse(Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            Context context = OkGo.getContext();
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = context.getCacheDir();
            }
            dir.mkdirs();
            List<String> segments = response.request().url().pathSegments();
            String name = segments.get(segments.size() - 1);
            File file = new File(dir, name.isEmpty() ? "download" : name);
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                // Writes the whole body without reporting download progress, unlike OkGo's
                // FileCallback, which reports progress while it saves the file.
                sink.writeAll(response.body().source());
            } finally {
                sink.close();
            }
            return file;
        } finally {
            response.close();
        }
    }
}
