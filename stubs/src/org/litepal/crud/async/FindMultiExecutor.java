// Stand-in for LitePal 1.x (not served): runs a find on LitePal's background thread and hands the
// rows to the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FindMultiExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Callable<List<?>> mQuery;

    public FindMultiExecutor(Callable<List<?>> query) {
        mQuery = query;
    }

    @SuppressWarnings("unchecked")
    public void listen(FindMultiCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            List<Object> rows;
            try {
                rows = (List<Object>) mQuery.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            main.post(() -> callback.onFinish(rows));
        });
    }
}
