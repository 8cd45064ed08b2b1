/*
 * Checks, under Robolectric, four parts of the framework. The first is the per-manager fragment
 * lists in AppLifeCycle, together with AppConnection's lookup of an opened fragment by class. The
 * second is ReceiverFactory's registering and unregistering of a receiver tied to a fragment. The
 * third is EventBusFactory's delivery after unRegister and unRegisterAll. The last is
 * CheckPermissionsFactory's callbacks for a request answered with no permissions. The event bus
 * and permission factory are reached through getDefault(), while each test builds its own
 * activity, fragments and listeners.
 */
package com.soldavex.seani.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.soldavex.seani.comm.factory.CheckPermissionsFactory;
import com.soldavex.seani.comm.factory.EventBusFactory;
import com.soldavex.seani.comm.factory.ReceiverFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The framework's lookups and factories that the app's screens and services rest on. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * A Fragment subclass added by the first test, so a lookup by class has a concrete class to
     * match.
     */
    public static class Parent extends Fragment {
    }

    /**
     * Never added to any manager, so a lookup for it must give null while only a Parent is
     * present.
     */
    public static class Child extends Parent {
    }

    /**
     * Counts each onEventListen call in got, so a test can check how many posts reached this
     * listener.
     */
    static class Probe implements IEventListener {
        int got;

        @Override
        public void onEventListen(EventListener event) {
            got++;
        }
    }

    @Test
    public void fragmentsAreListedOnceUnderTheirManagerAndFoundOnlyAsTheirOwnClass() {
        // setup() drives the activity through create, start and resume, so its support fragment
        // manager accepts transactions.
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Parent parent = new Parent();
        // commitNow runs the transaction synchronously, so the fragment is attached before the
        // asserts, with no looper idling.
        act.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        parent.getChildFragmentManager().beginTransaction().add(new Fragment(), "nested").commitNow();
        // Each manager lists only its direct fragments: the activity's holds parent but not the
        // nested one, which parent's child manager holds, so both counts are 1.
        assertEquals(1, AppLifeCycle.getDefault().getFragments(act.getSupportFragmentManager()).size());
        assertEquals(1, AppLifeCycle.getDefault().getFragments(parent.getChildFragmentManager()).size());

        assertNull(AppConnection.getOpened(act.getSupportFragmentManager(), Child.class));
        assertEquals(parent, AppConnection.getOpened(act.getSupportFragmentManager(), Parent.class));

        act.getSupportFragmentManager().beginTransaction().remove(parent).commitNow();
        // Once the manager's only fragment is removed, the test expects null for it, not an empty
        // list.
        assertNull(AppLifeCycle.getDefault().getFragments(act.getSupportFragmentManager()));
    }

    @Test
    public void aFragmentsReceiverIsUnregisteredOnDelAndRegisteredAgainOnAdd() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment frag = new Fragment();
        act.getSupportFragmentManager().beginTransaction().add(frag, "frag").commitNow();
        // A one-element array, because the anonymous receiver can only capture effectively final
        // locals.
        int[] got = {0};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0]++;
            }
        };
        ReceiverFactory.add(frag, receiver, new IntentFilter("test.PING"));
        // del straight after add: the broadcast and idle that follow must reach nothing.
        ReceiverFactory.del(frag);
        act.sendBroadcast(new Intent("test.PING"));
        // Robolectric queues broadcast delivery on the main looper, and idling runs it before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, got[0]);

        // Adding after del must register anew, so one ping gives exactly one call and got[0] goes
        // from 0 to 1.
        ReceiverFactory.add(frag, receiver, new IntentFilter("test.PING"));
        act.sendBroadcast(new Intent("test.PING"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got[0]);
    }

    @Test
    public void eventsReachTheNewestListenerAlsoAfterUnRegisterAll() {
        Probe older = new Probe();
        Probe newer = new Probe();
        EventBusFactory.getDefault().regReceive(older);
        EventBusFactory.getDefault().regReceive(newer);
        // Unregistering older must leave newer registered, so the post raises newer.got to 1.
        EventBusFactory.getDefault().unRegister(older);
        EventBusFactory.getDefault().post(new EventListener<>(this, Probe.class, "a", 1));
        assertEquals(1, newer.got);

        // After unRegisterAll, newer must be able to register again and receive, so its count goes
        // from 1 to 2.
        EventBusFactory.getDefault().unRegisterAll();
        EventBusFactory.getDefault().regReceive(newer);
        EventBusFactory.getDefault().post(new EventListener<>(this, Probe.class, "b", 1));
        assertEquals(2, newer.got);
    }

    @Test
    public void aCancelledPermissionRequestIsARefusal() {
        // Index 0 records the success callback, index 1 the failure callback.
        boolean[] answer = new boolean[2];
        CheckPermissionsFactory.getDefault().onSuccess(() -> answer[0] = true).onFail(() -> answer[1] = true);
        // Request code 99 with empty permission and result arrays, as a cancelled prompt gives;
        // the test expects the fail callback only.
        CheckPermissionsFactory.getDefault().requestPermission(99, new String[0], new int[0]);
        assertFalse(answer[0]);
        assertTrue(answer[1]);
    }
}
