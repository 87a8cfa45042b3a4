/* Stand-in for androidx.core's font request thread factory (c0.m_2): background-priority threads. */
package c0;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class m_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts");
    }
}
