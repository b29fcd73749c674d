/*
 * Packs a call target, an argument and an opcode into one Runnable, so that many different
 * deferred callbacks can share a single class. The constructor stores the three values once. run()
 * switches on the opcode, casts target and argument to the types that case expects, and then hands
 * the argument to a listener, renderer, view or helper reached through the target. Callers must
 * pair each opcode with matching objects, because a mismatch shows up only as a ClassCastException
 * when run() executes. Opcodes without their own case, such as 9, negative values or anything
 * above 23, go to the default branch.
 */
package app.dispatch;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.zennovio.android.phone.ui.activity.VideoActivity;
import com.whl.quickjs.wrapper.JSFunction;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import app.activity.handlers.CollectResponseCallback;

import app.util.DecoderCounters;
import app.util.PlayerException;
import app.util.PlayerInternal;
import app.util.PlayerMessage;
import app.util.SourceList;
import app.util.ToastUtil;

import mediacommon.VideoInfo;

import danmakumodel.ExtractorResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.meta.Device;

// Runs one of several deferred actions; the opcode selects the action and how target and argument are used.
public final class TaskRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;
    /**
     * Note the parameter order: the target comes first and the opcode last. For example, new
     * TaskRunnable(worker, task, 0) runs task and then advances worker.
     */
    public TaskRunnable(Object task, Object argument, int opcode) {
        this.opcode = opcode;
        this.target = task;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                SerialExecutor.Worker executor = (SerialExecutor.Worker)target;
                Runnable task = (Runnable)argument;
                Objects.requireNonNull(executor);
                // The finally block makes scheduleNext() run whether the task returns normally or
                // throws, so the worker is advanced in both cases.
                try {
                    task.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            case 1:
                // The observer's state is read when run() executes, not when this object was
                // built, and is then passed to the listener.
                mediautil.StateObserver observer = (mediautil.StateObserver)target;
                ((mediautil.StateObserver.Listener)argument).onStateChanged(observer.getState());
                return;
            case 2:
                PlayerInternal playerInternal = (PlayerInternal)target;
                PlayerMessage message = (PlayerMessage)argument;
                Objects.requireNonNull(playerInternal);

                try {
                    playerInternal.deliverMessage(message);
                    return;
                } catch (PlayerException exception) {
                    mediautil.MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
            case 3:
                SourceList.ChildListener childListener = (SourceList.ChildListener)target;
                Pair<Integer, mediasource.MediaSource.PeriodId> eventTimeAndMediaPeriodId = (Pair<Integer, mediasource.MediaSource.PeriodId>)argument;
                // Forwards a period event to the event listener of the source list that owns this
                // child listener, passing the pair's first and second values in that order.
                childListener.sourceList.eventListener.onPeriodEvent(eventTimeAndMediaPeriodId.first, eventTimeAndMediaPeriodId.second);
                return;
            case 4:
                // Cases 4 to 6 forward a codec error, decoder counters and a decoder release to
                // the same audio listener field of the dispatcher.
                audiorender.AudioEventListener.Dispatcher errorDispatcher = (audiorender.AudioEventListener.Dispatcher)target;
                final Exception e = (Exception)argument;
                errorDispatcher.listener.onCodecError(e);
                return;
            case 5:
                audiorender.AudioEventListener.Dispatcher countersDispatcher = (audiorender.AudioEventListener.Dispatcher)target;
                DecoderCounters formatInfo = (DecoderCounters)argument;
                Objects.requireNonNull(countersDispatcher);
                // Synchronizes on the counters before they are handed on.
                synchronized (formatInfo) {
                }

                countersDispatcher.listener.onDecoderCounters(formatInfo);
                return;
            case 6:
                audiorender.AudioEventListener.Dispatcher releaseDispatcher = (audiorender.AudioEventListener.Dispatcher)target;
                String name = (String)argument;
                releaseDispatcher.listener.onDecoderReleased(name);
                return;
            case 7:
                audiorender.AudioSink.Listener sinkListener = (audiorender.AudioSink.Listener)target;
                audiorender.AudioSink.TrackConfig framerateInfo = (audiorender.AudioSink.TrackConfig)argument;
                // Reaches the renderer's event dispatcher through the sink listener and posts a
                // new audio task carrying the track config. If the dispatcher has no handler,
                // nothing is posted and the event is dropped.
                audiorender.AudioEventListener.Dispatcher audioListener = ((audiorender.CodecAudioRenderer.SinkListener)sinkListener).renderer.eventDispatcher;
                if (audioListener.handler != null) {
                    audioListener.handler.post(new audiorender.AudioEventTask(audioListener, framerateInfo, 1));
                }
                return;
            case 8:
                Objects.requireNonNull(target);
                throw null;
            case 10:
                videorender.VideoOutput.Notifier listenerNotificationRunnable = (videorender.VideoOutput.Notifier)target;
                VideoInfo sendMessage = (VideoInfo)argument;
                videorender.VideoListener listener = listenerNotificationRunnable.listener;
                // Fails fast with a NullPointerException if the notifier has no listener, before
                // any event is delivered.
                Objects.requireNonNull(listener);
                listener.onVideoEvent(sendMessage);
                return;
            case 11:
                // Mirrors case 5, but for the video decoder's counters.
                videorender.VideoEventListener.Dispatcher forEachListener = (videorender.VideoEventListener.Dispatcher)target;
                DecoderCounters localDecoderCounters = (DecoderCounters)argument;
                Objects.requireNonNull(forEachListener);
                // Synchronizes on the counters before they are handed on.
                synchronized (localDecoderCounters) { }
                forEachListener.listener.onDecoderCounters(localDecoderCounters);
                return;
            case 12:
                videorender.VideoEventListener.Dispatcher videoReleaseDispatcher = (videorender.VideoEventListener.Dispatcher)target;
                String decoderNameString = (String)argument;
                videoReleaseDispatcher.listener.onDecoderReleased(decoderNameString);
                return;
            case 13:
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer)target;
                Context context = (Context)argument;
                Objects.requireNonNull(initializer);
                Handler mainHandler;
                // On API 28 and above the main-looper handler is created async, so its messages
                // are not held back by synchronous barriers; older versions use a plain handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    mainHandler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    mainHandler = new Handler(Looper.getMainLooper());
                }

                // nextInt(Math.max(1000, 1)) is nextInt(1000), which yields 0 to 999, so the delay
                // falls between 5000 and 5999 ms. For example, a draw of 250 gives 5250 ms.
                int waitBeforeInstall = (new Random()).nextInt(Math.max(1000, 1)) + 5000;
                // The context travels inside the delayed runnable, and nothing runs on the main
                // thread until the delay has passed.
                mainHandler.postDelayed(new ContextRunnable(context, 1), (long)waitBeforeInstall);
                return;
            case 14:
                dlna.DeviceWatcher watcher = (dlna.DeviceWatcher)target;
                Device device = (Device)argument;
                watcher.listener.onDeviceFound(device);
                return;
            case 15:
                upnp.CastTarget receiver = (upnp.CastTarget)target;
                Object value = argument;
                // The receiver must actually be a CastPanel. The panel resets its status view,
                // refreshes its device list and updates its state, in that order.
                castui.CastPanel panel = (castui.CastPanel)receiver;
                castevents.CastEvent event = (castevents.CastEvent)value;
                panel.statusView.reset();
                panel.deviceAdapter.refresh();
                panel.updateState();
                return;
            case 16:
                upnp.SubscriptionWatcher subscriptionWatcher = (upnp.SubscriptionWatcher)target;
                GENASubscription subscription = (GENASubscription)argument;
                upnp.SubscriptionListener subscriptionListener = subscriptionWatcher.listener;
                subscription.getSubscriptionId();
                // The listener is notified with no arguments, so the subscription itself is not
                // passed on.
                subscriptionListener.onSubscriptionEvent();
                return;
            case 17:
                camerapreview.PreviewRequest previewRequest = (camerapreview.PreviewRequest)target;
                camerapreview.FrameHandler frameHandler = (camerapreview.FrameHandler)argument;
                camerapreview.CameraManager cameraManager = previewRequest.manager;
                Camera previewCamera = cameraManager.camera;
                // Only when a camera exists and preview is active does the frame handler get
                // attached to the manager's frame callback. It is registered as a one-shot preview
                // callback, so only the next preview frame reaches it. Otherwise the request is
                // ignored.
                if (previewCamera != null && cameraManager.previewing) {
                    camerapreview.CameraManager.FrameCallback preview = cameraManager.frameCallback;
                    preview.handler = frameHandler;
                    previewCamera.setOneShotPreviewCallback(preview);
                }
                return;
            case 18:
                listsync.ListSync.apply((List)target, (List)argument);
                return;
            case 19:
                modules.ModuleLoader loader = (modules.ModuleLoader)target;
                String moduleName = (String)argument;
                Objects.requireNonNull(loader);
                Object[] moduleNames = {moduleName};
                ArrayList items = new ArrayList(1);

                Object item;
                // The loop runs exactly once: the body reads moduleNames[0], checks it and raises
                // i to 1, then the update clause adds the item before the condition fails. A null
                // name throws NullPointerException before anything is loaded.
                for (int i = 0; i < 1; items.add(item)) {
                    item = moduleNames[i];
                    Objects.requireNonNull(item);
                    ++i;
                }

                // loadModules receives an unmodifiable view of the one-element list, so it cannot
                // add or remove names through it.
                loader.loadModules(Collections.unmodifiableList(items));
                return;
            case 20:
                CollectResponseCallback responseCallback = (CollectResponseCallback)target;
                List responseItems = (List)argument;
                // Appends every collected item to the adapter of the callback's activity.
                responseCallback.activity.adapter.addAll(responseItems);
                return;
            case 21:
                VideoActivity videoActivity = (VideoActivity)target;
                String text = (String)argument;
                Objects.requireNonNull(videoActivity);
                String danmakuText = text;
                // A value starting with "http", which also matches "https", is fetched and its
                // body becomes the danmaku text. Any other value is used as the text itself.
                if (text.startsWith("http")) {
                    danmakuText = netutil.HttpUtil.getString(text);
                }

                // An empty text, whether given directly or fetched, skips the whole danmaku setup.
                if (danmakuText.length() > 0) {
                    DanmakuView danmakuView = videoActivity.binding.danmakuView;
                    danmakuparser.DanmakuParser parser = new danmakusource.DanmakuTextParser(danmakuText);
                    danmakuconfig.DanmakuConfig config = videoActivity.danmakuConfig;
                    danmakuView.f();
                    danmakuView.d.config = config;
                    danmakudraw.DrawController controller = danmakuView.d;
                    // The parser is set before its result is read. A null result leaves the
                    // controller's previous result in place.
                    controller.parser = parser;
                    ExtractorResult result = parser.result;
                    if (result != null) {
                        controller.result = result;
                    }

                    danmakuView.d.callback = danmakuView.f;
                    controller = danmakuView.d;
                    // Preparation is reset and a fresh frame task is created before the message is
                    // sent, so setup does not reuse earlier frame state.
                    controller.prepared = false;
                    Objects.requireNonNull(controller.config);
                    controller.frameTask = controller.new FrameTask();
                    Objects.requireNonNull(controller.config);
                    controller.sendEmptyMessage(5);
                }
                return;
            case 22:
                uiutil.AsyncJob job = (uiutil.AsyncJob)target;
                Throwable error = (Exception)argument;
                uiutil.AsyncJob.Callback callback = job.callback;
                // The error's message is read first, shown as a toast and only then is onFailed()
                // called. The job's callback must be a JobCallback, or the cast fails.
                String errorMessage = error.getMessage();
                callbacks.JobCallback jobCallback = (callbacks.JobCallback)callback;
                Objects.requireNonNull(jobCallback);
                ToastUtil.show(errorMessage);
                jobCallback.onFailed();
                return;
            case 23:
                jsbridge.ScriptTask scriptTask = (jsbridge.ScriptTask)target;
                ((JSFunction)argument).call(jsvalues.JsValues.convert(scriptTask.request.payload));
                return;
            default:
                // Opcode 9 and every unlisted opcode end here, with target and argument cast and
                // passed to XLTaskHelper.
                XLTaskHelper.a((XLTaskHelper)target, (GetTaskId)argument);
        }
    }
}
