/** Stand-in for RxLife's lifecycle scope (RxLife not served): the owner whose lifecycle gates delivery. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class h_2 {

    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
