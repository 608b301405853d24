/*
 * Abstract countdown timer driven by a Handler. start records an end time on the elapsed-realtime
 * clock and posts a tick message. Each handled message calls onTick, onLastTick or onFinish,
 * depending on the time left, and then reposts itself. The flags and the handler work share the
 * timer's monitor. cancel sets the cancelled flag and drops pending messages, so a tick already
 * running or queued does nothing further.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class TickTimer {
    private static final int MSG_TICK = 1;
    private final long millisInFuture;
    private final long countDownInterval;
    private boolean cancelled = false;
    private boolean running = false;
    private long endTime;

    public TickTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        // onStateChanged receives the running value from before it is cleared.
        onStateChanged(running);
        cancelled = true;
        running = false;
        handler.removeMessages(MSG_TICK);
    }

    protected abstract void onFinish();

    public void onLastTick(long millisUntilFinished) {
    }

    protected abstract void onTick(long millisUntilFinished);

    public final synchronized TickTimer start() {
        cancelled = false;
        // A duration of zero or less finishes at once on the calling thread, without posting any
        // message.
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return this;
        }
        running = true;
        // Pending ticks are dropped so that a restart does not leave two message chains running.
        handler.removeMessages(MSG_TICK);
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    protected void onStateChanged(boolean wasRunning) {
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer.
     */
    private final Handler handler  = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (TickTimer.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = endTime - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    running = false;
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    onLastTick(millisLeft);
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // The time spent in onTick is subtracted from the delay. With an interval of
                    // 1000 and an onTick that takes 2300 ms, the delay is -1300, then -300, then
                    // 700, so missed ticks are skipped.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) delay += countDownInterval;
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
