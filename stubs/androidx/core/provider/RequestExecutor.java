/* Stand-in for androidx.core's font request thread factory: background-priority threads. */
package androidx.core.provider;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class RequestExecutor {
    public static final class DefaultThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            // Name and priority are fixed here, where androidx's factory takes both as arguments.
            return new Thread(() -> {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }, "fonts");
        }
    }
}
