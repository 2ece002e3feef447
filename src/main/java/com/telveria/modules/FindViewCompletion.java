/*
 * Callback that hands a found SmartRefreshLayout to its implementer.
 */
package com.telveria.modules;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

interface FindViewCompletion {
    void onFindView(SmartRefreshLayout srf);
}
