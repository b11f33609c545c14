/*
 * Returns true for a null list or one with no elements, and false otherwise.
 */
package com.welnora.vehicle.utils;

import java.util.List;

public class ListUtils
{
    /**
     * 列表是否为空
     */
    public static boolean isEmpty(List<?> mList)
    {
        return mList == null || mList.isEmpty() || mList.size() == 0;
    }
}
