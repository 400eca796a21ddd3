/*
 * A Consumer whose accept does nothing, usable as a subscriber that ignores every item.
 */
package com.obnorel.client_android.main;

import io.reactivex.functions.Consumer;

public class MyConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T homeInfoModelZipView) throws Exception {
    }
}
