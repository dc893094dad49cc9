/*
 * Starts log-center background jobs: each public method builds one transaction from the
 * LogCenter's preference store and log client and hands it to TransactionThreadPool, returning
 * before the work runs. The four calls share no state here and can be made in any order.
 */
package com.baidu.hi.plugin.logcenter.transaction;

import android.content.Context;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;
import com.baidu.hi.plugin.logcenter.LogCenter;

/**
 * 事务管理器
 * 注意：暂时和传统的事务管理器有出入，传统的事务管理器是事务的执行顺序是彼此依赖的，但是
 * junkman的日志回传事务彼此间是没有关联的
 */
public class TransactionFlow {

    /**
     * May be null. Every method then does nothing.
     */
    private LogCenter logCenter;

    public TransactionFlow(LogCenter logCenter) {
        this.logCenter = logCenter;
        DebugLogUtil.i("TransactionFlow" + " initializing.");
    }

    public void clearLog() {
        if (logCenter != null) {
            DebugLogUtil.i("TransactionFlow start to clear overdue logs.");
            // 清理过期日志
            ClearLogTransaction clearLogTransaction =
                new ClearLogTransaction(logCenter.getLogPreference(),
                        logCenter.getLogClient());
            // Runs on the shared pool; if the pool's queue and threads are all full, the job is
            // dropped silently by its discard policy.
            TransactionThreadPool.execute(clearLogTransaction);
        }
    }

    /**
     * 指定时间文件日志回传
     */
    public void specificLogUpload(Context context) {
        if (logCenter != null) {
            DebugLogUtil.i("TransactionFlow start to upload specific logs.");
            // 指定时间文件日志回传
            SpecificLogUploadTransaction specificLogUploadTransaction =
                new SpecificLogUploadTransaction(context, logCenter.getLogPreference(),
                        logCenter.getLogClient());
            // The context is passed on unchecked; a null context makes the transaction's run()
            // return without uploading or clearing.
            TransactionThreadPool.execute(specificLogUploadTransaction);
        }
    }

    /**
     * 周期性日志回传
     */
    public void periodicLogUpload(Context context) {
        if (logCenter != null) {
            DebugLogUtil.i("TransactionFlow start to upload periodic logs.");
            // 周期性日志回传
            PeriodicLogUploadTransaction periodicLogUploadTransaction =
                new PeriodicLogUploadTransaction(context, logCenter.getLogPreference(), logCenter.getLogClient());
            TransactionThreadPool.execute(periodicLogUploadTransaction);
        }
    }

    /**
     * 重新调度日志回传（针对之前失败的日志回传再回传）
     */
    public void rescheduledLogUpload(Context context) {
        // Only this method also requires a non-null context before creating its transaction.
        if (context != null && logCenter != null) {
            DebugLogUtil.i("TransactionFlow start to upload rescheduled logs.");
            // 重新调度日志回传
            RescheduledLogUploadTransaction rescheduledLogUploadTransaction =
                    new RescheduledLogUploadTransaction(context, logCenter.getLogPreference(), logCenter.getLogClient());
            TransactionThreadPool.execute(rescheduledLogUploadTransaction);
        }
    }
}
