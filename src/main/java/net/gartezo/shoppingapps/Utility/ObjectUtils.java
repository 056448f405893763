package net.gartezo.shoppingapps.Utility;

/**
 * Static helpers only. The constructor throws, so no instance can be made.
 */
public class ObjectUtils {
    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * 判断两个对象是否相等
     *
     * @param obj1 对象 1
     * @param obj2 对象 2
     * @return <ul>
     * <li>true: 相等</li>
     * <li>false: 不相等</li>
     * </ul>
     */
    public static boolean isEquals(Object obj1, Object obj2) {
        // Null-safe equality. Two nulls are equal, and the identity check skips equals() for the
        // same reference.
        return (obj1 == obj2) || (obj1 == null ? obj2 == null : obj1.equals(obj2));
    }

    /**
     * null对象转为长度为0的字符串，如果非null，则用toString()返回字符串
     *
     * @param object 待转换对象
     * @return null转为长度为0的字符串，否则正常转换
     */
    public static String nullStrToEmpty(Object object) {
        // Strings are returned as they are, and other objects go through toString().
        return (object == null ? "" : (object instanceof String ? (String) object : object.toString()));
    }

    /**
     * long[] 转换为 Long[]
     *
     * @param source 需要转换的原内容
     * @return Long 内容
     */
    public static Long[] transformLongArray(long[] source) {
        Long[] destin = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    /**
     * Long[] 转换为 long[]
     *
     * @param source 需要转换的原内容
     * @return long 内容
     */
    public static long[] transformLongArray(Long[] source) {
        // Unboxing a null element throws NullPointerException.
        long[] destin = new long[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    /**
     * int[] 转换为 Integer[]
     *
     * @param source 需要转换的原内容
     * @return Integer 内容
     */
    public static Integer[] transformIntArray(int[] source) {
        Integer[] destin = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    /**
     * Integer[] 转换为 int[]
     *
     * @param source 需要转换的原内容
     * @return int 内容
     */
    public static int[] transformIntArray(Integer[] source) {
        // Unboxing a null element throws NullPointerException.
        int[] destin = new int[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    /**
     * 比较两个对象，null 排在非 null 之前
     */
    public static <V> int compare(final V v1, final V v2) {
        if (v1 == null) {
            return v2 == null ? 0 : -1;
        }
        return v2 == null ? 1 : ((Comparable) v1).compareTo(v2);
    }
}
