/*
 * Empty class with a no-argument constructor and no state.
 */
package com.pay.point;

public class DataBindingInfo {
    public DataBindingInfo() {
        super();
    }
}
