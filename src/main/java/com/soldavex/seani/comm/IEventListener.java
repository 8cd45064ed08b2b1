/*
 * A callback interface that receives an EventListener through onEventListen.
 */
package com.soldavex.seani.comm;

public interface IEventListener {
    void onEventListen(EventListener event);
}
