/*
 * Hands out increasing ids from 1; AtomicInteger keeps concurrent callers from receiving
 * duplicates.
 */
package net.gartezo.shoppingapps;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationId {
    private final static AtomicInteger c = new AtomicInteger(0);
    public static int getID() {
        return c.incrementAndGet();
    }
}
