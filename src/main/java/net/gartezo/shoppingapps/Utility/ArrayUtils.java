package net.gartezo.shoppingapps.Utility;

/**
 * Static helpers only. The constructor throws, so even a reflective call cannot create an
 * instance.
 */
public class ArrayUtils {
    private ArrayUtils() {
        throw new AssertionError();
    }

    /**
     * 数组是否为空
     *
     * @param array 被判断的数组
     * @return <ul>
     * <li>true: 被判断的数组为 null 或 []</li>
     * <li>false: 被判断的数组不为 null 且 ![]</li>
     * </ul>
     */
    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 获取数组上一个元素
     *
     * @param array        待获取元素的数组
     * @param target       当前元素
     * @param defaultValue 默认元素
     * @param isReverse    当无法获取到上一个元素时，是否从后向前去获取
     * @return 上一个元素
     */
    public static <V> V getLast(V[] array, V target, V defaultValue, boolean isReverse) {
        if (isEmpty(array)) return defaultValue;
        int targetPosition = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.isEquals(target, array[i])) {
                targetPosition = i;
                break;
            }
        }
        if (targetPosition == -1) {
            return defaultValue;
        } else if (targetPosition == 0) {
            return isReverse ? array[array.length - 1] : defaultValue;
        } else {
            return array[targetPosition - 1];
        }
    }

    /**
     * 获取数组下一个元素
     *
     * @param array        待获取元素的数组
     * @param target       当前元素
     * @param defaultValue 默认元素
     * @param isReverse    当无法获取到下一个元素时，是否从前向后去获取
     * @return 下一个元素
     */
    public static <V> V getNext(V[] array, V target, V defaultValue, boolean isReverse) {
        if (isEmpty(array)) return defaultValue;
        int targetPosition = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.isEquals(target, array[i])) {
                targetPosition = i;
                break;
            }
        }
        if (targetPosition == -1) {
            return defaultValue;
        } else if (targetPosition == array.length - 1) {
            return isReverse ? array[0] : defaultValue;
        } else {
            return array[targetPosition + 1];
        }
    }

    /**
     * 获取数组上一个元素
     *
     * @param array     待获取元素的数组
     * @param target    当前元素
     * @param isReverse 当无法获取到上一个元素时，是否从后向前去获取
     * @return 上一个元素,没有为 null
     */
    public static <V> V getLast(V[] array, V target, boolean isReverse) {
        return getLast(array, target, null, isReverse);
    }

    /**
     * 获取数组下一个元素
     *
     * @param array     待获取元素的数组
     * @param target    当前元素
     * @param isReverse 当无法获取到下一个元素时，是否从前向后去获取
     * @return 下一个元素，没有为 null
     */
    public static <V> V getNext(V[] array, V target, boolean isReverse) {
        return getNext(array, target, null, isReverse);
    }

    /**
     * 获取数组上一个元素
     *
     * @param array        待获取元素的数组
     * @param target       当前元素
     * @param defaultValue 默认元素
     * @param isReverse    当无法获取到上一个元素时，是否从后向前去获取
     * @return 上一个元素
     */
    public static long getLast(long[] array, long target, long defaultValue, boolean isReverse) {
        // Unlike the object version, an empty primitive array throws instead of returning
        // defaultValue, and a null array fails on .length. Each call also boxes a full copy of the
        // array.
        if (array.length == 0) throw new IllegalArgumentException("The length of source array must be greater than 0.");
        return getLast(ObjectUtils.transformLongArray(array), target, defaultValue, isReverse);
    }

    /**
     * 获取数组下一个元素
     *
     * @param array        待获取元素的数组
     * @param target       当前元素
     * @param defaultValue 默认元素
     * @param isReverse    当无法获取到下一个元素时，是否从前向后去获取
     * @return 下一个元素
     */
    public static long getNext(long[] array, long target, long defaultValue, boolean isReverse) {
        if (array.length == 0) throw new IllegalArgumentException("The length of source array must be greater than 0.");
        return getNext(ObjectUtils.transformLongArray(array), target, defaultValue, isReverse);
    }

    /**
     * 获取数组上一个元素
     *
     * @param array        待获取元素的数组
     * @param target       当前元素
     * @param defaultValue 默认元素
     * @param isReverse    当无法获取到上一个元素时，是否从后向前去获取
     * @return 上一个元素
     */
    public static int getLast(int[] array, int target, int defaultValue, boolean isReverse) {
        if (array.length == 0) throw new IllegalArgumentException("The length of source array must be greater than 0.");
        return getLast(ObjectUtils.transformIntArray(array), target, defaultValue, isReverse);
    }

    /**
     * 获取数组下一个元素
     *
     * @param array        待获取元素的数组
     * @param target       当前元素
     * @param defaultValue 默认元素
     * @param isReverse    当无法获取到下一个元素时，是否从前向后去获取
     * @return 下一个元素
     */
    public static int getNext(int[] array, int target, int defaultValue, boolean isReverse) {
        if (array.length == 0) throw new IllegalArgumentException("The length of source array must be greater than 0.");
        return getNext(ObjectUtils.transformIntArray(array), target, defaultValue, isReverse);
    }

}
