package com.milavia.tv.viceo.create;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** FileDownloader's service (the manifest's separate-process one), run in the test's process for one test. */
final class DownloadService {
    private DownloadService() {
    }

    static void bind() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        // In one process the service's messages go straight to the app's side; the app side takes them only on
        // its first use in the JVM, so after another test's service they are handed to it here.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** FileDownloader keeps its connection in a static: the next test binds its own service. */
    static void unbind() {
        FileDownloader.getImpl().unBindService();
    }
}
