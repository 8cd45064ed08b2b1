/*
 * Holds one event as public mutable fields: a sender object, the receiving listener class, a
 * payload object and an int named doing.
 */
package com.soldavex.seani.comm;

public class EventListener<S,R extends IEventListener> {
    public S sendObject;
    public Class<R> recClzz;
    public Object object;
    public int doing;

    /**
     * Returns a raw EventListener, so the caller's generic types are not checked on the result.
     */
    public static <S, R> EventListener create(S sendObject, Class<R> recClzz,  Object object,int doing) {
        return new EventListener(sendObject, recClzz, object,doing);
    }

    public EventListener( S sendObject, Class<R> recClzz,Object object,int doing) {
        this.recClzz = recClzz;
        this.sendObject = sendObject;
        this.object = object;
        this.doing = doing;
    }

}
