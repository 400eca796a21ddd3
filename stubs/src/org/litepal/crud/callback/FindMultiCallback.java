// Stand-in for LitePal 1.x (not served): result callback of an async find, called on the main thread.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback {
    <T> void onFinish(List<T> t);
}
