/*
 * Plays queued audio byte arrays one at a time through MediaPlayer. playTts inserts a task by
 * priority and calls playNext, which starts the queue's head only when nothing is playing. finish
 * releases the player, deletes the temp file, tells the listener and calls playNext again, so the
 * queue drains in turn. Every entry point takes the instance lock that guards the shared queue,
 * current task and player.
 */
package com.didi.sdk.business.api;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays speech audio with Android's MediaPlayer, one task at a time, queued by priority.
 */
public final class TTService {
    private static final TTService INSTANCE = new TTService();

    private final List<Task> queue = new ArrayList<>();
    private Task current;
    private MediaPlayer player;
    private int lastId;

    private TTService() {
    }

    public static TTService getInstance() {
        return INSTANCE;
    }

    /** Queues the audio bytes and returns the task id that cancelTtsTask takes. */
    public synchronized int playTts(byte[] voiceData, @TTServiceProvider.Priority int priority,
                                    TTServiceProvider.Listener listener, String from, String extra) {
        // The counter hands out ids 1, 2, 3 and so on, in call order.
        Task task = new Task(++lastId, voiceData, priority, listener);
        int index = 0;
        // Passes tasks of equal or higher priority, so ties keep arrival order. With queued
        // priorities 2, 1, 1, a new 1 goes to index 3 and a new 2 goes to index 1.
        while (index < queue.size() && queue.get(index).priority >= priority) {
            index++;
        }
        queue.add(index, task);
        LoggerService.getInstance().info("TTService", "queued task " + task.id + " from " + from + " " + extra);
        playNext();
        return task.id;
    }

    /** A queued task is dropped; the playing one is stopped. */
    public synchronized void cancelTtsTask(int taskId) {
        // A playing task has already left the queue, so it is checked first and ended through
        // finish.
        if (current != null && current.id == taskId) {
            finish(current, false);
            return;
        }
        for (Task task : queue) {
            if (task.id == taskId) {
                queue.remove(task);
                task.listener.onPlayEnd(taskId, false);
                return;
            }
        }
    }

    private void playNext() {
        if (current != null || queue.isEmpty()) {
            return;
        }
        Task task = queue.remove(0);
        current = task;
        try {
            // The player is given a file path, so the bytes go to a temp file in the cache
            // directory, which finish deletes.
            task.file = File.createTempFile("tts", ".audio",
                    ContextProviderService.getInstance().getAppContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(task.file)) {
                out.write(task.data);
            }
            player = new MediaPlayer();
            player.setOnCompletionListener(mp -> onPlayerDone(task, true));
            // Returning true marks the error as handled, so MediaPlayer sends no completion
            // callback after it.
            player.setOnErrorListener((mp, what, extra) -> {
                onPlayerDone(task, false);
                return true;
            });
            player.setDataSource(task.file.getPath());
            player.prepare();
            player.start();
            task.listener.onPlayStart(task.id);
        } catch (IOException | RuntimeException e) {
            LoggerService.getInstance().error("TTService: task " + task.id + " cannot play", e);
            // A file or player failure ends the task as not completed; finish then moves on to the
            // next queued task.
            finish(task, false);
        }
    }

    private synchronized void onPlayerDone(Task task, boolean completed) {
        finish(task, completed);
    }

    private void finish(Task task, boolean completed) {
        // Ignores a task that is no longer current, such as a late player callback for a cancelled
        // task, so no task ends twice.
        if (current != task) {
            return;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (task.file != null) {
            task.file.delete();
        }
        current = null;
        task.listener.onPlayEnd(task.id, completed);
        playNext();
    }

    private static final class Task {
        final int id;
        final byte[] data;
        final int priority;
        final TTServiceProvider.Listener listener;
        File file;

        Task(int id, byte[] data, int priority, TTServiceProvider.Listener listener) {
            this.id = id;
            this.data = data;
            this.priority = priority;
            this.listener = listener;
        }
    }
}
