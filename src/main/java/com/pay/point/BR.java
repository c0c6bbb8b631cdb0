/*
 * Integer ids of the three data-binding variables, used by the mapper and the bindings.
 */
package com.pay.point;

public class BR {
    public static final int _all = 0;
    public static final int bindings = 1;
    public static final int item = 2;
}
