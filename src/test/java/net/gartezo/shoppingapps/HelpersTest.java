/*
 * Plain JUnit tests of the array neighbour helpers, the null-first comparison and the notification
 * ID counter, with no Android runtime involved.
 */
package net.gartezo.shoppingapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.gartezo.shoppingapps.Utility.ArrayUtils;
import net.gartezo.shoppingapps.Utility.ObjectUtils;

import org.junit.Test;

public class HelpersTest {

    @Test
    public void arrayNeighboursWrapOnlyWhenAsked() {
        String[] tabs = {"a", "b", "c"};
        // getNext and getLast return the following and preceding elements. At an end without wrap
        // they return null or the given default; with wrap they loop round. A value that is
        // absent, or an empty array, gives the default; for example, getNext of c in {a,b,c} is
        // null without wrap and a with wrap.
        assertEquals("b", ArrayUtils.getNext(tabs, "a", false));
        assertEquals("b", ArrayUtils.getLast(tabs, "c", false));
        assertNull(ArrayUtils.getNext(tabs, "c", false));
        assertEquals("a", ArrayUtils.getNext(tabs, "c", true));
        assertNull(ArrayUtils.getLast(tabs, "a", false));
        assertEquals("c", ArrayUtils.getLast(tabs, "a", true));
        assertEquals("x", ArrayUtils.getNext(tabs, "z", "x", true));
        assertEquals("x", ArrayUtils.getLast(new String[0], "a", "x", true));

        int[] ids = {4, 7, 9};
        assertEquals(4, ArrayUtils.getNext(ids, 9, -1, true));
        assertEquals(-1, ArrayUtils.getLast(ids, 4, -1, false));
        assertEquals(7L, ArrayUtils.getLast(new long[]{4, 7, 9}, 9, -1, false));
        // The int and long overloads refuse an empty array with IllegalArgumentException even when
        // a default is given.
        for (Runnable empty : new Runnable[]{() -> ArrayUtils.getNext(new int[0], 1, 0, true),
                () -> ArrayUtils.getLast(new long[0], 1, 0, true)}) {
            try {
                empty.run();
                // Reached only if no exception was thrown; as an Error it is not caught by the
                // IllegalArgumentException handler below.
                throw new AssertionError("an empty primitive array is refused");
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().contains("greater than 0"));
            }
        }
    }

    @Test
    public void compareOrdersNullFirst() {
        assertEquals(0, ObjectUtils.compare(null, null));
        assertEquals(-1, ObjectUtils.compare(null, "a"));
        assertEquals(1, ObjectUtils.compare("a", null));
        assertTrue(ObjectUtils.compare("a", "b") < 0);
    }

    @Test
    public void notificationIdsCountUpFromOne() {
        // IDs start at 1 and rise by one per call, so this test expects no earlier call to getID
        // in the same JVM.
        assertEquals(1, NotificationId.getID());
        assertEquals(2, NotificationId.getID());
    }
}
