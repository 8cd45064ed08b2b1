/*
 * Builds services with Robolectric's service controllers to check the framework's service bases. A
 * ViewModelService subclass must have mViewModel after create and report its lifecycle as CREATED,
 * then DESTROYED. After onNotify, its postContext replies must reach the replyTo messenger. A
 * BaseServiceConnection must hand its listener the service behind the binder from onBind. The
 * overridden hooks are left empty, so only the base classes' own behaviour runs.
 */
package com.soldavex.seani.comm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The framework's service bases: view model, life cycle, replies and connections. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    public static class Model extends ViewModel {
    }

    public static class ModelService extends ViewModelService<Model> {
        @Override
        protected void onInit(Intent _it) {
        }

        @Override
        protected void onInitListener() {
        }
    }

    public static class PlainService extends BaseService {
        @Override
        protected void onInit() {
        }

        @Override
        protected void onInitListener() {
        }

        @Override
        protected void onStart(Intent _it) {
        }
    }

    @Test
    public void aServiceByProcessHasItsViewModelLifeCycleAndTextReplies() {
        // Only create() is called, so the expected state is CREATED, not STARTED.
        ServiceController<ModelService> controller = Robolectric.buildService(ModelService.class).create();
        ModelService service = controller.get();
        assertNotNull(service.mViewModel);
        assertEquals(Lifecycle.State.CREATED, service.getLifecycle().getCurrentState());

        Message[] reply = new Message[1];
        Message ask = Message.obtain();
        ask.replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> {
            // The message is copied because the looper recycles the original once the handler
            // returns.
            reply[0] = Message.obtain(m);
            return true;
        }));
        // The test expects onNotify to keep ask.replyTo, so that the later postContext is sent to
        // it.
        service.onNotify(ask);
        service.postContext(7, "ready");
        // Messenger delivery goes through the main-looper handler; idling runs it before reply[0]
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, reply[0].what);
        assertEquals("ready", reply[0].getData().getString("text"));

        // destroy() must move the service's lifecycle to DESTROYED.
        controller.destroy();
        assertEquals(Lifecycle.State.DESTROYED, service.getLifecycle().getCurrentState());
    }

    @Test
    public void aConnectionHandsTheBoundServiceToItsListener() {
        PlainService service = Robolectric.buildService(PlainService.class).create().get();
        PlainService[] got = new PlainService[1];
        // The component name is null; the listener must get the same instance the service's onBind
        // binder belongs to.
        new BaseServiceConnection<PlainService>(s -> got[0] = s).onServiceConnected(null, service.onBind(new Intent()));
        assertSame(service, got[0]);
    }
}
